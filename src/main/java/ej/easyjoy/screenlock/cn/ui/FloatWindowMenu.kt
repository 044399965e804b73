/*
 * Shows a draggable floating button in its own overlay window and turns touches on it into
 * actions. A quick tap or a held press either opens or closes the FloatWindowView menu, or
 * broadcasts one of seven action strings chosen by a stored setting. showFloat must run first: it
 * creates the button and the menu view, adds the button to the WindowManager and installs the
 * touch handler. The button's WindowManager.LayoutParams hold its position, which dragging, the
 * mHandler edge slide, the keyboard and start-location moves all rewrite, and which
 * updateStartLocation saves to DataShare. One Handler runs the long press, the 3-second edge hide
 * and the alpha restore, and isHideFloat records whether an edge-hidden icon is showing.
 */
package ej.easyjoy.screenlock.cn.ui

import android.annotation.SuppressLint
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.graphics.PixelFormat
import android.os.Build
import android.os.Handler
import android.os.Message
import android.provider.Settings
import android.view.GestureDetector
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout

import com.lzf.easyfloat.EasyFloat
import com.lzf.easyfloat.enums.ShowPattern

import ej.easyjoy.common.newAd.AdListener
import ej.easyjoy.common.newAd.AdManager
import ej.easyjoy.easylocker.cn.R
import ej.easyjoy.screenlock.cn.LockReceiver

import java.text.SimpleDateFormat

class FloatWindowMenu(context: Context) {
    /**
     * The floating button itself; null until showFloat adds it, and set back to null by
     * removeImageBtn or by a failed add in showFloat.
     */
    private var mImageBtn: ImageView? = null
    private var mContext: Context
    private var windowManager: WindowManager? = null
    private var componentName: ComponentName

    /**
     * Menu view, created once by showFloat and kept; addPopupMenu adds it as a second window sized
     * to the whole screen.
     */
    private var floatWindowView: FloatWindowView? = null

    /**
     * Raw screen coordinates and time of the last ACTION_DOWN; ACTION_MOVE and ACTION_UP measure
     * against them with a 50px movement threshold and a 500ms time limit.
     */
    private var mPressX: Int = 0
    private var mPressY: Int = 0
    private var mPressTime: Long = 0
    /**
     * Set once the button window has been added; showFloat returns early while it is true and the
     * button is still attached, so repeated calls never add a second button window.
     */
    private var bPopupShow = false

    /**
     * Icons for the normal and the two edge-hidden states; the setters only change these fields,
     * and the button picks a new value up at its next setImageResource call.
     */
    private var floatButtonCenterResource = R.drawable.float_button_center_1_1
    private var floatButtonCenterHideRightResource = R.drawable.float_hide_right_icon
    private var floatButtonCenterHideLeftResource = R.drawable.float_hide_left_icon

    /**
     * True while an edge-hidden icon is shown; a quick tap in this state only restores the normal
     * icon and runs no click action or menu.
     */
    private var isHideFloat = false
    /**
     * When true, ACTION_DOWN schedules no long press and ACTION_UP runs no click, but the button
     * can still be dragged and snapped.
     */
    var isTouchUnable = false
    /**
     * Passed to the menu through FloatWindowView.isLock each time addPopupMenu opens it.
     */
    private var isLock = false

    /**
     * Handler() binds to the looper of the thread that builds this object; it runs the long-press,
     * edge-hide and alpha-restore runnables, so removeCallbacks on it cancels them.
     */
    private var handler = Handler()
    /**
     * Day strings in this pattern sort in date order, so comparing two of them with > tells
     * whether the stored day is earlier than today.
     */
    private val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd")

    /**
     * Posted 500ms after ACTION_DOWN and cancelled by a drag, a cancel or a quick release, so it
     * only runs for a press held that long. Setting 0 toggles the menu the way a tap does; 1 to 7
     * broadcast the same actions as simpleClick; with nothing stored the default is 1; any other
     * value only closes the menu.
     */
    private var longPressRunnable = Runnable {
        val intent = Intent()
        if (DataShare.getValue(
                "float_button_click_long_listener_key",
                1
            ) == 0
        ) {
            // Undo the 0.8 press scale from ACTION_DOWN here, because the finger is still down and
            // ACTION_UP has not restored the size yet.
            mImageBtn!!.scaleX = 1f
            mImageBtn!!.scaleY = 1f
            // Menu open: close it and restore the icon. The vip-state broadcast goes out only when
            // the stored day sorts before today, and today is then stored, so it fires at most
            // once per day.
            if (floatWindowView!!.isShowing()) {
                floatWindowView!!.closeView()
                mImageBtn!!.setImageResource(floatButtonCenterResource)

                val endTime = simpleDateFormat.format(System.currentTimeMillis())
                val oldTime = DataShare.getStringValue("update_bg_vip_time", "")
                if (endTime > oldTime) {
                    val intent = Intent()
                    intent.action = "action_update_user_vip_state"
                    mContext.sendBroadcast(intent)
                    DataShare.putValue("update_bg_vip_time", endTime)
                }
            } else {
                // The close icon stays on the button while the menu is open, so the button acts as
                // the menu's close control.
                mImageBtn!!.setImageResource(R.drawable.float_button_center_close_icon)
                addPopupMenu()
            }
        } else {
            // Any non-zero setting closes an open menu first, so the broadcast action never runs
            // with the menu still on screen.
            if (floatWindowView != null) {
                floatWindowView!!.closeView()
            }
            // Each branch rereads the setting: 1 broadcasts home, 2 back, 3 task, 4 lock, 5
            // flashlight, 6 screenshot, 7 volume panel settings.
            if (DataShare.getValue(
                    "float_button_click_long_listener_key",
                    1
                ) ==
                1
            ) {
                intent.action = "action_float_window_home"
                mContext.sendBroadcast(intent)
            } else if (DataShare.getValue(
                    "float_button_click_long_listener_key",
                    1
                ) ==
                2
            ) {
                intent.action = "action_float_window_back"
                mContext.sendBroadcast(intent)
            } else if (DataShare.getValue(
                    "float_button_click_long_listener_key",
                    1
                ) ==
                3
            ) {
                intent.action = "action_float_window_task"
                mContext.sendBroadcast(intent)
            } else if (DataShare.getValue(
                    "float_button_click_long_listener_key",
                    1
                ) ==
                4
            ) {
                intent.action = "action_float_window_lock"
                mContext.sendBroadcast(intent)
            } else if (DataShare.getValue(
                    "float_button_click_long_listener_key",
                    1
                ) ==
                5
            ) {
                intent.action = "action_float_click_flashlight"
                mContext.sendBroadcast(intent)
            } else if (DataShare.getValue(
                    "float_button_click_long_listener_key",
                    1
                ) ==
                6
            ) {
                intent.action = "action_float_take_screenshot"
                mContext.sendBroadcast(intent)
            } else if (DataShare.getValue(
                    "float_button_click_long_listener_key",
                    1
                ) ==
                7
            ) {
                intent.action = "action_float_volume_panel_settings"
                mContext.sendBroadcast(intent)
            }
        }
    }

    /**
     * Posted by hideFloatWindow 2 seconds after it makes the button fully transparent; restores
     * the normal icon and the alpha that Constants.getFloatCenterAlpha derives from the stored
     * alpha setting (default 50).
     */
    private var hideFloatWindowRunnable = Runnable {
        if (mImageBtn != null) {
            mImageBtn!!.setImageResource(floatButtonCenterResource)
            mImageBtn!!.alpha = Constants.getFloatCenterAlpha(
                mContext, DataShare.getValue(
                    "float_center_button_alpha", 50)
            )
        }
    }

    /**
     * Runs the quick-tap action chosen by "float_button_click_simple_listener_key" after closing
     * any open menu. The tap handler calls this only when that setting is not 0; values 1 to 7 map
     * to the same broadcasts as the long press, and any other value sends nothing.
     */
    private fun simpleClick() {
        if (floatWindowView != null) {
            floatWindowView!!.closeView()
        }
        val intent = Intent()
        if (DataShare.getValue(
                "float_button_click_simple_listener_key"
            ) ==
            1
        ) {
            intent.action = "action_float_window_home"
            mContext.sendBroadcast(intent)
        } else if (DataShare.getValue(
                "float_button_click_simple_listener_key"
            ) ==
            2
        ) {
            intent.action = "action_float_window_back"
            mContext.sendBroadcast(intent)
        } else if (DataShare.getValue(
                "float_button_click_simple_listener_key"
            ) ==
            3
        ) {
            intent.action = "action_float_window_task"
            mContext.sendBroadcast(intent)
        } else if (DataShare.getValue(
                "float_button_click_simple_listener_key"
            ) ==
            4
        ) {
            intent.action = "action_float_window_lock"
            mContext.sendBroadcast(intent)
        } else if (DataShare.getValue(
                "float_button_click_simple_listener_key"
            ) ==
            5
        ) {
            intent.action = "action_float_click_flashlight"
            mContext.sendBroadcast(intent)
        } else if (DataShare.getValue(
                "float_button_click_simple_listener_key"
            ) ==
            6
        ) {
            intent.action = "action_float_take_screenshot"
            mContext.sendBroadcast(intent)
        } else if (DataShare.getValue(
                "float_button_click_simple_listener_key"
            ) ==
            7
        ) {
            intent.action = "action_float_volume_panel_settings"
            mContext.sendBroadcast(intent)
        }
    }

    // Switches the button to its edge-hidden icon once it has been idle
    private var runnable = Runnable {
        // While the menu is open the button is never hidden and isHideFloat is left unchanged; the
        // countdown is restarted when the menu closes.
        if (floatWindowView != null && mImageBtn != null) {
            if (floatWindowView!!.isShowing()) {
                return@Runnable
            } else {
                val layoutParams: WindowManager.LayoutParams = mImageBtn!!.layoutParams as WindowManager.LayoutParams
                val isPortrait =
                    mContext.resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT
                // With snapping on for the current orientation the button is already at an edge,
                // so only the icon changes, its side chosen by the screen midpoint. Example: on a
                // 1080px-wide screen, x = 540 gives the right-hand icon and x = 539 the left-hand
                // one.
                if ((isPortrait && DataShare.getValue("state_float_vertical_open") == 1) ||
                    (!isPortrait && DataShare.getValue("state_float_horizontal_open") == 1)
                ) {
                    if (layoutParams.x >= Tools.getScreenWidth(mContext) / 2) {
                        mImageBtn!!.setImageResource(floatButtonCenterHideRightResource)
                    } else {
                        mImageBtn!!.setImageResource(floatButtonCenterHideLeftResource)
                    }
                } else {
                    // Without snapping, the button only hides when it is within one button width
                    // of an edge, and it is then slid flush against that edge; elsewhere it stays
                    // as it is.
                    if (layoutParams.x >= Tools.getScreenWidth(mContext) - mImageBtn!!.width) {
                        mImageBtn!!.setImageResource(floatButtonCenterHideRightResource)
                        goRight()
                    } else if (layoutParams.x <= mImageBtn!!.width) {
                        mImageBtn!!.setImageResource(floatButtonCenterHideLeftResource)
                        goLeft()
                    } else {
                        return@Runnable
                    }
                }
                // Reached on both hiding paths; the early returns above leave isHideFloat as it
                // was.
                isHideFloat = true
            }
        }
    }

    // Slides the button in 100px steps to the left edge (what == 0) or the right edge (what == 1)
    @SuppressLint("HandlerLeak")
    var mHandler = object : Handler() {
        // Each message moves the button 100px and reposts itself 10ms later until the edge is
        // reached; there x is clamped and nothing more is sent. Example: going right on a 1080px
        // screen with a 150px button from x = 700 gives 800, 900, then 1000 clamped to 930. The
        // button must still exist when a message is handled.
        override fun handleMessage(msg: Message) {
            val layoutParams: WindowManager.LayoutParams = mImageBtn!!.layoutParams as WindowManager.LayoutParams
            super.handleMessage(msg)
            var dx: Int
            if (msg.what == 0) {
                // The left target is x = 0, which puts the button flush with the left edge; the
                // right target is screen width minus button width.
                dx = layoutParams.x - 100
                if (dx <= 0) {
                    dx = 0
                } else {
                    sendEmptyMessageDelayed(0, 10)
                }
            } else {
                dx = layoutParams.x + 100
                if (dx >= Tools.getScreenWidth(mContext) - mImageBtn!!.width) {
                    dx = Tools.getScreenWidth(mContext) - mImageBtn!!.width
                } else {
                    sendEmptyMessageDelayed(1, 10)
                }
            }
            layoutParams.x = dx
            windowManager!!.updateViewLayout(mImageBtn, layoutParams)
        }
    }

    /**
     * Cancels a pending edge hide; used when a touch starts and when closeHideState clears the
     * hidden state.
     */
    private fun removeHideFloatHandler() {
        handler.removeCallbacks(runnable)
    }

    /**
     * Restarts the 3-second idle countdown only when the hide option is on and overlay permission
     * is granted. Removing first means each touch or menu close pushes the hide back instead of
     * queuing a second run.
     */
    fun hideFloatWindowAfter3S() {
        if (DataShare.getValue("state_float_hide_open") == 1 && Settings.canDrawOverlays(mContext)
        ) {
            handler.removeCallbacks(runnable)
            handler.postDelayed(runnable, 3000)
        }
    }

    /**
     * Also forwards the icon to the menu view if that view exists, so the menu and the button stay
     * in step.
     */
    fun setFloatButtonCenterResource(resId: Int) {
        floatButtonCenterResource = resId
        floatWindowView?.setFloatButtonCenterResource(resId)
    }

    /**
     * Only stored; used the next time the button hides on the right side.
     */
    fun setFloatButtonCenterHideRightResource(resId: Int) {
        floatButtonCenterHideRightResource = resId
    }

    fun setFloatButtonCenterHideLeftResource(resId: Int) {
        floatButtonCenterHideLeftResource = resId
    }

    /**
     * Applies the current icon, size and alpha settings to a button that is already shown; does
     * nothing before showFloat has created it.
     */
    fun updateButtonCenterTheme() {
        if (mImageBtn != null) {
            mImageBtn!!.setImageResource(floatButtonCenterResource)
            var floatCenterSizeIndex = DataShare.getValue(
                "float_center_button_size", 2)
            // Migrate the size setting stored by older versions
            if (floatCenterSizeIndex != 2) {
                // The old index is converted into a new-size value and the index is reset to 2, so
                // this conversion runs only once.
                val lastCenterSize = Constants.getLastVersionFloatCenterSizeProcess(mContext, floatCenterSizeIndex)
                DataShare.putValue("float_center_button_size", 2)
                DataShare.putValue("float_center_button_new_size", lastCenterSize)
            }
            // The stored new size (default 60) is turned into pixels by
            // Constants.getFloatCenterSize and used for both width and height.
            var customCenterSize =
                Constants.getFloatCenterSize(
                    mContext, DataShare.getValue(
                        "float_center_button_new_size",
                        60
                    )
                )
            val centerAlpha = Constants.getFloatCenterAlpha(
                mContext,
                DataShare.getValue(
                    "float_center_button_alpha",
                    50
                )
            )
            val layoutParams: WindowManager.LayoutParams = mImageBtn!!.layoutParams as WindowManager.LayoutParams
            // When the button shrinks, x moves right by the difference so its right edge stays in
            // place. Example: shrinking from 180 to 150 at x = 900 moves x to 930, and the right
            // edge stays at 1080.
            if (layoutParams.width > customCenterSize) {
                val dx = layoutParams.width - customCenterSize
                layoutParams.x = layoutParams.x + dx
            }
            layoutParams.width = customCenterSize
            layoutParams.height = customCenterSize
            // After resizing, clamp so a larger button does not run past the right edge of the
            // screen.
            if (layoutParams.x + customCenterSize > Tools.getScreenWidth(mContext)) {
                layoutParams.x = Tools.getScreenWidth(mContext) - layoutParams.width
            }
            mImageBtn!!.alpha = centerAlpha
            windowManager!!.updateViewLayout(mImageBtn, layoutParams)
        }
    }

    /**
     * Sends what = 0 to mHandler, which starts the slide to the left edge; goRight sends 1 for the
     * right edge.
     */
    private fun goLeft() {
        val message = mHandler.obtainMessage()
        message.what = 0
        message.sendToTarget()
    }

    private fun goRight() {
        val message = mHandler.obtainMessage()
        message.what = 1
        message.sendToTarget()
    }

    /**
     * Slides the button to the edge of whichever half it is in; the exact midpoint goes left
     * because the first test uses <=.
     */
    fun goLocation() {
        if (mImageBtn != null) {
            val layoutParams: WindowManager.LayoutParams = mImageBtn!!.layoutParams as WindowManager.LayoutParams
            if (layoutParams.x <= Tools.getScreenWidth(mContext) / 2) {
                goLeft()
            } else if (layoutParams.x >= Tools.getScreenWidth(mContext) / 2) {
                goRight()
            }
        }
    }

    /**
     * Shows an ad in a separate EasyFloat window tagged FLOAT_TAG, placed 200dp above
     * ViewUtils.getMaxHeight. Dismissing that tag first keeps at most one such window; the close
     * icon, an ad close or an ad error dismisses it, and the ad group becomes visible only once
     * the ad reports it was shown.
     */
    private fun showFloatAd() {
        EasyFloat.dismiss(FLOAT_TAG)
        EasyFloat.with(mContext).run {
            setShowPattern(ShowPattern.ALL_TIME)
            setGravity(
                Gravity.TOP,
                0,
                ViewUtils.getMaxHeight(mContext) - ViewUtils.dpToPx(mContext, 200)
            )
            setTag(FLOAT_TAG)
            setLayout(
                R.layout.float_ad_layout
            ) { view ->
                val adGroup = view.findViewById<FrameLayout>(R.id.ad_group)!!
                val adContainer = view.findViewById<LinearLayout>(R.id.ad_container)!!
                val layoutParams = adContainer.layoutParams
                // Stretch the ad container to the full width given by ViewUtils.getMaxWidth.
                layoutParams.width = ViewUtils.getMaxWidth(mContext)
                adContainer.layoutParams = layoutParams
                val closeAdView = view.findViewById<ImageView>(R.id.close_ad_view)!!
                closeAdView.setOnClickListener {
                    EasyFloat.dismiss(FLOAT_TAG)
                }
                AdManager.getInstance()
                    .showGMNativeAd(mContext, adContainer, "YOUR_AD_UNIT_ID",
                            object : AdListener() {
                        override fun adClose() {
                            EasyFloat.dismiss(FLOAT_TAG)
                        }

                        override fun adError(error: String) {
                            super.adError(error)
                            EasyFloat.dismiss(FLOAT_TAG)
                        }

                        override fun adClick() {

                        }

                        override fun adShow() {
                            adGroup.visibility = View.VISIBLE
                        }
                    })
            }
            show()
        }
    }

    /**
     * Opens the menu in its own window, or closes it when its view is already attached somewhere.
     */
    private fun addPopupMenu() {
        // A non-null parent means the menu view is already in a window; adding it again would make
        // WindowManager throw, so it is closed instead and the normal icon is restored.
        if (floatWindowView!!.parent != null) {
            mImageBtn!!.setImageResource(floatButtonCenterResource)
            try {
                floatWindowView!!.closeView()
            } catch (e: Exception) {
            }
            return
        }

        val layoutParams: WindowManager.LayoutParams = mImageBtn!!.layoutParams as WindowManager.LayoutParams
        floatWindowView!!.scaleX = 1f
        floatWindowView!!.scaleY = 1f
        floatWindowView!!.isLock(isLock)
        // The menu layout depends on which half of the screen holds the button: showView(false)
        // for the right half, showView(true) for the left half.
        if (layoutParams.x >= Tools.getScreenWidth(mContext) / 2) {
            floatWindowView!!.showView(false)
        } else {
            floatWindowView!!.showView(true)
        }
        floatWindowView!!.setFloatView(mImageBtn!!)
        val params = WindowManager.LayoutParams()
        // On API 26 and later the window type is TYPE_APPLICATION_OVERLAY, or
        // TYPE_ACCESSIBILITY_OVERLAY when FloatButtonUtils.isFloatToLock() is true; older versions
        // use TYPE_SYSTEM_ALERT. showFloat picks the type the same way.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if(!FloatButtonUtils.isFloatToLock()) {
                params.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
            }else{
                params.type = WindowManager.LayoutParams.TYPE_ACCESSIBILITY_OVERLAY
            }
        } else {
            params.type = WindowManager.LayoutParams.TYPE_SYSTEM_ALERT
        }
        // The window never takes key focus; with FLAG_NOT_TOUCH_MODAL, touches outside its bounds
        // go to the windows behind it, and FLAG_SHOW_WHEN_LOCKED lets it appear over the lock
        // screen.
        params.flags =
            (WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN
                    or WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                    or WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
                    or WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
                    or WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED)
        params.format = PixelFormat.RGBA_8888
        params.gravity = Gravity.TOP or Gravity.LEFT
        // Sized to the full screen from Tools, with top-left gravity, so the menu can be drawn
        // anywhere around the button.
        params.width = Tools.getScreenWidth(mContext)
        params.height = Tools.getScreenHeight(mContext)

        windowManager!!.addView(floatWindowView, params)

        // Re-add the button so it stays above the menu window
        try {
            windowManager!!.removeView(mImageBtn!!)
        } catch (e: Exception) {
        }
        // The button is re-added with its existing layout params, so its position does not change.
        windowManager!!.addView(mImageBtn, layoutParams)

        // The menu is centred on the button's centre in screen pixels. Example: a 150px button at
        // x = 930, y = 1200 gives the point (1005, 1275).
        floatWindowView!!.setLocationPosition(layoutParams.x + mImageBtn!!.width / 2, layoutParams.y + mImageBtn!!.height / 2)
        floatWindowView!!.showAnimation()
    }

    /**
     * Closes any open menu, puts the button back at the getStartLocation position, and sets the
     * icon and isHideFloat to suit that spot.
     */
    fun moveFloatMenu() {
        if (windowManager == null || mImageBtn == null) return
        if (floatWindowView != null) {
            if (floatWindowView!!.isShowing()) {
                floatWindowView!!.closeView()
            }
        }
        val layoutParams: WindowManager.LayoutParams = mImageBtn!!.layoutParams as WindowManager.LayoutParams
        val startLocation = getStartLocation(layoutParams)
        layoutParams.x = startLocation.x
        layoutParams.y = startLocation.y
        // With the hide option on, snapping for this orientation always shows a hidden icon;
        // without snapping, only a spot within one width of an edge does. With the option off, the
        // normal icon is shown and isHideFloat is not touched.
        if (DataShare.getValue("state_float_hide_open") == 1) {
            isHideFloat = true
            val isPortrait =
                mContext.resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT
            if ((isPortrait && DataShare.getValue("state_float_vertical_open") == 1) ||
                (!isPortrait && DataShare.getValue("state_float_horizontal_open") == 1)
            ) {
                if (layoutParams.x >= Tools.getScreenWidth(mContext) / 2) {
                    mImageBtn!!.setImageResource(floatButtonCenterHideRightResource)
                } else {
                    mImageBtn!!.setImageResource(floatButtonCenterHideLeftResource)
                }
            } else {
                // Without snapping, only a button within one width of an edge shows hidden.
                if (layoutParams.x >= Tools.getScreenWidth(mContext) - mImageBtn!!.width) {
                    mImageBtn!!.setImageResource(floatButtonCenterHideRightResource)
                } else if (layoutParams.x <= mImageBtn!!.width) {
                    mImageBtn!!.setImageResource(floatButtonCenterHideLeftResource)
                } else {
                    mImageBtn!!.setImageResource(floatButtonCenterResource)
                    isHideFloat = false
                }
            }
        } else {
            mImageBtn!!.setImageResource(floatButtonCenterResource)
        }

        windowManager!!.updateViewLayout(mImageBtn, layoutParams)
    }

    /**
     * Returns when the float setting is 0 or the button does not exist. Otherwise closes the menu
     * and moves the button up to a limit just above the screen's vertical centre, leaving it alone
     * if it is already higher.
     */
    fun moveFloatMenuForKeyBoard() {
        if (DataShare.getValue("state_float_open") == 0) return
        if (windowManager == null || mImageBtn == null) return
        if (floatWindowView != null) {
            if (floatWindowView!!.isShowing()) {
                floatWindowView!!.closeView()
            }
        }
        val layoutParams: WindowManager.LayoutParams = mImageBtn!!.layoutParams as WindowManager.LayoutParams
        // The extra margin is 60px when ViewUtils.getMaxHeight is at least 1920, otherwise 0.
        // Example: screen height 2340 and a 150px button give a limit of 1170 - 75 - 60 = 1035, so
        // a button at y = 1500 moves to 1035.
        val keyboardHeight = if (ViewUtils.getMaxHeight(mContext) < 1920) 0 else 60
        if (layoutParams.y > Tools.getScreenHeight(mContext) / 2 - layoutParams.height / 2 - keyboardHeight) {
            layoutParams.y =
                Tools.getScreenHeight(mContext) / 2 - layoutParams.height / 2 - keyboardHeight
            // After the move the button is shown in its normal state and the idle countdown starts
            // again.
            mImageBtn!!.setImageResource(floatButtonCenterResource)
            hideFloatWindowAfter3S()
            windowManager!!.updateViewLayout(mImageBtn, layoutParams)
        }
    }

    /**
     * Saves the current position; getStartLocation reads these keys back, though only in portrait.
     */
    fun updateStartLocation() {
        if (mImageBtn != null) {
            val layoutParams: WindowManager.LayoutParams = mImageBtn!!.layoutParams as WindowManager.LayoutParams
            DataShare.putValue("float_start_location_x", layoutParams.x)
            DataShare.putValue("float_start_location_y", layoutParams.y)
        }
    }

    /**
     * A stored (0, 0) counts as no saved position, so a button saved exactly at the top-left
     * corner also restarts at the default spot.
     */
    private fun getStartLocation(layoutParams: WindowManager.LayoutParams): StartLocation {
        var startLocationX = DataShare.getValue("float_start_location_x")
        val startLocationY = DataShare.getValue("float_start_location_y")
        // No saved position: right edge, two thirds down the screen
        if (startLocationX == 0 && startLocationY == 0) {
            return StartLocation(
                Tools.getScreenWidth(mContext) - layoutParams.width,
                Tools.getScreenHeight(mContext) * 2 / 3 - layoutParams.height / 2
            )
        } else if (Tools.getScreenWidth(mContext) > Tools.getScreenHeight(mContext)) {
            // Landscape: ignore the saved position
            return StartLocation(
                Tools.getScreenWidth(mContext) - layoutParams.width,
                Tools.getScreenHeight(mContext) * 2 / 3 - layoutParams.height / 2
            )
        } else {
            // Saved position, kept inside the screen width
            startLocationX = if (Tools.getScreenWidth(mContext) >= startLocationX + layoutParams.width) {
                startLocationX
            } else {
                // Example: on a 1080px-wide screen with a 150px button, a saved x of 1000 becomes
                // 930 so the whole button stays visible.
                Tools.getScreenWidth(mContext) - layoutParams.width
            }
            return StartLocation(
                startLocationX,
                startLocationY
            )
        }
    }

    /**
     * True only when the button has a parent and is attached to a window; a removed or
     * never-created button gives false.
     */
    fun isShowing(): Boolean {
        mImageBtn?.let {
            if (it.parent != null && it.isAttachedToWindow) {
                return true
            }
        }
        return false
    }

    /**
     * Does nothing while "state_float_open" is 0. Otherwise it works out size and start position,
     * creates the menu view on first use, and adds and wires the button window unless it is
     * already shown.
     */
    fun showFloat() {
        if (DataShare.getValue("state_float_open") ==
            0
        ) return
        val params = WindowManager.LayoutParams()
        var floatCenterSizeIndex = DataShare.getValue(
            "float_center_button_size", 2)
        // Migrate the size setting stored by older versions
        if (floatCenterSizeIndex != 2) {
            val lastCenterSize =
                Constants.getLastVersionFloatCenterSizeProcess(mContext, floatCenterSizeIndex)
            DataShare.putValue("float_center_button_size", 2)
            DataShare.putValue("float_center_button_new_size", lastCenterSize)
        }
        var customCenterSize =
            Constants.getFloatCenterSize(
                mContext, DataShare.getValue(
                    "float_center_button_new_size",
                    60
                )
            )
        params.width = customCenterSize
        params.height = customCenterSize
        val startLocation = getStartLocation(params)
        params.x = startLocation.x
        params.y = startLocation.y

        // The menu view is built only on the first call and kept afterwards; its close listener
        // restores the normal icon and restarts the idle countdown.
        if (floatWindowView == null) {
            floatWindowView = FloatWindowView(mContext)
            if (params.x >= Tools.getScreenWidth(mContext) / 2) {
                floatWindowView!!.showView(false)
            } else {
                floatWindowView!!.showView(true)
            }
            floatWindowView!!.isLock(false)
            floatWindowView!!.setOnFloatCloseListener(object : FloatWindowView.OnFloatCloseListener {
                @SuppressLint("ResourceAsColor")
                override fun onClose() {
                    mImageBtn!!.setImageResource(floatButtonCenterResource)
                    hideFloatWindowAfter3S()
                }
            })
        }
        floatWindowView!!.setFloatButtonCenterResource(floatButtonCenterResource)

        // bPopupShow is cleared if the button has been detached, so a later call can add it again.
        if (!isShowing()) {
            bPopupShow = false
        }
        if (bPopupShow) return
        // An existing ImageView is reused with its current icon and alpha; only a new one gets the
        // stored alpha and the normal icon.
        if (mImageBtn == null) {
            mImageBtn = ImageView(mContext)
            mImageBtn!!.alpha = Constants.getFloatCenterAlpha(
                mContext, DataShare.getValue(
                    "float_center_button_alpha",
                    50
                )
            )
            mImageBtn!!.setImageResource(floatButtonCenterResource)
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if(!FloatButtonUtils.isFloatToLock()) {
                params.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
            }else{
                params.type = WindowManager.LayoutParams.TYPE_ACCESSIBILITY_OVERLAY
            }
        } else {
            params.type = WindowManager.LayoutParams.TYPE_SYSTEM_ALERT
        }
        params.flags =
            (WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN
                    or WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                    or WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
                    or WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
                    or WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED)
        params.format = PixelFormat.RGBA_8888
        params.gravity = Gravity.TOP or Gravity.LEFT
        // If addView throws, any partial attachment is removed and "action_float_window_open" is
        // broadcast; both views are then dropped so the next showFloat starts from scratch.
        var isAdd = false
        try {
            windowManager!!.addView(mImageBtn, params)
            isAdd = true
        } catch (e: Exception) {
            try {
                windowManager!!.removeView(mImageBtn!!)
            } catch (e: Exception) {
            }
            val intent = Intent()
            intent.action = "action_float_window_open"
            mContext.sendBroadcast(intent)
        }

        if (!isAdd) {
            floatWindowView = null
            mImageBtn = null
            return
        }
        bPopupShow = true
        // The listener always returns false, and the detector's callbacks only return defaults or
        // false, so taps, long presses and drags are all worked out by hand from the press point
        // and time.
        mImageBtn!!.setOnTouchListener(object : View.OnTouchListener {
            var detector = GestureDetector(mContext, object : GestureDetector.SimpleOnGestureListener() {
                override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
                    return super.onSingleTapConfirmed(e)
                }

                override fun onSingleTapUp(e: MotionEvent): Boolean {
                    return false
                }

                override fun onDown(e: MotionEvent): Boolean {
                    return super.onDown(e)
                }

                override fun onShowPress(e: MotionEvent) {
                    super.onShowPress(e)
                }

                override fun onScroll(
                    e1: MotionEvent?,
                    e2: MotionEvent,
                    distanceX: Float,
                    distanceY: Float
                ): Boolean {
                    return super.onScroll(e1, e2, distanceX, distanceY)
                }

                override fun onLongPress(e: MotionEvent) {
                    super.onLongPress(e)
                }

                override fun onFling(
                    e1: MotionEvent?,
                    e2: MotionEvent,
                    velocityX: Float,
                    velocityY: Float
                ): Boolean {
                    return super.onFling(e1, e2, velocityX, velocityY)
                }

                override fun onDoubleTap(e: MotionEvent): Boolean {
                    return false
                }

                override fun onDoubleTapEvent(e: MotionEvent): Boolean {
                    return super.onDoubleTapEvent(e)
                }

                override fun onContextClick(e: MotionEvent): Boolean {
                    return super.onContextClick(e)
                }
            })

            override fun onTouch(v: View?, event: MotionEvent?): Boolean {
                detector.onTouchEvent(event!!)
                val layoutParams: WindowManager.LayoutParams = mImageBtn!!.layoutParams as WindowManager.LayoutParams
                when (event!!.action) {
                    // A press cancels any pending edge hide, records where and when it started,
                    // shrinks the button to 0.8 as feedback and, unless touch is disabled,
                    // schedules the long press.
                    MotionEvent.ACTION_DOWN -> {
                        removeHideFloatHandler()
                        mPressX = event.rawX.toInt()
                        mPressY = event.rawY.toInt()
                        mPressTime = System.currentTimeMillis()

                        mImageBtn!!.scaleX = 0.8f
                        mImageBtn!!.scaleY = 0.8f
                        if (!isTouchUnable) {
                            handler.postDelayed(longPressRunnable, 500)
                        }
                    }
                    MotionEvent.ACTION_MOVE -> {
                        // Dragging does nothing while the menu is open. Once the finger is 50px
                        // from the press point on either axis, the long press is cancelled and the
                        // button follows the finger, centred under it. Example: a 150px button
                        // pressed at x = 500 starts moving at x = 550 and is placed at x = 475.
                        if (!floatWindowView!!.isShowing()) {
                            if (Math.abs(mPressX - event.rawX.toInt()) >= 50 ||
                                Math.abs(mPressY - event.rawY.toInt()) >= 50
                            ) {
                                handler.removeCallbacks(longPressRunnable)
                                layoutParams.x =
                                    event.rawX.toInt() - mImageBtn!!.measuredWidth / 2
                                layoutParams.y = event.rawY.toInt() - mImageBtn!!.measuredHeight / 2
                                windowManager!!.updateViewLayout(mImageBtn, layoutParams)
                            }
                        }
                    }
                    // A cancelled gesture restores the size and drops the long press; no snapping
                    // or hide handling follows.
                    MotionEvent.ACTION_CANCEL -> {
                        mImageBtn!!.scaleX = 1f
                        mImageBtn!!.scaleY = 1f
                        handler.removeCallbacks(longPressRunnable)
                    }
                    MotionEvent.ACTION_UP -> {
                        // Without overlay permission, a release only broadcasts
                        // "action_float_window_close" and skips all position handling.
                        if (Settings.canDrawOverlays(mContext)) {
                            mImageBtn!!.scaleX = 1f
                            mImageBtn!!.scaleY = 1f
                            val layoutParamsUp: WindowManager.LayoutParams = mImageBtn!!.layoutParams as WindowManager.LayoutParams
                            // A short tap without movement counts as a click
                            if (!isTouchUnable && Math.abs(mPressX - event.rawX.toInt()) < 50 && Math.abs(
                                    mPressY - event.rawY.toInt()) < 50 && (
                                        System.currentTimeMillis() - mPressTime) <= 500) {
                                // A quick release cancels the pending long press, so a tap and a
                                // long press never both fire. While hidden, the tap only brings
                                // the normal button back.
                                handler.removeCallbacks(longPressRunnable)
                                if (!isHideFloat) {
                                    val endTime = simpleDateFormat.format(System.currentTimeMillis())
                                    // Setting 0 makes a tap toggle the menu; any other value runs
                                    // simpleClick. Both paths send the vip-state broadcast at most
                                    // once per day, but opening the menu does not.
                                    if (DataShare.getValue("float_button_click_simple_listener_key") !=
                                        0
                                    ) {
                                        simpleClick()
                                        val oldTime = DataShare.getStringValue("update_bg_vip_time", "")
                                        if (endTime > oldTime) {
                                            val intent = Intent()
                                            intent.action = "action_update_user_vip_state"
                                            mContext.sendBroadcast(intent)
                                            DataShare.putValue("update_bg_vip_time", endTime)
                                        }
                                    } else {
                                        if (floatWindowView!!.isShowing()) {
                                            floatWindowView!!.closeView()
                                            mImageBtn!!.setImageResource(floatButtonCenterResource)
                                            val oldTime = DataShare.getStringValue("update_bg_vip_time", "")
                                            if (endTime > oldTime) {
                                                val intent = Intent()
                                                intent.action = "action_update_user_vip_state"
                                                mContext.sendBroadcast(intent)
                                                DataShare.putValue("update_bg_vip_time", endTime)
                                            }
                                        } else {
                                            mImageBtn!!.setImageResource(R.drawable.float_button_center_close_icon)
                                            addPopupMenu()
                                        }
                                    }
                                } else {
                                    mImageBtn!!.setImageResource(floatButtonCenterResource)
                                    isHideFloat = false
                                }
                            }
                            // FLAG_LAYOUT_NO_LIMITS lets x go past the screen edges. With the hide
                            // option on, a visible button hides once at least a quarter of it is
                            // past an edge. Example: a 160px button on a 1080px screen hides right
                            // at x >= 960 and left at x <= -40. A hidden button dragged more than
                            // one width away from the edges shows normally again.
                            if (DataShare.getValue("state_float_hide_open") ==  1) {
                                if (!isHideFloat) {
                                    if (layoutParamsUp.x >= Tools.getScreenWidth(mContext) - layoutParamsUp.width * 3 / 4) {
                                        mImageBtn!!.setImageResource(floatButtonCenterHideRightResource)
                                        isHideFloat = true
                                    } else if (layoutParamsUp.x <= -layoutParamsUp.width / 4) {
                                        mImageBtn!!.setImageResource(floatButtonCenterHideLeftResource)
                                        isHideFloat = true
                                    }
                                } else {
                                    if (layoutParamsUp.x >= Tools.getScreenWidth(mContext) / 2 &&
                                            layoutParamsUp.x < Tools.getScreenWidth(mContext) - layoutParamsUp.width) {
                                        mImageBtn!!.setImageResource(floatButtonCenterResource)
                                        isHideFloat = false
                                    } else if (layoutParamsUp.x <= Tools.getScreenWidth(mContext) / 2 &&
                                        layoutParamsUp.x > layoutParamsUp.width
                                    ) {
                                        mImageBtn!!.setImageResource(floatButtonCenterResource)
                                        isHideFloat = false
                                    }
                                }
                            }else{
                                isHideFloat = false
                            }
                            // With snapping on for the current orientation, the button slides to
                            // the nearer side; without it, only a button released within one width
                            // of an edge slides there.
                            val isPortrait =
                                mContext.resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT
                            if ((isPortrait && DataShare.getValue("state_float_vertical_open") == 1) ||
                                (!isPortrait && DataShare.getValue("state_float_horizontal_open") == 1)
                            ) {
                                if (layoutParamsUp.x <= Tools.getScreenWidth(mContext) / 2) {
                                    goLeft()
                                } else if (layoutParamsUp.x >= Tools.getScreenWidth(mContext) / 2) {
                                    goRight()
                                }
                            } else {
                                if (layoutParamsUp.x < mImageBtn!!.width) {
                                    goLeft()
                                } else if (layoutParamsUp.x > Tools.getScreenWidth(mContext) - mImageBtn!!.width) {
                                    goRight()
                                }
                            }
                            // Keeps the button at least one button height away from both the top
                            // and the bottom of the screen.
                            if (layoutParamsUp.y < mImageBtn!!.height) {
                                layoutParams.y = mImageBtn!!.height
                                windowManager!!.updateViewLayout(mImageBtn, layoutParams)
                            } else if (layoutParamsUp.y > Tools.getScreenHeight(mContext) - mImageBtn!!.height) {
                                layoutParams.y =
                                    Tools.getScreenHeight(mContext) - mImageBtn!!.height
                                windowManager!!.updateViewLayout(mImageBtn, layoutParams)
                            }
                            // The idle countdown restarts only when the menu is closed.
                            if (!floatWindowView!!.isShowing()) {
                                hideFloatWindowAfter3S()
                            }
                        } else {
                            val intent = Intent()
                            intent.action = "action_float_window_close"
                            mContext.sendBroadcast(intent)
                        }
                    }
                    else -> {

                    }
                }
                return false
            }
        })
        // Starts the first hide countdown as soon as the button is shown.
        hideFloatWindowAfter3S()
    }

    /**
     * Makes the button fully transparent at once and restores it 2 seconds later; removing first
     * means repeated calls extend the wait instead of stacking restores.
     */
    fun hideFloatWindow() {
        handler.removeCallbacks(hideFloatWindowRunnable)
        if (mImageBtn != null) {
            mImageBtn!!.alpha = 0f
        }
        handler.postDelayed(hideFloatWindowRunnable, 2000)
    }

    fun closeHideState() {
        // Clears the hidden state only while the menu is closed, and it also cancels the pending
        // hide. The menu view must already exist, so showFloat has to run first.
        if (!floatWindowView!!.isShowing() && mImageBtn != null) {
            removeHideFloatHandler()
            mImageBtn!!.setImageResource(floatButtonCenterResource)
            isHideFloat = false
        }
    }

    /**
     * Only stored; it reaches the menu the next time addPopupMenu opens it.
     */
    fun setFloatButtonEnableForLock(isLockScreenView: Boolean) {
        isLock = isLockScreenView
    }

    /**
     * Removes the button window and drops the reference, so the next showFloat builds a new
     * ImageView; the menu view is kept.
     */
    fun removeImageBtn() {
        if (mImageBtn != null) {
            try {
                windowManager!!.removeView(mImageBtn)
            } catch (e: Exception) {
            }
            mImageBtn = null
        }
        bPopupShow = false
    }

    /**
     * Window position in pixels for top-left gravity, as returned by getStartLocation.
     */
    data class StartLocation(
        var x: Int, var y: Int
    )

    companion object {
        private const val FLOAT_TAG = "ad"
    }

    /**
     * The WindowManager comes from the given context and is used for every add, update and remove
     * of both windows.
     */
    init {
        mContext = context
        windowManager =
            context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        componentName = ComponentName(mContext, LockReceiver::class.java)
    }
}
