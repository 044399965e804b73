/*
 * Saves edited profile data when the confirm button is pressed and the activity allows an update.
 * On a background thread it uploads any pending head image, copies region codes onto the user,
 * joins region names into an address and sends the request. On success it also writes the user to
 * the view model. It then returns to the main thread to toast the outcome and restyle the button.
 */
package ej.easyjoy.screenlock.cn.user

import android.text.TextUtils
import android.view.View
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import ej.easyjoy.easylocker.cn.R
import ej.easyjoy.screenlock.cn.vo.UserInfoRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal class ConfirmButtonClickListener(private val activity: UserInfoActivity) : View.OnClickListener {
    override fun onClick(view: View) {
        // Making the button focusable and requesting focus moves focus onto it and away from
        // whatever view held it.
        activity.binding.confirmButton.isFocusable = true
        activity.binding.confirmButton.isFocusableInTouchMode = true
        activity.binding.confirmButton.requestFocus()
        if (activity.isCanUpdate) {
            activity.lifecycleScope.launch(Dispatchers.IO) {
                if (activity.user == null) {
                    return@launch
                }
                // The uploaded URL replaces headImg only when the upload returns data with a
                // non-empty URL; otherwise the previous value is sent.
                if (activity.userHeadFile != null) {
                    val data = activity.uploadHeadImage()
                    if (data != null && !TextUtils.isEmpty(data.url)) {
                        activity.user!!.headImg = data.url
                    }
                }
                if (activity.userProvince != null) {
                    val provinceCode = activity.userProvince!!.b
                    var cityCode = ""
                    // Codes are compared as strings: "110100" is greater than "0" and is kept,
                    // while "0" or an empty code leaves the field empty.
                    if (activity.userCity != null && activity.userCity!!.b.compareTo("0") > 0) {
                        cityCode = activity.userCity!!.b
                    }
                    var areaCode = ""
                    if (activity.userArea != null && activity.userArea!!.b.compareTo("0") > 0) {
                        areaCode = activity.userArea!!.b
                    }
                    activity.user!!.provinceCode = provinceCode
                    activity.user!!.cityCode = cityCode
                    activity.user!!.areaCode = areaCode
                }

                var address: String? = null
                if (!TextUtils.isEmpty(activity.userProvince?.a)) {
                    address = activity.userProvince!!.a
                }
                if (!TextUtils.isEmpty(activity.userCity?.a)) {
                    address += activity.userCity!!.a
                }
                if (!TextUtils.isEmpty(activity.userArea?.a)) {
                    address += activity.userArea!!.a
                }

                // Every field is read from the user object, so the values set above, the new head
                // URL and the region codes, are what get sent.
                val request = UserInfoRequest(activity.user!!.nickname, activity.user!!.name, activity.user!!.birthday, activity.user!!.sex, activity.user!!.bloodType, activity.user!!.provinceCode, activity.user!!.cityCode, activity.user!!.areaCode, address, activity.user!!.headImg)
                val updateState = activity.updateUserInfo(request)
                if (updateState) {
                    activity.userViewModel!!.updateUser(activity.user!!)
                }

                withContext(Dispatchers.Main) {
                    if (updateState) {
                        Toast.makeText(activity, "修改成功", Toast.LENGTH_SHORT).show()
                        activity.binding.confirmButton.setBackgroundResource(R.drawable.click_button_bg_2)
                        // Clearing the flag makes later presses do nothing until the activity sets
                        // it again.
                        activity.isCanUpdate = false
                    } else {
                        Toast.makeText(activity, "修改失败", Toast.LENGTH_SHORT).show()
                        activity.binding.confirmButton.setBackgroundResource(R.drawable.click_button_bg_1)
                    }
                }
            }
        }
    }
}
