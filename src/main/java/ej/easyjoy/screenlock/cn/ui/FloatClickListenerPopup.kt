/*
 * Shows a dropdown menu of eight actions below an anchor view and reports the chosen button's
 * label and a fixed code to one registered listener. The window is built once in the constructor.
 * Callers set the listener and click type before calling showAsDropDown, and dismiss closes the
 * popup.
 */
package ej.easyjoy.screenlock.cn.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import ej.easyjoy.easylocker.cn.databinding.PopupFloatClickListenerLayoutBinding

class FloatClickListenerPopup(context: Context) {
    private var mContext: Context = context
    private var popupWindow: PopupWindow? = null
    private var onMenuItemClickListener: OnMenuItemClickListener? = null
    /**
     * A value of 0 makes checkSameClick compare against the long-press stored code, and any other
     * value compares against the simple-click one.
     */
    private var clickType = 0

    lateinit var binding: PopupFloatClickListenerLayoutBinding

    init {
        init()
    }

    /**
     * Returns true when keyCode equals the stored code picked by clickType; for example, with
     * clickType 0, a stored long-press value of 1 (also the default) and keyCode 1, it returns
     * true.
     */
    private fun checkSameClick(keyCode: Int): Boolean {
        if (clickType == 0) {
            if (keyCode == DataShare.getValue("float_button_click_long_listener_key", 1)) {
                return true
            }
        } else {
            // No default is passed here, so a missing key yields whatever DataShare returns by
            // default.
            if (keyCode == DataShare.getValue("float_button_click_simple_listener_key")) {
                return true
            }
        }
        return false
    }

    private fun init() {
        binding = PopupFloatClickListenerLayoutBinding.inflate(LayoutInflater.from(mContext), null, false)
        popupWindow = PopupWindow(binding.root, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        popupWindow?.contentView = binding.root
        popupWindow?.isOutsideTouchable = true
        // Being focusable and outside-touchable lets a tap outside the popup or the back key close
        // it.
        popupWindow?.isFocusable = true
        binding.apply {
            // Each button reports its displayed text and a fixed code from 0 for menu to 7 for
            // volume; listeners should act on the code.
            menuButton.setOnClickListener {
                onMenuItemClickListener?.onItemClick(menuButton.text.toString(), 0)
            }
            homeButton.setOnClickListener {
                onMenuItemClickListener?.onItemClick(homeButton.text.toString(), 1)
            }
            backButton.setOnClickListener {
                onMenuItemClickListener?.onItemClick(backButton.text.toString(), 2)
            }
            taskButton.setOnClickListener {
                onMenuItemClickListener?.onItemClick(taskButton.text.toString(), 3)
            }
            lockButton.setOnClickListener {
                onMenuItemClickListener?.onItemClick(lockButton.text.toString(), 4)
            }
            flashlightButton.setOnClickListener {
                onMenuItemClickListener?.onItemClick(flashlightButton.text.toString(), 5)
            }
            screenshotButton.setOnClickListener {
                onMenuItemClickListener?.onItemClick(screenshotButton.text.toString(), 6)
            }
            volumeButton.setOnClickListener {
                onMenuItemClickListener?.onItemClick(volumeButton.text.toString(), 7)
            }
        }
    }

    fun setClickType(clickType: Int) {
        this.clickType = clickType
    }

    fun setOnMenuItemClickListener(onMenuItemClickListener: OnMenuItemClickListener) {
        this.onMenuItemClickListener = onMenuItemClickListener
    }

    fun dismiss() {
        popupWindow?.dismiss()
    }

    fun showAsDropDown(view: View) {
        // Places the popup 10 pixels below the anchor's bottom-left corner.
        popupWindow?.showAsDropDown(view, 0, 10)
    }

    interface OnMenuItemClickListener {
        fun onItemClick(name: String, keyCode: Int)
    }
}
