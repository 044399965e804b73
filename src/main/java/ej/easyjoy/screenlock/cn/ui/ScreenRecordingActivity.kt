/*
 * Lets the user start or cancel a screen recording, then hands a granted screen-capture result to
 * ScreenRecordingService. The start button collects the audio and camera permissions that the
 * settings call for, then asks for capture consent with request code 1. onActivityResult either
 * shows a floating GIF countdown that ends in toScreenRecording, or calls toScreenRecording
 * directly. Both buttons set isAutoDestroy, so onDestroy stops the service only when the activity
 * closes some other way.
 */
package ej.easyjoy.screenlock.cn.ui

import android.Manifest
import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.media.projection.MediaProjectionManager
import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.vectordrawable.graphics.drawable.Animatable2Compat
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.lzf.easyfloat.EasyFloat
import com.lzf.easyfloat.enums.ShowPattern
import ej.easyjoy.easylocker.cn.R
import ej.easyjoy.easylocker.cn.databinding.ActivityScreenRecordingBinding
import ej.easyjoy.screenlock.cn.MainActivity
import ej.easyjoy.screenlock.cn.permission.SensitivePermissionsTipsDialogFragment
import java.io.File

class ScreenRecordingActivity: AppCompatActivity() {
    private var mProjectionManager: MediaProjectionManager? = null
    /**
     * Stays false until one of the two buttons is pressed, and onDestroy reads it to decide
     * whether to stop the service.
     */
    private var isAutoDestroy = false
    lateinit var binding: ActivityScreenRecordingBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        isAutoDestroy = false
        binding = ActivityScreenRecordingBinding.inflate(layoutInflater)
        setContentView(binding.root)
        mProjectionManager =
            getSystemService(Context.MEDIA_PROJECTION_SERVICE) as MediaProjectionManager
        binding.recordingStartButton.setOnClickListener {
            isAutoDestroy = true
            val list = ArrayList<String>()
            // Is true when the stored sound setting equals entry index 2 of recording_sound_value,
            // which is also the default when nothing is stored, so RECORD_AUDIO is added only for
            // the other values.
            val config =
                (DataShare.getValue(IntentExtras.SCREEN_RECORDING_SOUND_KEY, resources.getIntArray(R.array.recording_sound_value)[2]) == resources.getIntArray(R.array.recording_sound_value)[2])
            if (!config) {
                list.add(Manifest.permission.RECORD_AUDIO)
            }
            // Uses the same rule as the sound setting, checking against index 2 of
            // recording_camera_value to decide whether CAMERA is needed.
            val cameraConfig =
                (DataShare.getValue(IntentExtras.SCREEN_RECORDING_CAMERA_PREVIEW_SETTINGS_KEY, resources.getIntArray(R.array.recording_camera_value)[2]) == resources.getIntArray(R.array.recording_camera_value)[2])
            if (!cameraConfig) {
                list.add(Manifest.permission.CAMERA)
            }

            // When no permission is needed, the tips dialog is skipped and capture consent is
            // requested at once.
            if (list.isEmpty()){
                startActivityForResult(mProjectionManager?.createScreenCaptureIntent(), 1)
            } else {
                // Capture consent is requested only from onConfirm, so it comes after the dialog's
                // permission handling.
                SensitivePermissionsTipsDialogFragment.checkPermissions(this, list, object : SensitivePermissionsTipsDialogFragment.OnPermissionConfirm {
                    override fun onConfirm() {
                        startActivityForResult(mProjectionManager?.createScreenCaptureIntent(), 1)
                    }
                })
            }
        }

        // Stops the service and reopens MainActivity with the isRecordingService extra before this
        // activity finishes.
        binding.recordingCancelButton.setOnClickListener {
            isAutoDestroy = true
            ScreenRecordingService.stopService(this)
            val intent = Intent(this, MainActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.putExtra("isRecordingService", true)
            startActivity(intent)
            finish()
        }
    }

    // Shows a floating countdown animation and starts recording once it has played once
    private fun showCountdownView(resultCode: Int, data: Intent) {
        // Dismissing any float with the same tag first ensures that only one countdown is on
        // screen.
        EasyFloat.dismiss("recording_countdown")
        EasyFloat.with(this).setLayout(
            R.layout.screen_recording_start_countdown_layout
        ) {
            val countdownView = it.findViewById<ImageView>(R.id.countdown_view)!!
            val requestOptions = RequestOptions()
            requestOptions.diskCacheStrategy(DiskCacheStrategy.DATA)
            Glide.with(countdownView)
                .asGif()
                .load(R.drawable.screen_recording_start_countdown_image)
                .apply(requestOptions)
                .listener(object : RequestListener<GifDrawable> {
                    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<GifDrawable>?, isFirstResource: Boolean): Boolean {
                        return false
                    }

                    override fun onResourceReady(resource: GifDrawable?, model: Any?, target: Target<GifDrawable>?, dataSource: DataSource?, isFirstResource: Boolean): Boolean {
                        // With a loop count of 1, onAnimationEnd fires after a single play, and
                        // recording starts at that point.
                        resource?.setLoopCount(1)
                        resource?.registerAnimationCallback(object : Animatable2Compat.AnimationCallback() {
                            override fun onAnimationEnd(drawable: Drawable?) {
                                // Unregistering inside the callback keeps a later end event from
                                // starting a second recording.
                                resource?.unregisterAnimationCallback(this)
                                toScreenRecording(resultCode, data)
                                EasyFloat.dismiss("recording_countdown")
                            }
                        })
                        // Returning false lets Glide put the drawable into countdownView itself.
                        return false
                    }

                })
                .into(countdownView)
        }
            .setGravity(Gravity.CENTER_VERTICAL, (ViewUtils.getMaxWidth(this) - ViewUtils.dpToPx(this, 200)) / 2, 0)
            .setTag("recording_countdown")
            .setShowPattern(ShowPattern.ALL_TIME)
            .show()
    }

    private fun toScreenRecording(resultCode: Int, data: Intent) {
        // If the directory is missing and mkdirs fails, the service is stopped and the method
        // returns without starting the recording or finishing.
        val path = ScreenRecordingController.getInstance().getScreenRecordingDir(this)
        val file = File(path)
        if (!file.exists()) {
            val result = file.mkdirs()
            if (!result) {
                ScreenRecordingService.stopService(this)
                return
            }
        }
        val intent = Intent(this, ScreenRecordingService::class.java)
        intent.action = IntentExtras.ACTION_SCREEN_RECORDING_START
        intent.putExtra("media_data", data)
        intent.putExtra("media_code", resultCode)
        // On API 26 and above, startForegroundService is used, and on older versions plain
        // startService.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            startForegroundService(intent)
        } else {
            startService(intent)
        }
        finish()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only a non-null data is acted on, and resultCode is forwarded to the service as it is.
        if (data != null){
            val countdown = binding.screenRecordingButtonGroup
            countdown.visibility = View.GONE
            // The countdown setting defaults to true when it has never been stored.
            val isCountdown = DataShare.getBooleanValue(IntentExtras.SCREEN_RECORDING_COUNTDOWN_START_KEY, true)
            // The floating countdown is used only if the setting is on and
            // USPermissionUtils.requestPermission returns true for the overlay permission;
            // otherwise recording starts with no countdown.
            if (isCountdown && USPermissionUtils.requestPermission(this, Manifest.permission.SYSTEM_ALERT_WINDOW)){
                finishAndRemoveTask()
                showCountdownView(resultCode, data)
            } else {
                toScreenRecording(resultCode, data)
                finishAndRemoveTask()
            }
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onDestroy() {
        super.onDestroy()
        // The start button has already set the flag, so closing through the consent path leaves
        // the service running, while any other destroy stops it.
        if (!isAutoDestroy) {
            ScreenRecordingService.stopService(this)
        }
    }

    /**
     * Back presses are ignored and super is not called, so the user must leave through one of the
     * two buttons.
     */
    override fun onBackPressed() {

    }
}
