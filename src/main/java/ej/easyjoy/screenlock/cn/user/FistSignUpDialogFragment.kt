/*
 * Shows a fixed notice that a verification mail was sent, using the shared tips layout widened by
 * setDialogWidth. It has no listener, and its only button just dismisses.
 */
package ej.easyjoy.screenlock.cn.user

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import ej.easyjoy.easylocker.cn.databinding.FragmentResetPasswordTipsDialogBinding

/** Shown once the email is bound: the verification mail is on its way. */
class FistSignUpDialogFragment : DialogFragment() {
    /**
     * Assigned in onCreateView; onViewCreated relies on that order.
     */
    lateinit var binding: FragmentResetPasswordTipsDialogBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentResetPasswordTipsDialogBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        setDialogWidth(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.titleView.text = "提示"
        binding.messageView.text = "验证邮件已发送至您的邮箱，请查收并完成验证。"
        binding.confirmButton.setOnClickListener { dismiss() }
    }
}
