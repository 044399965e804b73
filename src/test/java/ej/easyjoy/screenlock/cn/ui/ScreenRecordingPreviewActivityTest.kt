/*
 * Covers ScreenRecordingPreviewActivity, opened with a recording path under
 * screen_recording_file_name_key and, optionally, captured audio paths. With a file it must play
 * through ACTION_VIEW, share through a chooser, go back to MainActivity in recording mode, and
 * delete after a confirm dialog. With audio paths, share must wait until mixing ends and the temp
 * folder is empty. Without a path no button may start anything.
 */
package ej.easyjoy.screenlock.cn.ui

import android.content.Intent
import android.media.MediaFormat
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
import org.robolectric.shadows.ShadowMediaCodec
import java.io.File

@RunWith(RobolectricTestRunner::class)
class ScreenRecordingPreviewActivityTest {
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun previewPlaysSharesDeletesAndGoesBackToTheRecordingPage() {
        RecordingTestSupport.clearFileProviderRoots()
        // The file is placed in the controller's recording folder, the folder the FileProvider
        // URIs are built for.
        val file = File(ScreenRecordingController.getInstance().getScreenRecordingDir(app), "录屏_1.mp4")
        file.parentFile!!.mkdirs()
        // The bytes are arbitrary: the test only checks which intents start and that the file is
        // removed.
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

        // Delete is exercised on a fresh instance with the same intent, after the first one has
        // been sent back to the main screen.
        val again = Robolectric.buildActivity(ScreenRecordingPreviewActivity::class.java, intent).setup().get()
        again.binding.deleteView.performClick()
        // The delete dialog is added through a fragment transaction, so the looper is idled before
        // it is looked up by the tag delete.
        shadowOf(Looper.getMainLooper()).idle()
        (again.supportFragmentManager.findFragmentByTag("delete") as ScreenRecordingDeleteFragment).binding.confirmButton.performClick()
        assertFalse(file.exists())
        // Confirming removes the file and closes the preview.
        assertTrue(again.isFinishing)
    }

    @Test
    fun shareWaitsForTheAudioMergeWhichLeavesNoTempAudio() {
        RecordingTestSupport.clearFileProviderRoots()
        // An AAC encoder with 8192-byte buffers that copies input to output, so mixing can encode
        // the captured PCM.
        ShadowMediaCodec.addEncoder(MediaFormat.MIMETYPE_AUDIO_AAC, ShadowMediaCodec.CodecConfig(8192, 8192) { input, output -> output.put(input) })
        val file = File(ScreenRecordingController.getInstance().getScreenRecordingDir(app), "录屏_1.mp4")
        file.parentFile!!.mkdirs()
        file.writeBytes(ByteArray(8))
        // 3000 bytes of PCM fit within one 8192-byte codec buffer.
        val audio = File(app.cacheDir, "captured.pcm").apply { writeBytes(ByteArray(3000)) }
        val intent = Intent(app, ScreenRecordingPreviewActivity::class.java).putExtra("screen_recording_file_name_key", file.path)
            .putStringArrayListExtra("screen_recording_audio_file_name_key", arrayListOf(audio.path))
        // Only create() is run. isMuxFile is expected to be true right after creation, so the
        // first share click must start nothing.
        val preview = Robolectric.buildActivity(ScreenRecordingPreviewActivity::class.java, intent).create().get()
        preview.binding.shareButton.performClick()
        assertNull(shadowOf(app).nextStartedActivity)
        // Polls until isMuxFile clears. Returning null keeps waitFor waiting.
        RecordingTestSupport.waitFor { if (preview.isMuxFile) null else true }
        // Mixing must leave the temp recording folder empty, with no raw or encoded audio left
        // behind.
        assertEquals(listOf<String>(), File(ScreenRecordingController.getInstance().getScreenRecordingTempDir(app)).list()!!.toList())
        preview.binding.shareButton.performClick()
        // Once mixing is done, the same click opens the share chooser.
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(app).nextStartedActivity.action)
    }

    @Test
    fun withoutAFileNameTheButtonsDoNothing() {
        // No intent extras at all, so there is no file name to act on.
        val preview = Robolectric.buildActivity(ScreenRecordingPreviewActivity::class.java).setup().get()
        preview.binding.previewView.performClick()
        preview.binding.moveButton.performClick()
        preview.binding.shareButton.performClick()
        assertNull(shadowOf(app).nextStartedActivity)
    }
}
