/*
 * Finishes a stopped screen recording by releasing the recorder. When audio files were captured,
 * it turns them into one PCM file, then AAC, then muxes that into the video, which replaces the
 * recording under its own name. Every stage reports on the main thread before it runs, and the
 * first failed stage reports once and skips the rest.
 */
package ej.easyjoy.screenlock.cn.ui

import android.content.Intent
import android.net.Uri
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The service's stop path, run off the main thread: releases the recorder, then, when playback
 * audio was captured, merges the PCM files, encodes them to AAC and muxes them into the video. The
 * stages report on the main thread.
 */
internal class StopRecordingBlock(internal val service: ScreenRecordingService) {

    /**
     * The recorder is released before its audio file list and file name are read; with no audio or
     * no name the mix is skipped and only the final reset runs.
     */
    suspend fun run() {
        service.releaseRecording()
        val audioFiles = service.mAudioFiles
        val videoFileName = service.mFileName
        if (!audioFiles.isNullOrEmpty() && videoFileName != null) {
            ScreenRecordingService.mixFileState = ScreenRecordingService.MixFileState.MIXING
            withContext(Dispatchers.Main) { stopRecordingMixing0() }
            val tempDir = ScreenRecordingController.getInstance().getScreenRecordingTempDir(service)
            File(tempDir).mkdirs()
            val time = System.currentTimeMillis()
            // All three temp files share one timestamp, e.g. 12345.pcm, 12345.aac and 12345.mp4,
            // and are joined to tempDir by plain concatenation, so tempDir must end with a
            // separator.
            val pcmFile = File(tempDir + "$time.pcm")
            val aacFile = File(tempDir + "$time.aac")
            val muxFile = File(tempDir + "$time.mp4")
            // Merge and encode are judged only by whether their output file exists afterwards.
            AudioRecordMergeUtils.mergePcmFiles(pcmFile, audioFiles)
            var isComplete = false
            if (!pcmFile.exists()) {
                withContext(Dispatchers.Main) { stopRecordingMergeFailed() }
            } else {
                withContext(Dispatchers.Main) { stopRecordingMixing20() }
                val encoder = PCMEncoderAAC()
                encoder.init()
                encoder.toEncoderAAC(pcmFile, aacFile)
                if (!aacFile.exists()) {
                    withContext(Dispatchers.Main) { stopRecordingEncodeFailed() }
                } else {
                    withContext(Dispatchers.Main) { stopRecordingMixing40() }
                    if (!MuxVideoAudioUtils.muxVideoAudio(videoFileName, aacFile.path, muxFile.path)) {
                        withContext(Dispatchers.Main) { stopRecordingMuxFailed() }
                    } else {
                        withContext(Dispatchers.Main) { stopRecordingMixing80() }
                        // The mixed file takes the recording's place and name.
                        File(videoFileName).delete()
                        // Renaming fails across file systems, so copying is the fallback; either
                        // one succeeding counts as complete.
                        isComplete = muxFile.renameTo(File(videoFileName)) || FileUtils.copyFile(muxFile, File(videoFileName))
                        service.sendBroadcast(Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://$videoFileName")))
                        withContext(Dispatchers.Main) { if (isComplete) stopRecordingComplete() else stopRecordingMuxFailed() }
                    }
                }
            }
            (audioFiles + listOf(pcmFile.path, aacFile.path, muxFile.path)).forEach { File(it).delete() }
        }
        // Also runs when no mix happened, so the state always returns to IDLE.
        withContext(Dispatchers.Main) {
            ScreenRecordingService.mixFileState = ScreenRecordingService.MixFileState.IDLE
            stopRecordingFinish()
        }
    }
}
