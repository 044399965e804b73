/*
 * Full-screen overlay that shows the float ball's button menu. A caller sets the centre icon, lock
 * state and side, then calls setLocationPosition with the ball's centre. That call reads the saved
 * buttons and the display style, builds either the circle or one of two ten-button grids, sizes it
 * and clamps it on screen. showAnimation then scales that menu in. Whether the panel is shown is
 * decided by whether it has a parent, and closeView tells the close listener after it takes the
 * view off the window.
 */
package ej.easyjoy.screenlock.cn.ui

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.ImageView
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import ej.easyjoy.easylocker.cn.R
import ej.easyjoy.easylocker.cn.databinding.MainFloatShowStyleChoose1LayoutBinding
import ej.easyjoy.easylocker.cn.databinding.MainFloatShowStyleChoose2LayoutBinding
import ej.easyjoy.easylocker.cn.databinding.MainFloatShowStyleChoose3LayoutBinding

/**
 * The float ball's menu panel: a full-screen overlay that shows the saved buttons in the chosen
 * display style round the ball. A button runs FloatButtonUtils.buttonClick; any tap closes the panel.
 */
class FloatWindowView(context: Context) : FrameLayout(context) {
    private val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
    private var onFloatCloseListener: OnFloatCloseListener? = null
    /**
     * The centre icon is kept until setFloatButtonCenterResource replaces it and is applied on
     * each setLocationPosition.
     */
    private var floatButtonCenterResource = R.drawable.float_button_center_1_1
    private var leftSide = true
    /**
     * When true, grid buttons that are not lock-enabled show their dark image, and the circle
     * receives the same flag through setFloatButtonResource.
     */
    private var lockScreen = false
    private var floatView: ImageView? = null
    /**
     * Holds the menu built by the last setLocationPosition. It is null until then, so
     * showAnimation does nothing before that call.
     */
    private var menuView: View? = null

    init {
        setBackgroundResource(R.color.half_black)
        setOnClickListener { closeView() }
    }

    fun isShowing(): Boolean {
        return parent != null
    }

    fun closeView() {
        // The guard makes a repeated close do nothing and limits the close listener to one call
        // per removal.
        if (parent == null) return
        windowManager.removeView(this)
        onFloatCloseListener?.onClose()
    }

    fun setFloatButtonCenterResource(resId: Int) {
        floatButtonCenterResource = resId
    }

    fun isLock(isLock: Boolean) {
        lockScreen = isLock
    }

    /** leftSide: the ball is on the left half, so the buttons open to its right. */
    fun showView(leftSide: Boolean) {
        // Only records the side. The grids read it in setLocationPosition, so it must be set
        // before that call.
        this.leftSide = leftSide
    }

    fun setFloatView(view: ImageView) {
        floatView = view
    }

    /** Builds the buttons of the stored style and places them by the ball's centre (x, y). */
    fun setLocationPosition(x: Int, y: Int) {
        // Clears the previous menu so that repeated calls replace it instead of stacking views.
        removeAllViews()
        val jsonString = DataShare.getStringValue("float_button_5_model_key")
        // Without a saved list, the defaults depend on the style: style 0 gets getFloatButtons_1,
        // and the others get getFloatButtons.
        val models: MutableList<FloatButtonModel> = if (TextUtils.isEmpty(jsonString)) {
            if (DataShare.getValue("state_float_display_model") == 0) FloatButtonUtils.getFloatButtons_1(context)
            else FloatButtonUtils.getFloatButtons(context)
        } else {
            Gson().fromJson(jsonString, object : TypeToken<MutableList<FloatButtonModel>>() {}.type)
        }
        models.forEach { FloatButtonUtils.updateFloatButtonResource(it) }
        val inflater = LayoutInflater.from(context)
        val size: Int
        when (DataShare.getValue("state_float_display_model")) {
            1, 2 -> {
                val buttons: List<ImageView>
                if (DataShare.getValue("state_float_display_model") == 1) {
                    val binding = MainFloatShowStyleChoose2LayoutBinding.inflate(inflater, this, false)
                    binding.floatCenter2Button.setImageResource(floatButtonCenterResource)
                    // In both grids the centre button only closes the panel.
                    binding.floatCenter2Button.setOnClickListener { closeView() }
                    buttons = listOf(binding.button1, binding.button2, binding.button3, binding.button4, binding.button5,
                        binding.button6, binding.button7, binding.button8, binding.button9, binding.button10)
                    menuView = binding.root
                } else {
                    val binding = MainFloatShowStyleChoose3LayoutBinding.inflate(inflater, this, false)
                    binding.floatCenter3Button.setImageResource(floatButtonCenterResource)
                    binding.floatCenter3Button.setOnClickListener { closeView() }
                    buttons = listOf(binding.button31, binding.button32, binding.button33, binding.button34, binding.button35,
                        binding.button36, binding.button37, binding.button38, binding.button39, binding.button310)
                    menuView = binding.root
                }
                // The ten slots are filled in list order. With 6 models, slots 7 to 10 keep their
                // layout look and get no click handler; models past the tenth are not shown.
                buttons.forEachIndexed { i, button ->
                    if (i < models.size) {
                        val model = models[i]
                        if (model.type >= 17 && !TextUtils.isEmpty(model.packageName) && model.imageResource == 0) {
                            button.setImageDrawable(PackageUtils.getAppIcon(context, model.packageName!!))
                            button.setBackgroundResource(R.drawable.float_button_no_content_bg)
                        } else {
                            button.setBackgroundResource(
                                if (lockScreen && !model.isLockEnable && model.imageResourceDark != 0) model.imageResourceDark else model.imageResource
                            )
                        }
                        button.setOnClickListener { onButtonClick(model) }
                    }
                }
                // The grid width is four fifths of the shorter screen side; on a 1080 by 2400
                // screen that is 864 pixels.
                size = Math.min(Tools.getScreenWidth(context), Tools.getScreenHeight(context)) * 4 / 5
            }
            else -> {
                val binding = MainFloatShowStyleChoose1LayoutBinding.inflate(inflater, this, false)
                binding.floatCenter1Button.setImageResource(floatButtonCenterResource)
                binding.menuLayout.setFloatButtonResource(models, lockScreen, false)
                binding.menuLayout.setOnMenuItemClickListener(object : CircleMenuLayout.OnMenuItemClickListener {
                    override fun itemClick(view: View?, floatButtonModel: FloatButtonModel, index: Int) {
                        onButtonClick(floatButtonModel)
                    }

                    override fun itemCenterClick(view: View?) {
                        closeView()
                    }
                })
                // The circle is 480 times the display scale, for example 480 * 2.75 = 1320 pixels
                // square.
                size = (480 * Tools.getScale(context)).toInt()
                binding.menuLayout.layoutParams.width = size
                binding.menuLayout.layoutParams.height = size
                menuView = binding.root
            }
        }
        // Centred on the ball for the circle; beside it, towards the wider side, for the grids.
        val left = if (DataShare.getValue("state_float_display_model") == 0) x - size / 2
            else if (leftSide) x else x - size
        val params = LayoutParams(size, LayoutParams.WRAP_CONTENT)
        // Clamping keeps the menu on screen, or at 0 when it is wider than the screen. A 1320
        // circle at x = 540 gives -120 and clamps to 0. An 864 grid on the right side with x =
        // 1000 gives 136.
        params.leftMargin = left.coerceIn(0, Math.max(0, Tools.getScreenWidth(context) - size))
        // The size also serves as the menu's height for the clamp: y = 300 with size 864 gives
        // -132, which clamps to 0.
        params.topMargin = (y - size / 2).coerceIn(0, Math.max(0, Tools.getScreenHeight(context) - size))
        addView(menuView, params)
    }

    fun showAnimation() {
        menuView?.let {
            // The menu grows from nothing to full size in 200 ms about its pivot, which is by
            // default its centre.
            it.scaleX = 0f
            it.scaleY = 0f
            it.animate().scaleX(1f).scaleY(1f).setDuration(200).start()
        }
    }

    private fun onButtonClick(model: FloatButtonModel) {
        // The panel closes first, so the action runs with the overlay already gone.
        closeView()
        FloatButtonUtils.buttonClick(context, model)
    }

    fun setOnFloatCloseListener(onFloatCloseListener: OnFloatCloseListener) {
        this.onFloatCloseListener = onFloatCloseListener
    }

    interface OnFloatCloseListener {
        fun onClose()
    }
}
