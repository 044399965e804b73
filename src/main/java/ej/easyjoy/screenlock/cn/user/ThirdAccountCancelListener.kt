/*
 * Runs when the tips dialog's cancel button is pressed: it opens the third-party account bind
 * screen for a result with request code 1.
 */
package ej.easyjoy.screenlock.cn.user

import android.content.Intent
import ej.easyjoy.screenlock.cn.vo.ThirdSignInResult

internal class ThirdAccountCancelListener(
    private val activity: UserSignInActivity,
    private val thirdSignInResult: ThirdSignInResult?
) : TipsDialogFragment.OnCancelClickListener {
    override fun onClick() {
        val intent = Intent(activity, ThirdAccountBindActivity::class.java)
        // thirdSignInResult must be non-null here, or the !! throws.
        intent.putExtra("third_sign_in_info_key", thirdSignInResult!!.result)
        activity.startActivityForResult(intent, 1)
    }
}
