/*
 * Starts Alipay sign-in on a click, but only once the privacy box is ticked. When it is not
 * ticked, a confirm dialog ticks it and then runs the same steps. Those steps show the wait dialog
 * and read activity.aliResult on an IO coroutine in the activity's lifecycleScope. A non-null
 * value goes to toSignInAli; when it is null, the code returns to the main thread to close the
 * wait dialog and toast a failure.
 */
package ej.easyjoy.screenlock.cn.user

import android.view.View
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal class AliLoginClickListener(private val activity: UserSignInActivity) : View.OnClickListener {
    override fun onClick(v: View) {
        val binding = activity.binding
        if (!binding.privacyConfirmButton.isChecked) {
            val dialog = PrivacyConfirmDialogFragment()
            // Not cancelable, so the dialog ends only through its own buttons, and sign-in starts
            // only from the confirm callback.
            dialog.isCancelable = false
            dialog.setOnConfirmListener(object : PrivacyConfirmDialogFragment.OnConfirmListener {
                override fun onClick() {
                    activity.binding.privacyConfirmButton.isChecked = true
                    activity.showWaitDialog()
                    activity.lifecycleScope.launch(Dispatchers.IO) {
                        val aliResult = activity.aliResult
                        if (aliResult != null) {
                            activity.toSignInAli(aliResult, -1, 0, null)
                        } else {
                            // Closing the wait dialog and showing a toast touch the UI, so this
                            // branch switches back to Main.
                            withContext(Dispatchers.Main) {
                                activity.dismissWaitDialog()
                                Toast.makeText(activity, "支付宝授权码获取失败", Toast.LENGTH_LONG).show()
                            }
                        }
                    }
                }
            })
            dialog.show(activity.supportFragmentManager, "privacy_dialog")
        } else {
            activity.showWaitDialog()
            activity.lifecycleScope.launch(Dispatchers.IO) {
                val aliResult = activity.aliResult
                if (aliResult != null) {
                    activity.toSignInAli(aliResult, -1, 0, null)
                } else {
                    withContext(Dispatchers.Main) {
                        activity.dismissWaitDialog()
                        Toast.makeText(activity, "支付宝授权码获取失败", Toast.LENGTH_LONG).show()
                    }
                }
            }
        }
    }
}
