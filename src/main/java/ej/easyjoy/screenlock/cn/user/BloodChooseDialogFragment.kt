/*
 * Shows a single-choice list of four blood types with the current one preselected. The chosen type
 * goes to the listener when the positive button is tapped.
 */
package ej.easyjoy.screenlock.cn.user

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment

/**
 * Picks the blood type: "A", "B", "AB" or "O".
 */
class BloodChooseDialogFragment : DialogFragment() {
    private val bloodTypes = arrayOf("A", "B", "AB", "O")
    private var bloodType: String? = null
    private var onConfirmListener: OnConfirmListener? = null

    fun setUserBloodType(bloodType: String) {
        this.bloodType = bloodType
    }

    fun setOnConfirmListener(onConfirmListener: OnConfirmListener) {
        this.onConfirmListener = onConfirmListener
    }

    interface OnConfirmListener {
        fun onConfirm(bloodType: String)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // indexOf gives -1 for a null or unknown type, so nothing is preselected. Each tap stores
        // the item at once, and confirm reports it only when some type is set.
        return AlertDialog.Builder(requireContext())
            .setTitle("血型")
            .setSingleChoiceItems(bloodTypes, bloodTypes.indexOf(bloodType)) { _, which -> bloodType = bloodTypes[which] }
            .setNegativeButton("取消", null)
            .setPositiveButton("确定") { _, _ ->
                if (bloodType != null) {
                    onConfirmListener?.onConfirm(bloodType!!)
                }
            }
            .create()
    }
}
