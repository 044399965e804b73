package ej.easyjoy.screenlock.cn.ui

import android.content.Intent
import android.os.Looper
import ej.easyjoy.screenlock.cn.MainActivity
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

@RunWith(RobolectricTestRunner::class)
class ScreenRecordingPreviewActivityTest {
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun previewPlaysSharesDeletesAndGoesBackToTheRecordingPage() {
        RecordingTestSupport.clearFileProviderRoots()
        val file = File(ScreenRecordingController.getInstance().getScreenRecordingDir(app), "录屏_1.mp4")
        file.parentFile!!.mkdirs()
        file.writeBytes(ByteArray(8))
        val intent = Intent(app, ScreenRecordingPreviewActivity::class.java).putExtra("screen_recording_file_name_key", file.path)
        val preview = Robolectric.buildActivity(ScreenRecordingPreviewActivity::class.java, intent).setup().get()
        preview.binding.previewView.performClick()
        assertEquals(Intent.ACTION_VIEW, shadowOf(app).nextStartedActivity.action)
        preview.binding.shareButton.performClick()
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(app).nextStartedActivity.action)
        preview.binding.backView.performClick()
        val main = shadowOf(app).nextStartedActivity
        assertEquals(MainActivity::class.java.name, main.component!!.className)
        assertTrue(main.getBooleanExtra("isRecordingService", false))

        val again = Robolectric.buildActivity(ScreenRecordingPreviewActivity::class.java, intent).setup().get()
        again.binding.deleteView.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        (again.supportFragmentManager.findFragmentByTag("delete") as ScreenRecordingDeleteFragment).binding.confirmButton.performClick()
        assertFalse(file.exists())
        assertTrue(again.isFinishing)
    }

    @Test
    fun withoutAFileNameTheButtonsDoNothing() {
        val preview = Robolectric.buildActivity(ScreenRecordingPreviewActivity::class.java).setup().get()
        preview.binding.previewView.performClick()
        preview.binding.moveButton.performClick()
        preview.binding.shareButton.performClick()
        assertNull(shadowOf(app).nextStartedActivity)
    }
}
