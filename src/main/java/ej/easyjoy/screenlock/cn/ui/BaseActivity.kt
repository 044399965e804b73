/*
 * Common base of the app's activities, with a helper that sets any activity's status bar from a
 * colour resource id.
 */
package ej.easyjoy.screenlock.cn.ui

import android.app.Activity
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat

open class BaseActivity : AppCompatActivity() {

    fun setStatusBarColor(activity: Activity, colorRes: Int) {
        activity.window.statusBarColor = ContextCompat.getColor(activity, colorRes)
    }
}
