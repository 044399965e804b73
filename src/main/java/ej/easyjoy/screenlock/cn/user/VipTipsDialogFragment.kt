package ej.easyjoy.screenlock.cn.user

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import ej.easyjoy.easylocker.cn.databinding.FragmentVipTipsDialogBinding

/**
 * "Needs VIP" tips. Smallest form for the float home page; the accounts area owns this dialog.
 */
class VipTipsDialogFragment : DialogFragment() {
    lateinit var binding: FragmentVipTipsDialogBinding
    private var severModel = 0
    private var message: String? = null
    private var onItemClickListener: OnItemClickListener? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentVipTipsDialogBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        message?.let { binding.messageView.text = it }
        binding.confirmButton.setOnClickListener {
            onItemClickListener?.onItemClick()
            dismiss()
        }
        binding.cancelButton.setOnClickListener { dismiss() }
    }

    fun setSeverModel(severModel: Int) {
        this.severModel = severModel
    }

    fun setMessage(message: String) {
        this.message = message
    }

    fun setOnItemClickListener(onItemClickListener: OnItemClickListener) {
        this.onItemClickListener = onItemClickListener
    }

    interface OnItemClickListener {
        fun onItemClick()
    }
}
