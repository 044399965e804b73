/*
 * Tells the user the email still awaits verification, using the shared tips layout sized by
 * setDialogWidth. The single button notifies the optional listener first and then dismisses, so
 * the listener runs while the dialog is still attached.
 */
package ej.easyjoy.screenlock.cn.user

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import ej.easyjoy.easylocker.cn.databinding.FragmentResetPasswordTipsDialogBinding

/** Explains the "unverified" mark of the email. */
class EmailCheckDialogFragment : DialogFragment() {
    /**
     * Assigned in onCreateView; reading it before then throws.
     */
    lateinit var binding: FragmentResetPasswordTipsDialogBinding
    private var onConfirmListener: OnConfirmListener? = null

    fun setOnConfirmListener(onConfirmListener: OnConfirmListener) {
        this.onConfirmListener = onConfirmListener
    }

    interface OnConfirmListener {
        fun onClick()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentResetPasswordTipsDialogBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        setDialogWidth(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.titleView.text = "邮箱未验证"
        binding.messageView.text = "请前往邮箱查收验证邮件，完成邮箱验证。"
        binding.confirmButton.setOnClickListener {
            onConfirmListener?.onClick()
            dismiss()
        }
    }
}
