/*
 * Foreground service that runs a whole recording. The init action checks VIP status over the
 * network on the IO scope and leads to ScreenRecordingActivity. The start action carries the
 * projection consent; the service then goes foreground, reads the settings, starts the one-second
 * timer, the shake listener and the float controller, and hands recorder and audio setup to
 * startRecordingSetup. recordState in the companion is the shared state: the timer, the audio
 * thread, the notification actions and other screens all read it. stopRecording sets it to IDLE
 * first so everything else winds down.
 */
package ej.easyjoy.screenlock.cn.ui

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.content.Intent
import android.content.pm.ServiceInfo
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.hardware.display.VirtualDisplay
import android.media.AudioAttributes
import android.media.AudioFormat
import android.media.AudioPlaybackCaptureConfiguration
import android.media.AudioRecord
import android.media.MediaRecorder
import android.media.projection.MediaProjection
import android.media.projection.MediaProjectionManager
import android.os.Build
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.widget.RemoteViews
import androidx.core.app.NotificationCompat
import com.hjq.permissions.XXPermissions
import com.lzf.easyfloat.EasyFloat
import com.lzf.easyfloat.enums.ShowPattern
import ej.easyjoy.easylocker.cn.R
import ej.easyjoy.screenlock.cn.user.UserViewModel
import ej.easyjoy.easylocker.cn.databinding.ScreenRecordingControllerViewBinding
import ej.easyjoy.screenlock.cn.MainActivity
import java.io.File
import java.io.FileOutputStream
import java.text.SimpleDateFormat
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

/**
 * The screen recorder's foreground service: init (VIP and permission notices, then
 * ScreenRecordingActivity), start (projection, recorder, audio, camera bubble, notification, float
 * controller), pause, resume and stop (StopRecordingBlock).
 */
class ScreenRecordingService : Service() {

    /**
     * IO coroutines run the network check, the setup and the stop work. SupervisorJob keeps one
     * failed child from cancelling the others, and onDestroy cancels them all.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    /**
     * Main-thread handler for the timer and the projection callback.
     */
    private val handler = Handler(Looper.getMainLooper())
    internal var mMediaRecorder: MediaRecorder? = null
    internal var mVirtualDisplay: VirtualDisplay? = null
    internal var mWidth = 0
    internal var mHeight = 0
    /**
     * Paths of the PCM files written by startAudioRecord. While this is null, no path is recorded,
     * but the file is still written.
     */
    internal var mAudioFiles: ArrayList<String>? = null
    internal var isShowCameraPreview = false
    internal var mCameraPreviewSate = 0
    internal var mRecordingSoundState = 0
    internal var isShowPreview = true
    internal var mFileName: String? = null
    private var mMediaProjection: MediaProjection? = null
    private var mAudioRecord: AudioRecord? = null
    private var audioThread: Thread? = null
    private var isVip = false
    /**
     * Milliseconds recorded, counted only while RECORDING and reset to 0 at each start.
     */
    private var recordingTime = 0L
    /**
     * Set while the float controller is shown and cleared on stop, so the timer updates its text
     * only while it exists.
     */
    private var controllerBinding: ScreenRecordingControllerViewBinding? = null

    private val timeRunnable = object : Runnable {
        override fun run() {
            // Paused seconds refresh the notification but add nothing: after 5 s recording and 3 s
            // paused, the time reads 5 s.
            if (recordState == RecordState.RECORDING) recordingTime += 1000
            val time = TimeUtils.getTimeText(recordingTime)
            controllerBinding?.recordingTimeView?.text = time
            showNotification(if (recordState == RecordState.PAUSE) "录屏已暂停" else "正在录屏", time)
            // Other screens get the formatted time through this broadcast.
            sendBroadcast(Intent(IntentExtras.ACTION_SCREEN_RECORDING_NOTIFICATION_TIME_UPDATE).setPackage(packageName)
                .putExtra(IntentExtras.SCREEN_RECORDING_NOTIFICATION_TIME_KEY, time))
            // The runnable reposts itself every second until stopRecording or onDestroy removes
            // it.
            handler.postDelayed(this, 1000)
        }
    }

    /** Registered while recording; with the shake-to-end switch on, a shake stops the recording. */
    private val shakeListener = object : SensorEventListener {
        override fun onAccuracyChanged(sensor: Sensor, accuracy: Int) {}

        override fun onSensorChanged(event: SensorEvent) {
            if (!DataShare.getBooleanValue(IntentExtras.SCREEN_RECORDING_SHAKE_END_KEY)) return
            val x = event.values[SensorManager.DATA_X]
            val y = event.values[SensorManager.DATA_Y]
            val z = event.values[SensorManager.DATA_Z]
            // Any single axis past the limit ends the recording; a phone lying still reads about
            // 9.8 on one axis, which is below 17.
            if (Math.abs(x) > SHAKE_VALUE || Math.abs(y) > SHAKE_VALUE || Math.abs(z) > SHAKE_VALUE) stopRecording()
        }
    }

    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        when (intent?.action) {
            // Ignored while a recording is running or paused, so a second request cannot start
            // another.
            IntentExtras.ACTION_SCREEN_RECORDING_INIT -> if (recordState == RecordState.IDLE) {
                val isMainRecording = Ref.BooleanRef()
                // A missing extra counts as a start from the main screen.
                isMainRecording.element = !intent.getBooleanExtra("is_float_button", false)
                scope.launch { checkAndStartRecording(this@ScreenRecordingService, isMainRecording) }
            }
            IntentExtras.ACTION_SCREEN_RECORDING_START -> if (recordState == RecordState.IDLE) startRecording(intent)
            IntentExtras.ACTION_SCREEN_RECORDING_PAUSE -> pauseRecording()
            IntentExtras.ACTION_SCREEN_RECORDING_RESUME -> resumeRecording()
            IntentExtras.ACTION_SCREEN_RECORDING_STOP -> stopRecording()
            IntentExtras.ACTION_SCREEN_RECORDING_FLOAT_SHOW -> if (recordState != RecordState.IDLE) showController()
            IntentExtras.ACTION_SCREEN_RECORDING_FRONT_PREVIEW -> toggleCameraPreview()
        }
        // The system does not restart the service after killing it; a new start needs a new
        // intent.
        return START_NOT_STICKY
    }

    /** The signed-in user's goods from the server: VIP is a goods of type 13 with status 1. */
    internal suspend fun checkUserGoodsFormWeb() {
        val token = DataShare.getStringValue(IntentExtras.USER_TOKEN_KEY)
        // Reset first, so a signed-out user never keeps an earlier VIP result.
        isVip = false
        if (!TextUtils.isEmpty(token)) {
            val userViewModel = UserViewModel(application)
            userViewModel.checkUserFormWeb(token!!)
            isVip = userViewModel.getUserGoodsByToken(token).any { it.goodsTypeId == 13 && it.status == 1 }
        }
    }

    internal fun startScreenRecordingActivity(isMainRecording: Boolean) {
        if (showVipTipsForVipSettings()) return
        // Only the float-button path checks here; the main screen already checked in
        // ScreenRecordingController.startRecording before sending init.
        if (!isMainRecording && !DataShare.getBooleanValue("no_again_recording_custom_permission")
            && !XXPermissions.isGranted(this, "android.permission.SYSTEM_ALERT_WINDOW", "android.permission.NOTIFICATION_SERVICE")) {
            showFloat(R.layout.float_recording_permissions_dialog, "recording_permissions", RecordingPermissionsCallback(this))
            return
        }
        val intent = Intent(this, ScreenRecordingActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        startActivity(intent)
    }

    /** A non-VIP user with a VIP-only setting gets the VIP notice and the service stops. */
    private fun showVipTipsForVipSettings(): Boolean {
        if (isVip || !RecordingHomeFragment.hasVipSettings(this)) return false
        val viewWidth = Ref.IntRef()
        // Seven eighths of the widest width, for example 945 for 1080.
        viewWidth.element = ViewUtils.getMaxWidth(this) * 7 / 8
        showFloat(R.layout.float_vip_tips_dialog, "vip_tips", VipTipsCallback(this, viewWidth))
        stopSelf()
        return true
    }

    private fun showFloat(layoutId: Int, tag: String, invokeView: com.lzf.easyfloat.interfaces.OnInvokeView) {
        // Any earlier window with this tag is closed first, so only one copy of the notice shows.
        EasyFloat.dismiss(tag)
        EasyFloat.with(this).setLayout(layoutId, invokeView).setGravity(Gravity.CENTER)
            .setTag(tag).setShowPattern(ShowPattern.ALL_TIME).show()
    }

    private fun startRecording(intent: Intent) {
        // Without consent data nothing happens, not even the foreground start.
        val data = intent.getParcelableExtra<Intent>("media_data") ?: return
        val code = intent.getIntExtra("media_code", 0)
        // From Android 14 the projection may be taken only while in the foreground with this type.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            startForeground(NOTIFICATION_ID, buildNotification("正在录屏", ""), ServiceInfo.FOREGROUND_SERVICE_TYPE_MEDIA_PROJECTION)
        } else {
            startForeground(NOTIFICATION_ID, buildNotification("正在录屏", ""))
        }
        // The settings may have changed since the start was asked for; these are the ones recorded.
        if (showVipTipsForVipSettings()) return
        val projectionManager = getSystemService(Context.MEDIA_PROJECTION_SERVICE) as MediaProjectionManager
        val projection = projectionManager.getMediaProjection(code, data)
        // With no projection, the service stops before any state changes.
        if (projection == null) {
            stopSelf()
            return
        }
        mMediaProjection = projection
        // Android 14 wants a callback before the virtual display; the system ends capture through it.
        projection.registerCallback(object : MediaProjection.Callback() {
            override fun onStop() {
                stopRecording()
            }
        }, handler)
        // The default is sound value 2, the first entry in the settings list.
        mRecordingSoundState = DataShare.getValue(IntentExtras.SCREEN_RECORDING_SOUND_KEY, resources.getIntArray(R.array.recording_sound_value)[2])
        val cameraValues = resources.getIntArray(R.array.recording_camera_value)
        // The camera bubble is on unless the stored value is the off value, cameraValues[2], which
        // is also the default.
        isShowCameraPreview = DataShare.getValue(IntentExtras.SCREEN_RECORDING_CAMERA_PREVIEW_SETTINGS_KEY, cameraValues[2]) != cameraValues[2]
        isShowPreview = DataShare.getBooleanValue(IntentExtras.SCREEN_RECORDING_OPEN_PREVIEW_KEY, true)
        recordingTime = 0
        // The state changes before showController so the controller's button opens with the right
        // look.
        updateRecordState(RecordState.RECORDING)
        if (DataShare.getBooleanValue(IntentExtras.SCREEN_RECORDING_FLOAT_SHOW_KEY, true)) showController()
        // The first tick comes after one second, and the time then reads one second.
        handler.postDelayed(timeRunnable, 1000)
        val sensorManager = getSystemService(Context.SENSOR_SERVICE) as SensorManager
        // The listener stays registered for the whole recording and returns early while the shake
        // switch is off, so turning the switch on mid-recording takes effect.
        sensorManager.registerListener(shakeListener, sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER), SensorManager.SENSOR_DELAY_UI)
        scope.launch { startRecordingSetup(this@ScreenRecordingService, projection) }
    }

    internal fun initMediaRecorder() {
        val metrics = resources.displayMetrics
        val shortSide = Math.min(metrics.widthPixels, metrics.heightPixels)
        val longSide = Math.max(metrics.widthPixels, metrics.heightPixels)
        // The short side is the stored size option, capped at the screen's short side and rounded
        // down to even; the long side keeps the screen's ratio and is also even. On 1080 by 2400
        // with 720, 720 * 2400 / 1080 = 1600 gives 720 by 1600, or 1600 by 720 in landscape.
        val size = Math.min(DataShare.getValue(IntentExtras.SCREEN_RECORDING_DISPLAY_SIZE_KEY, 720), shortSide) / 2 * 2
        val otherSize = size * longSide / shortSide / 2 * 2
        val isLandscape = DataShare.getValue(IntentExtras.SCREEN_RECORDING_ORIENTATION_KEY) == 1
        mWidth = if (isLandscape) otherSize else size
        mHeight = if (isLandscape) size else otherSize
        val dir = ScreenRecordingController.getInstance().getScreenRecordingDir(this)
        File(dir).mkdirs()
        // The time stamp down to the millisecond keeps two recordings from sharing a file name.
        mFileName = dir + "录屏_" + SimpleDateFormat("yyyyMMddHHmmssSSSS").format(System.currentTimeMillis()) + ".mp4"
        // Only the microphone goes through MediaRecorder; system sound is captured separately by
        // AudioRecord.
        val isMic = mRecordingSoundState == resources.getIntArray(R.array.recording_sound_value)[0]
        val recorder = MediaRecorder()
        mMediaRecorder = recorder
        // MediaRecorder requires sources before the output format and encoders after it, and these
        // calls keep that order.
        if (isMic) recorder.setAudioSource(MediaRecorder.AudioSource.MIC)
        recorder.setVideoSource(MediaRecorder.VideoSource.SURFACE)
        recorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4)
        recorder.setOutputFile(mFileName)
        recorder.setVideoSize(mWidth, mHeight)
        recorder.setVideoEncoder(MediaRecorder.VideoEncoder.H264)
        if (isMic) recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC)
        // The stored value is in megabits: 4 gives 4,000,000 bits per second.
        recorder.setVideoEncodingBitRate(DataShare.getValue(IntentExtras.SCREEN_RECORDING_BITRATE_KEY, 4) * 1000000)
        recorder.setVideoFrameRate(DataShare.getValue(IntentExtras.SCREEN_RECORDING_FPS_KEY, 30))
        recorder.setOnErrorListener(MediaRecorderErrorListener())
        // prepare must come after every setting above.
        recorder.prepare()
    }

    /** Playback audio as PCM 48 kHz, stereo, 16 bit, which PCMEncoderAAC expects. */
    internal fun initAudioPlaybackCaptureConfiguration(mediaProjection: MediaProjection) {
        // Only media, game and unknown usages are captured; sounds with other usages are left out.
        val config = AudioPlaybackCaptureConfiguration.Builder(mediaProjection)
            .addMatchingUsage(AudioAttributes.USAGE_MEDIA)
            .addMatchingUsage(AudioAttributes.USAGE_GAME)
            .addMatchingUsage(AudioAttributes.USAGE_UNKNOWN)
            .build()
        val format = AudioFormat.Builder().setEncoding(AudioFormat.ENCODING_PCM_16BIT)
            .setSampleRate(48000).setChannelMask(AudioFormat.CHANNEL_IN_STEREO).build()
        mAudioRecord = AudioRecord.Builder().setAudioFormat(format).setAudioPlaybackCaptureConfig(config).build()
    }

    /** Writes the captured PCM to a temp file listed in mAudioFiles; paused time is left out. */
    internal fun startAudioRecord() {
        val audioRecord = mAudioRecord ?: return
        val dir = ScreenRecordingController.getInstance().getScreenRecordingTempDir(this)
        File(dir).mkdirs()
        val file = File(dir + "${System.currentTimeMillis()}.pcm")
        mAudioFiles?.add(file.path)
        audioRecord.startRecording()
        audioThread = Thread {
            // Audio is read in chunks of the smallest buffer the platform allows for this format.
            val buffer = ByteArray(AudioRecord.getMinBufferSize(48000, AudioFormat.CHANNEL_IN_STEREO, AudioFormat.ENCODING_PCM_16BIT))
            // The loop ends when the state turns IDLE or the capture is stopped, and use then
            // closes the file.
            FileOutputStream(file).use { out ->
                while (recordState != RecordState.IDLE && audioRecord.recordingState == AudioRecord.RECORDSTATE_RECORDING) {
                    val count = audioRecord.read(buffer, 0, buffer.size)
                    // Reading continues while paused, but what is read then is dropped, and that
                    // is how paused time is left out.
                    if (count > 0 && recordState == RecordState.RECORDING) out.write(buffer, 0, count)
                }
            }
        }
        audioThread!!.start()
    }

    /** Stops and frees the recorder, audio capture, display and projection; safe to call twice. */
    @Synchronized
    internal fun releaseRecording() {
        try {
            // MediaRecorder.stop throws when no valid data was recorded; the exception is caught
            // so the rest is still freed.
            mMediaRecorder?.stop()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        mMediaRecorder?.release()
        mMediaRecorder = null
        try {
            // Stopping comes before join, because it ends the thread's loop; join then waits until
            // the PCM file is closed before release.
            mAudioRecord?.stop()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        audioThread?.join()
        audioThread = null
        mAudioRecord?.release()
        mAudioRecord = null
        mVirtualDisplay?.release()
        mVirtualDisplay = null
        // The projection is stopped last, after the display that was made from it.
        mMediaProjection?.stop()
        mMediaProjection = null
    }

    private fun pauseRecording() {
        if (recordState != RecordState.RECORDING) return
        try {
            // A failed pause is only logged, and the state changes anyway.
            mMediaRecorder?.pause()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        updateRecordState(RecordState.PAUSE)
    }

    private fun resumeRecording() {
        if (recordState != RecordState.PAUSE) return
        try {
            mMediaRecorder?.resume()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        updateRecordState(RecordState.RECORDING)
    }

    private fun stopRecording() {
        if (recordState == RecordState.IDLE) return
        // IDLE is set before anything else so the audio loop and any later stop call see it at
        // once.
        updateRecordState(RecordState.IDLE)
        handler.removeCallbacks(timeRunnable)
        (getSystemService(Context.SENSOR_SERVICE) as SensorManager).unregisterListener(shakeListener)
        EasyFloat.dismiss(CONTROLLER_TAG)
        controllerBinding = null
        ScreenRecordingCameraController.getInstance(this).hideCameraPreview()
        // Saving the file runs off the main thread in StopRecordingBlock.
        scope.launch { StopRecordingBlock(this@ScreenRecordingService).run() }
    }

    /** The main screen and the tile follow the state through this broadcast. */
    private fun updateRecordState(state: RecordState) {
        recordState = state
        controllerBinding?.recordingPlayPauseButton?.isSelected = state == RecordState.PAUSE
        if (state != RecordState.IDLE) showNotification(if (state == RecordState.PAUSE) "录屏已暂停" else "正在录屏", TimeUtils.getTimeText(recordingTime))
        // Only this app's own receivers get the broadcast.
        sendBroadcast(Intent("action_qs_recording_tile_update_state").setPackage(packageName))
    }

    private fun showController() {
        // Any earlier controller is closed so only one is on screen.
        EasyFloat.dismiss(CONTROLLER_TAG)
        EasyFloat.with(this).setLayout(R.layout.screen_recording_controller_view) {
            val binding = ScreenRecordingControllerViewBinding.bind(it)
            controllerBinding = binding
            binding.recordingTimeView.text = TimeUtils.getTimeText(recordingTime)
            binding.recordingPlayPauseButton.isSelected = recordState == RecordState.PAUSE
            binding.recordingPlayPauseButton.setOnClickListener {
                if (recordState == RecordState.RECORDING) pauseRecording() else resumeRecording()
            }
            binding.recordingStopButton.setOnClickListener { stopRecording() }
            // Folds or unfolds the button group.
            binding.recordingDownButton.setOnClickListener {
                binding.recordingButtonsGroup.visibility =
                    if (binding.recordingButtonsGroup.visibility == View.VISIBLE) View.GONE else View.VISIBLE
            }
            binding.recordingFontPreviewStateButton.setOnClickListener { toggleCameraPreview() }
        }
            .setGravity(Gravity.END or Gravity.CENTER_VERTICAL)
            .setTag(CONTROLLER_TAG)
            .setShowPattern(ShowPattern.ALL_TIME)
            .show()
    }

    /** The camera bubble can be hidden and shown again while recording with the camera on. */
    private fun toggleCameraPreview() {
        if (recordState == RecordState.IDLE || !isShowCameraPreview) return
        // Toggles on whether the bubble's EasyFloat window is showing.
        if (EasyFloat.isShow(ScreenRecordingCameraController.FLOAT_TAG)) {
            ScreenRecordingCameraController.getInstance(this).hideCameraPreview()
        } else {
            ScreenRecordingCameraController.getInstance(this).showCameraPreview()
        }
    }

    private fun servicePendingIntent(action: String): PendingIntent {
        val intent = Intent(this, ScreenRecordingService::class.java)
        intent.action = action
        // Using the action as the request code keeps pause, resume and stop as separate
        // PendingIntents. FLAG_UPDATE_CURRENT refreshes an existing one.
        return PendingIntent.getService(this, action.hashCode(), intent, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)
    }

    private fun buildNotification(title: String, message: String): Notification {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Creation repeats on every build; calling it again with the same id does not add a
            // second channel.
            getSystemService(NotificationManager::class.java)!!.createNotificationChannel(
                NotificationChannel(CHANNEL_ID, "录屏", NotificationManager.IMPORTANCE_LOW)
            )
        }
        val views = RemoteViews(packageName, R.layout.notification_recording_layout)
        views.setTextViewText(R.id.title_view, title)
        views.setTextViewText(R.id.message_view, message)
        val mainIntent = Intent(this, MainActivity::class.java)
        mainIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        mainIntent.putExtra("isRecordingService", true)
        val builder = NotificationCompat.Builder(this, CHANNEL_ID)
            .setSmallIcon(R.mipmap.ic_launcher)
            .setCustomContentView(views)
            .setOngoing(true)
            .setOnlyAlertOnce(true)
            .setContentIntent(PendingIntent.getActivity(this, 0, mainIntent, PendingIntent.FLAG_IMMUTABLE))
        // Pause or resume, plus stop, appear only while recording or paused, and the first label
        // follows the state.
        if (recordState != RecordState.IDLE) {
            val isRecording = recordState == RecordState.RECORDING
            builder.addAction(0, if (isRecording) "暂停" else "继续",
                servicePendingIntent(if (isRecording) IntentExtras.ACTION_SCREEN_RECORDING_PAUSE else IntentExtras.ACTION_SCREEN_RECORDING_RESUME))
            builder.addAction(0, "停止", servicePendingIntent(IntentExtras.ACTION_SCREEN_RECORDING_STOP))
        }
        return builder.build()
    }

    internal fun showNotification(title: String, message: String) {
        getSystemService(NotificationManager::class.java)!!.notify(NOTIFICATION_ID, buildNotification(title, message))
    }

    override fun onDestroy() {
        super.onDestroy()
        // The timer and queued callbacks are cleared before the parts they use are freed.
        handler.removeCallbacksAndMessages(null)
        (getSystemService(Context.SENSOR_SERVICE) as SensorManager).unregisterListener(shakeListener)
        scope.cancel()
        EasyFloat.dismiss(CONTROLLER_TAG)
        ScreenRecordingCameraController.getInstance(this).hideCameraPreview()
        // Each field is null-checked, so after a completed stop this has little left to free.
        releaseRecording()
        // A recording still running at destruction is marked IDLE so other screens stop showing
        // it.
        if (recordState != RecordState.IDLE) updateRecordState(RecordState.IDLE)
    }

    enum class RecordState {
        IDLE, RECORDING, PAUSE
    }

    enum class MixFileState {
        IDLE, MIXING, COMPLETE, FAILED
    }

    interface OnMixFileListener {
        fun onLoadingMixFile(mixFileState: MixFileState, progress: Int)
    }

    companion object {
        private const val NOTIFICATION_ID = 1001
        private const val CHANNEL_ID = "screen_recording"
        private const val CONTROLLER_TAG = "recording_controller"
        /** Acceleration in m/s² on one axis above which a move counts as a shake (gravity is 9.8). */
        private const val SHAKE_VALUE = 17f

        /**
         * recordState lives in the companion, so screens and the tile read it without a connection
         * to the service, and it outlives any one service instance.
         */
        @JvmStatic
        var recordState = RecordState.IDLE

        @JvmStatic
        var mixFileState = MixFileState.IDLE

        /**
         * There is one listener slot; adding a listener replaces the previous one.
         */
        var onMixFileListener: OnMixFileListener? = null

        fun addOnMixFileListener(listener: OnMixFileListener) {
            onMixFileListener = listener
        }

        fun removeOnMixFileListener() {
            onMixFileListener = null
        }

        /**
         * Ends the service from outside, and onDestroy then releases whatever is still running.
         */
        fun stopService(context: Context) {
            context.stopService(Intent(context, ScreenRecordingService::class.java))
        }
    }
}
