/*
 * Completes an account by sending the phone number, the password twice and the token stored under
 * "mirror_user_token_key". The request is a blocking execute() with no dispatcher switch, so
 * callers must run confirm off the main thread. If the response carries a non-empty token, the
 * user and goods rows stored under the old token are deleted, the new token is saved, and the
 * activity reloads the user from the web. The wait dialog is dismissed and the outcome toasted on
 * the main thread.
 */
package ej.easyjoy.screenlock.cn.user

import android.text.TextUtils
import android.widget.Toast
import ej.easyjoy.screenlock.cn.manager.GlobalInfoManager
import ej.easyjoy.screenlock.cn.net.NetManager
import ej.easyjoy.screenlock.cn.ui.DataShare
import ej.easyjoy.screenlock.cn.vo.AccountCompleteInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class CheckAccountCompletedConfirm(private val activity: UserInfoActivity, private val accountCompleteDialogFragment: AccountCompleteDialogFragment, private val tel: String, private val password: String) {
    suspend fun confirm() {
        // Any exception, such as a network error, becomes null and is handled the same way as a
        // missing body.
        val accountCompleteResult = try {
            val info = AccountCompleteInfo(tel, password, password)
            NetManager.getUserHttpService().importAccountPassword(GlobalInfoManager.getInstance().getGlobalParams(activity), DataShare.getStringValue("mirror_user_token_key", ""), info).execute().body()
        } catch (e: Exception) {
            null
        }
        if (accountCompleteResult != null) {
            if (!TextUtils.isEmpty(accountCompleteResult.result.token)) {
                val userViewModel = activity.userViewModel!!
                // The old token must be read before putValue overwrites it; otherwise the rows
                // stored under it could no longer be deleted.
                val oldToken = DataShare.getStringValue("mirror_user_token_key", "")
                userViewModel.deleteUserByToken(oldToken)
                userViewModel.deleteUserGoodsByToken(oldToken)
                DataShare.putValue("mirror_user_token_key", accountCompleteResult.result.token)
                activity.checkUserFormWeb(accountCompleteResult.result.token)
            }
        }
        withContext(Dispatchers.Main) {
            activity.dismissWaitDialog()
            // Three outcomes are possible: a token closes the dialog, an empty token shows the
            // server's message, and no response asks the user to recheck the phone number and
            // password.
            if (accountCompleteResult != null) {
                if (!TextUtils.isEmpty(accountCompleteResult.result.token)) {
                    accountCompleteDialogFragment.dismiss()
                    Toast.makeText(activity, "已完善账号", Toast.LENGTH_SHORT).show()
                } else {
                    Toast.makeText(activity, accountCompleteResult.message, Toast.LENGTH_SHORT).show()
                }
            } else {
                Toast.makeText(activity, "请确认手机号或密码是否正确", Toast.LENGTH_SHORT).show()
            }
        }
    }

}
