/*
 * Runs when the tips dialog's confirm button is pressed for a third-party sign-in. It shows the
 * wait dialog on the main thread, then calls toSignInAli on an IO coroutine scoped to the activity
 * lifecycle.
 */
package ej.easyjoy.screenlock.cn.user

import androidx.lifecycle.lifecycleScope
import ej.easyjoy.screenlock.cn.vo.ThirdSignInResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class ThirdSignInConfirmListener(
        private val activity: UserSignInActivity,
        private val authCode: String,
        private val thirdSignInResult: ThirdSignInResult?
) : TipsDialogFragment.OnConfirmClickListener {
    override fun onClick() {
        activity.showWaitDialog()
        activity.lifecycleScope.launch(Dispatchers.IO) {
            // Both the result and its payload must be non-null for the !! to pass.
            val thirdUserId = thirdSignInResult!!.result!!.thirdUserId
            activity.toSignInAli(authCode, 1, 0, thirdUserId)
        }
    }
}
