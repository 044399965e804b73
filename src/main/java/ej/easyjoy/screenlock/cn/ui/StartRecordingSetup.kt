/*
 * Starts a screen recording from a granted MediaProjection. The service's MediaRecorder is
 * prepared, then a virtual display renders the screen into the recorder's surface at the service's
 * width, height and the screen dpi, and recording starts. initMediaRecorder must run first,
 * because the display is created on mMediaRecorder's surface. Afterwards the camera preview may be
 * shown on the main thread, and app audio capture starts when the sound setting matches.
 */
package ej.easyjoy.screenlock.cn.ui

import android.hardware.display.DisplayManager
import android.media.projection.MediaProjection

import ej.easyjoy.easylocker.cn.R

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun startRecordingSetup(service: ScreenRecordingService, mediaProjection: MediaProjection) {
    val dpi = ViewUtils.getScreenDpi(service)
    try {
        service.initMediaRecorder()
        service.mVirtualDisplay = mediaProjection.createVirtualDisplay(
            "screen-recording-display", service.mWidth, service.mHeight, dpi,
            DisplayManager.VIRTUAL_DISPLAY_FLAG_PUBLIC, service.mMediaRecorder!!.surface, null, null
        )
        service.mMediaRecorder!!.start()
        service.mAudioFiles = ArrayList()
        service.mAudioFiles!!.clear()
    } catch (e: Exception) {
        e.printStackTrace()
        // Nothing is recorded, so the service stops, as it does when it gets no projection.
        service.stopSelf()
        return
    }
    withContext(Dispatchers.Main) {
        if (service.isShowCameraPreview) {
            service.mCameraPreviewSate = DataShare.getValue(
                IntentExtras.SCREEN_RECORDING_CAMERA_PREVIEW_SETTINGS_KEY,
                service.resources.getIntArray(R.array.recording_camera_value)[2]
            )
            ScreenRecordingCameraController.getInstance(service).showCameraPreview()
        }
    }
    try {
        // Audio setup failures are swallowed, so the video recording goes on without audio.
        if (service.mRecordingSoundState == service.resources.getIntArray(R.array.recording_sound_value)[1]) {
            service.initAudioPlaybackCaptureConfiguration(mediaProjection)
            service.startAudioRecord()
        }
    } catch (e: Exception) {
    }
}
