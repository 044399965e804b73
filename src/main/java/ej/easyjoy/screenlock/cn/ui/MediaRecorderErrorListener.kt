package ej.easyjoy.screenlock.cn.ui

import android.media.MediaRecorder
import android.util.Log

/**
 * Logs MediaRecorder errors with their what and extra codes and takes no other action.
 */
internal class MediaRecorderErrorListener : MediaRecorder.OnErrorListener {
    override fun onError(mr: MediaRecorder, what: Int, extra: Int) {
        Log.e("fkflflflflfl", "what=$what...extra=$extra")
    }
}
