/*
 * Starts both splash activities with the ad SDK set up, then moves the main looper 1.1 seconds
 * ahead. Both must finish once their ad requests fail, and the static MainActivity.isSplashAdShown
 * must be set. Two classes here are called SplashActivity, so the second one is named with its
 * full package.
 */
package ej.easyjoy.screenlock.cn

import android.os.Looper
import ej.easyjoy.common.newAd.AdManager
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class OldSplashActivityTest {
    @Test
    fun bothSplashesLeaveAfterTheAdErrorAndMarkTheSplashShown() {
        // The ad SDKs are set up, as after the privacy consent, so both splashes ask for an ad.
        AdManager.getInstance().initGMAdSdk(RuntimeEnvironment.getApplication(), "gm")
        val old = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        val current = Robolectric.buildActivity(ej.easyjoy.screenlock.cn.ui.SplashActivity::class.java).setup().get()
        // idleFor runs every task due within 1100 ms of fake time, so any delayed finish scheduled
        // after the ad error has run before the asserts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100))
        assertTrue(old.isFinishing)
        assertTrue(current.isFinishing)
        assertTrue(MainActivity.isSplashAdShown)
    }
}
