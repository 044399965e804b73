/*
 * Singleton helper for the recordings folder and the service. Paths come from
 * getScreenRecordingDir and getScreenRecordingTempDir, which sit under the app's external storage
 * or, when that is missing, internal storage. Play and share pass a file to other apps through a
 * FileProvider content URI. startRecording shows the permission notice or sends the init action,
 * which starts ScreenRecordingService's flow.
 */
package ej.easyjoy.screenlock.cn.ui

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.core.content.FileProvider
import androidx.fragment.app.FragmentActivity
import com.hjq.permissions.XXPermissions
import java.io.File
import java.text.DecimalFormat

/**
 * Where recordings live and what is done with them, and the main screen's start, pause, resume and
 * stop, which all go to ScreenRecordingService.
 */
class ScreenRecordingController private constructor() {

    companion object {
        private val instance = ScreenRecordingController()

        @JvmStatic
        fun getInstance(): ScreenRecordingController = instance
    }

    /** Ends with a separator. */
    fun getScreenRecordingDir(context: Context): String {
        // getExternalFilesDir returns null when shared storage is unavailable, and internal files
        // are used then.
        return (context.getExternalFilesDir(null) ?: context.filesDir).path + "/ScreenRecording/"
    }

    /** Ends with a separator. */
    fun getScreenRecordingTempDir(context: Context): String {
        return (context.externalCacheDir ?: context.cacheDir).path + "/recording_temp/"
    }

    private fun getUri(context: Context, path: String): Uri {
        // The file must lie under a path that the provider for this authority declares, or
        // getUriForFile throws IllegalArgumentException.
        return FileProvider.getUriForFile(context, context.packageName + ".fileprovider", File(path))
    }

    fun playRecordingVideo(context: Context, path: String) {
        val intent = Intent(Intent.ACTION_VIEW)
        intent.setDataAndType(getUri(context, path), "video/mp4")
        // NEW_TASK lets a non-activity context start the player. The read grant lets the player
        // open the content URI.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }

    fun shareRecordingVideo(context: Context, path: String) {
        val intent = Intent(Intent.ACTION_SEND)
        intent.type = "video/mp4"
        intent.putExtra(Intent.EXTRA_STREAM, getUri(context, path))
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        // The chooser is what gets started, so it carries NEW_TASK, while the read grant on the
        // inner intent passes to the chosen app.
        context.startActivity(Intent.createChooser(intent, "分享").addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }

    /** For example "12.34MB". */
    fun getFileMemorySize(file: File): String {
        return getFileMemorySize(file.length())
    }

    fun getFileMemorySize(length: Long): String {
        val size = length.toDouble()
        val format = DecimalFormat("0.00")
        return when {
            // Thresholds are powers of 1024, shown with two decimals. 1536 bytes gives "1.50KB", 5
            // GiB gives "5.00GB", and 1023 bytes stays "1023B" with no decimals.
            size >= 1024 * 1024 * 1024 -> format.format(size / (1024 * 1024 * 1024)) + "GB"
            size >= 1024 * 1024 -> format.format(size / (1024 * 1024)) + "MB"
            size >= 1024 -> format.format(size / 1024) + "KB"
            else -> length.toString() + "B"
        }
    }

    /**
     * Before a start, the overlay and notification permissions are explained unless the user chose
     * not to see that again; ignoring goes on with the start.
     */
    fun startRecording(activity: FragmentActivity) {
        if (!DataShare.getBooleanValue("no_again_recording_custom_permission")
            && !XXPermissions.isGranted(activity, "android.permission.SYSTEM_ALERT_WINDOW", "android.permission.NOTIFICATION_SERVICE")) {
            val fragment = RecordingPermissionsDialogFragment()
            fragment.setOnItemClickListener(object : RecordingPermissionsDialogFragment.OnItemClickListener {
                override fun onConfirm() {
                    // The overlay setting is opened first, and notification settings open only
                    // once overlays are allowed. Confirm opens settings and does not start the
                    // recording.
                    val action = if (!Settings.canDrawOverlays(activity)) Settings.ACTION_MANAGE_OVERLAY_PERMISSION
                    else Settings.ACTION_APP_NOTIFICATION_SETTINGS
                    activity.startActivity(Intent(action, Uri.parse("package:" + activity.packageName))
                        .putExtra(Settings.EXTRA_APP_PACKAGE, activity.packageName))
                }

                override fun onIgnore() {
                    sendAction(activity, IntentExtras.ACTION_SCREEN_RECORDING_INIT)
                }
            })
            fragment.show(activity.supportFragmentManager, "recording_permissions")
            return
        }
        sendAction(activity, IntentExtras.ACTION_SCREEN_RECORDING_INIT)
    }

    fun sendAction(context: Context, action: String) {
        val intent = Intent(context, ScreenRecordingService::class.java)
        intent.action = action
        // The service is started, not bound, and reads the action in onStartCommand.
        context.startService(intent)
    }
}
