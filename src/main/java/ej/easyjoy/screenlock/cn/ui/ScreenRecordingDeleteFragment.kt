/*
 * Shows a small dialog with confirm and cancel buttons for deleting a screen recording, but does
 * no deleting itself: confirm calls the registered listener's onConfirm and then dismisses, while
 * cancel only dismisses. The layout is inflated in onCreateView and the buttons are wired in
 * onViewCreated. onStart then widens the dialog window to 7/8 of the display width. The host must
 * call setOnItemClickListener before the user taps confirm.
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
import ej.easyjoy.easylocker.cn.databinding.FragmentScreenRecordingDeleteBinding

class ScreenRecordingDeleteFragment: DialogFragment() {

    /**
     * Held only in memory, so it is null again after the fragment is recreated until the host sets
     * it again.
     */
    private var onItemClickListener: OnItemClickListener? = null
    lateinit var binding: FragmentScreenRecordingDeleteBinding


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The dialog may not exist yet here, hence the safe calls; onStart clears the background
        // again on the created window.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        binding = FragmentScreenRecordingDeleteBinding.inflate(layoutInflater, container, false)
        return binding.root
    }


    override fun onStart() {
        super.onStart()
        // Assumes a dialog with a window exists by the time the fragment starts; otherwise this
        // throws.
        val window = dialog!!.window!!
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val layoutParams = window.attributes
        val manager = requireActivity().windowManager
        val outMetrics = DisplayMetrics()
        manager.defaultDisplay.getMetrics(outMetrics)
        // Integer arithmetic: a 1080 px wide display gives 1080 * 7 / 8 = 945 px, and the height
        // is left unchanged.
        layoutParams.width = outMetrics.widthPixels * 7 / 8
        // Assigning the attributes back applies the new width to the window.
        window.attributes = layoutParams
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            confirmButton.setOnClickListener {
                // The listener runs before dismiss; with no listener set, the button only closes
                // the dialog.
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
