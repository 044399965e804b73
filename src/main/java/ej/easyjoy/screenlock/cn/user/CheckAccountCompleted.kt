/*
 * Calls checkAccountPassword in the caller's coroutine context, then switches to Main and
 * dismisses the wait dialog. It either asks the user to complete the account or continues to the
 * action chosen by state. A missing response ends in a network error toast.
 */
package ej.easyjoy.screenlock.cn.user

import android.text.TextUtils
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal suspend fun UserInfoActivity.runCheckAccountCompleted(state: Int) {
    val checkAccountCompleteResult = checkAccountPassword()
    withContext(Dispatchers.Main) {
        dismissWaitDialog()
        if (checkAccountCompleteResult?.result != null) {
            // result.isEmpty() returning true leads to the completion dialog, which is prefilled
            // with the account string when that string is non-empty.
            if (checkAccountCompleteResult.result.isEmpty()) {
                //需要补全
                val accountCompleteDialogFragment = AccountCompleteDialogFragment()
                if (!TextUtils.isEmpty(checkAccountCompleteResult.result.account)) {
                    accountCompleteDialogFragment.setTelephone(checkAccountCompleteResult.result.account!!)
                }
                accountCompleteDialogFragment.setOnConfirmListener(object :
                    AccountCompleteDialogFragment.OnConfirmListener {
                    override fun onConfirm(tel: String, password: String) {
                        showWaitDialog()
                        // Confirming shows the wait dialog again and runs updateAccountPassword on
                        // Dispatchers.Default, keeping that work off the main thread.
                        lifecycleScope.launch(Dispatchers.Default) {
                            updateAccountPassword(tel, password)
                        }
                    }
                })
                accountCompleteDialogFragment.show(
                    supportFragmentManager, "account_complete"
                )
            } else {
                // state selects the follow-up: 0 calls bindTel, 1 calls bindEmail and 2 calls
                // showUpdatePasswordView; any other value does nothing beyond dismissing the wait
                // dialog.
                if (state == 0) {
                    bindTel()
                } else if (state == 1) {
                    bindEmail()
                } else if (state == 2) {
                    showUpdatePasswordView()
                }
            }
        } else {
            // Both a null response and a null result end here.
            Toast.makeText(this@runCheckAccountCompleted, "网络异常", Toast.LENGTH_SHORT).show()
        }
    }
}
