/*
 * Runs an accessibility service that keeps a floating button menu on screen and carries out the
 * commands sent to it. Broadcast actions reach actionReceiver, which turns each one into a float
 * window operation, a global accessibility action (back, home, recents, lock, screenshot), a torch
 * toggle or an activity launch. The home key and screen state watchers, keyboard focus events and
 * orientation changes move or rebuild the float, but only while the "state_float_open" preference
 * is 1. onCreate makes every registration and onDestroy removes each one. The companion object
 * serves the permission guides by opening a settings page or a tips dialog, and it can also
 * broadcast a check action.
 */
package ej.easyjoy.screenlock.cn

import android.app.Activity
import android.app.PendingIntent
import android.app.admin.DevicePolicyManager
import android.content.ActivityNotFoundException
import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.provider.Settings
import android.content.res.Configuration
import android.hardware.camera2.CameraManager
import android.os.Build
import android.os.Handler
import android.util.Log
import android.view.accessibility.AccessibilityEvent
import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import ej.easyjoy.screenlock.cn.amusement.AmusementActivity
import ej.easyjoy.screenlock.cn.permission.PermissionTipsDialogFragment
import ej.easyjoy.screenlock.cn.ui.DataShare
import ej.easyjoy.screenlock.cn.ui.FloatWindowMenu
import ej.easyjoy.screenlock.cn.ui.IntentExtras
import ej.easyjoy.screenlock.cn.ui.ThemeUtils

/**
 * The service owns the only FloatWindowMenu and the only torch state in this class. Every receiver
 * and callback here reads or changes them on the thread that registered it.
 */
class CustomAccessibilityService : WorkService() {

    private lateinit var screenStateWatcher: ScreenStateWatcher
    private lateinit var homeKeyWatcher: HomeKeyWatcher
    private lateinit var adminComponent: ComponentName
    private var floatWindow: FloatWindowMenu? = null
    /**
     * Both flags are rebuilt from scratch on every accessibility event, so they describe only the
     * latest event.
     */
    private var clickEditable: Boolean = false
    private var focusEditable: Boolean = false
    /**
     * startWork sets this to true and stopWork sets it to false. isRunning reports it.
     */
    private var workRunning = false
    private lateinit var cameraManager: CameraManager
    /**
     * Mirrors the torch state that torchCallback reports for camera "0". The flashlight action
     * reads it to decide which way to switch.
     */
    private var torchOn: Boolean = false

    // The float button's icons for the stored theme and color.
    private fun setFloatButtonTheme() {
        // Needs floatWindow to be non-null. onCreate assigns it before any receiver is registered.
        floatWindow!!.setFloatButtonCenterResource(ThemeUtils.getFloatCenterButtonResource())
        floatWindow!!.setFloatButtonCenterHideLeftResource(ThemeUtils.getFloatCenterButtonHideLeftResource())
        floatWindow!!.setFloatButtonCenterHideRightResource(ThemeUtils.getFloatCenterButtonHideRightResource())
    }

    private val torchCallback = object : CameraManager.TorchCallback() {
        override fun onTorchModeChanged(cameraId: String, enabled: Boolean) {
            super.onTorchModeChanged(cameraId, enabled)
            // Only camera "0" is tracked, the same id that setTorchMode uses here, so torch
            // changes on other cameras leave torchOn as it is.
            if(cameraId == "0"){
                torchOn = enabled
            }
        }
    }
    // Three screen on/off events within five seconds turn the torch off.
    private val screenReceiver = object : android.content.BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            // Each event also queues its own reset without removing the earlier ones, so the first
            // pending reset clears the count. For example, events at 0 s, 4 s and 6 s: the reset
            // queued at 0 s fires at 5 s, and the event at 6 s counts as 1.
            screenEventCount++
            if(screenEventCount >= 3) {
                screenEventCount = 0
                cameraManager.setTorchMode("0",false)
                // After the torch is switched off, pending resets are dropped. The next line still
                // queues one, so a reset is always pending after any event.
                handler.removeCallbacks(resetRunnable)
            }
            handler.postDelayed(resetRunnable, 5000)
        }
    }
    private var screenEventCount: Int = 0
    private val handler = Handler()
    private val resetRunnable = Runnable {
        screenEventCount = 0
    }
    private val actionReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            // Applies the current theme icons before every show, so a reopened float never keeps
            // stale resources.
            fun openFloatWindow() {
                setFloatButtonTheme()
                floatWindow!!.showFloat()
            }
            // Any action not matched below falls through and nothing happens.
            when (intent!!.action) {
                "action_float_window_open" -> {
                    if (floatWindow == null) {
                        return
                    }
                    // Opening while the float is already showing calls hideFloatWindowAfter3S
                    // instead of showing it a second time.
                    if (floatWindow!!.isShowing()) {
                        floatWindow!!.hideFloatWindowAfter3S()
                    } else {
                        openFloatWindow()
                    }
                }
                "action_float_take_screenshot" -> {
                    // With the screenshot-hide setting the ball is made invisible for the shot.
                    if (DataShare.getBooleanValue("screenshot_hide_float_state")) {
                        floatWindow?.hideFloatWindow()
                        // The 200 ms delay gives the float time to leave the screen before the
                        // global screenshot action runs.
                        handler.postDelayed({ takeScreenshot() }, 200)
                    } else {
                        takeScreenshot()
                    }
                }
                "action_float_window_close" -> {
                    if (floatWindow == null) {
                        return
                    }
                    floatWindow!!.removeImageBtn()
                }
                "action_float_window_hide_close" -> {
                    if (floatWindow == null || !floatWindow!!.isShowing()) {
                        return
                    }
                    floatWindow!!.closeHideState()
                }
                "action_float_click_flashlight" -> {
                    // The direction comes from torchOn, which changes only when torchCallback
                    // fires. The toggle therefore follows the system's reported torch state, not
                    // the previous tap.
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
                        floatWindow!!.hideFloatWindowAfter3S()
                    }
                }
                "action_float_window_ad" -> {
                    val activityIntent = Intent(this@CustomAccessibilityService, AmusementActivity::class.java)
                    activityIntent.run {
                        // FLAG_ACTIVITY_NEW_TASK is required because the activity is started from
                        // a service context, not from an Activity.
                        this.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    }
                    startActivity(activityIntent)
                }
                "action_float_window_location_open" -> {
                    // Location, theme and move-default requests are ignored unless the float
                    // feature preference equals 1.
                    if (PreferenceHelper.getInt("state_float_open") != 1) {
                        return
                    }
                    if (floatWindow == null) {
                        return
                    }
                    floatWindow!!.goLocation()
                }
                "action_float_theme_change" -> {
                    if (PreferenceHelper.getInt("state_float_open") != 1) {
                        return
                    }
                    if (floatWindow == null) {
                        return
                    }
                    // Removes the button and then shows it again, so the new theme resources are
                    // applied to a freshly added button.
                    floatWindow!!.removeImageBtn()
                    openFloatWindow()
                }
                "action_float_window_main" -> {
                    // Launches the app's own launcher entry through a PendingIntent sent from the
                    // service. FLAG_IMMUTABLE meets the mutability-flag requirement of newer
                    // Android releases. A cancelled intent is only logged.
                    val launchIntent: Intent =
                        packageManager.getLaunchIntentForPackage(getPackageName())!!
                    val pendingIntent =
                        PendingIntent.getActivity(this@CustomAccessibilityService, 0, launchIntent, PendingIntent.FLAG_IMMUTABLE)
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
                    floatWindow!!.moveFloatMenu()
                }
                IntentExtras.ACTION_FLOAT_START_LOCATION_CHANGE -> {
                    floatWindow?.updateStartLocation()
                }
                IntentExtras.ACTION_VOLUME_PANEL_SETTINGS -> {
                    // Opens the system volume settings panel in a new task, since the caller is a
                    // service.
                    val volumeIntent = Intent("android.settings.panel.action.VOLUME")
                    volumeIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    startActivity(volumeIntent)
                }
                "action_float_window_lock" -> {
                    // GLOBAL_ACTION_LOCK_SCREEN exists from Android P. Older releases use the
                    // device admin path, which works only if LockReceiver is an active admin.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                        lockScreen()
                    } else {
                        lockDevice()
                    }
                }
            }
        }

    }

    /**
     * These helpers ask the system to perform a global action through this accessibility service.
     * The boolean result of performGlobalAction is not checked.
     */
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
            // Pressing home returns the float to its default place only when the float is enabled
            // and the back-to-default setting is on.
            if (PreferenceHelper.getInt("state_float_open") != 1 || !isBackDefaultLocation()) {
                return
            }
            if (floatWindow == null) {
                return
            }
            floatWindow!!.moveFloatMenu()
        }

        // Recents and long presses leave the float where it is.
        override fun onRecentsPressed() {
        }

        override fun onLongPressed() {
        }
    }
    private val screenStateCallback = object : ScreenStateWatcher.ScreenStateListener {
        // Screen on and screen off follow the same rule as the home key, so the float is back at
        // its default place after the screen wakes.
        override fun onScreenOn() {
            if (PreferenceHelper.getInt("state_float_open") != 1 || !isBackDefaultLocation()) {
                return
            }
            if (floatWindow == null) {
                return
            }
            floatWindow!!.moveFloatMenu()
        }

        override fun onScreenOff() {
            if (PreferenceHelper.getInt("state_float_open") != 1 || !isBackDefaultLocation()) {
                return
            }
            if (floatWindow == null) {
                return
            }
            floatWindow!!.moveFloatMenu()
        }

    }

    override fun onCreate() {
        super.onCreate()
        screenStateWatcher = ScreenStateWatcher(this, screenStateCallback)
        homeKeyWatcher = HomeKeyWatcher(this)
        homeKeyWatcher.setListener(homeKeyCallback)
        adminComponent = ComponentName(this, LockReceiver::class.java)
        // floatWindow is created before actionReceiver is registered, so the actions that need it
        // find it set.
        floatWindow = FloatWindowMenu(this)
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
            addAction(IntentExtras.ACTION_FLOAT_START_LOCATION_CHANGE)
            addAction(IntentExtras.ACTION_VOLUME_PANEL_SETTINGS)
        }
        // On Android 13 and later, RECEIVER_NOT_EXPORTED limits these actions to broadcasts from
        // this app.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(actionReceiver, filter, Context.RECEIVER_NOT_EXPORTED)
        } else {
            registerReceiver(actionReceiver, filter)
        }
        cameraManager = getSystemService(Context.CAMERA_SERVICE) as CameraManager
        // Torch callbacks are delivered on a Handler for the thread that runs onCreate.
        cameraManager.registerTorchCallback(torchCallback, Handler())
        val screenReceiverFilter = IntentFilter().apply {
            addAction(Intent.ACTION_SCREEN_ON)
            addAction(Intent.ACTION_SCREEN_OFF)
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // Screen on/off broadcasts come from the system, so this receiver is registered as
            // exported on Android 13 and later.
            registerReceiver(screenReceiver, screenReceiverFilter, Context.RECEIVER_EXPORTED)
        } else {
            registerReceiver(screenReceiver, screenReceiverFilter)
        }
    }

    fun lockDevice() {
        val devicePolicyManager =
            getSystemService(Context.DEVICE_POLICY_SERVICE) as DevicePolicyManager
        // If the admin is not active, a long toast asks the user to activate the device manager in
        // the app's permission settings, and nothing is locked. Otherwise lockNow locks at once.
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

    /**
     * workRunning becomes true before the checks, so isRunning reports true even when the float
     * stays hidden.
     */
    override fun startWork(intent: Intent?, flag: Int, startId: Int) {
        workRunning = true
        if (PreferenceHelper.getInt("state_float_open") != 1) {
            return
        }
        if (!FeatureFlags.canShowFloat()) {
            return
        }
        // The float is shown only when the preference is 1, FeatureFlags allows it and it is not
        // already showing, so a repeated start never adds a second button.
        if (!floatWindow!!.isShowing()) {
            setFloatButtonTheme()
            floatWindow!!.showFloat()
        }
    }

    override fun stopWork(intent: Intent?, flag: Int, startId: Int) {
        Log.e("333333", "stopWork-!")
        workRunning = false
    }

    /**
     * Undoes each registration from onCreate and drops any pending count reset before the base
     * class tears down.
     */
    override fun onDestroy() {
        Log.e("333333", "onDestroy--!")
        unregisterReceiver(actionReceiver)
        screenStateWatcher.release()
        homeKeyWatcher.release()
        unregisterReceiver(screenReceiver)
        cameraManager.unregisterTorchCallback(torchCallback)
        handler.removeCallbacks(resetRunnable)
        super.onDestroy()
    }

    /**
     * Example: a click on an EditText sets clickEditable, so the float moves for the keyboard. A
     * later focus on a plain button clears both flags, so nothing moves. A null event or source
     * also leaves both flags false.
     */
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
            floatWindow?.moveFloatMenuForKeyBoard()
        }
    }

    /**
     * Only landscape and portrait rebuild the float. Any other orientation value returns early and
     * leaves it untouched.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        if (PreferenceHelper.getInt("state_float_open") == 1) {
            when (newConfig.orientation) {
                Configuration.ORIENTATION_LANDSCAPE -> {
                    floatWindow?.removeImageBtn()
                }
                Configuration.ORIENTATION_PORTRAIT -> {
                    floatWindow?.removeImageBtn()
                }
                else -> return
            }
            // The float is removed and then shown again with the current theme, so it is laid out
            // again for the new screen size.
            setFloatButtonTheme()
            floatWindow!!.showFloat()
        }
    }

    override fun onInterrupt() {
        Log.e("333333", "accessibility onInterrupt")
    }

    // The "force back to default position" setting of the float home page, on by default.
    private fun isBackDefaultLocation(): Boolean {
        // Returns true when the key has never been stored.
        return DataShare.getBooleanValue("state_float_back_default_location", true)
    }

    /**
     * The permission guides' entries: each opens the system page of one permission; with auto the
     * matching check action is broadcast as well.
     */
    companion object {
        fun checkPermissionFloatShow(activity: Activity, auto: Boolean) {
            openPermissionPage(activity, Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, packageUri(activity)),
                auto, IntentExtras.ACTION_PERMISSION_CHECK_FLOAT_SHOW)
        }

        fun checkPermissionNotification(activity: Activity, auto: Boolean) {
            // The notification settings page is scoped to this app through EXTRA_APP_PACKAGE.
            openPermissionPage(activity, Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                .putExtra(Settings.EXTRA_APP_PACKAGE, activity.packageName), auto, IntentExtras.ACTION_PERMISSION_CHECK_NOTIFICATION)
        }

        fun checkPermissionLockApp(activity: Activity, auto: Boolean) {
            showSettingTips(activity, "lock_app_check", auto, IntentExtras.ACTION_PERMISSION_CHECK_LOCK_APP)
        }

        fun checkPermissionsHuweiBattery(activity: Activity, auto: Boolean) {
            showSettingTips(activity, "battery_setting_check", auto, IntentExtras.ACTION_PERMISSIONS_CHECK_HUAWEI_BATTERY)
        }

        fun checkPermissionBackgroundEject(activity: Activity, auto: Boolean) {
            showSettingTips(activity, "background_eject_check", auto, IntentExtras.ACTION_PERMISSION_CHECK_BACKGROUND_EJECT)
        }

        fun checkPermissionLockScreen(activity: Activity, auto: Boolean) {
            showSettingTips(activity, "lock_screen_check", auto, IntentExtras.ACTION_PERMISSION_CHECK_LOCK_SCREEN)
        }

        fun checkPermissionAutoStart(activity: Activity, auto: Boolean) {
            showSettingTips(activity, "auto_start_check", auto, IntentExtras.ACTION_PERMISSION_CHECK_AUTO_START)
        }

        fun checkPermissionBackgroundRun(activity: Activity, auto: Boolean) {
            showSettingTips(activity, "background_run_check", auto, IntentExtras.ACTION_PERMISSION_CHECK_BACKGROUND_RUN)
        }

        /**
         * Sends the reset-flag action with no extras. Whatever listens for it decides what to
         * reset.
         */
        fun resetPermissionFlag(context: Context) {
            context.sendBroadcast(Intent(IntentExtras.ACTION_PERMISSION_RESET_FLAG))
        }

        /**
         * The "package:" URI points the settings pages at this app alone.
         */
        private fun packageUri(context: Context) = Uri.parse("package:" + context.packageName)

        private fun appDetails(context: Context) = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, packageUri(context))

        // A setting the system cannot report: its tips dialog (tagged with the setting's key) opens the
        // settings page and stores the user's confirmation.
        private fun showSettingTips(activity: Activity, tag: String, auto: Boolean, action: String) {
            // Precondition: the activity must be a FragmentActivity. The cast below throws for any
            // other kind.
            val dialog = PermissionTipsDialogFragment()
            dialog.setOnConfirmListener(object : PermissionTipsDialogFragment.OnConfirmListener {
                override fun onConfirm(tag: String) {}
            })
            dialog.show((activity as FragmentActivity).supportFragmentManager, tag)
            // The check action is broadcast as soon as the dialog is shown, not after the user
            // confirms.
            if (auto) {
                activity.sendBroadcast(Intent(action))
            }
        }

        // A phone without the page gets the app's details page instead.
        private fun openPermissionPage(activity: Activity, intent: Intent, auto: Boolean, action: String) {
            try {
                // If no activity handles the requested page, the app details page opens instead.
                // If that page is also missing, the exception reaches the caller and no broadcast
                // is sent.
                activity.startActivity(intent)
            } catch (e: ActivityNotFoundException) {
                activity.startActivity(appDetails(activity))
            }
            // The broadcast runs after either page has started, and only when auto is true.
            if (auto) {
                activity.sendBroadcast(Intent(action))
            }
        }
    }
}
