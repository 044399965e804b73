/*
 * Shows the consent prompt, whose confirm notifies the listener before dismissing, so the caller
 * acts while the dialog is still up. The file also defines setDialogWidth, which every dialog in
 * this package calls from onStart.
 */
package ej.easyjoy.screenlock.cn.user

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import ej.easyjoy.easylocker.cn.databinding.FragmentPrivacyConfirmDialogBinding

/**
 * Asks for the privacy consent before a sign-in or sign-up; confirm ticks the box through the
 * listener.
 */
class PrivacyConfirmDialogFragment : DialogFragment() {
    lateinit var binding: FragmentPrivacyConfirmDialogBinding
    private var onConfirmListener: OnConfirmListener? = null

    fun setOnConfirmListener(onConfirmListener: OnConfirmListener) {
        this.onConfirmListener = onConfirmListener
    }

    interface OnConfirmListener {
        fun onClick()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentPrivacyConfirmDialogBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        setDialogWidth(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.messageView.text = "请您阅读并同意《隐私政策》和《用户协议》后再登录。"
        binding.cancelButton.setOnClickListener { dismiss() }
        binding.confirmButton.setOnClickListener {
            onConfirmListener?.onClick()
            dismiss()
        }
    }
}

/** 7/8 of the screen width on a transparent window, as the other dialogs of this package. */
internal fun setDialogWidth(fragment: DialogFragment) {
    // Requires the dialog and its window to exist, which holds from onStart onward; called
    // earlier, the !! throws.
    val window = fragment.dialog!!.window!!
    window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    val params = window.attributes
    val dm = DisplayMetrics()
    fragment.requireActivity().windowManager.defaultDisplay.getMetrics(dm)
    // Multiplies before dividing to keep integer precision: a screen 1080 pixels wide gives
    // 1080*7/8 = 945 pixels.
    params.width = dm.widthPixels * 7 / 8
    window.attributes = params
}
