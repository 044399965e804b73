/*
 * Runs a credential sign-in. It fetches a token on the calling coroutine's dispatcher, refreshes
 * the user from the web when a result payload arrived, then switches to the main thread to act on
 * the response. A null response shows a network-failure toast. Code 1001 offers a forced retry. A
 * non-empty token is stored in DataShare and closes the screen. Anything else shows the server's
 * message.
 */
package ej.easyjoy.screenlock.cn.user

import android.text.TextUtils
import android.widget.Toast
import ej.easyjoy.screenlock.cn.ui.DataShare
import ej.easyjoy.screenlock.cn.vo.SignInInfo
import ej.easyjoy.screenlock.cn.vo.SignInResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class UserSignInFlow(private val activity: UserSignInActivity, private val signInInfo: SignInInfo) {

    suspend fun run() {
        val signInResult = activity.getUserToken(signInInfo)
        if (signInResult?.result != null) {
            activity.checkUserFormWeb(signInResult.result!!.token)
        }
        withContext(Dispatchers.Main) {
            handleResult(signInResult)
        }
    }

    private fun handleResult(signInResult: SignInResult?) {
        activity.dismissWaitDialog()
        if (signInResult == null) {
            Toast.makeText(activity, "登录失败，可能是由于网络等问题导致，请您稍候重试。", Toast.LENGTH_SHORT).show()
        } else if (signInResult.code == 1001) {
            // 1001 asks the user to confirm a forced sign-in
            val dialogFragment = ForceSignInDialogFragment()
            dialogFragment.isCancelable = false
            dialogFragment.setOnConfirmListener(object : ForceSignInDialogFragment.OnConfirmListener {
                override fun onConfirm() {
                    // This mutates the shared signInInfo before toSignIn retries, so the repeated
                    // request carries force = 1.
                    signInInfo.force = 1
                    activity.toSignIn(signInInfo)
                }
            })
            dialogFragment.show(activity.supportFragmentManager, "force_sign_in")
        } else {
            val token = signInResult.result?.token
            // A null or empty token counts as failure even when the code is not 1001.
            if (!TextUtils.isEmpty(token)) {
                DataShare.putValue("mirror_user_token_key", signInResult.result!!.token)
                activity.finish()
            } else {
                Toast.makeText(activity, signInResult.message, Toast.LENGTH_SHORT).show()
            }
        }
    }
}
