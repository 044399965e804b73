/*
 * Lists the non-empty .mp4 recordings in the screen-recording directory and lets the user play,
 * share, delete, rename, clear or copy them into the photo directory. onCreate builds one adapter
 * and wires the dialog fragments' confirm callbacks to it. Only then does it load the files into
 * mFiles and pass that list to the adapter. After that, each handler edits mFiles and calls
 * notifyDataSetChanged to refresh the screen. Copying and clearing run on the IO dispatcher of
 * lifecycleScope and switch back to the main thread for dialogs, toasts and list changes.
 */
package ej.easyjoy.screenlock.cn.ui

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import ej.easyjoy.easylocker.cn.R
import ej.easyjoy.easylocker.cn.databinding.ActivityScreenRecordingVideoBinding
import ej.easyjoy.screenlock.cn.user.WaitDialogFragment
import java.io.File
import java.util.Collections
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ScreenRecordingVideoActivity : BaseActivity() {

    lateinit var binding: ActivityScreenRecordingVideoBinding
    /**
     * Non-null only between showWaitDialog and dismissWaitDialog, so a second showWaitDialog call
     * cannot open another dialog.
     */
    private var waitDialogFragment: WaitDialogFragment? = null
    /**
     * Stays null until the end of onCreate. The item callbacks dereference it with !!, which holds
     * as long as they fire after onCreate has returned.
     */
    var mFiles: MutableList<File>? = null

    private fun dismissWaitDialog() {
        waitDialogFragment?.apply {
            // Dismissed also while hidden, as it is when the activity was backgrounded during the
            // copy; a hidden dialog left here would show again on return. Allows dismissal even
            // after the activity saved its state.
            dismissAllowingStateLoss()
        }
        waitDialogFragment = null
    }

    private fun getFiles(): MutableList<File> {
        // An absent directory yields an empty list instead of an error.
        val dirPath = ScreenRecordingController.getInstance().getScreenRecordingDir(this)
        val dir = File(dirPath)
        if (!dir.exists()) {
            return mutableListOf()
        }
        val files = mutableListOf<File>()
        // listFiles returns null when the path is not a readable directory, which also leaves the
        // list empty.
        dir.listFiles()?.forEach {
            if (it.exists() && it.length() > 0) {
                // The check is a substring test, so any name containing ".mp4" passes, not only
                // names ending with it.
                if (it.isFile && it.name.contains(".mp4")) {
                    files.add(it)
                }
            }
        }
        // Sort by name, descending
        Collections.sort(files) { o1, o2 ->
            if (o1.name.compareTo(o2.name) < 0)
                // Returns 1 when o1 sorts before o2, so for a.mp4 and b.mp4 the list puts b.mp4
                // first. It never returns 0, which does not matter here because names within one
                // directory differ.
                1
            else
                -1
        }
        return files
    }

    private fun moveToPhoto(file: File) {
        val photoDir = File(FileUtils.getPhotoDirPath(this))
        // If the photo directory neither exists nor can be created, the method does nothing and
        // shows no message.
        if (photoDir.exists() || photoDir.mkdirs()) {
            val photoFile = File(FileUtils.getPhotoDirPath(this) + file.name)
            // A file with the same name already in the photo directory is never overwritten; the
            // user only gets a toast.
            if (photoFile.exists()) {
                Toast.makeText(this, "相册已存在该文件", Toast.LENGTH_SHORT).show()
                return
            }
            showWaitDialog()
            lifecycleScope.launch(Dispatchers.IO) {
                val isCopySuccess = FileUtils.copyFile(file, photoFile)
                // The media scanner broadcast is sent whether or not the copy succeeded.
                sendBroadcast(Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + photoFile.path)))
                // The dialog and toasts must be handled on the main thread, so the coroutine
                // switches back before touching them.
                withContext(Dispatchers.Main) {
                    dismissWaitDialog()
                    if (isCopySuccess) {
                        Toast.makeText(this@ScreenRecordingVideoActivity, "已保存到相册", Toast.LENGTH_SHORT).show()
                    } else {
                        Toast.makeText(this@ScreenRecordingVideoActivity, "保存到相册出错，请授予所有文件权限", Toast.LENGTH_SHORT).show()
                    }
                }
            }
        }
    }

    private fun showWaitDialog() {
        if (waitDialogFragment == null) {
            waitDialogFragment = WaitDialogFragment()
            waitDialogFragment?.isCancelable = false
            waitDialogFragment?.show(supportFragmentManager, "wait_dialog")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStatusBarColor(this, R.color.main_color)
        binding = ActivityScreenRecordingVideoBinding.inflate(layoutInflater)
        setContentView(binding.root)

        val adapter = ScreenRecordingVideoAdapter()

        binding.backButton.setOnClickListener {
            finish()
        }

        binding.clearView.setOnClickListener {
            // With nothing listed, the clear confirmation is not shown at all.
            if (mFiles == null || mFiles?.isEmpty() == true) {
                return@setOnClickListener
            }
            val fragment = ScreenRecordingClearFragment()
            fragment.setOnItemClickListener(object : ScreenRecordingClearFragment.OnItemClickListener {

                override fun onConfirm() {
                    lifecycleScope.launch(Dispatchers.IO) {
                        // Each file still on disk is deleted. The result of delete is ignored, so
                        // the list is emptied even if a deletion failed.
                        mFiles!!.forEach {
                            if (it.exists()) {
                                it.delete()
                            }
                        }
                        withContext(Dispatchers.Main) {
                            // Emptied on the main thread, where the adapter reads the same list.
                            mFiles!!.clear()
                            adapter.notifyDataSetChanged()
                        }
                    }
                }
            })
            fragment.show(supportFragmentManager, "clear")
        }

        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(this@ScreenRecordingVideoActivity)
            this.adapter = adapter
        }

        adapter.setOnItemClickListener(object : ScreenRecordingVideoAdapter.OnItemClickListener {

            override fun onDelete(file: File) {
                val fragment = ScreenRecordingDeleteFragment()
                fragment.setOnItemClickListener(object : ScreenRecordingDeleteFragment.OnItemClickListener {

                    override fun onConfirm() {
                        // The entry is removed from the list even if delete fails, so the file
                        // vanishes from the screen either way.
                        mFiles!!.remove(file)
                        file.delete()
                        adapter.notifyDataSetChanged()
                    }
                })
                fragment.show(supportFragmentManager, "delete")
            }

            override fun onRename(file: File) {
                val fragment = ScreenRecordingRenameFragment()
                fragment.setFile(file)
                fragment.setOnItemClickListener(object : ScreenRecordingRenameFragment.OnItemClickListener {

                    override fun onConfirm(fileName: String) {
                        mFiles!!.remove(file)
                        // The extension is taken from the last dot inclusive, for example
                        // "rec.mp4" gives ".mp4". Every listed name contains ".mp4", so a dot is
                        // always found.
                        val ext = file.name.substring(file.name.lastIndexOf("."))
                        // The new file stays in the same directory as the old one.
                        val newFile = File("${file.parent}/${fileName}${ext}")
                        // The renamed file goes to the top and is not re-sorted. A taken name or a
                        // failed rename keeps the file under its old name and says so, since
                        // renameTo would replace a file that has the new name.
                        val isRenamed = (newFile == file || !newFile.exists()) && file.renameTo(newFile)
                        if (!isRenamed) {
                            Toast.makeText(this@ScreenRecordingVideoActivity, if (newFile.exists()) "文件名已存在" else "重命名出错", Toast.LENGTH_SHORT).show()
                        }
                        mFiles!!.add(0, if (isRenamed) newFile else file)
                        adapter.notifyDataSetChanged()
                    }
                })
                fragment.show(supportFragmentManager, "rename")
            }

            override fun onShare(file: File) {
                // Only the path is handed to the controller, which does the sharing.
                ScreenRecordingController.getInstance().shareRecordingVideo(this@ScreenRecordingVideoActivity, file.path)
            }

            override fun onMove(file: File) {
                moveToPhoto(file)
            }

            override fun onPlay(file: File) {
                ScreenRecordingController.getInstance().playRecordingVideo(this@ScreenRecordingVideoActivity, file.path)
            }
        })

        // Files are loaded after all listeners are in place, so the first list the adapter
        // receives is already wired to them.
        mFiles = getFiles()
        adapter.submitList(mFiles)
    }
}
