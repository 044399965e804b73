/*
 * Shows a confirm dialog whose button broadcasts ACTION_FLOAT_START_LOCATION_CHANGE, tells the
 * optional listener and then closes. Closing it any other way sends nothing and skips the
 * listener.
 */
package ej.easyjoy.screenlock.cn.ui

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import ej.easyjoy.easylocker.cn.databinding.FragmentFloatLocationDialogBinding

/**
 * Default position of the float ball: the user moves the ball, then confirms; the float service
 * saves where the ball stands as its start location.
 */
class FloatLocationDialogFragment : DialogFragment() {
    lateinit var binding: FragmentFloatLocationDialogBinding
    private var onItemClickListener: OnItemClickListener? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentFloatLocationDialogBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.confirmButton.setOnClickListener {
            // The broadcast goes out before the listener runs and before dismiss, while
            // requireActivity still returns the host.
            requireActivity().sendBroadcast(Intent(IntentExtras.ACTION_FLOAT_START_LOCATION_CHANGE))
            onItemClickListener?.onClick()
            dismiss()
        }
    }

    /**
     * Set this before the user can press confirm; without a listener, the broadcast and dismissal
     * still happen.
     */
    fun setOnItemClickListener(onItemClickListener: OnItemClickListener) {
        this.onItemClickListener = onItemClickListener
    }

    interface OnItemClickListener {
        fun onClick()
    }
}
