/*
 * Opens a blood-type picker preset with the user's current value. On confirm it shows the choice
 * with a 型 suffix, signals a change and stores the choice on the activity's user.
 */
package ej.easyjoy.screenlock.cn.user

import android.text.TextUtils
import android.view.View

internal class BloodTypeClickListener(private val activity: UserInfoActivity) : View.OnClickListener {
    override fun onClick(view: View) {
        val fragment = BloodChooseDialogFragment()
        // The preset is applied only when a value exists, so an empty or null type is never passed
        // to the picker.
        if (!TextUtils.isEmpty(activity.user!!.bloodType)) {
            val bloodType = activity.user!!.bloodType!!
            fragment.setUserBloodType(bloodType)
        }
        fragment.setOnConfirmListener(object : BloodChooseDialogFragment.OnConfirmListener {
            override fun onConfirm(bloodType: String) {
                activity.binding.bloodTypeView.text = bloodType + "型"
                activity.userInfoChangeListener?.onChange()
                activity.user!!.bloodType = bloodType
            }
        })
        fragment.show(activity.supportFragmentManager, "birthday")
    }
}
