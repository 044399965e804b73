/*
 * Runs when the forced sign-in dialog is confirmed: it shows the wait dialog, then repeats
 * toSignInAli on an IO coroutine.
 */
package ej.easyjoy.screenlock.cn.user

import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class ThirdSignInForceConfirmListener(
    private val activity: UserSignInActivity,
    private val authCode: String,
    private val thirdUserId: String
) : ForceSignInDialogFragment.OnConfirmListener {
    override fun onConfirm() {
        activity.showWaitDialog()
        activity.lifecycleScope.launch(Dispatchers.IO) {
            // Passes -1 and 1, where the non-forced confirm passes 1 and 0.
            activity.toSignInAli(authCode, -1, 1, thirdUserId)
        }
    }
}
