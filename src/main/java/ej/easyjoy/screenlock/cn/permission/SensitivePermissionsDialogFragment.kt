package ej.easyjoy.screenlock.cn.permission

import android.Manifest
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.DialogFragment

import ej.easyjoy.easylocker.cn.R
import ej.easyjoy.easylocker.cn.databinding.FragmentSensitivePermissionDialogBinding

import java.text.SimpleDateFormat

/**
 * Shows the storage permission state as an icon, with a single confirm button.
 */
class SensitivePermissionsDialogFragment : DialogFragment() {

    lateinit var binding: FragmentSensitivePermissionDialogBinding
    private var onConfirmClickListener: OnConfirmClickListener? = null

    interface OnConfirmClickListener {
        fun onConfirm()
    }
    interface OnPermissionRequest {
        fun onConfirm()
        fun onRequest()
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        dialog!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        binding =  FragmentSensitivePermissionDialogBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        val window = dialog!!.window!!
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val windowParams = window.attributes
        val metric = DisplayMetrics()
        requireActivity().windowManager.defaultDisplay.getMetrics(metric)
        // Dialog width is 7/8 of the display width. For example, 1080 px gives 945 px.
        windowParams.width = metric.widthPixels * 7 / 8
        window.attributes = windowParams
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.apply {
            // The icon reflects the state only when the view is created. It is not refreshed while
            // the dialog stays open, for example after returning from settings.
            if (c.d.a.j.a(requireContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                storageStateView.setImageResource(R.drawable.permission_open_icon)
            } else {
                storageStateView.setImageResource(R.drawable.permission_closed_icon)
            }

            confirmButton.setOnClickListener {
                // The listener is optional. When it is unset, the dialog still dismisses without a
                // callback.
                onConfirmClickListener?.onConfirm()
                dismiss()
            }
        }
    }

    fun setOnConfirmListener(onConfirmClickListener: OnConfirmClickListener) {
        this.onConfirmClickListener = onConfirmClickListener
    }
    companion object {
        private var simpleDateFormat = SimpleDateFormat("yyyy-MM-dd")
    }
}
