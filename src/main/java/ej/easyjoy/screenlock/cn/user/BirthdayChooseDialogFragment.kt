/*
 * Shows a date picker that opens on the stored birthday and reports the picked day to the listener
 * as epoch milliseconds. setBirthday must run before the dialog is created, or the picker starts
 * on today.
 */
package ej.easyjoy.screenlock.cn.user

import android.app.DatePickerDialog
import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * Picks the birthday; confirm hands the chosen day in milliseconds.
 */
class BirthdayChooseDialogFragment : DialogFragment() {
    private var birthday: String? = null
    private var onConfirmListener: OnConfirmListener? = null

    fun setBirthday(birthday: String) {
        this.birthday = birthday
    }

    fun setOnConfirmListener(onConfirmListener: OnConfirmListener) {
        this.onConfirmListener = onConfirmListener
    }

    interface OnConfirmListener {
        fun onConfirm(time: Long)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val calendar = Calendar.getInstance()
        try {
            // Expects the yyyy-MM-dd pattern, such as 1990-03-05; an unset birthday (the !!
            // throws) or text that does not parse is swallowed, and the calendar stays on today.
            calendar.time = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).parse(birthday!!)!!
        } catch (e: Exception) {
        }
        return DatePickerDialog(requireContext(), { _, year, month, day ->
            calendar.set(year, month, day)
            // The month is zero-based, so March arrives as 2. The time of day is whatever the
            // calendar already held: midnight after a parsed birthday, the current time otherwise.
            onConfirmListener?.onConfirm(calendar.timeInMillis)
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH))
    }
}
