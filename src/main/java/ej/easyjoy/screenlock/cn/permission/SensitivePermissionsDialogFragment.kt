/*
 * Explains the storage permission and asks for it at most once per calendar day. Callers go
 * through showSensitivePermissionDialog with an OnPermissionRequest. If storage is already
 * granted, or the dialog was already shown today, the caller is told at once through onConfirm.
 * Otherwise the day is stored in DataShare, the dialog shows whether storage is granted, and its
 * confirm button starts the system request and then calls onRequest.
 */
package ej.easyjoy.screenlock.cn.permission

import android.Manifest
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.app.ActivityCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.hjq.permissions.XXPermissions

import ej.easyjoy.easylocker.cn.R
import ej.easyjoy.easylocker.cn.databinding.FragmentSensitivePermissionDialogBinding
import ej.easyjoy.screenlock.cn.ui.DataShare

import java.text.SimpleDateFormat
import java.util.Date

class SensitivePermissionsDialogFragment : DialogFragment() {

    lateinit var binding: FragmentSensitivePermissionDialogBinding
    /**
     * Set by showSensitivePermissionDialog; the confirm handler uses a safe call, so with no
     * listener confirm just closes.
     */
    private var onConfirmClickListener: OnConfirmClickListener? = null

    interface OnConfirmClickListener {
        fun onConfirm()
    }
    /**
     * onConfirm means carry on without a request this time, and onRequest means a system
     * permission request has just been started.
     */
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
        windowParams.width = metric.widthPixels * 7 / 8
        window.attributes = windowParams
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.apply {
            // The icon reflects the grant state when the view is built and is not updated
            // afterwards.
            if (XXPermissions.isGranted(requireContext(), *storagePermissions())) {
                storageStateView.setImageResource(R.drawable.permission_open_icon)
            } else {
                storageStateView.setImageResource(R.drawable.permission_closed_icon)
            }

            confirmButton.setOnClickListener {
                onConfirmClickListener?.onConfirm()
                dismiss()
            }
        }
    }

    fun setOnConfirmListener(onConfirmClickListener: OnConfirmClickListener) {
        this.onConfirmClickListener = onConfirmClickListener
    }
    companion object {
        /**
         * Dates formatted as yyyy-MM-dd are compared as plain strings, so the same day in the
         * device's default time zone gives an equal value.
         */
        private var simpleDateFormat = SimpleDateFormat("yyyy-MM-dd")

        private fun storagePermissions() =
            SensitivePermissionsTipsDialogFragment.platformPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)

        /**
         * Shown at most once a day while storage is not granted; otherwise the caller goes on at
         * once through onConfirm. Its confirm asks for storage and goes on through onRequest.
         */
        fun showSensitivePermissionDialog(activity: FragmentActivity, listener: OnPermissionRequest) {
            val today = simpleDateFormat.format(Date())
            // Example: shown on the first of a month, the stored date equals today, so a second
            // call that day goes straight to onConfirm. On the next day the strings differ, and
            // the dialog shows again if storage is still not granted.
            if (XXPermissions.isGranted(activity, *storagePermissions()) ||
                DataShare.getStringValue("sensitive_permission_dialog_date", "") == today) {
                listener.onConfirm()
                return
            }
            // Stored before the dialog appears, so closing it any way still counts as today's
            // showing.
            DataShare.putValue("sensitive_permission_dialog_date", today)
            val dialog = SensitivePermissionsDialogFragment()
            dialog.setOnConfirmListener(object : OnConfirmClickListener {
                override fun onConfirm() {
                    // requestPermissions returns at once with request code 0 and the answer
                    // arrives later through the activity, so onRequest runs before the user has
                    // replied.
                    ActivityCompat.requestPermissions(activity, storagePermissions(), 0)
                    listener.onRequest()
                }
            })
            dialog.show(activity.supportFragmentManager, "sensitive_permissions")
        }
    }
}
