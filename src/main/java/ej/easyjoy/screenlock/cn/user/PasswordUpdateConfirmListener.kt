/*
 * Handles the password dialog's confirm by sending the change request on a background thread while
 * a wait dialog shows. On success it deletes the locally stored user and goods for the saved
 * token, clears that token, closes the dialog and finishes the activity so the user signs in
 * again. Otherwise it toasts the server's message or a generic failure.
 */
package ej.easyjoy.screenlock.cn.user

import android.text.TextUtils
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import ej.easyjoy.screenlock.cn.ui.DataShare
import ej.easyjoy.screenlock.cn.vo.CheckParamsResult
import ej.easyjoy.screenlock.cn.vo.UpdatePasswordInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal class PasswordUpdateConfirmListener(
    private val activity: UserInfoActivity,
    private val passwordUpdateDialogFragment: PasswordUpdateDialogFragment
) : PasswordUpdateDialogFragment.OnConfirmListener {
    override fun onClick(
        oldPassword: String?,
        password: String
    ) {
        // An empty or null old password selects use type 1 instead of 0.
        var useType = 0
        if (TextUtils.isEmpty(oldPassword)) {
            useType = 1
        }
        activity.showWaitDialog()
        activity.lifecycleScope.launch(Dispatchers.IO) {
            val response: CheckParamsResult? = activity.updatePassword(UpdatePasswordInfo(oldPassword, password, password, useType))
            if (response != null && response.result) {
                activity.userViewModel!!.apply {
                    // The token is read here, before it is cleared on the main thread, because
                    // both deletions need it.
                    val token = DataShare.getStringValue("mirror_user_token_key", "")!!
                    deleteUserByToken(token)
                    deleteUserGoodsByToken(token)
                }
            }
            withContext(Dispatchers.Main) {
                activity.dismissWaitDialog()
                // A null response and a false result are handled apart: only a false result shows
                // the server's message.
                if (response != null) {
                    if (response.result) {
                        passwordUpdateDialogFragment.dismiss()
                        DataShare.putValue("mirror_user_token_key", "")
                        Toast.makeText(activity, "密码修改成功，请重新登录", Toast.LENGTH_SHORT).show()
                        activity.finish()
                    } else {
                        Toast.makeText(activity, response.message, Toast.LENGTH_SHORT).show()
                    }
                } else {
                    Toast.makeText(activity, "密码修改失败", Toast.LENGTH_SHORT).show()
                }
            }
        }
    }

}
