/*
 * Handles the QQ sign-in button. If the privacy box is unchecked, it first shows a dialog that
 * cannot be dismissed. Confirming that dialog ticks the box and then takes the same QQ login path
 * as the already-checked branch.
 */
package ej.easyjoy.screenlock.cn.user

import android.view.View
import android.widget.Toast

internal class PrivacyButtonClickListener(private val activity: UserSignInActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        val binding = activity.binding
        if (!binding.privacyConfirmButton.isChecked) {
            val dialogFragment = PrivacyConfirmDialogFragment()
            dialogFragment.isCancelable = false
            dialogFragment.setOnConfirmListener(object : PrivacyConfirmDialogFragment.OnConfirmListener {
                override fun onClick() {
                    activity.binding.privacyConfirmButton.isChecked = true
                    // Login starts only when mTencent exists and its session is not valid. If
                    // mTencent is null, the safe call yields null, which is not equal to false, so
                    // a null client falls to the failure toast just as a valid session does.
                    if (activity.mTencent?.isSessionValid() == false) {
                        activity.mTencent?.login(activity, "all", activity.qqBaseUIListener)
                    } else {
                        Toast.makeText(activity, "QQ登录失败", Toast.LENGTH_SHORT).show()
                    }
                }
            })
            dialogFragment.show(activity.supportFragmentManager, "privacy_dialog")
        } else {
            if (activity.mTencent?.isSessionValid() == false) {
                activity.mTencent?.login(activity, "all", activity.qqBaseUIListener)
            } else {
                Toast.makeText(activity, "QQ登录失败", Toast.LENGTH_SHORT).show()
            }
        }
    }
}
