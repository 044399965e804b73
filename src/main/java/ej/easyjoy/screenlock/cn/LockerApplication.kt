/*
 * Sets up the app process: it stores a static instance, gives WebView a per-process data
 * directory, and prepares shared storage and analytics. Full SDK setup runs only once the stored
 * consent value is 1. A separate accelerometer path locks the screen when the phone is flipped
 * face down, but only after registerSenor has been called.
 */
package ej.easyjoy.screenlock.cn

import android.app.ActivityManager
import android.app.admin.DevicePolicyManager
import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.os.Build
import android.os.Process
import android.util.Log
import android.webkit.WebView

import androidx.multidex.MultiDex
import androidx.multidex.MultiDexApplication

import ej.easyjoy.common.newAd.AdManager
import ej.easyjoy.common.newAd.EasyJoyManager
import ej.easyjoy.screenlock.cn.manager.QuickSignInManager
import ej.easyjoy.screenlock.cn.ui.DataShare
import ej.easyjoy.screenlock.cn.ui.ShareData

class LockerApplication : MultiDexApplication() {
    private var policyManager: DevicePolicyManager? = null
    private var componentName: ComponentName? = null

    var isShowVipDialog = false

    inner class MySensorEventListener : SensorEventListener {
        override fun onAccuracyChanged(sensor: Sensor, accuracy: Int) {}
        /**
         * Each reading goes through a two-step latch: a face-up reading arms it, and a later
         * face-down reading locks the screen once and then disarms it.
         */
        override fun onSensorChanged(event: SensorEvent) {
            //手机锁屏
            if (ShareData.getInt(
                    this@LockerApplication,
                    "reverse_lock"
                ) == 1
            ) { //反向锁屏功能关闭
                // A stored value of 1 ends handling before any arming or locking, so the latch
                // keeps its current state.
                return
            }
            val sensorType = event.sensor.type
            if (sensorType == Sensor.TYPE_ACCELEROMETER) {
                val x = event.values[SensorManager.DATA_X]
                val y = event.values[SensorManager.DATA_Y]
                val z = event.values[SensorManager.DATA_Z]
                z_value = z
                if (z >= 7) {
                    canLock = true
                }
                // For example, z = 9.6 sets canLock, and a later z = -9.7 locks and clears it.
                // Further readings near -9.7 do nothing until z climbs back to 7 or more. Readings
                // between -8 and 7 leave the latch unchanged.
                if (z <= -8 && canLock) {
                    mylock()
                    canLock = false
                }
                Log.i("", "Orientation:$x,$y,$z")
            }
        }
    }

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        MultiDex.install(this)
    }

    private fun mylock() {
        // Both fields are assigned only in registerSenor, so calling this earlier throws. lockNow
        // is attempted only while the LockReceiver admin is active.
        if (policyManager!!.isAdminActive(componentName!!)) {
            policyManager!!.lockNow()
        }
    }

    private fun registerSenor() {
        // The admin fields must be set before the listener is registered, because the first
        // qualifying reading calls mylock.
        policyManager = getSystemService(DEVICE_POLICY_SERVICE) as DevicePolicyManager
        componentName = ComponentName(this, LockReceiver::class.java)
        val sensorListener = MySensorEventListener()
        val manager: SensorManager =
            getSystemService(SENSOR_SERVICE) as SensorManager
        manager.registerListener(sensorListener, manager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER), SensorManager.SENSOR_DELAY_UI)
    }

    /**
     * From Android P on, WebView cannot share one data directory across processes. Any process
     * whose name differs from the package therefore gets its own suffix, and this must happen
     * before that process creates a WebView.
     */
    private fun shouldMultiProcessForWebView() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // 获取当前进程名
            val processName = getMyProcessName()
            // 获取packageName
            if (packageName != processName) {
                WebView.setDataDirectorySuffix(processName)
            }
        }
    }

    /**
     * Matches the running process by this process's pid and falls back to an empty string when
     * none matches.
     */
    private fun getMyProcessName(): String {
            val processName = ""
            val manager: ActivityManager =
                    this.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            for (process in manager.runningAppProcesses) {
                if (process.pid == Process.myPid()) {
                    return process.processName
                }
            }
            return processName
    }

    /**
     * Loads the native library before the ad, analytics and sign-in SDKs. It is called from
     * onCreate when consent is already stored, or from the splash screen right after the user
     * accepts.
     */
    fun initBaseSdk(){
        System.loadLibrary("msaoaidsec")

        AdManager.getInstance().initGMAdSdk(this, "YOUR_GM_APP_ID")
        AdManager.getInstance().initQQAdSdk(this, "YOUR_QQ_APP_ID")
        AdManager.getInstance().initKSAdSdk(this, "YOUR_KS_APP_ID")

        EasyJoyManager.getInstance().initUMSDK(this, "YOUR_UMENG_APP_KEY", "easyjoy")
        QuickSignInManager.getInstance().createWXAPI(this)
    }

    override fun onCreate() {
        super.onCreate()
        // Set first so that getInstance works for any code started during the rest of startup.
        instance = this
        isShowVipDialog = false

        shouldMultiProcessForWebView()

        DataShare.init(this)
        EasyJoyManager.getInstance().preInitUmSdk(this, "YOUR_UMENG_APP_KEY", "easyjoy")

        // Any other value defers the full setup until the splash screen stores consent.
        if (DataShare.getValue("first_open_privacy")== 1) {
            initBaseSdk()
        }
    }

    private inner class ScreenBroadcastReceiver : BroadcastReceiver() {
        private var action: String? = null
        override fun onReceive(context: Context, intent: Intent) {
            action = intent.action
            if (Intent.ACTION_SCREEN_ON == action) { // 开屏
            } else if (Intent.ACTION_SCREEN_OFF == action) { // 锁屏
            } else if (Intent.ACTION_USER_PRESENT == action) { // 解锁
            }
        }
    }

    companion object {
        private var canLock = false
        var z_value = 0f

        private var isShowQQAd = false

        fun isShowQQAd(): Boolean {
            return isShowQQAd
        }

        fun setShowQQAd(isShowQQAd: Boolean) {
            this.isShowQQAd = isShowQQAd
        }

        private var instance: LockerApplication? = null
            private set(instance) {
                field = instance
            }

        fun getInstance(): LockerApplication? {
            return instance
        }
    }
}
