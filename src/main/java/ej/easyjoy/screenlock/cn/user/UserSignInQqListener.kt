/*
 * Handles the QQ login callback: a completed login shows the wait dialog and passes the raw
 * response to toSignInQQ with 0, while cancel, error and warning do nothing.
 */
package ej.easyjoy.screenlock.cn.user

import com.tencent.tauth.IUiListener
import com.tencent.tauth.UiError

internal class UserSignInQqListener(private val activity: UserSignInActivity) : IUiListener {

    override fun onComplete(response: Any) {
        activity.showWaitDialog()
        activity.toSignInQQ(response, 0)
    }

    fun onWarning(code: Int) {
    }

    override fun onCancel() {
    }

    override fun onError(error: UiError?) {
    }
}
