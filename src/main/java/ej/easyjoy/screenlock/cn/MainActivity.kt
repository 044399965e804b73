package ej.easyjoy.screenlock.cn

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import ej.easyjoy.easylocker.cn.databinding.ActivityMainBinding
import ej.easyjoy.screenlock.cn.amusement.AmusementActivity
import ej.easyjoy.screenlock.cn.ui.BaseActivity
import ej.easyjoy.screenlock.cn.ui.ScreenRecordingService

/**
 * The main screen: page 0 is the float ball, page 1 the screen recorder; the mode buttons, the
 * pager and the title bar follow each other.
 */
class MainActivity : BaseActivity() {
    lateinit var binding: ActivityMainBinding
    var mFragments: MutableList<Fragment>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)

        mFragments = mutableListOf()
        binding.viewPager.adapter = MainPagerAdapter(supportFragmentManager, this)
        binding.viewPager.addOnPageChangeListener(MainPageChangeListener(binding))

        binding.floatModelButton.setOnCheckedChangeListener(FloatModeCheckedListener(binding))
        binding.recordingModelButton.setOnCheckedChangeListener(RecordingModeCheckedListener(binding))
        binding.floatModelButton.setOnClickListener(FloatModelClickListener(binding))
        binding.recordingModelButton.setOnClickListener(RecordingModelClickListener(binding))
        binding.floatModelDivider1View.setOnClickListener(FloatModelTapListener(binding))
        binding.recordingModelDivider1View.setOnClickListener(RecordingModelTapListener(binding))
        binding.mainFloatQsButton.setOnClickListener(ModeFloatStateClickListener(binding))
        binding.mainRecordingQsButton.setOnClickListener(ModeRecordingStateClickListener(binding))
        binding.recordingStartButton.setOnClickListener(RecordingStartClickListener(binding, this))
        binding.mainAdButton.setOnClickListener { startActivity(Intent(this, AmusementActivity::class.java)) }

        binding.floatModelButton.isChecked = true
        handleIntent(intent)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
        handleIntent(intent)
    }

    /**
     * The quick-settings tile asks to record; coming back from the recorder shows its page.
     */
    private fun handleIntent(intent: Intent?) {
        if (intent == null) return
        if (intent.getBooleanExtra("isRecordingQs", false)) {
            ModeRecordingStateClickListener(binding).onClick(binding.mainRecordingQsButton)
        } else if (intent.getBooleanExtra("isRecordingService", false)) {
            binding.recordingModelButton.isChecked = true
        }
    }

    companion object {
        /** Whether the splash ad has been shown in this run of the app. */
        var isSplashAdShown = false
            private set

        fun resetADProperty() {
            isSplashAdShown = true
        }

        fun onSplashFinished() {
            resetADProperty()
        }
    }
}
