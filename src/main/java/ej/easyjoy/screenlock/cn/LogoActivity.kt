/*
 * Runs the launch splash. On first launch (stored consent value 0) it shows a consent dialog, and
 * otherwise it goes straight to a splash ad. Ad callbacks, the skip button and the return from an
 * ad click all funnel into goToLauch, which posts goMain after AUTO_HIDE_DELAY_MILLIS. goMain is
 * guarded by isGoMain, so only the first arrival opens MainActivity and finishes this screen. The
 * skip button appears one second after creation.
 */
package ej.easyjoy.screenlock.cn

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.view.KeyEvent
import android.view.View
import android.view.WindowManager

import androidx.appcompat.app.AppCompatActivity

import ej.easyjoy.easylocker.cn.R

import ej.easyjoy.common.base.BaseUtils
import ej.easyjoy.common.base.PrivacyDialogFragment
import ej.easyjoy.common.newAd.AdListener
import ej.easyjoy.common.newAd.AdManager
import ej.easyjoy.easylocker.cn.databinding.ActivityLogoBinding
import ej.easyjoy.screenlock.cn.ui.DataShare
import ej.easyjoy.screenlock.cn.ui.PrivacyActivity

class LogoActivity : AppCompatActivity() {
    /**
     * Stays at 1000 ms on the ad error path and drops to 0 once the ad is closed or clicked, or
     * skip is pressed. For example, adError posts goMain 1000 ms out, while adClose posts it at 0
     * ms.
     */
    private var AUTO_HIDE_DELAY_MILLIS: Long = 1000
    private var handler = Handler()
    private var isGoMain = false
    /**
     * Set by an ad click so the next onResume navigates, and by then the delay is already 0.
     */
    private var bTimeout = false

    lateinit var binding: ActivityLogoBinding

    /**
     * This may post the runnable more than once. goMain removes pending copies, and the isGoMain
     * guard keeps it to a single start.
     */
    private fun goToLauch() {
        if (!isGoMain)
            handler.postDelayed(runnable, AUTO_HIDE_DELAY_MILLIS)
    }

    private val runnable = Runnable { goMain() }

    private fun goMain() {
        // Removing both callbacks stops the skip button from appearing and stops a duplicate
        // goMain after leaving.
        handler.removeCallbacks(skipRunnable)
        handler.removeCallbacks(runnable)

        if (!isGoMain) {
            isGoMain = true

            val intent = Intent(this, MainActivity::class.java)
            MainActivity.resetADProperty()
            intent.putExtra("show_recording_view", true)
            startActivity(intent)
            finish()
        }
    }

    private fun showAd() {
        AdManager.getInstance().showGMSplashAd(this, binding.adsContaner, "YOUR_SPLASH_AD_SLOT_ID", "", "", object: AdListener(){
            override fun adClick() {
                AUTO_HIDE_DELAY_MILLIS = 0
                bTimeout = true
            }

            override fun adClose() {
                AUTO_HIDE_DELAY_MILLIS = 0
                goToLauch()
            }

            override fun adError(error: String?) {
                goToLauch()
            }

            override fun adShow() {
            }

        })
    }

    private val skipRunnable = Runnable {
        binding.logoSkipButton.visibility = View.VISIBLE
    }

    private fun showSecretDialog() {
        val privacyDialogFragment = PrivacyDialogFragment()
        val title = resources.getString(R.string.app_name)
        privacyDialogFragment.title = title
        privacyDialogFragment.isCancelable = false
        privacyDialogFragment.setOnConfirmListener(object : PrivacyDialogFragment.OnConfirmListener {
            override fun onClick(rightButton: Boolean) {
                privacyDialogFragment.dismiss()

                // Accepting stores consent, runs the SDK setup the application skipped at launch,
                // and then shows the ad. On Samsung devices declining takes the same path;
                // elsewhere declining closes the screen.
                if (rightButton) {
                    DataShare.putValue("first_open_privacy", 1)

                    LockerApplication.getInstance()!!.initBaseSdk()

                    showAd()
                } else {
                    if (BaseUtils.isSamsung()) {
                        DataShare.putValue("first_open_privacy", 1)
                        LockerApplication.getInstance()!!.initBaseSdk()
                        showAd()
                    } else {
                        finish()
                    }
                }
            }
        }, R.drawable.click_button_bg_2, R.drawable.click_button_bg_1)
        privacyDialogFragment.setOnUrlClickListener(object : PrivacyDialogFragment.OnUrlClickListener {
            override fun onClick(index: Int) {
                // Index 1 opens the user agreement and index 0 the privacy page; other values are
                // ignored.
                if (index == 1) {
                    val intent = Intent(this@LogoActivity, UserAgreementActivity::class.java)
                    startActivity(intent)
                } else if (index == 0) {
                    val intent = Intent(this@LogoActivity, PrivacyActivity::class.java)
                    startActivity(intent)
                }
            }
        })

        privacyDialogFragment.show(supportFragmentManager, "")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Window flags are set before super.onCreate and setContentView so the layout is built
        // fullscreen. On P and later the window also extends into display cutouts.
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        ) //隐藏状态栏

        // 刘海屏全屏显示
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            val lp = window.attributes
            lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
            window.attributes = lp
        }

        super.onCreate(savedInstanceState)
        binding = ActivityLogoBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Only 0 shows the consent dialog; any other stored value goes straight to the ad.
        if (DataShare.getValue("first_open_privacy")== 0) {
            showSecretDialog()
        }
        else {
            showAd()
        }

        binding.logoSkipButton.setOnClickListener {
            AUTO_HIDE_DELAY_MILLIS = 0
            goToLauch()
        }

        // The skip button is revealed one second after creation.
        handler.postDelayed(skipRunnable, 1000)
    }

    override fun onDestroy() {
        super.onDestroy()

        // Otherwise pending runnables would fire against a destroyed activity.
        handler.removeCallbacks(runnable)
        handler.removeCallbacks(skipRunnable)
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // Back and home key events are consumed, so the splash cannot be left by key press.
        return if (keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_HOME) {

            true
        } else {
            super.onKeyDown(keyCode, event)
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        // Request code 1 shows the ad whatever the grant results.
        if (requestCode == 1)
            showAd()

        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    override fun onResume() {
        super.onResume()

        if (bTimeout) {
            goToLauch()
        }
    }
}
