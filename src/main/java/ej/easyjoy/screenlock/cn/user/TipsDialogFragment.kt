/*
 * Shows a caller-supplied message with two ways forward: the confirm button, relabelled for
 * signing in directly, and the cancel button, relabelled for binding. Each button calls its own
 * optional listener and then dismisses, so exactly one of them fires per tap.
 */
package ej.easyjoy.screenlock.cn.user

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import ej.easyjoy.easylocker.cn.databinding.FragmentTipsBindDialogBinding

/**
 * The third-party account is not bound to an account yet: confirm signs in with it alone, cancel
 * opens the binding.
 */
class TipsDialogFragment : DialogFragment() {
    lateinit var binding: FragmentTipsBindDialogBinding
    private var onConfirmClickListener: OnConfirmClickListener? = null
    private var onCancelClickListener: OnCancelClickListener? = null
    private var message: String? = null

    /**
     * Read once in onViewCreated, so it must be set before the dialog is shown; later calls do not
     * update the view.
     */
    fun setMessage(message: String?) {
        this.message = message
    }

    fun setOnConfirmClickListener(onConfirmClickListener: OnConfirmClickListener) {
        this.onConfirmClickListener = onConfirmClickListener
    }

    fun setOnCancelClickListener(onCancelClickListener: OnCancelClickListener) {
        this.onCancelClickListener = onCancelClickListener
    }

    interface OnConfirmClickListener {
        fun onClick()
    }

    interface OnCancelClickListener {
        fun onClick()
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
        // A null message leaves the text view empty.
        binding.messageView.text = message
        binding.confirmButton.text = "直接登录"
        binding.cancelButton.text = "绑定账号"
        binding.confirmButton.setOnClickListener {
            onConfirmClickListener?.onClick()
            dismiss()
        }
        binding.cancelButton.setOnClickListener {
            onCancelClickListener?.onClick()
            dismiss()
        }
    }
}
