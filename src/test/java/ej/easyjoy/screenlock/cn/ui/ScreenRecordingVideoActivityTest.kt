/*
 * Checks ScreenRecordingVideoActivity, the list of saved recordings in the recording folder. Each
 * test starts with three .mp4 files of 8, 2048 and 0 bytes and one .txt file, and only the two
 * non-empty .mp4 files may be listed. Rows are reached through the RecyclerView's view holders to
 * drive play, share, save to album, rename and delete, and clear removes all recordings. Work that
 * runs in the background is awaited by polling for its toast or file result.
 */
package ej.easyjoy.screenlock.cn.ui

import android.content.Intent
import android.os.Looper
import ej.easyjoy.easylocker.cn.databinding.AdapterScreenRecordingVideoBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.io.File

@RunWith(RobolectricTestRunner::class)
class ScreenRecordingVideoActivityTest {
    private val app = RuntimeEnvironment.getApplication()
    private lateinit var dir: File

    @Before
    fun setUp() {
        RecordingTestSupport.clearFileProviderRoots()
        // The folder may not exist in fresh test storage, so it is created before files are
        // written.
        dir = File(ScreenRecordingController.getInstance().getScreenRecordingDir(app))
        dir.mkdirs()
        // Small files named as recordings; duration and thumbnail fail to read and the rows still show.
        File(dir, "录屏_1.mp4").writeBytes(ByteArray(8))
        // 2048 bytes must show as 2.00KB in the size column: 2048 / 1024 = 2.
        File(dir, "录屏_2.mp4").writeBytes(ByteArray(2048))
        // The empty file must be left out of the list.
        File(dir, "录屏_3.mp4").writeBytes(ByteArray(0))
        // A file that is not a video stays out of the list and must survive clear.
        File(dir, "note.txt").writeBytes(ByteArray(8))
    }

    private fun open(): ScreenRecordingVideoActivity {
        val activity = Robolectric.buildActivity(ScreenRecordingVideoActivity::class.java).setup().get()
        // Idling lets posted list and layout work finish before rows are looked up.
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    private fun row(activity: ScreenRecordingVideoActivity, position: Int): AdapterScreenRecordingVideoBinding {
        shadowOf(Looper.getMainLooper()).idle()
        // The lookup returns null for a row that has not been laid out yet, which would fail the
        // cast, so the looper is idled first.
        val holder = activity.binding.recyclerView.findViewHolderForAdapterPosition(position)
        return (holder as ScreenRecordingVideoAdapter.ScreenRecordingViewHolder).binding
    }

    /**
     * Turns a Boolean condition into waitFor's form, where null means keep waiting.
     */
    private fun waitForIo(done: () -> Boolean) = RecordingTestSupport.waitFor { if (done()) true else null }

    @Test
    fun listsNonEmptyRecordingsNewestNameFirst() {
        val activity = open()
        // Only the two non-empty .mp4 files are listed, with the 2048-byte one first.
        assertEquals(listOf("录屏_2.mp4", "录屏_1.mp4"), activity.mFiles!!.map { it.name })
        assertEquals("录屏_2.mp4", row(activity, 0).pathView.text)
        assertEquals("大小：2.00KB", row(activity, 0).sizeView.text)
    }

    @Test
    fun tapPlaysTheVideoThroughTheFileProvider() {
        val activity = open()
        row(activity, 0).rootView.performClick()
        val play = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, play.action)
        // Playback must use a content URI with type video/mp4, not a file path.
        assertEquals("video/mp4", play.type)
        assertEquals("content", play.data!!.scheme)
    }

    @Test
    fun shareSendsTheVideo() {
        val activity = open()
        row(activity, 1).shareButton.performClick()
        val chooser = shadowOf(app).nextStartedActivity
        // The chooser wraps the ACTION_SEND intent under EXTRA_INTENT, and its stream must be a
        // content URI.
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        assertEquals("content", send.getParcelableExtra<android.net.Uri>(Intent.EXTRA_STREAM)!!.scheme)
    }

    @Test
    fun saveToAlbumCopiesOnceThenSaysItIsThere() {
        val activity = open()
        row(activity, 1).moveButton.performClick()
        // Row 1 is the 8-byte file. Its copy lands in the photo folder under the same name.
        val copy = File(FileUtils.getPhotoDirPath(app) + "录屏_1.mp4")
        waitForIo { ShadowToast.showedToast("已保存到相册") }
        // The copy must be the full 8 bytes of the source.
        assertEquals(8, copy.length())
        // A second save finds the copy already there and only says so.
        row(activity, 1).moveButton.performClick()
        assertTrue(ShadowToast.showedToast("相册已存在该文件"))
    }

    @Test
    fun renameKeepsTheExtensionAndPutsTheFileFirst() {
        val activity = open()
        row(activity, 1).renameButton.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = activity.supportFragmentManager.findFragmentByTag("rename") as ScreenRecordingRenameFragment
        // The dialog fills in the name without its .mp4 extension.
        assertEquals("录屏_1", dialog.binding.renameView.text.toString())
        // The clean button empties the field, and confirming an empty name is refused with a
        // toast.
        dialog.binding.cleanButton.performClick()
        dialog.binding.confirmButton.performClick()
        assertTrue(ShadowToast.showedToast("文件名不能为空"))
        dialog.binding.renameView.setText("旅行")
        dialog.binding.confirmButton.performClick()
        // The extension is added back, the old file is gone, and the renamed file moves to row 0.
        assertTrue(File(dir, "旅行.mp4").exists())
        assertFalse(File(dir, "录屏_1.mp4").exists())
        assertEquals("旅行.mp4", row(activity, 0).pathView.text)
    }

    @Test
    fun renameOntoAnotherRecordingsNameKeepsBothAndSaysSo() {
        val activity = open()
        row(activity, 1).renameButton.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = activity.supportFragmentManager.findFragmentByTag("rename") as ScreenRecordingRenameFragment
        dialog.binding.renameView.setText("录屏_2")
        dialog.binding.confirmButton.performClick()
        // Renaming onto an existing recording's name is refused, and both files keep their sizes.
        assertTrue(ShadowToast.showedToast("文件名已存在"))
        assertEquals(2048, File(dir, "录屏_2.mp4").length())
        assertEquals(8, File(dir, "录屏_1.mp4").length())
        // The list order after the refused rename is also fixed by this check, with the 8-byte
        // file first.
        assertEquals(listOf("录屏_1.mp4", "录屏_2.mp4"), activity.mFiles!!.map { it.name })
    }

    @Test
    fun saveToAlbumEndingInTheBackgroundLeavesNoWaitDialog() {
        val controller = Robolectric.buildActivity(ScreenRecordingVideoActivity::class.java).setup()
        val activity = controller.get()
        row(activity, 1).moveButton.performClick()
        // Pending transactions are run so the wait dialog is really shown before the activity goes
        // to the background.
        activity.supportFragmentManager.executePendingTransactions()
        // The save finishes while the activity is stopped. After start and resume, no wait dialog
        // may remain.
        controller.pause().stop()
        waitForIo { ShadowToast.showedToast("已保存到相册") }
        controller.start().resume()
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(activity.supportFragmentManager.findFragmentByTag("wait_dialog"))
    }

    @Test
    fun deleteRemovesOneAndClearRemovesAll() {
        val activity = open()
        // Row 0 is the 2048-byte file. Confirming its delete dialog removes it and leaves one row.
        row(activity, 0).deleteButton.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        (activity.supportFragmentManager.findFragmentByTag("delete") as ScreenRecordingDeleteFragment).binding.confirmButton.performClick()
        assertFalse(File(dir, "录屏_2.mp4").exists())
        assertEquals(1, activity.binding.recyclerView.adapter!!.itemCount)

        // Clear asks for confirmation and then works in the background, so the test polls until
        // both the file and the rows are gone.
        activity.binding.clearView.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        (activity.supportFragmentManager.findFragmentByTag("clear") as ScreenRecordingClearFragment).binding.confirmButton.performClick()
        waitForIo { !File(dir, "录屏_1.mp4").exists() && activity.binding.recyclerView.adapter!!.itemCount == 0 }
        // Clear removes recordings only, and the .txt file stays.
        assertTrue(File(dir, "note.txt").exists())
    }
}
