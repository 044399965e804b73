/*
 * Observes the current User and fills the user-info screen from it, but only while a token is
 * stored under mirror_user_token_key. Each non-empty field updates its view, and bind buttons take
 * the place of a missing phone number or email. The address is resolved on a background coroutine
 * by matching the user's province, city and area codes against data from com.wheelpicker.b.a; the
 * matches are stored on the activity and then written to cityView on Main. A null user while a
 * token exists shows an error toast and closes the activity.
 */
package ej.easyjoy.screenlock.cn.user

import android.text.TextUtils
import android.view.View
import android.widget.Toast
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.RequestOptions.bitmapTransform
import ej.easyjoy.easylocker.cn.R
import ej.easyjoy.screenlock.cn.ui.DataShare
import ej.easyjoy.screenlock.cn.vo.User
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal class InitViewByDataObserver(private val activity: UserInfoActivity): Observer<User?> {
    override fun onChanged(newUser: User?) {
        // With no stored token, every emission, null included, is ignored, so the views are not
        // updated and the activity is not finished.
        if (!TextUtils.isEmpty(DataShare.getStringValue(
                "mirror_user_token_key"
            ))) {
            if (newUser != null) {
                // Stored first because the birthday listener and the address lookup below read
                // activity.user.
                activity.user = newUser
                //头像
                if (!TextUtils.isEmpty(newUser.headImg)) {
                    Glide.with(activity).load(newUser.headImg)
                        .apply(bitmapTransform(CircleCrop()))
                        .apply(RequestOptions().placeholder(R.drawable.user_head_normal_image_1))
                        .into(activity.binding.headView)
                } else {
                    activity.binding.headView.setImageResource(R.drawable.user_head_normal_image_1)
                }
                //昵称
                if (!TextUtils.isEmpty(newUser.nickname)) {
                    // Empty text fields leave the current view text unchanged rather than clearing
                    // it, so an earlier value stays visible; the same holds for name, blood type
                    // and birthday.
                    activity.binding.nicknameView.setText(newUser.nickname)
                }
                //手机号
                if (!TextUtils.isEmpty(newUser.account)) {
                    activity.binding.telephoneView.text = (newUser.account)
                    activity.binding.telephoneView.visibility = View.VISIBLE
                    activity.binding.bindTelView.visibility = View.GONE
                } else {
                    activity.binding.telephoneView.visibility = View.GONE
                    activity.binding.bindTelView.visibility = View.VISIBLE
                }
                //邮箱
                if (!TextUtils.isEmpty(newUser.email)) {
                    activity.binding.emailView.text = (newUser.email)
                    activity.binding.emailView.visibility = View.VISIBLE
                    activity.binding.bindEmailView.visibility = View.GONE
                } else {
                    activity.binding.emailView.visibility = View.GONE
                    activity.binding.bindEmailView.visibility = View.VISIBLE
                }
                //邮箱未验证
                if (!TextUtils.isEmpty(newUser.email) && newUser.emailCheck == 0) {
                    activity.binding.emailCheckView.visibility = View.VISIBLE
                } else {
                    activity.binding.emailCheckView.visibility = View.GONE
                }
                //姓名
                if (!TextUtils.isEmpty(newUser.name)) {
                    activity.binding.nameView.setText(newUser.name)
                }
                //性别
                if (newUser.sex != null) {
                    // sex 0 checks femaleButton, any other non-null value checks maleButton, and
                    // null leaves both untouched.
                    if (newUser.sex == 0) {
                        activity.binding.femaleButton.isChecked = true
                    } else {
                        activity.binding.maleButton.isChecked = true
                    }
                }
                //血型
                if (!TextUtils.isEmpty(newUser.bloodType)) {
                    // A bloodType of "A" is shown as "A型".
                    activity.binding.bloodTypeView.text = newUser.bloodType + "型"
                }
                //生日
                if (!TextUtils.isEmpty(newUser.birthday)) {
                    activity.binding.birthdayView.text = newUser.birthday
                }
                //地址
                activity.lifecycleScope.launch(Dispatchers.Default) {
                    // The data is reloaded on Dispatchers.Default for every emission and kept in
                    // mAdministrativeMap on the activity.
                    activity.mAdministrativeMap = com.wheelpicker.b.a(activity)
                    // Every entry at each level is scanned with no early exit, so if several share
                    // a code the last match wins. Cities are searched only inside matching
                    // provinces, and areas only inside matching cities.
                    for (item in activity.mAdministrativeMap!!.a) {
                        // userProvince, userCity and userArea are only assigned on a match and
                        // never cleared here, so a code with no match keeps whatever value was
                        // held before.
                        if (item.b == activity.user!!.provinceCode) {
                            activity.userProvince = item
                            for (cityItem in item.c) {
                                if (cityItem.b == activity.user!!.cityCode) {
                                    activity.userCity = cityItem
                                    for (areaItem in cityItem.c) {
                                        if (areaItem.b == activity.user!!.areaCode) {
                                            activity.userArea = areaItem
                                        }
                                    }
                                }
                            }
                        }
                    }
                    // Views are only touched after switching back to Main.
                    withContext(Dispatchers.Main) {
                        // Joins the matched a values with hyphens: province P, city C and area D
                        // give "P-C-D", and a province alone gives "P".
                        var address = ""
                        if (activity.userProvince != null) {
                            address = activity.userProvince!!.a
                        }
                        if (activity.userCity != null) {
                            address += "-" + activity.userCity!!.a
                        }
                        if (activity.userArea != null) {
                            address += "-" + activity.userArea!!.a
                        }
                        // If nothing matched, the address stays empty and cityView keeps its
                        // previous text.
                        if (!TextUtils.isEmpty(address)) {
                            activity.binding.cityView.text = address
                        }
                    }
                }
            } else {
                // A null user while a token is stored is reported as a failed user-info fetch, and
                // the screen closes.
                Toast.makeText(activity, "获取用户信息失败", Toast.LENGTH_SHORT).show()
                activity.finish()
            }
        }
    }
}
