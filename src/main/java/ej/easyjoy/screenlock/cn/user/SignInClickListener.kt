/*
 * Checks the account and password fields, then makes sure the privacy box is ticked before passing
 * a SignInInfo built from the fields to toSignIn. If the box is not ticked, a non-cancelable
 * confirm dialog ticks it first. A failed check only shows a short toast.
 */
package ej.easyjoy.screenlock.cn.user

import android.text.TextUtils
import android.view.View
import android.widget.Toast
import ej.easyjoy.screenlock.cn.user.utils.StringUtils
import ej.easyjoy.screenlock.cn.vo.SignInInfo

internal class SignInClickListener(private val activity: UserSignInActivity) : View.OnClickListener {
    override fun onClick(v: View) {
        val binding = activity.binding
        // Both fields must be non-empty; otherwise the toast asking for account or password is
        // shown.
        if (!TextUtils.isEmpty(binding.accountView.text) && !TextUtils.isEmpty(binding.passwordView.text)) {
            // The password needs at least 6 characters and must pass StringUtils.isLetterDigit; a
            // 5-character "abc12" fails on length alone.
            if (binding.passwordView.text.toString().length >= 6 && StringUtils.isLetterDigit(binding.passwordView.text.toString())) {
                if (!binding.privacyConfirmButton.isChecked) {
                    val dialog = PrivacyConfirmDialogFragment()
                    dialog.isCancelable = false
                    dialog.setOnConfirmListener(object : PrivacyConfirmDialogFragment.OnConfirmListener {
                        override fun onClick() {
                            activity.binding.privacyConfirmButton.isChecked = true
                            // The field text is read from activity.binding at the moment confirm
                            // is pressed.
                            activity.toSignIn(SignInInfo(activity.binding.accountView.text.toString(), activity.binding.passwordView.text.toString(), null, null, 0, 0))
                        }
                    })
                    dialog.show(activity.supportFragmentManager, "privacy_dialog")
                } else {
                    activity.toSignIn(SignInInfo(binding.accountView.text.toString(), binding.passwordView.text.toString(), null, null, 0, 0))
                }
            } else {
                Toast.makeText(activity, "密码格式不正确", Toast.LENGTH_SHORT).show()
            }
        } else {
            Toast.makeText(activity, "请输入账号或密码", Toast.LENGTH_SHORT).show()
        }
    }
}
