/*
 * Shows a VIP notice whose text is fixed when the view is created. setSeverModel and setMessage
 * only store values that onViewCreated reads, so they must be called before show. A non-empty
 * message wins; otherwise model 13 picks one default text, and any other or unset model picks the
 * other. Confirm calls the listener if one is set, then dismisses.
 */
package ej.easyjoy.screenlock.cn.user

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import ej.easyjoy.easylocker.cn.databinding.FragmentVipTipsDialogBinding

/**
 * Tells that a control needs VIP; "开通会员" hands on to the caller's listener.
 */
class VipTipsDialogFragment : DialogFragment() {
    lateinit var binding: FragmentVipTipsDialogBinding
    /**
     * Null until setSeverModel is called.
     */
    private var model: Int? = null
    private var messageString: String? = null
    private var onItemClickListener: OnItemClickListener? = null

    fun setSeverModel(mode: Int) {
        model = mode
    }

    fun setMessage(message: String) {
        messageString = message
    }

    fun setOnItemClickListener(onItemClickListener: OnItemClickListener) {
        this.onItemClickListener = onItemClickListener
    }

    interface OnItemClickListener {
        fun onItemClick()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentVipTipsDialogBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        setDialogWidth(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Only 13 gives the first text; for example, null or 5 gives the second.
        val strMessage = if (model != null && model == 13) {
            "您需要开通会员才能打开这项功能。"
        } else {
            "您需要开通会员才能打开这个开关。"
        }
        binding.titleView.text = "会员权益"
        binding.messageView.text = if (!TextUtils.isEmpty(messageString)) messageString else strMessage
        binding.confirmButton.text = "开通会员"
        binding.cancelButton.setOnClickListener { dismiss() }
        binding.confirmButton.setOnClickListener {
            onItemClickListener?.onItemClick()
            dismiss()
        }
    }
}
