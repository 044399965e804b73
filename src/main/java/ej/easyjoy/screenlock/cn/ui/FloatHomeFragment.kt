/*
 * Builds the settings screen for a floating button. It reads stored preferences through DataShare
 * to set up switches, radio groups and seek bars, writes each change back, and redraws a preview
 * in one of three layouts. A change that affects a running button is sent out as a broadcast, but
 * only while the stored float state is 1. A VIP flag, set from outside through setSubscribeState
 * or updateViewByVip, locks style 3, shapes 5 to 8, colours 6 and 7, and any size or transparency
 * other than the defaults; trying them opens a VIP tips dialog instead. Ads are shown by a
 * runnable posted in onResume and removed in onPause.
 */
package ej.easyjoy.screenlock.cn.ui

import android.app.admin.DevicePolicyManager
import android.content.ComponentName
import android.content.Intent
import android.content.pm.ShortcutInfo
import android.content.pm.ShortcutManager
import android.graphics.drawable.Icon
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.provider.Settings
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.SeekBar
import android.widget.Toast

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProviders

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import ej.easyjoy.common.newAd.AdManager
import ej.easyjoy.easylocker.cn.R
import ej.easyjoy.easylocker.cn.databinding.FragmentFloatHomeBinding
import ej.easyjoy.screenlock.cn.permission.PermissionTipsFragment
import ej.easyjoy.screenlock.cn.user.UserSignInActivity
import ej.easyjoy.screenlock.cn.user.UserViewModel
import ej.easyjoy.screenlock.cn.user.UserVipActivity
import ej.easyjoy.screenlock.cn.user.VipTipsDialogFragment

import java.util.ArrayList
import kotlin.jvm.internal.Ref
import java.util.Random

class FloatHomeFragment: Fragment() {
    /**
     * Set in onCreateView; reading it earlier throws, which is why updateViewByVip checks
     * isInitialized before touching it.
     */
    lateinit var binding: FragmentFloatHomeBinding
    /**
     * Starts false, so every VIP-only option stays locked until setSubscribeState or the host's
     * call to updateViewByVip says otherwise.
     */
    internal var isVip = false
    private lateinit var userViewModel: UserViewModel
    /**
     * Buttons shown in the current preview. Each showFloatStyleChoose view replaces it, either
     * from the JSON stored under float_button_5_model_key or from a default list, so it stays null
     * until one of them has run.
     */
    internal var mFloatButtonModels: MutableList<FloatButtonModel>? = null
    /**
     * Internal, like the other shared fields, so the listener objects this fragment hands itself
     * to can read and write it.
     */
    internal var floatClickListenerPopup: FloatClickListenerPopup? = null
    /**
     * The no-argument constructor binds to the looper of the thread that creates the fragment, so
     * posted runnables run on that thread.
     */
    internal var handler: Handler = Handler()
    /**
     * True only while an updateViewByVip call is still waiting for the views to exist.
     */
    private var isBindingLayoutInitFailed = false
    /**
     * Posted in onResume when ads are allowed, and removed in onPause and again before each new
     * post.
     */
    private val runnable = FloatHomeAdRunnable(this)

    /**
     * Asks the launcher for a home-screen shortcut that opens ShortCutActivity with the app name
     * in the "data" extra. Below Android O it sends the old install broadcast; from O on it asks
     * ShortcutManager to pin a shortcut.
     */
    private fun addShortCut() {
        // The legacy INSTALL_SHORTCUT broadcast only applies before O; from O on, pinning goes
        // through ShortcutManager.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            // 快捷方式名称
            val shortcutName = "锁屏"
            // The extras below (duplicate flag, name, icon and target intent) are read by
            // launchers that handle this broadcast. Nothing reports back whether a shortcut was
            // made.
            val intent = Intent("com.android.launcher.action.INSTALL_SHORTCUT")
            // 不允许重复创建
            intent.putExtra("duplicate", false)
            // 需要显示的名称
            intent.putExtra(Intent.EXTRA_SHORTCUT_NAME, shortcutName)
            // 快捷图片
            val iconResource = Intent.ShortcutIconResource.fromContext(
                requireActivity(),
                R.drawable.short_cut_icon
            )
            intent.putExtra(Intent.EXTRA_SHORTCUT_ICON_RESOURCE, iconResource)
            // 点击快捷图片，运行的程序主入口
            val shortcutIntent = Intent(Intent.ACTION_MAIN)
            shortcutIntent.setClass(requireActivity(), ShortCutActivity::class.java)
            // The shortcut starts from the launcher, outside any task, so it needs NEW_TASK to
            // start an activity.
            shortcutIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            shortcutIntent.addCategory(Intent.CATEGORY_LAUNCHER)
            shortcutIntent.putExtra("data", getString(R.string.app_name))
            // 发送广播
            intent.putExtra(Intent.EXTRA_SHORTCUT_INTENT, shortcutIntent)
            requireActivity().sendBroadcast(intent)
        }else {
            // The double bang throws if the service is unavailable; the code assumes it exists on
            // O and above.
            val shortcutManager = requireActivity().getSystemService(
                ShortcutManager::class.java)!!
            val intent = Intent(Intent.ACTION_MAIN)
            intent.setClass(requireActivity(), ShortCutActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            intent.addCategory(Intent.CATEGORY_LAUNCHER)
            intent.putExtra("data", getString(R.string.app_name))
            // Uses the fixed id "screenoff", so every request refers to the same shortcut id.
            val pinShortcutInfo = ShortcutInfo.Builder(requireContext(), "screenoff")
                .setShortLabel("锁屏")
                .setLongLabel("锁屏")
                .setIcon(Icon.createWithResource(requireContext(), R.drawable.short_cut_icon))
                .setIntent(intent)
                .build()
            // No callback intent is passed, so the result of the pin request is not reported back
            // here; the launcher decides whether to show a confirmation.
            shortcutManager.requestPinShortcut(pinShortcutInfo, null)

        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The ViewModel is scoped to this fragment, so it lives as long as the fragment does, not
        // the activity.
        userViewModel = ViewModelProviders.of(this).get(UserViewModel::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Passing false for attachToRoot returns the root without adding it to the container; the
        // fragment system adds it.
        binding = FragmentFloatHomeBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onPause() {
        super.onPause()
        // Stops a pending ad runnable so it does not run while the screen is not in front.
        handler?.removeCallbacks(runnable)
    }

    override fun onResume() {
        super.onResume()
        // Clears any earlier post first, so repeated resumes never leave two copies of the
        // runnable queued.
        handler?.removeCallbacks(runnable)
        val mAdManager = AdManager.getInstance()
        // Ads run only when AdManager allows them for this context; otherwise the ad area and its
        // divider are hidden.
        if (mAdManager.showAdForAuditing(requireContext())) {
            handler?.post(runnable)
        } else {
            binding.adLayout.visibility = View.GONE
            binding.adDividerView.visibility = View.GONE
        }
        // If overlay permission was taken away while away from the screen, the stored on state is
        // reset to 0 so the switch below shows off.
        if (!Settings.canDrawOverlays(requireContext())) {
            DataShare.putValue("state_float_open", 0)
        }
        // A change of checked state here notifies the listener set in onViewCreated, because
        // onViewCreated runs before onResume.
        binding.floatStateCheck.isChecked = DataShare.getValue("state_float_open") == 1
    }

    /**
     * Restores every control from stored values first, then attaches listeners where listeners
     * react to checked changes, so the restore step does not store values a second time. It
     * finishes by applying any VIP update that came in before the views existed.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.floatStateGroup.setOnClickListener(FloatStateToggleClickListener(binding))

        binding.floatStateCheck.setOnCheckedChangeListener(FloatStateCheckListener(binding, this))
        binding.floatSimpleClickButton.setOnClickListener(SimpleClickPopupListener(binding, this))
        // Simple-click behaviour defaults to 0 and long-click behaviour to 1 when nothing is
        // stored; Constants turns the stored code into the label text.
        binding.floatSimpleClickTextView.text = Constants.getFloatButtonClickText(requireContext(), DataShare.getValue("float_button_click_simple_listener_key", 0))

        binding.floatLongClickButton.setOnClickListener(LongClickPopupListener(binding, this))
        binding.floatLongClickTextView.text = Constants.getFloatButtonClickText(requireContext(), DataShare.getValue("float_button_click_long_listener_key", 1))

        // Picks the radio button and preview matching the stored layout (0, 1 or 2). Any other
        // value leaves no preview built here.
        when(DataShare.getValue("state_float_display_model")) {
            0 -> {
                requireView().findViewById<RadioButton>(R.id.float_style_1_button)!!.isChecked = true
                showFloatStyleChoose1View()
            }
            1 -> {
                requireView().findViewById<RadioButton>(R.id.float_style_2_button)!!.isChecked = true
                showFloatStyleChoose2View()
            }
            2 -> {
                requireView().findViewById<RadioButton>(R.id.float_style_3_button)!!.isChecked = true
                showFloatStyleChoose3View()
            }
        }
        // Stores the chosen layout and redraws the preview. Layout 3 is allowed only for VIP
        // users.
        requireView().findViewById<RadioGroup>(R.id.radio_style_group)!!.setOnCheckedChangeListener(object: RadioGroup.OnCheckedChangeListener{
            override fun onCheckedChanged(group: RadioGroup?, checkedId: Int) {
                when(checkedId) {
                    R.id.float_style_1_button -> {
                        DataShare.putValue("state_float_display_model", 0)
                        showFloatStyleChoose1View()
                    }
                    R.id.float_style_2_button -> {
                        DataShare.putValue("state_float_display_model", 1)
                        showFloatStyleChoose2View()
                    }
                    R.id.float_style_3_button -> {
                        // For a non-VIP user the dialog opens and the previous radio button is
                        // checked again. Checking it fires this same listener with style 1 or 2,
                        // which stores that value again and redraws its preview.
                        if (!isVip) {
                            showNoVipView()
                            if (DataShare.getValue("state_float_display_model") == 0) {
                                requireView().findViewById<RadioButton>(R.id.float_style_1_button)!!.isChecked = true
                            } else {
                                requireView().findViewById<RadioButton>(R.id.float_style_2_button)!!.isChecked = true
                            }
                        } else {
                            DataShare.putValue("state_float_display_model", 2)
                            showFloatStyleChoose3View()
                        }
                    }
                }
            }
        })

        // Stored shape index 0 to 7 maps to shape buttons 1 to 8; the default is 0.
        val buttonTheme = DataShare.getValue("float_button_theme", 0)
        when(buttonTheme) {
            0-> requireView().findViewById<RadioButton>(R.id.float_shape_1_button)!!.isChecked = true
            1-> requireView().findViewById<RadioButton>(R.id.float_shape_2_button)!!.isChecked = true
            2-> requireView().findViewById<RadioButton>(R.id.float_shape_3_button)!!.isChecked = true
            3-> requireView().findViewById<RadioButton>(R.id.float_shape_4_button)!!.isChecked = true
            4-> requireView().findViewById<RadioButton>(R.id.float_shape_5_button)!!.isChecked = true
            5-> requireView().findViewById<RadioButton>(R.id.float_shape_6_button)!!.isChecked = true
            6-> requireView().findViewById<RadioButton>(R.id.float_shape_7_button)!!.isChecked = true
            7-> requireView().findViewById<RadioButton>(R.id.float_shape_8_button)!!.isChecked = true
        }
        // Shapes 1 to 4 are stored directly. Shapes 5 to 8 need VIP: without it, the stored free
        // shape is checked again, the dialog opens, and the early return skips the preview and
        // broadcast updates.
        requireView().findViewById<RadioGroup>(R.id.radio_shape_group)!!.setOnCheckedChangeListener(object : RadioGroup.OnCheckedChangeListener{
            override fun onCheckedChanged(group: RadioGroup?, checkedId: Int) {
                when(checkedId) {
                    R.id.float_shape_1_button -> DataShare.putValue("float_button_theme", 0)
                    R.id.float_shape_2_button -> DataShare.putValue("float_button_theme", 1)
                    R.id.float_shape_3_button -> DataShare.putValue("float_button_theme", 2)
                    R.id.float_shape_4_button -> DataShare.putValue("float_button_theme", 3)
                    R.id.float_shape_5_button -> {
                        if (!isVip) {
                            showNoVipView()
                            updateShapeCheckView()
                            return
                        } else {
                            DataShare.putValue("float_button_theme", 4)
                        }
                    }
                    R.id.float_shape_6_button -> {
                        if (!isVip) {
                            updateShapeCheckView()
                            showNoVipView()
                            return
                        } else {
                            DataShare.putValue("float_button_theme", 5)
                        }
                    }
                    R.id.float_shape_7_button -> {
                        if (!isVip) {
                            updateShapeCheckView()
                            showNoVipView()
                            return
                        } else {
                            DataShare.putValue("float_button_theme", 6)
                        }
                    }
                    R.id.float_shape_8_button -> {
                        if (!isVip) {
                            updateShapeCheckView()
                            showNoVipView()
                            return
                        } else {
                            DataShare.putValue("float_button_theme", 7)
                        }
                    }
                }
                // Runs only after a value was stored. It redraws the centre button image and, if
                // the float is on, broadcasts the theme change.
                updateFloatCenterButtonResource()
                updateFloatButtonTheme()
            }
        })

        // Stored colour index 0 to 6 maps to colour buttons 1 to 7; the default is 0.
        when(DataShare.getValue("float_button_color", 0)) {
            0-> requireView().findViewById<RadioButton>(R.id.float_color_1_button)!!.isChecked = true
            1-> requireView().findViewById<RadioButton>(R.id.float_color_2_button)!!.isChecked = true
            2-> requireView().findViewById<RadioButton>(R.id.float_color_3_button)!!.isChecked = true
            3-> requireView().findViewById<RadioButton>(R.id.float_color_4_button)!!.isChecked = true
            4-> requireView().findViewById<RadioButton>(R.id.float_color_5_button)!!.isChecked = true
            5-> requireView().findViewById<RadioButton>(R.id.float_color_6_button)!!.isChecked = true
            6-> requireView().findViewById<RadioButton>(R.id.float_color_7_button)!!.isChecked = true
        }
        // Same pattern as shapes: colours 1 to 5 are free, while 6 and 7 need VIP and otherwise
        // restore the stored colour and return early.
        requireView().findViewById<RadioGroup>(R.id.radio_color_group)!!.setOnCheckedChangeListener(object : RadioGroup.OnCheckedChangeListener{
            override fun onCheckedChanged(group: RadioGroup?, checkedId: Int) {
                when(checkedId) {
                    R.id.float_color_1_button -> DataShare.putValue("float_button_color", 0)
                    R.id.float_color_2_button -> DataShare.putValue("float_button_color", 1)
                    R.id.float_color_3_button -> DataShare.putValue("float_button_color", 2)
                    R.id.float_color_4_button -> DataShare.putValue("float_button_color", 3)
                    R.id.float_color_5_button -> DataShare.putValue("float_button_color", 4)
                    R.id.float_color_6_button -> {
                        if (!isVip) {
                            updateColorCheckView()
                            showNoVipView()
                            return
                        } else {
                            DataShare.putValue("float_button_color", 5)
                        }
                    }
                    R.id.float_color_7_button -> {
                        if (!isVip) {
                            updateColorCheckView()
                            showNoVipView()
                            return
                        } else {
                            DataShare.putValue("float_button_color", 6)
                        }
                    }
                }
                updateFloatCenterButtonResource()
                updateFloatButtonTheme()
            }
        })

        // A size value other than 2 under the old key is converted once to a seek-bar position
        // under the new key. The old key is then set to 2, so the next start skips this step. For
        // example, a stored old value of 3 becomes whatever Constants maps 3 to, and the old key
        // becomes 2.
        val mSizeValue = DataShare.getValue("float_center_button_size", 2)
        if (mSizeValue != 2) {
            val newProcess = Constants.getLastVersionFloatCenterSizeProcess(requireContext()!!, mSizeValue)
            DataShare.putValue("float_center_button_size", 2)
            DataShare.putValue("float_center_button_new_size", newProcess)
            requireView().findViewById<SeekBar>(R.id.float_size_process_view)!!.progress = newProcess
        } else {
            // Already converted, or never set: uses the new key, with 60 when nothing is stored.
            requireView().findViewById<SeekBar>(R.id.float_size_process_view)!!.progress = DataShare.getValue("float_center_button_new_size", 60)
        }
        requireView().findViewById<SeekBar>(R.id.float_size_process_view)!!.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener{
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                // 未订阅
                if (!isVip && progress != 60) {
                    // 恢复默认大小
                    requireView().findViewById<SeekBar>(R.id.float_size_process_view)!!.progress = 60
                } else {
                    DataShare.putValue("float_center_button_new_size", progress)
                    updateFloatCenterButtonSize()
                    updateFloatButtonTheme()
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {

            }

            // The dialog waits until the finger lifts, so it opens once per drag rather than on
            // every progress step.
            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                if (!isVip) {
                    showNoVipView()
                }
            }

        })

        requireView().findViewById<SeekBar>(R.id.float_alpha_process_view)!!.progress = DataShare.getValue("float_center_button_alpha", 50)
        requireView().findViewById<SeekBar>(R.id.float_alpha_process_view)!!.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener{
            // Same rule as the size bar, with 50 as the only value allowed without VIP; accepted
            // values update all three preview alphas.
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                // 未订阅
                if (!isVip && progress != 50) {
                    // 恢复默认透明度
                    requireView().findViewById<SeekBar>(R.id.float_alpha_process_view)!!.progress = 50
                } else {
                    DataShare.putValue("float_center_button_alpha", progress)
                    updateFloatCenterButtonAlpha()
                    updateFloatButtonTheme()
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {

            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                if (!isVip) {
                    showNoVipView()
                }
            }

        })

        // Restores the screenshot switch before its listener is attached, so this restore is not
        // treated as a user change.
        binding.screenshotHideFloatCheck.isChecked = DataShare.getBooleanValue("screenshot_hide_float_state", false)
        binding.screenshotHideFloatView.setOnClickListener(ScreenshotHideToggleClickListener(binding, this))
        binding.screenshotHideFloatCheck.setOnCheckedChangeListener(ScreenshotHideFloatListener(binding, this))
        binding.floatLocationView.setOnClickListener(FloatLocationSettingsClickListener(this))
        // The toast warns that a launcher permission may be needed, because the shortcut request
        // itself gives no result here.
        binding.createShortcutLayout.setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                Toast.makeText(requireContext(),
                    "可能需要您在应用的权限设定中允许创建桌面快捷方式。", Toast.LENGTH_SHORT).show()
                addShortCut()
            }
        })
        // On the first visit both the vertical and horizontal location options are turned on, and
        // the marker is set to 1 so this runs only once.
        if (DataShare.getValue("first_setting_float_location") == 0) {
            DataShare.putValue("state_float_vertical_open", 1)
            DataShare.putValue("state_float_horizontal_open", 1)
            DataShare.putValue("first_setting_float_location", 1)
        }
        // Defaults to true. The location title uses the light colour while the default position is
        // on and the dark colour when it is off.
        binding.floatDefaultLocationCheck.isChecked = DataShare.getBooleanValue("state_float_back_default_location", true)
        if (binding.floatDefaultLocationCheck.isChecked) {
            binding.floatLocationTitleView.setTextColor(resources.getColor(R.color.main_text_light_color))
        } else {
            binding.floatLocationTitleView.setTextColor(resources.getColor(R.color.main_text_dark_color))
        }
        binding.floatDefaultLocationView.setOnClickListener(FloatDefaultLocationClickListener(binding, this))
        binding.floatDefaultLocationCheck.setOnCheckedChangeListener(FloatDefaultLocationCheckListener(binding, this))
        // This view is shown only to non-VIP users in place of the real switch, so tapping it just
        // opens the VIP dialog.
        binding.floatDefaultLocationUnableCheck.setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                showNoVipView()
            }

        })
        binding.floatHideView.setOnClickListener(FloatHideClickListener(this))
        // With the float off, the stored hide state is cleared too, so it never stays on while the
        // float is off.
        if (DataShare.getValue("state_float_open") == 0) {
            DataShare.putValue("state_float_hide_open", 0)
        }
        // A VIP update that came before the views existed is applied now.
        if (isBindingLayoutInitFailed) {
            updateViewByVip(isVip)
        }
    }

    /**
     * Only stores the flag; the views are not touched, so updateViewByVip is what redraws them.
     */
    fun setSubscribeState(subscribeState: Boolean) {
        isVip = subscribeState
    }

    /**
     * Applies the VIP state to the views and, for non-VIP users, rewrites stored settings to free
     * defaults. It then refreshes the preview, sends the theme broadcast and updates the click
     * label in every case. The isVip parameter shadows the field and is not stored.
     */
    fun updateViewByVip(isVip: Boolean) {
        Log.e("kfkfkffkfkfkf", "isVip=" + isVip)
        // If this is called before onCreateView, nothing is updated and the flag records that the
        // view was not ready; onViewCreated then applies it.
        if (!this::binding.isInitialized) {
            isBindingLayoutInitFailed = true
            return
        } else {
            isBindingLayoutInitFailed = false
        }
        // Non-VIP: lock the default-location switch on, and reset click behaviour, layout, size
        // 60, alpha 50 and any VIP shape or colour to free values.
        if (!isVip) {
            binding.floatDefaultLocationUnableCheck.visibility = View.VISIBLE
            binding.floatDefaultLocationCheck.isChecked = true
            binding.floatDefaultLocationCheck.visibility = View.GONE
            DataShare.putValue("float_button_click_simple_listener_key", 0)
            DataShare.putValue("state_float_display_model", 0)
            DataShare.putValue("float_center_button_new_size", 60)
            DataShare.putValue("float_center_button_alpha", 50)
            // Setting progress calls the seek-bar listeners with 60 and 50; both pass the non-VIP
            // check, so they store the same defaults and refresh the previews.
            requireView().findViewById<SeekBar>(R.id.float_size_process_view)!!.progress = 60
            requireView().findViewById<SeekBar>(R.id.float_alpha_process_view)!!.progress = 50
            // Shapes 5 to 8 and colours 6 and 7 are VIP looks: they go back to the first ones.
            if (DataShare.getValue("float_button_theme", 0) >= 4) DataShare.putValue("float_button_theme", 0)
            if (DataShare.getValue("float_button_color", 0) >= 5) DataShare.putValue("float_button_color", 0)
            updateShapeCheckView()
            updateColorCheckView()
            // If a stored button list exists, it must contain a type 6 entry. When none is found,
            // one slot is replaced by the button from FloatButtonUtils.getADFloatButton.
            val fiveJsonString = DataShare.getStringValue("float_button_5_model_key")
            if (!TextUtils.isEmpty(fiveJsonString)) {
                val valType = object : TypeToken<MutableList<FloatButtonModel>>() {}.type
                val mFloatButton5Models = Gson().fromJson<MutableList<FloatButtonModel>>(fiveJsonString, valType)
                var hasAd = false
                var needUpdateIndex = 0
                for (i in 0 until mFloatButton5Models.size) {
                    if (mFloatButton5Models[i].type == 6) {
                        hasAd = true
                    }
                    // The chosen slot is the first index from 1 up with type 17 or more, or 0 if
                    // there is none. For example, types [2, 17, 20] with no 6 replace index 1.
                    if (needUpdateIndex == 0 && mFloatButton5Models[i].type >= 17) {
                        needUpdateIndex = i
                    }
                }
                if (!hasAd) {
                    mFloatButton5Models[needUpdateIndex] = FloatButtonUtils.getADFloatButton()
                }
                // The list is written back even when it already had a type 6 entry, so the stored
                // JSON is always re-serialised here.
                DataShare.putValue("float_button_5_model_key", Gson().toJson(mFloatButton5Models))
            }

            // This checked change goes through the layout listener, which stores layout 0 and
            // builds the style 1 preview.
            requireView().findViewById<RadioButton>(R.id.float_style_1_button)!!.isChecked = true
        } else {
            binding.floatDefaultLocationUnableCheck.visibility = View.GONE
            binding.floatDefaultLocationCheck.visibility = View.VISIBLE
        }
        // Runs for both VIP states, so the centre button's image, size and the running float
        // reflect the current stored values.
        updateFloatButtonTheme()
        updateFloatCenterButtonResource()
        updateFloatCenterButtonSize()
        val behavior = DataShare.getValue("float_button_click_simple_listener_key", 0)
        binding.floatSimpleClickTextView.text = Constants.getFloatButtonClickText(requireContext(), behavior)
        // Behaviour 0 shows the layout chooser and preview; any other stored behaviour hides both.
        if (behavior != 0) {
            hideFloatStyleModelView()
        } else {
            showFloatStyleModelView()
        }
    }

    /**
     * Shows the circular preview: the menu is sized from a 480 base times the screen scale, so a
     * scale of 2.0 gives 960 px square. Flinging is turned off, buttons are loaded from storage or
     * the style 1 defaults, and the menu is rotated 18 degrees.
     */
    private fun showFloatStyleChoose1View() {
        requireView().findViewById<View>(R.id.main_float_show_1_group)!!.visibility = View.VISIBLE
        requireView().findViewById<View>(R.id.main_float_show_2_group)!!.visibility = View.GONE
        requireView().findViewById<View>(R.id.main_float_show_3_group)!!.visibility = View.GONE
        val size = (480 * Tools.getScale(requireContext())).toInt()
        requireView().findViewById<CircleMenuLayout>(R.id.menuLayout)!!.let {
            it.layoutParams.width = size
            it.layoutParams.height = size
            // Assigning the same params object back is what makes the view apply the new width and
            // height.
            it.layoutParams = it.layoutParams
        }
        requireView().findViewById<CircleMenuLayout>(R.id.menuLayout)!!.isNoFling = true
        val fiveJsonString = DataShare.getStringValue("float_button_5_model_key")
        if (TextUtils.isEmpty(fiveJsonString)) {
            mFloatButtonModels = FloatButtonUtils.getFloatButtons_1(requireContext())
        } else {
            val valType = object : TypeToken<MutableList<FloatButtonModel>>() {}.type
            mFloatButtonModels = Gson().fromJson<MutableList<FloatButtonModel>>(fiveJsonString, valType)
        }
        // Each model's drawable is resolved before the menu receives the list.
        for (i in 0 until mFloatButtonModels!!.size) {
            FloatButtonUtils.updateFloatButtonResource(mFloatButtonModels!![i])
        }
        requireView().findViewById<CircleMenuLayout>(R.id.menuLayout)!!.setFloatButtonResource(mFloatButtonModels, false, true)
        requireView().findViewById<CircleMenuLayout>(R.id.menuLayout)!!.setOnMenuItemClickListener(FloatStyleChoose1MenuItemClickListener(this))

        requireView().findViewById<CircleMenuLayout>(R.id.menuLayout)!!.rotation = 18f
    }

    /**
     * Shows the ten-button preview. Its root height is 600 px when the device's max height is
     * under 1500 and 920 px otherwise, so 1400 gives 600 and 2000 gives 920.
     */
    private fun showFloatStyleChoose2View() {
        requireView().findViewById<View>(R.id.main_float_show_1_group)!!.visibility = View.GONE
        requireView().findViewById<View>(R.id.main_float_show_2_group)!!.visibility = View.VISIBLE
        requireView().findViewById<View>(R.id.main_float_show_3_group)!!.visibility = View.GONE
        var rootHeight: Int = ViewUtils.getMaxHeight(requireContext())
        if (rootHeight < 1500) {
            rootHeight = 600
        } else {
            rootHeight = 920
        }
        val buttonRootViewLayoutParams = requireView().findViewById<LinearLayout>(R.id.float_button2_root_view)!!.layoutParams
        buttonRootViewLayoutParams.height = rootHeight
        requireView().findViewById<LinearLayout>(R.id.float_button2_root_view)!!.layoutParams = buttonRootViewLayoutParams
        val buttons = ArrayList<ImageView>()
        buttons.add(requireView().findViewById(R.id.button1)!!)
        buttons.add(requireView().findViewById(R.id.button2)!!)
        buttons.add(requireView().findViewById(R.id.button3)!!)
        buttons.add(requireView().findViewById(R.id.button4)!!)
        buttons.add(requireView().findViewById(R.id.button5)!!)
        buttons.add(requireView().findViewById(R.id.button6)!!)
        buttons.add(requireView().findViewById(R.id.button7)!!)
        buttons.add(requireView().findViewById(R.id.button8)!!)
        buttons.add(requireView().findViewById(R.id.button9)!!)
        buttons.add(requireView().findViewById(R.id.button10)!!)
        val button5JsonString = DataShare.getStringValue("float_button_5_model_key")
        if (TextUtils.isEmpty(button5JsonString)) {
            mFloatButtonModels = FloatButtonUtils.getFloatButtons(requireContext())
        } else {
            val valType = object : TypeToken<MutableList<FloatButtonModel>>() {}.type
            mFloatButtonModels = Gson().fromJson<MutableList<FloatButtonModel>>(button5JsonString, valType)
        }
        for (i in 0 until mFloatButtonModels!!.size) {
            FloatButtonUtils.updateFloatButtonResource(mFloatButtonModels!![i])
        }
        for (i in 0 until buttons.size) {
            // Buttons past the end of the model list are left as they were. With 8 models, button9
            // and button10 keep their old image and listener.
            if (mFloatButtonModels!!.size - 1 < i) {
                continue
            }
            val buttonModel = mFloatButtonModels!![i]
            // Types 17 and above are slots that can hold an app. With no package, the model image
            // sits on the empty-slot background. With a package and a resource, the resource
            // becomes the background. With a package and no resource, the installed app's icon is
            // shown.
            if (buttonModel.type >= 17) {
                if (TextUtils.isEmpty(buttonModel.packageName)) {
                    buttons[i].setImageResource(buttonModel.imageResource)
                    buttons[i].setBackgroundResource(R.drawable.float_button_no_content_bg)
                } else {
                    if (buttonModel.imageResource != 0) {
                        buttons[i].setImageResource(0)
                        buttons[i].setBackgroundResource(buttonModel.imageResource)
                    } else {
                        buttons[i].setImageDrawable(PackageUtils.getAppIcon(requireContext(), buttonModel.packageName!!))
                        buttons[i].setBackgroundResource(R.drawable.float_button_no_content_bg)

                    }
                }
            } else {
                // Lower types show only their background resource, so any image left from an
                // earlier draw is cleared first.
                buttons[i].setImageResource(0)
                buttons[i].setImageDrawable(null)
                buttons[i].setBackgroundResource(buttonModel.imageResource)
            }
            // Each listener gets its own model and index wrapped in Ref holders, captured per loop
            // pass.
            buttons[i].setOnClickListener(FloatStyleChoose2ClickListener(this, Ref.ObjectRef<FloatButtonModel>().apply { element = buttonModel }, Ref.IntRef().apply { element = i }))
        }

    }

    /**
     * Same drawing rules as showFloatStyleChoose2View, but it uses the buttons 31 to 310, keeps
     * the layout's own height, and attaches FloatStyleChoose3ClickListener.
     */
    private fun showFloatStyleChoose3View() {
        requireView().findViewById<View>(R.id.main_float_show_1_group)!!.visibility = View.GONE
        requireView().findViewById<View>(R.id.main_float_show_2_group)!!.visibility = View.GONE
        requireView().findViewById<View>(R.id.main_float_show_3_group)!!.visibility = View.VISIBLE
        val buttons = ArrayList<ImageView>()
        buttons.add(requireView().findViewById(R.id.button31)!!)
        buttons.add(requireView().findViewById(R.id.button32)!!)
        buttons.add(requireView().findViewById(R.id.button33)!!)
        buttons.add(requireView().findViewById(R.id.button34)!!)
        buttons.add(requireView().findViewById(R.id.button35)!!)
        buttons.add(requireView().findViewById(R.id.button36)!!)
        buttons.add(requireView().findViewById(R.id.button37)!!)
        buttons.add(requireView().findViewById(R.id.button38)!!)
        buttons.add(requireView().findViewById(R.id.button39)!!)
        buttons.add(requireView().findViewById(R.id.button310)!!)
        val button5JsonString = DataShare.getStringValue("float_button_5_model_key")
        if (TextUtils.isEmpty(button5JsonString)) {
            mFloatButtonModels = FloatButtonUtils.getFloatButtons(requireContext())
        } else {
            val valType = object : TypeToken<MutableList<FloatButtonModel>>() {}.type
            mFloatButtonModels = Gson().fromJson<MutableList<FloatButtonModel>>(button5JsonString, valType)
        }
        for (i in 0 until mFloatButtonModels!!.size) {
            FloatButtonUtils.updateFloatButtonResource(mFloatButtonModels!![i])
        }
        for (i in 0 until buttons.size) {
            if (mFloatButtonModels!!.size - 1 < i) {
                continue
            }
            val buttonModel = mFloatButtonModels!![i]
            if (buttonModel.type >= 17) {
                if (TextUtils.isEmpty(buttonModel.packageName)) {
                    buttons[i].setImageResource(buttonModel.imageResource)
                    buttons[i].setBackgroundResource(R.drawable.float_button_no_content_bg)
                } else {
                    if (buttonModel.imageResource != 0) {
                        buttons[i].setImageResource(0)
                        buttons[i].setBackgroundResource(buttonModel.imageResource)
                    } else {
                        buttons[i].setImageDrawable(PackageUtils.getAppIcon(requireContext(), buttonModel.packageName!!))
                        buttons[i].setBackgroundResource(R.drawable.float_button_no_content_bg)

                    }
                }
            } else {
                buttons[i].setImageResource(0)
                buttons[i].setImageDrawable(null)
                buttons[i].setBackgroundResource(buttonModel.imageResource)
            }
            buttons[i].setOnClickListener(FloatStyleChoose3ClickListener(this, Ref.ObjectRef<FloatButtonModel>().apply { element = buttonModel }, Ref.IntRef().apply { element = i }))

        }
    }

    /**
     * Internal so the click listeners can hide the layout chooser and its preview container
     * together when a non-zero click behaviour is picked.
     */
    internal fun hideFloatStyleModelView() {
        requireView().findViewById<View>(R.id.float_style_model_group)!!.visibility = View.GONE
        requireView().findViewById<FrameLayout>(R.id.float_style_view_group)!!.visibility = View.GONE
    }

    internal fun showFloatStyleModelView() {
        requireView().findViewById<View>(R.id.float_style_model_group)!!.visibility = View.VISIBLE
        requireView().findViewById<FrameLayout>(R.id.float_style_view_group)!!.visibility = View.VISIBLE
    }

    /**
     * Checks the radio button for the stored colour; only free colours 0 to 4 are mapped, so it is
     * used to fall back after a refused VIP pick.
     */
    private fun updateColorCheckView() {
        val color = DataShare.getValue("float_button_color")
        when(color) {
            0 -> {
                requireView().findViewById<RadioButton>(R.id.float_color_1_button)!!.isChecked = true
            }
            1 -> {
                requireView().findViewById<RadioButton>(R.id.float_color_2_button)!!.isChecked = true
            }
            2 -> {
                requireView().findViewById<RadioButton>(R.id.float_color_3_button)!!.isChecked = true
            }
            3 -> {
                requireView().findViewById<RadioButton>(R.id.float_color_4_button)!!.isChecked = true
            }
            4 -> {
                requireView().findViewById<RadioButton>(R.id.float_color_5_button)!!.isChecked = true
            }
        }
    }

    /**
     * Checks the radio button for the stored shape; only free shapes 0 to 3 are mapped.
     */
    private fun updateShapeCheckView() {
        val theme = DataShare.getValue("float_button_theme")
        when(theme) {
            0 -> {
                requireView().findViewById<RadioButton>(R.id.float_shape_1_button)!!.isChecked = true
            }
            1 -> {
                requireView().findViewById<RadioButton>(R.id.float_shape_2_button)!!.isChecked = true
            }
            2 -> {
                requireView().findViewById<RadioButton>(R.id.float_shape_3_button)!!.isChecked = true
            }
            3 -> {
                requireView().findViewById<RadioButton>(R.id.float_shape_4_button)!!.isChecked = true
            }
        }
    }

    /**
     * Resizes the centre button in all three previews, not only the visible one, so switching
     * layouts shows the stored size. The new-size key defaults to 60.
     */
    private fun updateFloatCenterButtonSize() {
        binding.mainFloatShow1Group.floatCenter1Button.let {
            val layoutParams = it.layoutParams
            val size = Constants.getFloatCenterSize(requireContext()!!, DataShare.getValue("float_center_button_new_size", 60))
            layoutParams.height = size
            layoutParams.width = size
            it.layoutParams = layoutParams
        }
        binding.mainFloatShow2Group.floatCenter2Button.let {
            val layoutParams = it.layoutParams
            val size = Constants.getFloatCenterSize(requireContext()!!, DataShare.getValue("float_center_button_new_size", 60))
            layoutParams.height = size
            layoutParams.width = size
            it.layoutParams = layoutParams
        }
        binding.mainFloatShow3Group.floatCenter3Button.let {
            val layoutParams = it.layoutParams
            val size = Constants.getFloatCenterSize(requireContext()!!, DataShare.getValue("float_center_button_new_size", 60))
            layoutParams.height = size
            layoutParams.width = size
            it.layoutParams = layoutParams
        }

    }

    /**
     * Applies the stored alpha (default 50), converted by Constants, to all three preview centre
     * buttons.
     */
    private fun updateFloatCenterButtonAlpha() {
        val mAlpha = Constants.getFloatCenterAlpha(requireContext()!!, DataShare.getValue("float_center_button_alpha", 50))
        binding.mainFloatShow1Group.floatCenter1Button.setAlpha(mAlpha)
        binding.mainFloatShow2Group.floatCenter2Button.setAlpha(mAlpha)
        binding.mainFloatShow3Group.floatCenter3Button.setAlpha(mAlpha)
    }

    /**
     * Updates all three previews at once, so switching layout needs no redraw of the centre
     * button.
     */
    private fun updateFloatCenterButtonResource() {
        binding.mainFloatShow1Group.floatCenter1Button.setImageResource(ThemeUtils.getFloatCenterButtonResource())
        binding.mainFloatShow2Group.floatCenter2Button.setImageResource(ThemeUtils.getFloatCenterButtonResource())
        binding.mainFloatShow3Group.floatCenter3Button.setImageResource(ThemeUtils.getFloatCenterButtonResource())
    }

    /**
     * Sends action_float_theme_change only while the stored float state is exactly 1; otherwise
     * there is nothing running to update.
     */
    private fun updateFloatButtonTheme() {
        if (DataShare.getValue("state_float_open") != 1) {
            return
        }
        val updateButtonThemeIntent = Intent()
        updateButtonThemeIntent.action = "action_float_theme_change"
        requireActivity().sendBroadcast(updateButtonThemeIntent)
    }

    /**
     * Opens the VIP tips dialog. Its button goes to sign-in when no user token is stored, or to
     * the VIP page when one is.
     */
    internal fun showNoVipView() {
        val dialogFragment = VipTipsDialogFragment()
        dialogFragment.setSeverModel(13)
        dialogFragment.setOnItemClickListener(object : VipTipsDialogFragment.OnItemClickListener {
            override fun onItemClick() {
                if (TextUtils.isEmpty(DataShare.getStringValue("mirror_user_token_key", ""))) {
                    val signInIntent = Intent(requireActivity(), UserSignInActivity::class.java)
                    // Started for a result with USER_SIGN_IN_REQUEST, so the result comes back to
                    // this fragment.
                    startActivityForResult(signInIntent, IntentExtras.USER_SIGN_IN_REQUEST)
                } else {
                    startActivity(Intent(requireContext(), UserVipActivity::class.java))
                }
            }
        })
        val fm: FragmentManager = requireActivity()!!.supportFragmentManager
        dialogFragment.show(fm, "ad")
    }

    /**
     * Same as the version without arguments, but passes a custom message to the dialog.
     */
    internal fun showNoVipView(message: String) {
        val dialogFragment = VipTipsDialogFragment()
        dialogFragment.setSeverModel(13)
        dialogFragment.setMessage(message)
        dialogFragment.setOnItemClickListener(object : VipTipsDialogFragment.OnItemClickListener {
            override fun onItemClick() {
                if (TextUtils.isEmpty(DataShare.getStringValue("mirror_user_token_key", ""))) {
                    val signInIntent = Intent(requireActivity(), UserSignInActivity::class.java)
                    startActivityForResult(signInIntent, IntentExtras.USER_SIGN_IN_REQUEST)
                } else {
                    startActivity(Intent(requireContext(), UserVipActivity::class.java))
                }
            }
        })
        val fm: FragmentManager = requireActivity()!!.supportFragmentManager
        dialogFragment.show(fm, "ad")
    }

    internal fun showInterstitialAd() {
        // nextInt(100) gives 0 to 99, and 34 of those are multiples of 3, so the ad is requested
        // on about 34 of every 100 calls.
        if (Random().nextInt(100) % 3 == 0) {
            AdManager.getInstance().showGMFullInterstitialAd(requireActivity()!!, "YOUR_GM_FULL_INTERSTITIAL_AD_ID", FloatHomeInterstitialAdListener())
        }
    }

    /**
     * Needs binding, so it may only be called after onCreateView. It assigns only when the state
     * differs, so an unchanged state does not reach the switch's listener.
     */
    fun updateFloatStateView(isOpen: Boolean) {
        if (binding.floatStateCheck.isChecked != isOpen) {
            binding.floatStateCheck.isChecked = isOpen
        }
    }

    /**
     * Builds a dialog that cannot be cancelled, so the user must press one of its two buttons.
     */
    private fun showTaskManagerPermissionDialog(componentName: ComponentName) {
        val permissionTipsFragment = PermissionTipsFragment()
        permissionTipsFragment.setTitle("请激活设备管理权限")
        permissionTipsFragment.setMessage("部分手机上锁屏功能需要启用或者激活设备管理权限，建议您设置。")
        permissionTipsFragment.setCancelString("取消")
        permissionTipsFragment.setConfirmString("立即激活")
        permissionTipsFragment.isCancelable = false;
        permissionTipsFragment.setOnDialogButtonClickListener(object : PermissionTipsFragment.OnDialogButtonClickListener {
            override fun onClick(isConfirmed: Boolean) {
                if (!isConfirmed) {
                    val active = Intent(DevicePolicyManager.ACTION_ADD_DEVICE_ADMIN)
                    active.putExtra(DevicePolicyManager.EXTRA_DEVICE_ADMIN,
                        componentName)
                    active.putExtra(DevicePolicyManager.EXTRA_ADD_EXPLANATION, "--其他描述--")
                    startActivity(active)
                }
                // Runs for either button, so the dialog always closes after a press.
                permissionTipsFragment.dismiss()
            }
        })
        permissionTipsFragment.show(requireActivity().supportFragmentManager, "permission")
    }
}
