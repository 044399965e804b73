/*
 * Shows a dialog that lets the user edit a new name for a given file and hands the typed name to a
 * listener. setFile and setOnItemClickListener store the file and the listener, and onViewCreated
 * pre-fills the input with the file's name up to its first dot. Confirm checks the file at click
 * time, rejects empty input with a toast, and otherwise calls onConfirm and dismisses. The dialog
 * never renames anything itself, and onStart sizes its window to 7/8 of the display width.
 */
package ej.easyjoy.screenlock.cn.ui

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.TextUtils
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.DialogFragment
import ej.easyjoy.easylocker.cn.databinding.FragmentScreenRecordingRenameBinding
import java.io.File

class ScreenRecordingRenameFragment: DialogFragment() {

    internal var onItemClickListener: OnItemClickListener? = null
    lateinit var binding: FragmentScreenRecordingRenameBinding
    /**
     * Read once when the view is created, for the pre-fill, and again on each confirm tap.
     */
    internal var file: File? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        binding = FragmentScreenRecordingRenameBinding.inflate(layoutInflater, container, false)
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
        // Same sizing as the delete dialog: a 1080 px display gives a 945 px wide window.
        layoutParams.width = outMetrics.widthPixels * 7 / 8
        window.attributes = layoutParams
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            file?.let {
                if (it.exists()) {
                    val fileName = it.name
                    // Cuts at the first dot, so "video.mp4" shows "video" and "a.b.mp4" shows "a".
                    // Everything after that dot, including the extension, is left out of the
                    // field.
                    val baseName = fileName.substring(0, it.name.indexOf("."))
                    renameView.setText(baseName)
                }
            }
            cleanButton.setOnClickListener {
                // Only empties the field; the stored file is untouched.
                renameView.setText("")
            }
            confirmButton.setOnClickListener {
                // If the file is null or no longer exists, the tap does nothing and the dialog
                // stays open.
                file?.let {
                    if (it.exists()) {
                        // isEmpty checks only length, so a name made of spaces passes. The text is
                        // passed as typed, without the part cut off for display.
                        if (!TextUtils.isEmpty(renameView.text)) {
                            onItemClickListener?.onConfirm(renameView.text.toString())
                            dismiss()
                        } else {
                            // Empty input keeps the dialog open and shows a long toast instead.
                            Toast.makeText(requireContext(), "文件名不能为空", Toast.LENGTH_LONG).show()
                        }
                    }
                }
            }
            cancelButton.setOnClickListener {
                dismiss()
            }
        }
    }

    /**
     * Call before the view is created, or the field is not pre-filled.
     */
    fun setFile(file: File) {
        this.file = file
    }

    fun setOnItemClickListener(onItemClickListener: OnItemClickListener) {
        this.onItemClickListener = onItemClickListener
    }

    interface OnItemClickListener {
        fun onConfirm(name: String)
    }

}
