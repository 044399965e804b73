/*
 * Builds the preset lists of floating-ball buttons and turns a tap on one into an action, both
 * keyed by the integer type ids declared in this object. The list builders create FloatButtonModel
 * entries that carry a light drawable, a dark drawable, a flag for use on the lock screen and a
 * label, and updateFloatButtonResource reassigns the two drawables from the type alone. Taps go
 * through one of two dispatchers. buttonClick checks the keyguard first and mostly sends
 * app-internal broadcast actions, while buttonClickByService has no keyguard check, passes KEYCODE
 * extras to AccessibilitySampleService and opens MainActivity directly. Both dispatchers can start
 * ScreenRecordingService, open system screens, or launch other apps by package name; for LOCK
 * below Android 9, buttonClickByService calls lockScreen instead.
 */
package ej.easyjoy.screenlock.cn.ui

import android.app.KeyguardManager
import android.app.PendingIntent
import android.app.admin.DevicePolicyManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import android.provider.Settings
import android.util.Log
import android.widget.Toast
import ej.easyjoy.common.newAd.AdManager
import ej.easyjoy.easylocker.cn.R
import ej.easyjoy.screenlock.cn.LockReceiver
import ej.easyjoy.screenlock.cn.MainActivity

/**
 * Stateless holder of the type ids and helpers; each method builds fresh models or works on the
 * model it is given, so nothing is shared between calls.
 */
object FloatButtonUtils {
    /**
     * Type ids that every when block below dispatches on. LOCAL_APPS has no drawables (the ball
     * shows the app's own icon) and buttonClick opens its package; WEICHAT_SCAN has no branch
     * below, so a model of that type keeps its drawables and does nothing on click.
     */
    const val NONE = 0
    const val HOME = 1
    const val LOCK = 2
    const val MAIN = 3
    const val BACK = 4
    const val TASK = 5
    const val AD = 6
    const val FLASHLIGHT = 7
    const val SCREENSHOT = 8
    const val SCREENRECORDING = 9
    const val SETTINGS = 10
    const val CALENDAR = 11
    const val CAMERA = 12
    const val ALBUM = 13
    const val FILE_MANAGER = 14
    const val WEATHER = 15
    const val VOLUME = 16
    const val LOCAL_APPS = 17
    const val ALI_PAY = 18
    const val HEALTH_CODE = 19
    const val ALI_SCAN = 20
    const val WEICHAT_SCAN = 21

    /**
     * Returns a new mutable copy of the ten default buttons. Callers can add or remove entries
     * without changing what later calls return.
     */
    fun getFloatButtons(context: Context): ArrayList<FloatButtonModel> {
        val floatButtonModelArrayList = ArrayList<FloatButtonModel>()
        floatButtonModelArrayList.addAll(getDefaultFloatButton(context))
        return floatButtonModelArrayList
    }


    /**
     * Holds the same ten types as getFloatButtons with the same lock-screen flags, only in another
     * order. MAIN, SCREENSHOT, FLASHLIGHT and LOCK come first, then BACK, HOME, TASK, AD, VOLUME
     * and SCREENRECORDING.
     */
    fun getFloatButtons_1(context: Context): ArrayList<FloatButtonModel> {
        val floatButtonModelArrayList = ArrayList<FloatButtonModel>()
        floatButtonModelArrayList.addAll(getDefaultFloatButton_1(context))
        floatButtonModelArrayList.addAll(getDefaultFloatButton_2())
        return floatButtonModelArrayList
    }

    /**
     * Builds the five extra buttons a user can add: AD, MAIN, SCREENRECORDING and the two
     * URI-scheme buttons. None of them may run while the keyguard is locked.
     */
    fun getCustomFloatButtons(context: Context): ArrayList<FloatButtonModel> {
        val floatButtonModelArrayList = ArrayList<FloatButtonModel>()
        // Reuses getADFloatButton, so the AD entry here matches the one built on its own.
        floatButtonModelArrayList.add(getADFloatButton())
        floatButtonModelArrayList.add(FloatButtonModel(MAIN, R.drawable.float_button_main,
                R.drawable.float_button_main_icon_dark, false, context.resources.getString(R.string.app_name), null))
        floatButtonModelArrayList.add(FloatButtonModel(SCREENRECORDING, R.drawable.float_button_screen_recording,
                R.drawable.float_button_screen_recording_icon_dark, false, "录屏", null))
        // These two entries use the shared background drawable as their dark image.
        // updateFloatButtonResource sets the dark image of the same types to 0 instead, so a
        // model's dark resource depends on which path last touched it.
        floatButtonModelArrayList.add(FloatButtonModel(ALI_SCAN, R.drawable.float_ali_scan_icon,
                R.drawable.float_button_bg_icon_dark, false, "扫一扫", null))
        floatButtonModelArrayList.add(FloatButtonModel(ALI_PAY, R.drawable.float_ali_pay_icon,
                R.drawable.float_button_bg_icon_dark, false, "付款码", null))
        return floatButtonModelArrayList
    }

    /**
     * Single AD model, built anew on each call; its lock-screen flag is false, so buttonClick
     * ignores it while the keyguard is locked.
     */
    fun getADFloatButton(): FloatButtonModel{
        return FloatButtonModel(AD, R.drawable.float_button_ad, R.drawable.float_button_ad_icon_dark, false, "发现精彩", null)
    }

    /**
     * Nine system-action buttons. Six of them (LOCK, FLASHLIGHT, SCREENSHOT, CAMERA, VOLUME,
     * SETTINGS) have the lock-screen flag set, and TASK, HOME and BACK do not.
     */
    fun getSystemFloatButtons(): ArrayList<FloatButtonModel> {
        val floatButtonModelArrayList = ArrayList<FloatButtonModel>()
        floatButtonModelArrayList.add(FloatButtonModel(TASK, R.drawable.float_button_task, R.drawable.float_button_task_icon_dark, false, "任务", null))
        floatButtonModelArrayList.add(FloatButtonModel(HOME, R.drawable.float_button_home, R.drawable.float_button_home_icon_dark, false, "桌面", null))
        floatButtonModelArrayList.add(FloatButtonModel(BACK, R.drawable.float_button_back, R.drawable.float_button_back_icon_dark, false, "返回", null))
        // The fourth argument is the lock-screen flag that buttonClick checks. True lets this
        // button act even while the keyguard is locked.
        floatButtonModelArrayList.add(FloatButtonModel(LOCK, R.drawable.float_button_lock, R.drawable.float_button_lock_icon_dark, true, "锁屏", null))
        floatButtonModelArrayList.add(FloatButtonModel(FLASHLIGHT, R.drawable.float_button_flashlight, R.drawable.float_button_flashlight_icon_dark, true, "手电筒", null))
        floatButtonModelArrayList.add(FloatButtonModel(SCREENSHOT, R.drawable.float_button_screenshot, R.drawable.float_button_screenshot_icon_dark, true, "截图", null))
        floatButtonModelArrayList.add(FloatButtonModel(CAMERA, R.drawable.float_button_camera, R.drawable.float_button_camera_icon_dark, true, "相机", null))
        floatButtonModelArrayList.add(FloatButtonModel(VOLUME, R.drawable.float_button_volume, R.drawable.float_button_volume_icon_dark, true, "音量设置", null))
        floatButtonModelArrayList.add(FloatButtonModel(SETTINGS, R.drawable.float_button_settings, R.drawable.float_button_settings_icon_dark, true, "设置", null))
        return floatButtonModelArrayList
    }

    /**
     * Placeholder model for an empty slot, with no label and a null last argument. buttonClick and
     * buttonClickByService handle NONE by launching this app's own entry activity, so no package
     * name is needed.
     */
    fun getNoneFloatButton(): FloatButtonModel {
        return FloatButtonModel(NONE, R.drawable.float_button_bg, R.drawable.float_button_bg_icon_dark, false, null, null)
    }

    /**
     * Has no inputs and no state; it returns the constant true on every call.
     */
    fun isFloatToLock() = true

    /**
     * Backs getFloatButtons. The order of the adds is the order of the returned list.
     */
    private fun getDefaultFloatButton(context: Context): List<FloatButtonModel> {
        val floatButtonModelArrayList = ArrayList<FloatButtonModel>()
        floatButtonModelArrayList.add(FloatButtonModel(TASK, R.drawable.float_button_task, R.drawable.float_button_task_icon_dark, false, "任务", null))
        floatButtonModelArrayList.add(FloatButtonModel(HOME, R.drawable.float_button_home, R.drawable.float_button_home_icon_dark, false, "桌面", null))
        floatButtonModelArrayList.add(FloatButtonModel(BACK, R.drawable.float_button_back, R.drawable.float_button_back_icon_dark, false, "返回", null))
        floatButtonModelArrayList.add(FloatButtonModel(LOCK, R.drawable.float_button_lock, R.drawable.float_button_lock_icon_dark, true, "锁屏", null))
        floatButtonModelArrayList.add(FloatButtonModel(MAIN, R.drawable.float_button_main, R.drawable.float_button_main_icon_dark, false, context.resources.getString(R.string.app_name), null))
        floatButtonModelArrayList.add(FloatButtonModel(FLASHLIGHT, R.drawable.float_button_flashlight, R.drawable.float_button_flashlight_icon_dark, true, "手电筒", null))
        floatButtonModelArrayList.add(FloatButtonModel(SCREENSHOT, R.drawable.float_button_screenshot, R.drawable.float_button_screenshot_icon_dark, true, "截图", null))
        floatButtonModelArrayList.add(FloatButtonModel(AD, R.drawable.float_button_ad, R.drawable.float_button_ad_icon_dark, false, "发现精彩", null))
        // VOLUME is built with the lock-screen flag false here but true in getSystemFloatButtons,
        // so the same type acts differently on the lock screen depending on which list the model
        // came from.
        floatButtonModelArrayList.add(FloatButtonModel(VOLUME, R.drawable.float_button_volume, R.drawable.float_button_volume_icon_dark, false, "音量设置", null))
        floatButtonModelArrayList.add(FloatButtonModel(SCREENRECORDING, R.drawable.float_button_screen_recording,
                R.drawable.float_button_screen_recording_icon_dark, false, "录屏", null))
        return floatButtonModelArrayList
    }


    /**
     * First part of getFloatButtons_1. It takes the context only to read the app name used as
     * MAIN's label.
     */
    private fun getDefaultFloatButton_1(context: Context): List<FloatButtonModel> {
        val floatButtonModelArrayList = ArrayList<FloatButtonModel>()

        floatButtonModelArrayList.add(FloatButtonModel(MAIN, R.drawable.float_button_main, R.drawable.float_button_main_icon_dark, false, context.resources.getString(R.string.app_name), null))
        floatButtonModelArrayList.add(FloatButtonModel(SCREENSHOT, R.drawable.float_button_screenshot, R.drawable.float_button_screenshot_icon_dark, true, "截图", null))
        floatButtonModelArrayList.add(FloatButtonModel(FLASHLIGHT, R.drawable.float_button_flashlight, R.drawable.float_button_flashlight_icon_dark, true, "手电筒", null))
        floatButtonModelArrayList.add(FloatButtonModel(LOCK, R.drawable.float_button_lock, R.drawable.float_button_lock_icon_dark, true, "锁屏", null))

        return floatButtonModelArrayList
    }


    /**
     * Second part of getFloatButtons_1. It needs no context because every label here is a literal.
     */
    private fun getDefaultFloatButton_2(): List<FloatButtonModel> {
        val floatButtonModelArrayList = ArrayList<FloatButtonModel>()
        floatButtonModelArrayList.add(FloatButtonModel(BACK, R.drawable.float_button_back, R.drawable.float_button_back_icon_dark, false, "返回", null))
        floatButtonModelArrayList.add(FloatButtonModel(HOME, R.drawable.float_button_home, R.drawable.float_button_home_icon_dark, false, "桌面", null))
        floatButtonModelArrayList.add(FloatButtonModel(TASK, R.drawable.float_button_task, R.drawable.float_button_task_icon_dark, false, "任务", null))
        floatButtonModelArrayList.add(FloatButtonModel(AD, R.drawable.float_button_ad, R.drawable.float_button_ad_icon_dark, false, "发现精彩", null))
        floatButtonModelArrayList.add(FloatButtonModel(VOLUME, R.drawable.float_button_volume, R.drawable.float_button_volume_icon_dark, false, "音量设置", null))
        floatButtonModelArrayList.add(FloatButtonModel(SCREENRECORDING, R.drawable.float_button_screen_recording,
                R.drawable.float_button_screen_recording_icon_dark, false, "录屏", null))

        return floatButtonModelArrayList
    }

    /**
     * Ignores value and always returns an empty new list.
     */
    private fun getCustomFloatButton(value: String?): List<FloatButtonModel> {
        val floatButtonModelArrayList = ArrayList<FloatButtonModel>()
        return floatButtonModelArrayList
    }


    /**
     * Mutates the given model in place, setting both drawables from its type. Types with no branch
     * here, such as LOCAL_APPS and WEICHAT_SCAN, keep whatever drawables they already had. The
     * type and the other fields are never changed.
     */
    fun updateFloatButtonResource(floatButtonModel: FloatButtonModel) {
        when (floatButtonModel.type) {
            NONE -> {
                floatButtonModel.imageResource = R.drawable.float_button_bg
                floatButtonModel.imageResourceDark = R.drawable.float_button_bg_icon_dark
            }
            HOME -> {
                floatButtonModel.imageResource = R.drawable.float_button_home
                floatButtonModel.imageResourceDark = R.drawable.float_button_home_icon_dark
            }
            LOCK -> {
                floatButtonModel.imageResource = R.drawable.float_button_lock
                floatButtonModel.imageResourceDark = R.drawable.float_button_lock_icon_dark
            }
            MAIN -> {
                floatButtonModel.imageResource = R.drawable.float_button_main
                floatButtonModel.imageResourceDark = R.drawable.float_button_main_icon_dark
            }
            BACK -> {
                floatButtonModel.imageResource = R.drawable.float_button_back
                floatButtonModel.imageResourceDark = R.drawable.float_button_back_icon_dark
            }
            TASK -> {
                floatButtonModel.imageResource = R.drawable.float_button_task
                floatButtonModel.imageResourceDark = R.drawable.float_button_task_icon_dark
            }
            AD -> {
                floatButtonModel.imageResource = R.drawable.float_button_ad
                floatButtonModel.imageResourceDark = R.drawable.float_button_ad_icon_dark
            }
            FLASHLIGHT -> {
                floatButtonModel.imageResource = R.drawable.float_button_flashlight
                floatButtonModel.imageResourceDark = R.drawable.float_button_flashlight_icon_dark
            }
            SCREENSHOT -> {
                floatButtonModel.imageResource = R.drawable.float_button_screenshot
                floatButtonModel.imageResourceDark = R.drawable.float_button_screenshot_icon_dark
            }
            SCREENRECORDING -> {
                floatButtonModel.imageResource = R.drawable.float_button_screen_recording
                floatButtonModel.imageResourceDark = R.drawable.float_button_screen_recording_icon_dark
            }
            SETTINGS -> {
                floatButtonModel.imageResource = R.drawable.float_button_settings
                floatButtonModel.imageResourceDark = R.drawable.float_button_settings_icon_dark
            }
            CALENDAR -> {
                floatButtonModel.imageResource = R.drawable.float_button_calendar
                floatButtonModel.imageResourceDark = R.drawable.float_button_calendar_icon_dark
            }
            CAMERA -> {
                floatButtonModel.imageResource = R.drawable.float_button_camera
                floatButtonModel.imageResourceDark = R.drawable.float_button_camera_icon_dark
            }
            ALBUM -> {
                floatButtonModel.imageResource = R.drawable.float_button_album
                floatButtonModel.imageResourceDark = R.drawable.float_button_album_icon_dark
            }
            FILE_MANAGER -> {
                floatButtonModel.imageResource = R.drawable.float_button_filemanager
                floatButtonModel.imageResourceDark = R.drawable.float_button_filemanager_icon_dark
            }
            WEATHER -> {
                floatButtonModel.imageResource = R.drawable.float_button_weather
                floatButtonModel.imageResourceDark = R.drawable.float_button_weather_icon_dark
            }
            VOLUME -> {
                floatButtonModel.imageResource = R.drawable.float_button_volume
                floatButtonModel.imageResourceDark = R.drawable.float_button_volume_icon_dark
            }
            // These two types get a dark resource of 0, which Android treats as no resource id.
            // The constructors in getCustomFloatButtons give them a real dark drawable instead.
            ALI_PAY -> {
                floatButtonModel.imageResource = R.drawable.float_ali_pay_icon
                floatButtonModel.imageResourceDark = 0
            }
            ALI_SCAN -> {
                floatButtonModel.imageResource = R.drawable.float_ali_scan_icon
                floatButtonModel.imageResourceDark = 0
            }
            // HEALTH_CODE shares the empty-slot drawables with NONE and, in both dispatchers, the
            // same click action of relaunching this app.
            HEALTH_CODE -> {
                floatButtonModel.imageResource = R.drawable.float_button_bg
                floatButtonModel.imageResourceDark = R.drawable.float_button_bg_icon_dark
            }
        }
    }

    /**
     * Tap handler used on the broadcast path. After the keyguard gate, it picks one action by
     * type. Most system actions become broadcasts whose action strings must match what the
     * receiving component registers for. The rest start an activity or service directly, with
     * FLAG_ACTIVITY_NEW_TASK because the context may not be an activity.
     */
    fun buttonClick(mContext: Context, floatButtonModel: FloatButtonModel) {
        // Reads the keyguard state on every call, so the check reflects the lock state at the
        // moment of the tap.
        val km = mContext.getSystemService(Context.KEYGUARD_SERVICE) as KeyguardManager
        // While the keyguard is locked, only models whose lock-screen flag is true go on. For
        // example, a VOLUME model from getSystemFloatButtons (flag true) opens its panel on the
        // lock screen. The same type from getFloatButtons (flag false) returns here and does
        // nothing.
        if (km.isKeyguardLocked && !floatButtonModel.isLockEnable) {
            return
        }
        when (floatButtonModel.type) {
            // Wraps this app's own launch intent in an immutable PendingIntent with request code 0
            // and sends it. The !! throws if the package manager returns no launch intent. A
            // cancelled PendingIntent is only printed and the tap ends.
            NONE -> {
                val intent = mContext.packageManager
                        .getLaunchIntentForPackage(mContext.packageName)
                // Request code 0 and the same launch intent give the same PendingIntent each time,
                // so repeated taps reuse it rather than adding new ones.
                val noneClickPendingIntent = PendingIntent.getActivity(mContext, 0, intent!!, PendingIntent.FLAG_IMMUTABLE)
                try {
                    noneClickPendingIntent.send()
                } catch (e: PendingIntent.CanceledException) {
                    e.printStackTrace()
                }
            }
            // HOME, LOCK, MAIN, BACK and TASK only send an implicit broadcast with no extras. The
            // matching receiver decides what each action does.
            HOME -> {
                val intent = Intent()
                intent.action = "action_float_window_home"
                mContext.sendBroadcast(intent)
            }
            LOCK -> {
                val intent = Intent()
                intent.action = "action_float_window_lock"
                mContext.sendBroadcast(intent)
            }
            MAIN -> {
                val intent = Intent()
                intent.action = "action_float_window_main"
                mContext.sendBroadcast(intent)
            }
            BACK -> {
                val intent = Intent()
                intent.action = "action_float_window_back"
                mContext.sendBroadcast(intent)
            }
            TASK -> {
                val intent = Intent()
                intent.action = "action_float_window_task"
                mContext.sendBroadcast(intent)
            }
            // Asks AdManager first. A false result shows a short toast and nothing else, while
            // true goes on to showCustomAd with the same context.
            AD -> {
                if (!AdManager.getInstance().showAdForAuditing_1(mContext)) {
                    Toast.makeText(mContext, "暂无广告填充", Toast.LENGTH_SHORT).show()
                } else {
                    (AdManager.getInstance().showCustomAd(mContext))
                }
            }
            FLASHLIGHT -> {
                val intent = Intent()
                intent.action = "action_float_click_flashlight"
                mContext.sendBroadcast(intent)
            }
            SCREENSHOT -> {
                val intent = Intent()
                intent.action = "action_float_take_screenshot"
                mContext.sendBroadcast(intent)
            }

            SCREENRECORDING -> {
                // Recording needs the overlay permission to be granted first
                if (Settings.canDrawOverlays(mContext)) {
                    // The "is_float_button" extra is set only on this path; buttonClickByService starts
                    // the same action without it.
                    val intent = Intent(mContext, ScreenRecordingService::class.java)
                    intent.action = "action_screen_recording_init"
                    intent.putExtra("is_float_button", true)
                    // From Android 8.0 on, a service started from the background must be started
                    // as a foreground service. ScreenRecordingService must then call
                    // startForeground soon after, or the system stops it.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        mContext.startForegroundService(intent)
                    } else {
                        mContext.startService(intent)
                    }
                }
            }
            // SETTINGS, CAMERA and VOLUME start implicit activity intents with no try/catch. If no
            // activity on the device handles the action, startActivity throws out of this method.
            SETTINGS -> {
                val settingIntent = Intent(Settings.ACTION_SETTINGS)
                settingIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                mContext.startActivity(settingIntent)
            }
            // On this path CALENDAR opens the app named by the model's packageName. A null package
            // name or missing launch intent fails a !! inside the try, and the empty catch drops
            // the tap silently.
            CALENDAR -> {
                try {
                    val pm = mContext.packageManager
                    val packageName = floatButtonModel.packageName
                    // getLaunchIntentForPackage returns null when the package is not installed or
                    // has no launcher activity. The !! on the next line turns that into an
                    // exception caught below.
                    val intent = pm.getLaunchIntentForPackage(packageName!!)
                    intent!!.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    mContext.startActivity(intent)
                } catch (e: Exception) {

                }
            }
            CAMERA -> {
                // Opens a still-image camera activity; no result is requested, so nothing comes
                // back to this code.
                val cameraIntent = Intent(MediaStore.INTENT_ACTION_STILL_IMAGE_CAMERA)
                cameraIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                mContext.startActivity(cameraIntent)
            }
            ALBUM -> try {
                val pm = mContext.packageManager
                val packageName = floatButtonModel.packageName
                val intent = pm.getLaunchIntentForPackage(packageName!!)
                intent!!.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                mContext.startActivity(intent)
            } catch (e: Exception) {
                Log.e("jsakdkdk", "e=" + e.message)
            }
            FILE_MANAGER -> try {
                val pm = mContext.packageManager
                val packageName = floatButtonModel.packageName
                val intent = pm.getLaunchIntentForPackage(packageName!!)
                intent!!.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                mContext.startActivity(intent)
            } catch (e: Exception) {

            }
            // LOCAL_APPS shares this branch, so a user-added app button launches whatever package
            // its model names. Any failure is swallowed with no message.
            WEATHER, LOCAL_APPS -> try {
                val pm = mContext.packageManager
                val packageName = floatButtonModel.packageName
                val intent = pm.getLaunchIntentForPackage(packageName!!)
                intent!!.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                mContext.startActivity(intent)
            } catch (e: Exception) {

            }
            VOLUME -> {
                // This action string is the system's volume settings panel action.
                val volumeIntent = Intent("android.settings.panel.action.VOLUME")
                volumeIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                mContext.startActivity(volumeIntent)
            }
            ALI_PAY -> {
                // ALI_PAY and ALI_SCAN open fixed custom-scheme URIs with ACTION_VIEW and no
                // try/catch. If no installed app handles the scheme, startActivity throws out of
                // this method.
                val uri = Uri.parse("alipays://platformapi/startapp?appId=20000056")
                val intent = Intent(Intent.ACTION_VIEW, uri)
                intent.flags = (Intent.FLAG_ACTIVITY_NEW_TASK)
                mContext.startActivity(intent)
            }
            ALI_SCAN -> {
                val uri = Uri.parse("alipayqr://platformapi/startapp?saId=10000007")
                val intent = Intent(Intent.ACTION_VIEW, uri)
                intent.flags = (Intent.FLAG_ACTIVITY_NEW_TASK)
                mContext.startActivity(intent)
            }
            // Identical to the NONE branch: it relaunches this app through an immutable
            // PendingIntent.
            HEALTH_CODE -> {
                val intent = mContext.packageManager
                        .getLaunchIntentForPackage(mContext.packageName)
                val noneClickPendingIntent = PendingIntent.getActivity(mContext, 0, intent!!, PendingIntent.FLAG_IMMUTABLE)
                try {
                    noneClickPendingIntent.send()
                } catch (e: PendingIntent.CanceledException) {
                    e.printStackTrace()
                }
            }
        }
    }



    /**
     * Tap handler used on the accessibility path. It has no keyguard gate, so the lock-screen flag
     * is not checked. HOME, BACK, TASK and LOCK (on Android 9 and later) start
     * AccessibilitySampleService with a KEYCODE string extra. MAIN opens MainActivity directly,
     * and CALENDAR opens a new-event screen instead of a package. The other types act as in
     * buttonClick, except that ScreenRecordingService starts without the is_float_button extra.
     */
    fun buttonClickByService(mContext: Context, floatButtonModel: FloatButtonModel) {
        // One explicit service intent is built before the when and reused by the KEYCODE branches.
        // Branches that declare their own local intent shadow it and leave it unused.
        val intent = Intent(mContext, AccessibilitySampleService::class.java)
        when (floatButtonModel.type) {
            NONE -> {
                val intent = mContext.packageManager
                        .getLaunchIntentForPackage(mContext.packageName)
                val noneClickPendingIntent = PendingIntent.getActivity(mContext, 0, intent!!, PendingIntent.FLAG_IMMUTABLE)
                try {
                    noneClickPendingIntent.send()
                } catch (e: PendingIntent.CanceledException) {
                    e.printStackTrace()
                }
            }
            HOME -> {
                // The KEYCODE value is the only thing that tells the service which action to run,
                // so these strings must match what AccessibilitySampleService reads.
                intent.putExtra("KEYCODE", "home")
                mContext.startService(intent)
            }
            LOCK -> {
                // Below Android 9 the lock goes through lockScreen and the device-admin API. From
                // Android 9 on it is handed to the accessibility service with the lock keycode.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
                    lockScreen(mContext)
                } else {
                    intent.putExtra("KEYCODE", "lock")
                    mContext.startService(intent)
                }
            }
            // Starts MainActivity explicitly in a new task, where buttonClick only broadcasts the
            // main action.
            MAIN -> {
                val mainIntent = Intent(mContext, MainActivity::class.java)
                mainIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                mContext.startActivity(mainIntent)
            }
            BACK -> {
                intent.putExtra("KEYCODE", "back")
                mContext.startService(intent)
            }
            TASK -> {
                intent.putExtra("KEYCODE", "task")
                mContext.startService(intent)
            }
            AD -> {
                if (!AdManager.getInstance().showAdForAuditing_1(mContext)) {
                    Toast.makeText(mContext, "暂无广告填充", Toast.LENGTH_SHORT).show()
                } else {
                    (AdManager.getInstance().showCustomAd(mContext))
                }
            }
            FLASHLIGHT -> {
                val intent = Intent()
                intent.action = "action_float_click_flashlight"
                mContext.sendBroadcast(intent)
            }
            SCREENSHOT -> {
                val intent = Intent()
                intent.action = "action_float_take_screenshot"
                mContext.sendBroadcast(intent)
            }
            SCREENRECORDING -> {
                // Recording needs the overlay permission to be granted first
                if (Settings.canDrawOverlays(mContext)) {
                    val intent = Intent(mContext, ScreenRecordingService::class.java)
                    intent.action = "action_screen_recording_init"
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        mContext.startForegroundService(intent)
                    } else {
                        mContext.startService(intent)
                    }
                }
            }
            SETTINGS -> {
                val settingIntent = Intent(Settings.ACTION_SETTINGS)
                settingIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                mContext.startActivity(settingIntent)
            }
            // Opens the insert-event screen for the calendar events provider URI. Unlike
            // buttonClick, it never reads the model's packageName.
            CALENDAR -> {
                val insertIntent = Intent(Intent.ACTION_INSERT)
                insertIntent.data = android.provider.CalendarContract.Events.CONTENT_URI
                insertIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                mContext.startActivity(insertIntent)
            }
            CAMERA -> {
                val cameraIntent = Intent(MediaStore.INTENT_ACTION_STILL_IMAGE_CAMERA)
                cameraIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                mContext.startActivity(cameraIntent)
            }
            ALBUM -> try {
                val pm = mContext.packageManager
                val packageName = floatButtonModel.packageName
                val intent = pm.getLaunchIntentForPackage(packageName!!)
                intent!!.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                mContext.startActivity(intent)
            } catch (e: Exception) {
                Log.e("jsakdkdk", "e=" + e.message)
            }
            FILE_MANAGER -> try {
                val pm = mContext.packageManager
                val packageName = floatButtonModel.packageName
                val intent = pm.getLaunchIntentForPackage(packageName!!)
                intent!!.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                mContext.startActivity(intent)
            } catch (e: Exception) {

            }
            WEATHER -> try {
                val pm = mContext.packageManager
                val packageName = floatButtonModel.packageName
                val intent = pm.getLaunchIntentForPackage(packageName!!)
                intent!!.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                mContext.startActivity(intent)
            } catch (e: Exception) {

            }
            VOLUME -> {
                val volumeIntent = Intent("android.settings.panel.action.VOLUME")
                volumeIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                mContext.startActivity(volumeIntent)
            }
            ALI_PAY -> {
                val uri = Uri.parse("alipays://platformapi/startapp?appId=20000056")
                val intent = Intent(Intent.ACTION_VIEW, uri)
                intent.flags = (Intent.FLAG_ACTIVITY_NEW_TASK)
                mContext.startActivity(intent)
            }
            ALI_SCAN -> {
                val uri = Uri.parse("alipayqr://platformapi/startapp?saId=10000007")
                val intent = Intent(Intent.ACTION_VIEW, uri)
                intent.flags = (Intent.FLAG_ACTIVITY_NEW_TASK)
                mContext.startActivity(intent)
            }
            HEALTH_CODE -> {
                val intent = mContext.packageManager
                        .getLaunchIntentForPackage(mContext.packageName)
                val noneClickPendingIntent = PendingIntent.getActivity(mContext, 0, intent!!, PendingIntent.FLAG_IMMUTABLE)
                try {
                    noneClickPendingIntent.send()
                } catch (e: PendingIntent.CanceledException) {
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * Locks the screen at once through DevicePolicyManager, but only if LockReceiver is an active
     * device admin. Otherwise it shows a long toast asking the user to activate it and does not
     * lock.
     */
    fun lockScreen(context: Context) {
        var adminReceiver: ComponentName
        adminReceiver = ComponentName(context, LockReceiver::class.java)
        val dpm = context.getSystemService(Context.DEVICE_POLICY_SERVICE) as DevicePolicyManager
        // isAdminActive reports whether the user has granted admin to this receiver component.
        // lockNow on a component that is not an active admin would throw a SecurityException, so
        // the check must come first.
        val admin = dpm.isAdminActive(adminReceiver)
        if (!admin) {
            Toast.makeText(context, "请在本应用的权限设置中激活设备管理器！", Toast.LENGTH_LONG).show()
        } else {
            if (admin) {
                // lockNow locks the device right away and turns the screen off.
                dpm.lockNow()
            }
        }
    }

}
