/*
 * Opens MainActivity with "isRecordingService" true, which lands on page 1, RecordingHomeFragment,
 * and checks that page's rows. These are the sound popup and countdown switch, the files row with
 * its total size, the mixing progress dialog, and the permission dialog at first start.
 * recordingPage builds the activity, runs the looper and checks the page index before returning
 * both objects. mixFileState is static, so tearDown resets it to stop a MIXING state leaking into
 * later tests.
 */
package ej.easyjoy.screenlock.cn.ui

import android.content.Intent
import android.os.Looper
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ej.easyjoy.easylocker.cn.R
import ej.easyjoy.screenlock.cn.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class RecordingHomeFragmentTest {
    private val app = RuntimeEnvironment.getApplication()

    @After
    fun tearDown() {
        // Static state outlives each test's activity, so it is reset here.
        ScreenRecordingService.mixFileState = ScreenRecordingService.MixFileState.IDLE
    }

    private fun recordingPage(): Pair<MainActivity, RecordingHomeFragment> {
        val main = Robolectric.buildActivity(MainActivity::class.java, Intent().putExtra("isRecordingService", true)).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, main.binding.viewPager.currentItem)
        // mFragments index 1 is the recording page shown by the pager.
        return main to main.mFragments!![1] as RecordingHomeFragment
    }

    @Test
    fun settingsRowsStoreTheChoiceAndTheFilesRowOpensTheList() {
        val (_, home) = recordingPage()
        assertEquals("无声音", home.binding.recordingSoundView.text)
        home.binding.recordingSoundGroup.performClick()
        // The popup's first child is the option list.
        val list = (home.settingsPopupWindow!!.contentView as ViewGroup).getChildAt(0) as RecyclerView
        // Measuring and laying out creates the row views. Without this,
        // findViewHolderForAdapterPosition returns null.
        list.measure(0, 0)
        list.layout(0, 0, 1000, 1000)
        list.findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        // Row 2 stores recording_sound_value[1], so rows are one ahead of the value array.
        assertEquals(app.resources.getIntArray(R.array.recording_sound_value)[1], DataShare.getValue(IntentExtras.SCREEN_RECORDING_SOUND_KEY))
        assertEquals("系统声音", home.binding.recordingSoundView.text)
        assertFalse(home.settingsPopupWindow!!.isShowing)
        // The countdown switch starts on. One click stores false, and the true default shows that
        // the key was written.
        home.binding.recordingCountdownStartCheck.performClick()
        assertFalse(DataShare.getBooleanValue(IntentExtras.SCREEN_RECORDING_COUNTDOWN_START_KEY, true))

        home.binding.screenRecordingFilesGroup.performClick()
        assertEquals(ScreenRecordingVideoActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
    }

    @Test
    fun filesRowShowsTheRecordingsTotalSize() {
        val dir = File(ScreenRecordingController.getInstance().getScreenRecordingDir(app)).apply { mkdirs() }
        File(dir, "录屏_1.mp4").writeBytes(ByteArray(1024))
        // 1024 + 2048 = 3072 bytes, and 3072 / 1024 = 3, shown with two decimals as "3.00KB".
        File(dir, "录屏_2.mp4").writeBytes(ByteArray(2048))
        val (_, home) = recordingPage()
        assertEquals("3.00KB", home.binding.screenRecordingFilesSizeView.text)
    }

    @Test
    fun whileMixingTheFilesRowShowsTheProgressThenTheList() {
        val (_, home) = recordingPage()
        // While mixing, the files row shows the "mix_file" progress dialog instead of starting the
        // list.
        ScreenRecordingService.mixFileState = ScreenRecordingService.MixFileState.MIXING
        home.binding.screenRecordingFilesGroup.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = home.childFragmentManager.findFragmentByTag("mix_file") as RecordingMixFileDialogFragment
        assertNull(shadowOf(app).nextStartedActivity)
        // The listener's percent goes straight to the dialog's progress bar.
        ScreenRecordingService.onMixFileListener!!.onLoadingMixFile(ScreenRecordingService.MixFileState.MIXING, 40)
        assertEquals(40, dialog.binding.backupProgressView.progress)
        // COMPLETE, plus one second of looper time, starts the video list and clears the static
        // listener.
        ScreenRecordingService.onMixFileListener!!.onLoadingMixFile(ScreenRecordingService.MixFileState.COMPLETE, 100)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals(ScreenRecordingVideoActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
        assertNull(ScreenRecordingService.onMixFileListener)
    }

    @Test
    fun firstStartExplainsTheRecordingPermissionsAndIgnoreStarts() {
        val (main, _) = recordingPage()
        // The first start shows the permissions dialog and starts no service.
        main.binding.recordingStartButton.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = main.supportFragmentManager.findFragmentByTag("recording_permissions") as RecordingPermissionsDialogFragment
        assertNull(shadowOf(app).nextStartedService)
        // "No again" stores its flag, and ignore then starts the recorder service with the init
        // action.
        dialog.binding.noAgainButton.performClick()
        dialog.binding.ignoreButton.performClick()
        assertTrue(DataShare.getBooleanValue("no_again_recording_custom_permission"))
        assertEquals(IntentExtras.ACTION_SCREEN_RECORDING_INIT, shadowOf(app).nextStartedService.action)
    }
}
