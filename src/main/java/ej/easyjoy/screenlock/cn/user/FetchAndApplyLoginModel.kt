/*
 * Fetches the login model through checkLoginModel, then closes the wait dialog on the main thread;
 * only a model with result 1 shows the gen button and divider and runs genLogin(false, 0).
 */
package ej.easyjoy.screenlock.cn.user

import android.view.View
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun UserSignInActivity.fetchAndApplyLoginModel() {
    val loginModel = checkLoginModel()

    withContext(Dispatchers.Main) {
        dismissWaitDialog()
        if (loginModel != null && loginModel.result == 1) {
            binding.genButton.visibility = View.VISIBLE
            binding.genDividerView.visibility = View.VISIBLE
            genLogin(false, 0)
        }
    }
}
