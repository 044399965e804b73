/*
 * A FrameLayout that inflates a layout holding a content view and a TextureView. It passes the
 * caller's SurfaceTextureListener to that TextureView and clips the view to a rectangle or a
 * circle. setCircle has to be called before addCallback, because the shape is read only there;
 * destroy detaches the listener again.
 */
package ej.easyjoy.screenlock.cn.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.TextureView
import android.widget.FrameLayout

import ej.easyjoy.easylocker.cn.databinding.RecordingCameraPreviewLayoutBinding

class RecordingCameraPreview : FrameLayout {
    private var binding: RecordingCameraPreviewLayoutBinding? = null
    private var mSurfaceCallback: TextureView.SurfaceTextureListener? = null
    private var isCircle: Boolean = false

    constructor(context: Context) : super(context) {
        initView(context)
    }

    private fun initView(context: Context) {
        binding =
            RecordingCameraPreviewLayoutBinding.inflate(LayoutInflater.from(context), this, false)
        // Inflated with attachToRoot false and then added by hand, so binding is set for every
        // later call once the constructor returns.
        addView(binding!!.root)
    }

    fun addCallback(mSurfaceCallback: TextureView.SurfaceTextureListener) {
        this.mSurfaceCallback = mSurfaceCallback
        if (isCircle.not()) {
            binding!!.surfaceView.surfaceTextureListener = this.mSurfaceCallback
            binding!!.surfaceView.outlineProvider = RectViewOutlineProvider()
            binding!!.surfaceView.clipToOutline = true
        } else {
            binding!!.surfaceView.surfaceTextureListener = this.mSurfaceCallback
            binding!!.surfaceView.outlineProvider = CircleViewOutlineProvider()
            binding!!.surfaceView.clipToOutline = true
        }
    }

    fun destroy() {
        binding!!.surfaceView.surfaceTextureListener = null
    }

    fun setCircle(isCircle: Boolean) {
        this.isCircle = isCircle
    }

    fun setContentViewBackgroundResource(resId: Int) {
        binding!!.contentView.setBackgroundResource(resId)
    }

    /**
     * One value is used for both width and height, so the content view always becomes a square of
     * viewWidth pixels.
     */
    fun setContentViewSize(viewWidth: Int) {
            val layoutParams = binding!!.contentView.layoutParams
            layoutParams.width = viewWidth
            layoutParams.height = viewWidth
            binding!!.contentView.layoutParams = layoutParams
    }
}
