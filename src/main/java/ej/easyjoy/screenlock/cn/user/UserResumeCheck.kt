/*
 * Refreshes the user from the web with the token, then returns result code 2 and closes the
 * screen.
 */
package ej.easyjoy.screenlock.cn.user

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class UserResumeCheck(private val activity: UserSignInActivity, private val token: String) {
    suspend fun check() {
        activity.checkUserFormWeb(token)
        // UI calls run on the main thread only after the web check returns.
        withContext(Dispatchers.Main) {
            activity.dismissWaitDialog()
            activity.setResult(2)
            activity.finish()
        }
    }
}
