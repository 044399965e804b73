/*
 * Handles the submit from the phone bind dialog, in the same order as the email flow. It shows the
 * wait dialog and calls activity.bindAccount on the IO dispatcher. On success it stores the
 * account on the activity's user and saves it through the view model. Back on the main thread it
 * dismisses the wait dialog and closes the bind dialog only on success.
 */
package ej.easyjoy.screenlock.cn.user

import android.text.TextUtils
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import ej.easyjoy.screenlock.cn.vo.UpdateAccountInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class BindTelCallback(private val activity: UserInfoActivity, private val telephoneBindDialogFragment: TelephoneBindDialogFragment) : TelephoneBindDialogFragment.BindCallback {
    override fun bind(account: String, password: String?) {
        // As in the email flow, a null or empty password gives 1 and a non-empty one gives 0.
        val verifyType = if (TextUtils.isEmpty(password)) {
            1
        } else {
            0
        }
        activity.showWaitDialog()
        activity.lifecycleScope.launch(Dispatchers.IO) {
            val checkParamsResult = activity.bindAccount(UpdateAccountInfo(account, 0, password, verifyType))
            // The local user is changed only after the server reports success, so a failed bind
            // leaves the stored account as it was.
            if (checkParamsResult != null && checkParamsResult.result) {
                activity.user!!.account = account
                activity.userViewModel!!.updateUser(activity.user!!)
            }
            withContext(Dispatchers.Main) {
                activity.dismissWaitDialog()
                if (checkParamsResult != null) {
                    if (checkParamsResult.result) {
                        Toast.makeText(activity, "绑定成功", Toast.LENGTH_SHORT).show()
                        telephoneBindDialogFragment.dismiss()
                    } else {
                        // Result code 10010 gets its own fixed toast; every other failure shows
                        // the server's message, and a missing result shows a generic failure text.
                        if (checkParamsResult.code == 10010) {
                            Toast.makeText(activity, "该手机号已单独注册账户，无法绑定，请您重新输入。", Toast.LENGTH_SHORT).show()
                        } else {
                            Toast.makeText(activity, checkParamsResult.message, Toast.LENGTH_SHORT).show()
                        }
                    }
                } else {
                    Toast.makeText(activity, "绑定失败", Toast.LENGTH_SHORT).show()
                }
            }
        }
    }
}
