/*
 * Fills the about page's version line from the installed package and lets the back view close the
 * page.
 */
package ej.easyjoy.screenlock.cn.ui

import android.os.Bundle
import android.view.View
import android.widget.TextView
import ej.easyjoy.easylocker.cn.R

/**
 * "About us": the app's icon, name and version; the bar at the top goes back.
 */
class AboutUsActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_about_us)
        findViewById<View>(R.id.back_view)!!.setOnClickListener { finish() }
        // A null versionName becomes an empty string, so the label then reads just V.
        val versionName = packageManager.getPackageInfo(packageName, 0).versionName ?: ""
        findViewById<TextView>(R.id.version_view)!!.text = "V$versionName"
    }
}
