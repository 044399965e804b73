/*
 * Shows a fullscreen splash screen, sometimes with a splash ad, and finishes once a timer or an ad
 * event calls hide. hide posts runnable on the handler after AUTO_HIDE_DELAY_MILLIS. Ad close, ad
 * error, the skip button and returning from an ad click all set that delay to 0 first, so the
 * finish runs on the next message-loop pass. While an ad is showing, adShow cancels the pending
 * finish.
 */
package ej.easyjoy.screenlock.cn.ui

import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.View
import android.view.WindowManager

import androidx.appcompat.app.AppCompatActivity

import ej.easyjoy.common.newAd.AdListener
import ej.easyjoy.common.newAd.AdManager
import ej.easyjoy.easylocker.cn.databinding.ActivityLogoBinding
import ej.easyjoy.screenlock.cn.MainActivity
import ej.easyjoy.screenlock.cn.ad.LockAdManager

class SplashActivity : AppCompatActivity() {
    lateinit var binding: ActivityLogoBinding
    private var isClicked = false
    private var adManager: LockAdManager? = null

    /**
     * Starts at 1500 ms, so with no ad, or one that has not shown yet, the splash finishes 1.5 s
     * after onCreate.
     */
    private var AUTO_HIDE_DELAY_MILLIS = 1500L

    private var handler = Handler()

    /**
     * Each hide-triggered exit runs through here: it cancels a pending skip-button reveal, calls
     * MainActivity.resetADProperty and finishes.
     */
    private val runnable = object: Runnable {
        override fun run() {
            handler.removeCallbacks(skipRunnable)
            MainActivity.resetADProperty()
            finish()
        }
    }

    private val skipRunnable = object: Runnable {
        override fun run() {
            binding.logoSkipButton.visibility = View.VISIBLE
        }
    }

    private fun hide() {
        handler.postDelayed(runnable, AUTO_HIDE_DELAY_MILLIS)
    }

    private fun showLogoAd() {
        // This is a second reveal at 2000 ms. The one posted in onCreate at 1000 ms normally shows
        // the button first.
        handler.postDelayed(skipRunnable, 2000)
        AdManager.getInstance().showGMSplashAd(this, binding.adsContaner, "887577825", "", "", object : AdListener() {
            override fun adClick() {
                // Opening the ad takes the user out of this activity. When they come back,
                // onResume sees this flag and finishes at once.
                isClicked = true
                AUTO_HIDE_DELAY_MILLIS = 0L
            }

            override fun adClose() {
                AUTO_HIDE_DELAY_MILLIS = 0L
                hide()
            }

            override fun adError(error: String) {
                AUTO_HIDE_DELAY_MILLIS = 0L
                hide()
            }

            override fun adShow() {
                // Removes the 1500 ms finish, so the ad stays up until adClose or adError.
                handler.removeCallbacks(runnable)
            }

        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        Log.e("999999", "SplashActivity onCreate")
        // Set before super.onCreate and setContentView, so the window is fullscreen before any
        // content is added.
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            val params = window.attributes
            params.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
            window.attributes = params
        }
        super.onCreate(savedInstanceState)
        binding = ActivityLogoBinding.inflate(layoutInflater)
        setContentView(binding.root)

        adManager = LockAdManager.getInstance()
        if (AdManager.getInstance().showAdForAuditing(this)) {
            showLogoAd()
            hide()
        } else {
            hide()
        }

        binding.logoSkipButton.setOnClickListener {
            AUTO_HIDE_DELAY_MILLIS = 0L
            hide()
        }

        handler.postDelayed(skipRunnable, 1000)
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    /**
     * Left empty, so Back cannot leave the splash; only hide's runnable finishes it.
     */
    override fun onBackPressed() {

    }

    override fun onResume() {
        super.onResume()
        if (isClicked) {
            hide()
        }
    }
}
