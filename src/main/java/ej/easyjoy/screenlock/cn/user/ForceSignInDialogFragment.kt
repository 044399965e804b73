/*
 * Warns that the account is active elsewhere and asks whether to sign in anyway. Cancel only
 * dismisses. Confirm calls the listener and then dismisses, so a caller that retries in onConfirm,
 * as ThirdAccountBindActivity does with a forced sign-in, starts the retry before the dialog
 * closes.
 */
package ej.easyjoy.screenlock.cn.user

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import ej.easyjoy.easylocker.cn.databinding.FragmentTipsBindDialogBinding

/**
 * The account is signed in on another device: confirm signs in here and ends that session.
 */
class ForceSignInDialogFragment : DialogFragment() {
    lateinit var binding: FragmentTipsBindDialogBinding
    private var onConfirmListener: OnConfirmListener? = null

    fun setOnConfirmListener(onConfirmListener: OnConfirmListener) {
        this.onConfirmListener = onConfirmListener
    }

    interface OnConfirmListener {
        fun onConfirm()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentTipsBindDialogBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        setDialogWidth(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.titleView.text = "提示"
        binding.messageView.text = "您的账号已在其他设备登录，继续登录将使其他设备退出登录，是否继续？"
        // Cancel sends nothing, so the caller gets no signal and the sign-in simply stops.
        binding.cancelButton.setOnClickListener { dismiss() }
        binding.confirmButton.setOnClickListener {
            onConfirmListener?.onConfirm()
            dismiss()
        }
    }
}
