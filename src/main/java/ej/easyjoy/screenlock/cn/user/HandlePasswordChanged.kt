/*
 * Asks userViewModel to delete the user for the saved token, falling back to an empty string if
 * none is saved. Then, on Main, it toasts success, clears the token and finishes the activity, so
 * a new login is needed.
 */
package ej.easyjoy.screenlock.cn.user

import android.widget.Toast
import ej.easyjoy.screenlock.cn.ui.DataShare
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun UserInfoActivity.handlePasswordChanged() {
    userViewModel!!.deleteUserByToken(
        DataShare.getStringValue(
            "mirror_user_token_key",
            ""
        )!!
    )
    withContext(Dispatchers.Main) {
        Toast.makeText(
            this@handlePasswordChanged,
            "密码修改成功，请重新登录", Toast.LENGTH_SHORT
        ).show()
        DataShare.putValue("mirror_user_token_key", "")
        finish()
    }
}
