/*
 * Confirmation dialog shown before deleting the recordings. Confirm calls the listener's onConfirm
 * and then dismisses; cancel only dismisses. onStart sizes the dialog window to seven eighths of
 * the screen width on a transparent background.
 */
package ej.easyjoy.screenlock.cn.ui

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import ej.easyjoy.easylocker.cn.databinding.FragmentScreenRecordingClearBinding

/**
 * Asks before every listed recording is deleted; confirm tells the listener, then closes.
 */
class ScreenRecordingClearFragment: DialogFragment() {

    private var onItemClickListener: OnItemClickListener? = null
    lateinit var binding: FragmentScreenRecordingClearBinding


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The window background is cleared so the layout's own shape shows instead of the default
        // dialog frame.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        binding = FragmentScreenRecordingClearBinding.inflate(layoutInflater, container, false)
        return binding.root
    }


    override fun onStart() {
        super.onStart()
        val window = dialog!!.window!!
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val layoutParams = window.attributes
        val manager = requireActivity().windowManager
        val outMetrics = DisplayMetrics()
        manager.defaultDisplay.getMetrics(outMetrics)
        // Only the width is set, and the height stays as the window had it. A 1080 pixel wide
        // screen gives 945.
        layoutParams.width = outMetrics.widthPixels * 7 / 8
        window.attributes = layoutParams
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            confirmButton.setOnClickListener {
                // The listener runs before the dialog closes; with no listener set, confirm only
                // closes it.
                onItemClickListener?.onConfirm()
                dismiss()
            }
            cancelButton.setOnClickListener {
                dismiss()
            }
        }
    }

    fun setOnItemClickListener(onItemClickListener: OnItemClickListener) {
        this.onItemClickListener = onItemClickListener
    }

    interface OnItemClickListener {
        fun onConfirm()
    }

}
