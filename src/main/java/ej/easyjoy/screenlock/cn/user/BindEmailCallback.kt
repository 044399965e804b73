/*
 * Handles the submit from the email bind dialog. It shows the activity's wait dialog and calls the
 * activity's bindEmail on the IO dispatcher. On success it writes the new email into the
 * activity's user and saves it through the view model. It then switches to the main thread to
 * dismiss the wait dialog and report the outcome. Only a successful result hides the email check
 * view, closes the bind dialog and opens a non-cancelable FistSignUpDialogFragment.
 */
package ej.easyjoy.screenlock.cn.user

import android.text.TextUtils
import android.view.View
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import ej.easyjoy.screenlock.cn.vo.UpdateEmailInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class BindEmailCallback(private val activity: UserInfoActivity, private val emailBindDialogFragment: EmailBindDialogFragment) : EmailBindDialogFragment.BindCallback {
    override fun bind(email: String, password: String?) {
        val verifyType = if (TextUtils.isEmpty(password)) {
            1
        } else {
            0
        }
        activity.showWaitDialog()
        activity.lifecycleScope.launch(Dispatchers.IO) {
            val checkParamsResult = activity.bindEmail(UpdateEmailInfo(email, password, verifyType))
            // user and userViewModel are force-unwrapped, so both must be set on the activity
            // before a bind can succeed.
            if (checkParamsResult != null && checkParamsResult.result) {
                activity.user!!.email = email
                activity.userViewModel!!.updateUser(activity.user!!)
            }
            withContext(Dispatchers.Main) {
                activity.dismissWaitDialog()
                // A null result gets a fixed failure toast, while a non-null failed result shows
                // the server's own message.
                if (checkParamsResult != null) {
                    if (checkParamsResult.result) {
                        Toast.makeText(activity, "邮箱更新成功", Toast.LENGTH_SHORT).show()
                        val emailCheckView = activity.binding.emailCheckView
                        emailCheckView.visibility = View.GONE
                        emailBindDialogFragment.dismiss()
                        val fragment = FistSignUpDialogFragment()
                        fragment.isCancelable = false
                        fragment.show(activity.supportFragmentManager, "first_sign_up")
                    } else {
                        Toast.makeText(activity, checkParamsResult.message, Toast.LENGTH_SHORT).show()
                    }
                } else {
                    Toast.makeText(activity, "邮箱更新失败", Toast.LENGTH_SHORT).show()
                }
            }
        }
    }
}
