/*
 * Extension on MainActivity that submits a phone number and password to the user service and, when
 * the reply carries a token, replaces the stored token and refreshes user data with it. The
 * request and the token swap run on the caller's dispatcher; only the dialog and toast work moves
 * to Dispatchers.Main.
 */
package ej.easyjoy.screenlock.cn

import android.text.TextUtils
import android.widget.Toast

import ej.easyjoy.screenlock.cn.manager.GlobalInfoManager
import ej.easyjoy.screenlock.cn.net.NetManager
import ej.easyjoy.screenlock.cn.ui.DataShare
import ej.easyjoy.screenlock.cn.user.AccountCompleteDialogFragment
import ej.easyjoy.screenlock.cn.vo.AccountCompleteInfo
import ej.easyjoy.screenlock.cn.vo.AccountCompleteResult

import kotlin.jvm.internal.Ref

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun MainActivity.confirmAccountComplete(tel: String, password: String, accountCompleteDialogFragment: Ref.ObjectRef<AccountCompleteDialogFragment?>) {
    // Stays null if the request throws or returns no body, and that null case selects the last
    // toast.
    var accountCompleteResult: AccountCompleteResult? = null
    try {
        val accountCompleteInfo = AccountCompleteInfo(tel, password, password)
        val response = NetManager.userHttpService.importAccountPassword(GlobalInfoManager.getInstance().getGlobalParams(this),
                DataShare.getStringValue("mirror_user_token_key", ""),
                accountCompleteInfo).execute()
        accountCompleteResult = response.body()
    } catch (e: Exception) {}
    // The old user and goods rows are deleted by the token still held in DataShare, so this must
    // happen before the new token overwrites it.
    if (!TextUtils.isEmpty(accountCompleteResult?.result?.token)) {
        userViewModel!!.deleteUserByToken(DataShare.getStringValue("mirror_user_token_key", ""))
        userViewModel!!.deleteUserGoodsByToken(DataShare.getStringValue("mirror_user_token_key", ""))
        DataShare.putValue("mirror_user_token_key", accountCompleteResult!!.result.token)
        checkUserFormWeb(accountCompleteResult.result.token)
    }
    withContext(Dispatchers.Main) {
        dismissWaitDialog()
        if (accountCompleteResult != null) {
            if (!TextUtils.isEmpty(accountCompleteResult.result?.token)) {
                // The dialog reference must be set by this point, or the !! throws.
                accountCompleteDialogFragment.element!!.dismiss()
                Toast.makeText(this@confirmAccountComplete, "已完善账号", Toast.LENGTH_SHORT).show()
            } else {
                Toast.makeText(this@confirmAccountComplete, "该手机号已单独注册账户，无法绑定，请您重新输入。", Toast.LENGTH_SHORT).show()
            }
        } else {
            Toast.makeText(this@confirmAccountComplete, "请确认手机号或密码是否正确", Toast.LENGTH_SHORT).show()
        }

    }
}
