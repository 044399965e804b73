package ej.easyjoy.screenlock.cn.ui

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.hjq.permissions.XXPermissions
import ej.easyjoy.easylocker.cn.R
import ej.easyjoy.easylocker.cn.databinding.FragmentRecordingPermissionsDialogBinding

class RecordingPermissionsDialogFragment : DialogFragment() {

    lateinit var binding: FragmentRecordingPermissionsDialogBinding
    private var onItemClickListener:OnItemClickListener? = null

    interface OnItemClickListener{
        fun onConfirm()
        fun onIgnore()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        dialog!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        binding = FragmentRecordingPermissionsDialogBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        val window = dialog!!.window
        window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val params = window.attributes
        val display =requireActivity().windowManager
        val outMetrics = DisplayMetrics()
        display.defaultDisplay.getMetrics(outMetrics)
        // The dialog is sized to seven eighths of the screen width, using integer division. For
        // example, 720 px gives 7 * 720 / 8 = 630 px.
        params.width = 7 * outMetrics.widthPixels / 8
        window.attributes = params
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Confirm does not store the "no again" choice. Only cancel and ignore write it.
        binding.confirmButton.setOnClickListener {
            dismiss()
            onItemClickListener?.onConfirm()
        }
        binding.cancelButton.setOnClickListener {
            // This writes the same key as the ignore button, so either button records whether the
            // prompt should be skipped next time.
            DataShare.putValue("no_again_recording_custom_permission", binding.noAgainCheck.isChecked)
            dismiss()
        }
        binding.ignoreButton.setOnClickListener {
            DataShare.putValue("no_again_recording_custom_permission", binding.noAgainCheck.isChecked)
            dismiss()
            onItemClickListener?.onIgnore()
        }
        // Tapping the label toggles the checkbox as well, so both controls change one state.
        binding.noAgainButton.setOnClickListener {
            binding.noAgainCheck.isChecked = !binding.noAgainCheck.isChecked
        }

        // The check icons reflect the permission state only when the view is created. They do not
        // refresh if the user grants a permission while the dialog is open.
        if (XXPermissions.isGranted(requireContext(), "android.permission.SYSTEM_ALERT_WINDOW")){
            binding.floatShowStateView.setImageResource(R.drawable.recording_custom_permission_checked_icon)
        } else {
            binding.floatShowStateView.setImageResource(R.drawable.recording_custom_permission_uncheck_icon)
        }
        if (XXPermissions.isGranted(requireContext(), "android.permission.NOTIFICATION_SERVICE")){
            binding.notificationStateView.setImageResource(R.drawable.recording_custom_permission_checked_icon)
        } else {
            binding.notificationStateView.setImageResource(R.drawable.recording_custom_permission_uncheck_icon)
        }

    }

    fun setOnItemClickListener(onItemClickListener: OnItemClickListener) {
        this.onItemClickListener = onItemClickListener
    }

    override fun show(manager: FragmentManager, tag: String?) {
        try {
            // The manager handed to super is null, so this always throws and is swallowed
            val emptyManager: FragmentManager? = null
            super.show(emptyManager!!, tag)
        } catch (e:Exception){}
        // commitAllowingStateLoss lets the dialog be added even after the host has saved its
        // state, at the cost of the dialog not being restored.
        val ft = manager.beginTransaction()
        ft.add(this, tag)
        ft.commitAllowingStateLoss()
    }

}
