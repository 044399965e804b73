/*
 * Builds a general confirm/cancel prompt dialog whose title, message and button texts can be
 * replaced before it is shown. The setters only store strings in fields, and onViewCreated reads
 * them once, so they must be called before the view is created. Empty or unset values keep the
 * layout's defaults, except the message, which falls back to two built-in lines. Either button
 * reports through OnDialogButtonClickListener with a flag telling cancel from confirm, and closes
 * the dialog.
 */
package ej.easyjoy.screenlock.cn.permission

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.TextUtils
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.DialogFragment

import ej.easyjoy.easylocker.cn.databinding.FragmentPermissionTipsBinding

class PermissionTipsFragment : DialogFragment() {
    lateinit var binding: FragmentPermissionTipsBinding
    /**
     * These four stay null until their setters are called; TextUtils.isEmpty treats null and ""
     * alike, so both mean "use the default".
     */
    private var titleString: String? = null
    private var messageString: String? = null
    private var confirmString: String? = null
    private var cancelString: String? = null
    private var onDialogButtonClickListener: OnDialogButtonClickListener? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        dialog!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        binding =  FragmentPermissionTipsBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        val window = dialog!!.window!!
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val windowParams = window.attributes
        val metric = DisplayMetrics()
        requireActivity().windowManager.defaultDisplay.getMetrics(metric)
        // 7/8 of the display width, e.g. 1080 * 7 / 8 = 945 px, computed with integer math on the
        // metrics read from the activity's display.
        windowParams.width = metric.widthPixels * 7 / 8
        window.attributes = windowParams
    }

    interface OnDialogButtonClickListener {
        fun onClick(isCancel: Boolean)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.apply {
            // A custom message replaces the first line and hides the second entirely, rather than
            // leaving the second line's default text beside it.
            if (TextUtils.isEmpty(messageString)) {
                messageView.text = "您还没有完成必需权限的设置，悬浮球功能将无法使用，请您立即设置。"
                messageView1.text = "所有权限仅用于实现悬浮球的各项功能。"
            } else {
                messageView.text = messageString
                messageView1.visibility = View.GONE
            }
            if (!TextUtils.isEmpty(titleString)) {
                titleView.text = titleString
            }
            if (!TextUtils.isEmpty(confirmString)) {
                confirmButton.text = confirmString
            }
            if (!TextUtils.isEmpty(cancelString)) {
                cancelButton.text = cancelString
            }

            // Cancel reports true and only then dismisses; with no listener set it just closes.
            cancelButton.setOnClickListener {
                if (onDialogButtonClickListener != null) {
                    onDialogButtonClickListener!!.onClick(true)
                }
                dismiss()
            }

            // Confirm uses the opposite order, dismissing first and then reporting false to the
            // listener.
            confirmButton.setOnClickListener {
                dismiss()
                if (onDialogButtonClickListener != null) {
                    onDialogButtonClickListener!!.onClick(false)
                }
            }
        }
    }

    /**
     * Takes effect only if called before the view exists, since onViewCreated is the only reader.
     */
    fun setMessage(message: String) {
        messageString = message
    }
    fun setTitle(title: String) {
        titleString = title
    }
    fun setConfirmString(confirm: String) {
        confirmString = confirm
    }
    fun setCancelString(cancel: String) {
        cancelString = cancel
    }
    fun setOnDialogButtonClickListener(onDialogButtonClickListener: OnDialogButtonClickListener) {
        this.onDialogButtonClickListener = onDialogButtonClickListener
    }
}
