/*
 * Singleton per service instance that shows the front camera in a floating bubble.
 * showCameraPreview builds the preview view and places it in an EasyFloat window tagged FLOAT_TAG.
 * The camera opens only once the preview's texture is available and is released when the texture
 * is destroyed. hideCameraPreview undoes all of this and is also the first step of every show, so
 * there is at most one bubble and one open camera.
 */
package ej.easyjoy.screenlock.cn.ui

import android.content.Context
import android.graphics.SurfaceTexture
import android.hardware.Camera
import android.view.Gravity
import android.view.TextureView
import android.widget.LinearLayout
import com.lzf.easyfloat.EasyFloat
import com.lzf.easyfloat.enums.ShowPattern
import ej.easyjoy.easylocker.cn.R
import ej.easyjoy.easylocker.cn.databinding.ScreenRecordingControllerOtherLayoutBinding

/**
 * The camera bubble over the screen while recording: a RecordingCameraPreview (square or round, as
 * the service's mCameraPreviewSate says) showing the front camera.
 */
class ScreenRecordingCameraController private constructor(private val service: ScreenRecordingService) {

    companion object {
        const val FLOAT_TAG = "recording_camera"
        private var instance: ScreenRecordingCameraController? = null

        @JvmStatic
        fun getInstance(service: ScreenRecordingService): ScreenRecordingCameraController {
            // A new service instance gets a fresh controller, never one tied to an earlier
            // service.
            if (instance?.service !== service) instance = ScreenRecordingCameraController(service)
            return instance!!
        }
    }

    private var camera: Camera? = null
    private var cameraPreview: RecordingCameraPreview? = null

    fun showCameraPreview() {
        hideCameraPreview()
        val preview = RecordingCameraPreview(service)
        cameraPreview = preview
        // The bubble is round when the state equals camera value 1, the third entry in the
        // settings list; any other value gives the square.
        preview.setCircle(service.mCameraPreviewSate == service.resources.getIntArray(R.array.recording_camera_value)[1])
        preview.setContentViewSize(ViewUtils.dpToPx(service, 120))
        preview.addCallback(object : TextureView.SurfaceTextureListener {
            override fun onSurfaceTextureAvailable(surface: SurfaceTexture, width: Int, height: Int) {
                openCamera(surface)
            }

            override fun onSurfaceTextureSizeChanged(surface: SurfaceTexture, width: Int, height: Int) {}

            override fun onSurfaceTextureDestroyed(surface: SurfaceTexture): Boolean {
                releaseCamera()
                // Returning true lets the view release the texture now that the camera no longer
                // draws into it.
                return true
            }

            override fun onSurfaceTextureUpdated(surface: SurfaceTexture) {}
        })
        EasyFloat.with(service).setLayout(R.layout.screen_recording_controller_other_layout) {
            ScreenRecordingControllerOtherLayoutBinding.bind(it).rootView.addView(
                preview, LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT)
            )
        }
            .setGravity(Gravity.TOP or Gravity.START, 0, ViewUtils.dpToPx(service, 100))
            .setTag(FLOAT_TAG)
            .setShowPattern(ShowPattern.ALL_TIME)
            .show()
    }

    private fun openCamera(surface: SurfaceTexture) {
        try {
            var cameraId = 0
            val info = Camera.CameraInfo()
            // The last front-facing camera found wins. With none, camera 0 is opened, whichever
            // way it faces.
            for (i in 0 until Camera.getNumberOfCameras()) {
                Camera.getCameraInfo(i, info)
                if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) cameraId = i
            }
            camera = Camera.open(cameraId)
            camera!!.setPreviewTexture(surface)
            camera!!.startPreview()
        } catch (e: Exception) {
            e.printStackTrace()
            // A failed open or preview leaves no camera held, so a later show can try again.
            releaseCamera()
        }
    }

    private fun releaseCamera() {
        camera?.stopPreview()
        camera?.release()
        camera = null
    }

    fun hideCameraPreview() {
        cameraPreview?.destroy()
        cameraPreview = null
        releaseCamera()
        EasyFloat.dismiss(FLOAT_TAG)
    }
}
