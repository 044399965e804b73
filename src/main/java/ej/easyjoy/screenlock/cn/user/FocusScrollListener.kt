/*
 * On gaining focus, waits 500 ms and scrolls scrollView down to its measured height to bring lower
 * content into view; losing focus does nothing.
 */
package ej.easyjoy.screenlock.cn.user

import android.view.View

internal class FocusScrollListener(private val activity: UserSignInActivity) : View.OnFocusChangeListener {
    override fun onFocusChange(v: View, hasFocus: Boolean) {
        if (hasFocus) {
            activity.binding.scrollView.postDelayed({ activity.binding.scrollView.scrollTo(0, activity.binding.scrollView.measuredHeight) }, 500)
        }
    }
}
