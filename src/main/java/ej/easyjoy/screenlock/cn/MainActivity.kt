/*
 * Sets up the two-page main screen and keeps its mode buttons, pages and title bar in step with
 * the float ball and the screen recorder. The state lives outside the activity: the float switch
 * is the DataShare key "state_float_open" (1 means on), and the recording state belongs to
 * ScreenRecordingService. Two receivers redraw when the tile, the float code or the recording
 * service broadcasts a change. onCreate wires every control and then draws the starting state,
 * onResume refreshes the user's VIP view off the main thread, and launch intents from the
 * quick-settings tile or the recorder pick the page.
 */
package ej.easyjoy.screenlock.cn

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import androidx.lifecycle.lifecycleScope
import ej.easyjoy.easylocker.cn.R
import ej.easyjoy.easylocker.cn.databinding.ActivityMainBinding
import ej.easyjoy.screenlock.cn.ui.SensitivePermissionClickListener
import ej.easyjoy.screenlock.cn.ui.BaseActivity
import ej.easyjoy.screenlock.cn.ui.DataShare
import ej.easyjoy.screenlock.cn.ui.FloatHomeFragment
import ej.easyjoy.screenlock.cn.ui.IntentExtras
import ej.easyjoy.screenlock.cn.ui.RecordingHomeFragment
import ej.easyjoy.screenlock.cn.ui.ScreenRecordingController
import ej.easyjoy.screenlock.cn.ui.ScreenRecordingService
import ej.easyjoy.screenlock.cn.ui.Tools
import ej.easyjoy.screenlock.cn.ui.UserSensitivePermissionClickListener
import ej.easyjoy.screenlock.cn.ui.checkUserInfo
import ej.easyjoy.screenlock.cn.user.UserViewModel
import ej.easyjoy.screenlock.cn.user.WaitDialogFragment
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The main screen: page 0 is the float ball, page 1 the screen recorder; the mode buttons, the
 * pager and the title bar follow each other.
 */
class MainActivity : BaseActivity() {
    lateinit var binding: ActivityMainBinding
    /**
     * Filled in onCreate in page order. Every cast of index 0 to FloatHomeFragment relies on the
     * float page coming first, and the list must exist before any receiver fires.
     */
    var mFragments: MutableList<Fragment>? = null
    var userViewModel: UserViewModel? = null
    /**
     * Read on the main thread after checkUserInfo finishes in onResume, where it is handed to page
     * 0.
     */
    var isVip = false
    val ad_request_code = 3
    /**
     * Dismissed and cleared by dismissWaitDialog; dismissAllowingStateLoss lets that happen even
     * after the activity state was saved.
     */
    private var waitDialogFragment: WaitDialogFragment? = null
    /**
     * Kept in a field so onDestroy can unregister the same instance that onCreate registered.
     */
    private var recordingStateReceiver: RecordingStateReceiver? = null

    /** The float tile turned the ball on or off: page 0's switch and the title bar follow. */
    private val floatStateReceiver = object : BroadcastReceiver() {
        // Reads the stored switch, not the intent, so any broadcast of this action redraws from
        // DataShare.
        override fun onReceive(context: Context?, intent: Intent?) {
            (mFragments!![0] as FloatHomeFragment).updateFloatStateView(DataShare.getValue("state_float_open") == 1)
            updateFloatStateButton()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Created before the adapter is set and before the receivers are registered, since both
        // reach into this list.
        mFragments = mutableListOf(FloatHomeFragment(), RecordingHomeFragment())
        binding.viewPager.adapter = MainPagerAdapter(supportFragmentManager, this)
        binding.viewPager.addOnPageChangeListener(MainPageChangeListener(binding))

        binding.floatModelButton.setOnCheckedChangeListener(FloatModeCheckedListener(binding))
        binding.recordingModelButton.setOnCheckedChangeListener(RecordingModeCheckedListener(binding))
        binding.floatModelButton.setOnClickListener(FloatModelClickListener(binding))
        binding.recordingModelButton.setOnClickListener(RecordingModelClickListener(binding))
        binding.floatModelDivider1View.setOnClickListener(FloatModelTapListener(binding))
        binding.recordingModelDivider1View.setOnClickListener(RecordingModelTapListener(binding))
        binding.mainFloatQsButton.setOnClickListener(ModeFloatStateClickListener(binding))
        // This is the same switch as page 0's. checkFloatButton redraws the title bar itself, and
        // page 0 is told here whether the stored state changed or stayed the same.
        binding.floatStateButton.setOnClickListener {
            checkFloatButton()
            (mFragments!![0] as FloatHomeFragment).updateFloatStateView(DataShare.getValue("state_float_open") == 1)
        }
        binding.mainRecordingQsButton.setOnClickListener(ModeRecordingStateClickListener(binding))
        binding.recordingStartButton.setOnClickListener(RecordingStartClickListener(binding, this))
        binding.mainAdButton.setOnClickListener(SensitivePermissionClickListener(this))
        userViewModel = ViewModelProviders.of(this).get(UserViewModel::class.java)
        binding.mainUserButton.setOnClickListener(UserSensitivePermissionClickListener(this))
        // Recording: start (after the permission notice), pause/resume and stop go to the service.
        binding.recordingStateGroup.setOnClickListener { ScreenRecordingController.getInstance().startRecording(this) }
        // The action is chosen from the service's current state: RECORDING sends pause, and any
        // other state sends resume.
        binding.recordingPlayPauseButton.setOnClickListener {
            ScreenRecordingController.getInstance().sendAction(this,
                if (ScreenRecordingService.recordState == ScreenRecordingService.RecordState.RECORDING)
                    IntentExtras.ACTION_SCREEN_RECORDING_PAUSE else IntentExtras.ACTION_SCREEN_RECORDING_RESUME)
        }
        binding.recordingStopButton.setOnClickListener {
            ScreenRecordingController.getInstance().sendAction(this, IntentExtras.ACTION_SCREEN_RECORDING_STOP)
        }
        recordingStateReceiver = RecordingStateReceiver(binding)
        // Tile updates and the service's time broadcasts both go to one receiver, which redraws
        // the whole recording row each time.
        val filter = IntentFilter("action_qs_recording_tile_update_state")
        filter.addAction(IntentExtras.ACTION_SCREEN_RECORDING_NOTIFICATION_TIME_UPDATE)
        // From API 33 the export flag is passed; not exported means only the system and this app
        // can deliver these actions.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(recordingStateReceiver, filter, Context.RECEIVER_NOT_EXPORTED)
        } else {
            registerReceiver(recordingStateReceiver, filter)
        }
        // Draws the current recording state once at start. With a null intent the time text is
        // reset only when idle; otherwise it waits for the next time broadcast.
        recordingStateReceiver!!.onReceive(this, null)
        val floatStateFilter = IntentFilter("action_qs_locker_update_state")
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(floatStateReceiver, floatStateFilter, Context.RECEIVER_NOT_EXPORTED)
        } else {
            registerReceiver(floatStateReceiver, floatStateFilter)
        }

        // Done after the listeners are attached, so the change runs through
        // FloatModeCheckedListener as a tap would.
        binding.floatModelButton.isChecked = true
        // Draws the title bar from the stored switch before any broadcast arrives.
        updateFloatStateButton()
        // Handled last, once binding and listeners exist, because the intent may replay the
        // recording button's click or check the recording mode.
        handleIntent(intent)
    }

    /** The head and VIP state of the signed-in user, from the local store or the server. */
    override fun onResume() {
        super.onResume()
        // The token is read on the main thread before the coroutine starts and handed to
        // checkUserInfo in a Ref.ObjectRef holder.
        val token = Ref.ObjectRef<String?>()
        token.element = DataShare.getStringValue("mirror_user_token_key", "")
        // lifecycleScope is cancelled when the activity is destroyed, so the Main block doesn't
        // run against a destroyed binding.
        lifecycleScope.launch(Dispatchers.IO) {
            checkUserInfo(token, Ref.ObjectRef())
            // Views and fragments may only be touched on the main thread, so the results are
            // applied after switching back.
            withContext(Dispatchers.Main) {
                val floatHomeFragment = mFragments!![0] as FloatHomeFragment
                floatHomeFragment.setSubscribeState(isVip)
                floatHomeFragment.updateViewByVip(isVip)
                // Page 0's resume clears the float state when the overlay permission was taken away.
                updateFloatStateButton()
            }
        }
    }

    fun checkUserFormWeb(token: String) {
        // Throws if called before onCreate, because userViewModel is set there.
        userViewModel!!.checkUserFormWeb(token)
    }

    fun dismissWaitDialog() {
        // A second call with no dialog does nothing, since the field is cleared below.
        waitDialogFragment?.dismissAllowingStateLoss()
        waitDialogFragment = null
    }

    override fun onDestroy() {
        super.onDestroy()
        // Mirrors the two registrations in onCreate. Android throws IllegalArgumentException for a
        // receiver that isn't registered, so the pairs must stay matched.
        recordingStateReceiver?.let { unregisterReceiver(it) }
        unregisterReceiver(floatStateReceiver)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // setIntent makes later getIntent calls return this intent rather than the first launch's.
        setIntent(intent)
        handleIntent(intent)
    }

    /**
     * The quick-settings tile asks to record; coming back from the recorder shows its page.
     */
    private fun handleIntent(intent: Intent?) {
        if (intent == null) return
        // When both extras are set, the tile flag wins; it replays a tap on the title bar's
        // recording button with the same listener class.
        if (intent.getBooleanExtra("isRecordingQs", false)) {
            ModeRecordingStateClickListener(binding).onClick(binding.mainRecordingQsButton)
        } else if (intent.getBooleanExtra("isRecordingService", false)) {
            binding.recordingModelButton.isChecked = true
        }
    }

    /** The title bar's float state image and text, and its small float button, show the stored state. */
    private fun updateFloatStateButton() {
        // Only 1 reads as on. A missing key or any other value shows the off state.
        val isOpen = DataShare.getValue("state_float_open") == 1
        binding.floatStateImageView.setImageResource(if (isOpen) R.drawable.main_float_state_check_icon else R.drawable.main_float_state_uncheck_icon)
        binding.mainFloatButtonStateTextView.text = if (isOpen) "已开启" else "已关闭"
        binding.mainFloatQsButton.setImageResource(
            if (isOpen) R.drawable.main_float_button_state_on_small_icon else R.drawable.main_float_button_state_off_small_icon)
    }

    /**
     * The float switch of page 0 and of the title bar: turns the ball off, or on once the overlay
     * and accessibility permissions are granted; a missing one opens its settings page and the
     * answer is false.
     */
    fun checkFloatButton(): Boolean {
        // Turning off needs no permission. For example, stored 1 becomes 0, the float window is
        // told to close, the tile is asked to redraw, and the answer is true.
        if (DataShare.getValue("state_float_open") == 1) {
            DataShare.putValue("state_float_open", 0)
            sendBroadcast(Intent(IntentExtras.ACTION_FLOAT_WINDOW_CLOSE))
            // The tile listens for this action. The receiver in this activity listens for a
            // different one, so these broadcasts don't come back here.
            sendBroadcast(Intent("action_qs_locker_tile_update_state"))
            updateFloatStateButton()
            return true
        }
        // With the state at 0 and no overlay permission, the prompt opens, the stored state stays
        // 0 and the answer is false; the user must tap again after granting.
        if (!Settings.canDrawOverlays(this)) {
            CustomAccessibilityService.checkPermissionFloatShow(this, false)
            return false
        }
        // With overlay granted but accessibility off, the settings page opens and the state also
        // stays 0.
        if (!Tools.isAccessibilitySettingsOn(this)) {
            Tools.jumpToSettingPage(this)
            return false
        }
        // Reached only with both permissions. The value is stored before the open broadcast, so
        // receivers that read DataShare see 1.
        DataShare.putValue("state_float_open", 1)
        sendBroadcast(Intent(IntentExtras.ACTION_FLOAT_WINDOW_OPEN))
        sendBroadcast(Intent("action_qs_locker_tile_update_state"))
        updateFloatStateButton()
        return true
    }

    /**
     * Companion state belongs to the process: isSplashAdShown survives recreating this activity
     * and resets only when the process starts again.
     */
    companion object {
        /** Whether the splash ad has been shown in this run of the app. */
        var isSplashAdShown = false
            /**
             * Only the companion's own functions can change it, and they only ever set it to true.
             */
            private set

        fun resetADProperty() {
            isSplashAdShown = true
        }

        fun onSplashFinished() {
            // Both entry points end in the same state, with the flag set to true.
            resetADProperty()
        }
    }
}
