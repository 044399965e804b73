/*
 * Shows a finished screen recording and, when audio segments come with it, merges them into the
 * video before sharing is allowed. onCreate reads the video path and an optional list of PCM audio
 * paths from the intent and loads the video's first frame as the preview. If audio paths are
 * present, a coroutine on the IO dispatcher joins the PCM files, encodes them to AAC, muxes that
 * with the video into a new timestamped file and swaps it in for the original. isMuxFile is set by
 * showWaitView and cleared by hideWaitView, and while it is set delete, share and back do nothing.
 * The other buttons play, copy to the photo directory, share or delete whatever path newFileName
 * holds at that moment.
 */
package ej.easyjoy.screenlock.cn.ui

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import ej.easyjoy.common.newAd.AdListener
import ej.easyjoy.common.newAd.AdManager
import ej.easyjoy.easylocker.cn.R
import ej.easyjoy.easylocker.cn.databinding.ActivityScreenRecordingPreviewBinding
import ej.easyjoy.screenlock.cn.MainActivity
import ej.easyjoy.screenlock.cn.user.WaitDialogFragment
import java.io.File
import java.text.SimpleDateFormat
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ScreenRecordingPreviewActivity : BaseActivity() {
    lateinit var binding: ActivityScreenRecordingPreviewBinding
    /**
     * Path of the video on screen; the merge coroutine reassigns it to the muxed file on success,
     * so later play, move, share and delete act on the merged video.
     */
    var newFileName: String? = null
    /**
     * True from showWaitView until hideWaitView, which covers the whole merge run.
     */
    var isMuxFile = false

    private var waitDialogFragment: WaitDialogFragment? = null
    /**
     * Always clears the reference, so the next showWaitDialog creates a fresh dialog. The dialog is
     * dismissed also while hidden, as it is when the screen was backgrounded during the copy.
     */
    private fun dismissWaitDialog() {
        waitDialogFragment?.apply {
            dismissAllowingStateLoss()
            waitDialogFragment = null
        }
    }

    /**
     * Four S letters zero-pad the millisecond field to four digits, so a millisecond value of 7 is
     * written as 0007 and each name carries 18 digits.
     */
    private val fileTimeFormat = SimpleDateFormat("yyyyMMddHHmmssSSSS")
    private fun getMediaDir(): String {
        val dirName = ScreenRecordingController.getInstance().getScreenRecordingDir(this)
        val file = File(dirName)
        if (!file.exists()) {
            file.mkdirs()
        }
        return dirName
    }

    /**
     * The directory and the name are joined with no separator, so getScreenRecordingDir must
     * return a path ending in one. The timestamp is taken when this is called, on the main thread
     * before the merge starts.
     */
    private fun getMediaFile(): String {
        val timeString = fileTimeFormat.format(System.currentTimeMillis())
        val fileName = "录屏_$timeString.mp4"
        val dirName = ScreenRecordingController.getInstance().getScreenRecordingDir(this)
        val file = File(dirName)
        if(!file.exists()) {
            file.mkdirs()
        }
        return "$dirName$fileName"
    }

    /**
     * Temp file names are appended directly as well, so the same trailing-separator rule applies.
     */
    fun getMediaTempDir(): String {
        val dirName = ScreenRecordingController.getInstance().getScreenRecordingTempDir(this)
        val file = File(dirName)
        if (!file.exists()) {
            file.mkdirs()
        }
        return dirName
    }

    /**
     * Touches views, so it must run on the main thread; the merge coroutine calls it through
     * withContext(Dispatchers.Main) whether or not the merge succeeded.
     */
    fun hideWaitView() {
        isMuxFile = false
        binding.waitGroup.visibility = View.GONE
        binding.shareButton.isClickable = true
        binding.shareButton.setBackgroundResource(R.drawable.click_button_bg_1)
    }

    /**
     * The null check keeps repeated Move taps during a copy from stacking dialogs; it is
     * non-cancelable so the user cannot close it before the copy ends.
     */
    fun showWaitDialog() {
        if(waitDialogFragment == null) {
            val fragment = WaitDialogFragment()
            waitDialogFragment = fragment
            fragment.isCancelable = false
            fragment.show(supportFragmentManager, "wait_dialog")
        }
    }

    /**
     * Shows an animated overlay over the preview and greys out the share button until hideWaitView
     * restores it.
     */
    private fun showWaitView() {
        isMuxFile = true
        binding.waitGroup.visibility = View.VISIBLE
        val options = RequestOptions().centerInside().diskCacheStrategy(DiskCacheStrategy.DATA)
        Glide.with(this).asGif().load(R.drawable.wait_image).apply(options).into(binding.waitView)
        binding.shareButton.isClickable = false
        binding.shareButton.setBackgroundResource(R.drawable.click_button_bg_2)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityScreenRecordingPreviewBinding.inflate(layoutInflater)
        setContentView(binding.root)
        newFileName = intent?.getStringExtra(IntentExtras.SCREEN_RECORDING_FILE_NAME_KEY)
        val audioFileNames = intent?.getStringArrayListExtra(IntentExtras.SCREEN_RECORDING_AUDIO_FILE_NAME_KEY)
        isMuxFile = false
        binding.backView.setOnClickListener {
            onBackPressed()
        }
        binding.deleteView.setOnClickListener {
            // Blocked during a merge because the pipeline is still reading this video and may
            // replace newFileName.
            if(isMuxFile) return@setOnClickListener
            val fragment = ScreenRecordingDeleteFragment()
            fragment.setOnItemClickListener(object : ScreenRecordingDeleteFragment.OnItemClickListener {

                override fun onConfirm() {
                    if (!TextUtils.isEmpty(newFileName)) {
                        val file = File(newFileName!!)
                        if (file.exists()) {
                            file.delete()
                        }
                    }
                    // Finishes whether or not there was a file to delete.
                    finish()

                }
            })
            fragment.show(supportFragmentManager, "delete")
        }
        if (!TextUtils.isEmpty(newFileName)) {
            // frame(0) asks Glide for the frame at time zero of the video as a still thumbnail.
            Glide.with(this)
                .setDefaultRequestOptions(RequestOptions().frame(0).centerCrop())
                .load(newFileName).into(binding.previewView)
            if (!audioFileNames.isNullOrEmpty()) {
                val muxFileName = getMediaFile()
                showWaitView()
                lifecycleScope.launch(Dispatchers.IO) {
                    // Joined PCM goes to a temp file named by the current millisecond.
                    val audioOutFileName = getMediaTempDir() + "${System.currentTimeMillis()}.pcm"
                    val audioOutFile = File(audioOutFileName)
                    AudioRecordMergeUtils.mergePcmFiles(audioOutFile, audioFileNames)
                    // If joining produced no file, encoding and muxing are skipped, the original
                    // video stays in use and only the wait view is hidden.
                    if (audioOutFile.exists()) {
                        val audioAACFileName = getMediaTempDir() + "${System.currentTimeMillis()}.aac"
                        val audioAACFile = File(audioAACFileName)
                        val audioAAC = PCMEncoderAAC()
                        // A new encoder is created and initialised for each merge before it
                        // encodes the joined PCM.
                        audioAAC.init()
                        audioAAC.toEncoderAAC(audioOutFile, audioAACFile)
                        // The merged PCM temp file is removed once it is encoded.
                        audioOutFile.delete()
                        if (audioAACFile.exists()) {
                            val videoFileName = newFileName!!
                            val mergeResult = MuxVideoAudioUtils.muxVideoAudio(
                                videoFileName,
                                audioAACFileName,
                                muxFileName
                            )
                            // On success the original recording is deleted and the media scanner
                            // is told about the muxed file so it appears in galleries. On failure
                            // any partial output is removed and newFileName still points at the
                            // original.
                            if (mergeResult) {
                                val oldFile = File(newFileName!!)
                                oldFile.delete()
                                newFileName = muxFileName
                                sendBroadcast(
                                    Intent(
                                        Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                                        Uri.parse("file://$newFileName")
                                    )
                                )
                            } else {
                                val newFile = File(muxFileName)
                                if (newFile.exists()) {
                                    newFile.delete()
                                }
                            }
                            // The AAC temp file is removed in both outcomes.
                            if(audioAACFile.exists()) {
                                audioAACFile.delete()
                            }
                        }
                    }
                    withContext(Dispatchers.Main) {
                        hideWaitView()
                    }
                }
            }
        }
        binding.previewView.setOnClickListener {
            if (!TextUtils.isEmpty(newFileName)) {
                ScreenRecordingController.getInstance().playRecordingVideo(this, newFileName!!)
            }
        }
        // Copies the current video into the photo directory under the same file name.
        binding.moveButton.setOnClickListener {
            if (!TextUtils.isEmpty(newFileName)) {
                val newVideoFile = File(newFileName!!)
                val dir = File(FileUtils.getPhotoDirPath(this))
                // If the directory can neither be found nor created, the tap does nothing and
                // shows no message.
                if (dir.exists() || dir.mkdirs()) {
                    val file = File(FileUtils.getPhotoDirPath(this) + newVideoFile.name)
                    showWaitDialog()
                    lifecycleScope.launch(Dispatchers.IO) {
                        var copyResult = false
                        // An existing file with that name counts as success without copying, so a
                        // second Move tap reports success straight away.
                        if (!file.exists()) {
                            copyResult = FileUtils.copyFile(newVideoFile, file)
                        } else {
                            copyResult = true
                        }
                        // The scan request is sent even when the copy failed.
                        sendBroadcast(
                            Intent(
                                Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                                Uri.parse("file://" + file.path)
                            )
                        )
                        // The dialog and toast touch UI, so they run back on the main thread after
                        // the IO work.
                        withContext(Dispatchers.Main) {
                            dismissWaitDialog()
                            if (copyResult) {
                                Toast.makeText(this@ScreenRecordingPreviewActivity, "已保存到相册", Toast.LENGTH_SHORT).show()
                            } else {
                                Toast.makeText(
                                    this@ScreenRecordingPreviewActivity,
                                    "保存到相册出错，请授予所有文件权限",
                                    Toast.LENGTH_SHORT
                                ).show()
                            }
                        }
                    }
                }
            }
        }
        binding.shareButton.setOnClickListener {
            // Ignored while merging: setting this listener made the button clickable again.
            if(isMuxFile) return@setOnClickListener
            if (!TextUtils.isEmpty(newFileName)) {
                ScreenRecordingController.getInstance().shareRecordingVideo(this, newFileName!!)
            }
        }
        // Swallow clicks so they don't reach the views underneath
        binding.bottomGroup.setOnClickListener {
        }
        // Fills the ad container with a native ad; the listener overrides nothing.
        AdManager.getInstance().showGMNativeAd(this, binding.adContainer, "YOUR_AD_UNIT_ID", object : AdListener() {})
    }

    /**
     * Back is ignored while merging. Otherwise the screen closes and MainActivity is started in a
     * new task with isRecordingService set to true.
     */
    override fun onBackPressed() {
        if(isMuxFile) return
        finish()
        val intent = Intent(this, MainActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        intent.putExtra("isRecordingService", true)
        startActivity(intent)
    }
}
