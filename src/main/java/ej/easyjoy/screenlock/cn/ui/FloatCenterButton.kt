/*
 * Wraps an inflated button layout in a FrameLayout and exposes its image view for callers to
 * update.
 */
package ej.easyjoy.screenlock.cn.ui

import android.content.Context
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import ej.easyjoy.easylocker.cn.databinding.FloatCenterButtonLayoutBinding

class FloatCenterButton(context: Context) : FrameLayout(context) {

    private var mContext: Context = context
    lateinit var binding: FloatCenterButtonLayoutBinding

    init {
        initView()
    }

    private fun initView() {
        // No parent is passed, so the root's XML layout params are ignored and addView applies
        // FrameLayout defaults.
        binding = FloatCenterButtonLayoutBinding.inflate(LayoutInflater.from(mContext))
        this.addView(binding.root)
    }

    fun getImageView() : ImageView {
        return binding.floatButtonView
    }
}
