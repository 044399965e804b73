/*
 * Opens a birthday picker, prefilled with the user's stored birthday when there is one. On
 * confirm, it formats the chosen time with the activity's date format, shows the result, notifies
 * the change listener and stores it on the user.
 */
package ej.easyjoy.screenlock.cn.user

import android.text.TextUtils
import android.view.View

internal class BirthdayClickListener(private val activity: UserInfoActivity): View.OnClickListener {
    override fun onClick(v: View?) {
        val birthdayChooseDialogFragment = BirthdayChooseDialogFragment()
        if (!TextUtils.isEmpty(activity.user!!.birthday)) {
            birthdayChooseDialogFragment.setBirthday(activity.user!!.birthday!!)
        }
        birthdayChooseDialogFragment.setOnConfirmListener(object :
            BirthdayChooseDialogFragment.OnConfirmListener {
            override fun onConfirm(time: Long) {
                val birthday = activity.simpleDateFormat.format(time)
                activity.binding.birthdayView.text = birthday
                // onChange runs before user.birthday is assigned, so at that moment the field
                // still holds the previous value.
                activity.userInfoChangeListener?.onChange()
                activity.user!!.birthday = birthday
            }
        })
        birthdayChooseDialogFragment.show(activity.supportFragmentManager, "birthday")
    }
}
