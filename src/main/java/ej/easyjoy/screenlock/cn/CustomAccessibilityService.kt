package ej.easyjoy.screenlock.cn

import android.app.PendingIntent
import android.app.admin.DevicePolicyManager
import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.res.Configuration
import android.hardware.camera2.CameraManager
import android.os.Build
import android.os.Handler
import android.util.Log
import android.view.accessibility.AccessibilityEvent
import android.widget.Toast
import ej.easyjoy.screenlock.cn.amusement.AmusementActivity

class CustomAccessibilityService : WorkService() {

    private lateinit var screenStateWatcher: ScreenStateWatcher
    private lateinit var homeKeyWatcher: HomeKeyWatcher
    private lateinit var adminComponent: ComponentName
    private var floatWindow: FloatWindow? = null
    private var clickEditable: Boolean = false
    private var focusEditable: Boolean = false
    private var workRunning = false
    private lateinit var cameraManager: CameraManager
    private var torchOn: Boolean = false

    // Color resource id for the float button's theme and color.
    private fun getFloatButtonColorRes(): Int {
        val theme = PreferenceHelper.getInt("float_button_theme")
        val color = PreferenceHelper.getInt("float_button_color")
        return when (theme) {
            0 -> {
                when (color) {
                    1 -> 2131099880
                    2 -> 2131099881
                    3 -> 2131099882
                    4 -> 2131099883
                    else -> 2131099879
                }
            }
            1 -> {
                when (color) {
                    0 -> 2131099884
                    1 -> 2131099885
                    2 -> 2131099886
                    3 -> 2131099887
                    4 -> 2131099888
                    else -> 2131099879
                }
            }
            2 -> {
                when (color) {
                    0 -> 2131099889
                    1 -> 2131099890
                    2 -> 2131099891
                    3 -> 2131099892
                    4 -> 2131099893
                    else -> 2131099879
                }
            }
            3 -> {
                when (color) {
                    0 -> 2131099894
                    1 -> 2131099895
                    2 -> 2131099896
                    3 -> 2131099897
                    4 -> 2131099898
                    else -> 2131099879
                }
            }
            else -> {
                2131099879
            }
        }
    }

    private val torchCallback = object : CameraManager.TorchCallback() {
        override fun onTorchModeChanged(cameraId: String, enabled: Boolean) {
            super.onTorchModeChanged(cameraId, enabled)
            if(cameraId == "0"){
                torchOn = enabled
            }
        }
    }
    // Three screen on/off events within five seconds turn the torch off.
    private val screenReceiver = object : android.content.BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            retryCount++
            if(retryCount >= 3) {
                retryCount = 0
                cameraManager.setTorchMode("0",false)
                handler.removeCallbacks(resetRunnable)
            }
            handler.postDelayed(resetRunnable, 5000)
        }
    }
    private var retryCount: Int = 0
    private val handler = Handler()
    private val resetRunnable = Runnable {
        retryCount = 0
    }
    private val actionReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            fun openFloatWindow() {
                floatWindow!!.setColor(getFloatButtonColorRes())
                floatWindow!!.show()
            }
            when (intent!!.action) {
                "action_float_window_open" -> {
                    if (floatWindow == null) {
                        return
                    }
                    if (floatWindow!!.isShowing()) {
                        floatWindow!!.openHide()
                    } else {
                        openFloatWindow()
                    }
                }
                "action_float_take_screenshot" -> {
                    takeScreenshot()
                }
                "action_float_window_close" -> {
                    if (floatWindow == null) {
                        return
                    }
                    floatWindow!!.close()
                }
                "action_float_window_hide_close" -> {
                    if (floatWindow == null) {
                        return
                    }
                    floatWindow!!.closeHide()
                }
                "action_float_click_flashlight" -> {
                    if(torchOn) {
                        cameraManager.setTorchMode("0",false)
                    }else{
                        cameraManager.setTorchMode("0",true)
                    }
                }
                "action_float_window_hide_open" -> {
                    if (floatWindow == null) {
                        return
                    }
                    if (floatWindow!!.isShowing()) {
                        floatWindow!!.openHide()
                    }
                }
                "action_float_window_ad" -> {
                    val activityIntent = Intent(this@CustomAccessibilityService, AmusementActivity::class.java)
                    activityIntent.run {
                        this.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    }
                    startActivity(activityIntent)
                }
                "action_float_window_location_open" -> {
                    if (PreferenceHelper.getInt("state_float_open") != 1) {
                        return
                    }
                    if (floatWindow == null) {
                        return
                    }
                    floatWindow!!.updateLocation()
                }
                "action_float_theme_change" -> {
                    if (PreferenceHelper.getInt("state_float_open") != 1) {
                        return
                    }
                    if (floatWindow == null) {
                        return
                    }
                    floatWindow!!.close()
                    openFloatWindow()
                }
                "action_float_window_main" -> {
                    val launchIntent: Intent =
                        packageManager.getLaunchIntentForPackage(getPackageName())!!
                    val pendingIntent =
                        PendingIntent.getActivity(this@CustomAccessibilityService, 0, launchIntent, 0)
                    try {
                        pendingIntent.send()
                    } catch (e: PendingIntent.CanceledException) {
                        e.printStackTrace()
                    }
                }
                "action_float_window_back" -> {
                    goBack()
                }
                "action_float_window_home" -> {
                    goHome()
                }
                "action_float_window_task" -> {
                    showRecents()
                }
                "action_float_window_move_default" -> {
                    Log.e("999999", "ACTION_FLOAT_WINDOW_MOVE_DEFAULT")
                    if (PreferenceHelper.getInt("state_float_open") != 1) {
                        return
                    }
                    if (floatWindow == null) {
                        return
                    }
                    floatWindow!!.moveToDefault()
                }
                "action_float_window_lock" -> {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                        lockScreen()
                    } else {
                        lockDevice()
                    }
                }
            }
        }

    }

    private fun goBack() {
        performGlobalAction(GLOBAL_ACTION_BACK)
    }

    private fun goHome() {
        performGlobalAction(GLOBAL_ACTION_HOME)
    }

    private fun lockScreen() {
        performGlobalAction(GLOBAL_ACTION_LOCK_SCREEN)
    }

    private fun takeScreenshot() {
        performGlobalAction(GLOBAL_ACTION_TAKE_SCREENSHOT)
    }

    private fun showRecents(){
        performGlobalAction(GLOBAL_ACTION_RECENTS)
    }

    private val homeKeyCallback = object : HomeKeyWatcher.HomeKeyListener {
        override fun onHomePressed() {
            if (PreferenceHelper.getInt("state_float_open") != 1) {
                return
            }
            if (floatWindow == null) {
                return
            }
            floatWindow!!.moveToDefault()
        }

        override fun onRecentsPressed() {
        }

        override fun onLongPressed() {
        }
    }
    private val screenStateCallback = object : ScreenStateWatcher.ScreenStateListener {
        override fun onScreenOn() {
            if (PreferenceHelper.getInt("state_float_open") != 1) {
                return
            }
            if (floatWindow == null) {
                return
            }
            floatWindow!!.moveToDefault()
        }

        override fun onScreenOff() {
            if (PreferenceHelper.getInt("state_float_open") != 1) {
                return
            }
            if (floatWindow == null) {
                return
            }
            floatWindow!!.moveToDefault()
        }

    }

    override fun onCreate() {
        super.onCreate()
        screenStateWatcher = ScreenStateWatcher(this, screenStateCallback)
        homeKeyWatcher = HomeKeyWatcher(this)
        homeKeyWatcher.setListener(homeKeyCallback)
        adminComponent = ComponentName(this, LockReceiver::class.java)
        floatWindow = FloatWindow(this)
        val filter = IntentFilter()
        filter.apply {
            addAction("action_float_window_open")
            addAction("action_float_window_close")
            addAction("action_float_window_hide_close")
            addAction("action_float_window_hide_open")
            addAction("action_float_window_move_default")
            addAction("action_float_window_home")
            addAction("action_float_window_back")
            addAction("action_float_window_main")
            addAction("action_float_window_ad")
            addAction("action_float_window_lock")
            addAction("action_float_window_task")
            addAction("action_float_theme_change")
            addAction("action_float_window_location_open")
            addAction("action_float_click_flashlight")
            addAction("action_float_take_screenshot")
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(actionReceiver, filter, Context.RECEIVER_NOT_EXPORTED)
        } else {
            registerReceiver(actionReceiver, filter)
        }
        cameraManager = getSystemService(Context.CAMERA_SERVICE) as CameraManager
        cameraManager.registerTorchCallback(torchCallback, Handler())
        val screenReceiverFilter = IntentFilter().apply {
            addAction(Intent.ACTION_SCREEN_ON)
            addAction(Intent.ACTION_SCREEN_OFF)
        }
        registerReceiver(screenReceiver, screenReceiverFilter)
    }

    fun lockDevice() {
        val devicePolicyManager =
            getSystemService(Context.DEVICE_POLICY_SERVICE) as DevicePolicyManager
        val isActive = devicePolicyManager.isAdminActive(adminComponent)
        if (!isActive) {
            Toast.makeText(this, "请在本应用的权限设置中激活设备管理器！", Toast.LENGTH_LONG).show()
        } else if (isActive) {
            devicePolicyManager.lockNow()
        }
    }

    override fun onServiceKilled(intent: Intent?) {
        Log.e("333333", "onServiceKilled--!")
    }

    override fun onServiceStart(intent: Intent?, flag: Int, startId: Int): Boolean? {

        return false
    }

    override fun isRunning(intent: Intent?, flag: Int, startId: Int): Boolean? {
        Log.e("333333", "isWorkRunning-!")
        return workRunning
    }

    override fun startWork(intent: Intent?, flag: Int, startId: Int) {
        workRunning = true
        if (PreferenceHelper.getInt("state_float_open") != 1) {
            return
        }
        if (!FeatureFlags.canShowFloat()) {
            return
        }
        if (!floatWindow!!.isShowing()) {
            floatWindow!!.setColor(getFloatButtonColorRes())
            floatWindow!!.show()
        }
    }

    override fun stopWork(intent: Intent?, flag: Int, startId: Int) {
        Log.e("333333", "stopWork-!")
        workRunning = false
    }

    override fun onDestroy() {
        Log.e("333333", "onDestroy--!")
        unregisterReceiver(actionReceiver)
        screenStateWatcher.release()
        homeKeyWatcher.release()
        unregisterReceiver(screenReceiver)
        handler.removeCallbacks(resetRunnable)
        super.onDestroy()
    }

    override fun onAccessibilityEvent(event: AccessibilityEvent?) {
        clickEditable = false
        focusEditable = false
        if (event != null) {
            val accessibilityNodeInfo = event.source
            if (accessibilityNodeInfo != null) {
                if (event.eventType == AccessibilityEvent.TYPE_VIEW_CLICKED) {
                    clickEditable = accessibilityNodeInfo.isEditable
                } else if (event.eventType == AccessibilityEvent.TYPE_VIEW_FOCUSED) {
                    focusEditable = accessibilityNodeInfo.isEditable
                }
            }
        }
        if ((clickEditable || focusEditable) && PreferenceHelper.getInt("state_float_open") == 1) {
            floatWindow?.onInputFocused()
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        if (PreferenceHelper.getInt("state_float_open") == 1) {
            when (newConfig.orientation) {
                Configuration.ORIENTATION_LANDSCAPE -> {
                    floatWindow?.close()
                }
                Configuration.ORIENTATION_PORTRAIT -> {
                    floatWindow?.close()
                }
                else -> return
            }
            floatWindow!!.setColor(getFloatButtonColorRes())
            floatWindow!!.show()
        }
    }

    override fun onInterrupt() {
        Log.e("333333", "accessibility onInterrupt")
    }

}
