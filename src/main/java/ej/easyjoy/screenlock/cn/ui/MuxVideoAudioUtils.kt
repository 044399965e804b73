/*
 * Copies the first video track of one file and the first track of a second file into a new MPEG-4
 * file without decoding, reading samples through two MediaExtractors and writing them through one
 * MediaMuxer. Both tracks are added before the muxer starts. Then all video samples are written,
 * followed by all audio samples, each with the time and flags the extractor reports. Returns true
 * once the muxer stops normally; any exception is logged, the opened objects are released, and
 * false is returned.
 */
package ej.easyjoy.screenlock.cn.ui

import android.media.MediaCodec
import android.media.MediaExtractor
import android.media.MediaFormat
import android.media.MediaMuxer
import android.util.Log

import java.nio.ByteBuffer

object MuxVideoAudioUtils {
    fun muxVideoAudio(videoFilePath: String, audioFilePath: String, outputFile: String): Boolean {
        var videoExtractor: MediaExtractor? = null
        var audioExtractor: MediaExtractor? = null
        var muxer: MediaMuxer? = null
        try {
            videoExtractor = MediaExtractor()
            videoExtractor.setDataSource(videoFilePath)
            audioExtractor = MediaExtractor()
            audioExtractor.setDataSource(audioFilePath)

            muxer = MediaMuxer(outputFile, MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4)

            // Stays -1 if no track's MIME type starts with "video/". In that case the video loop
            // is skipped and only audio is written.
            var videoTrackIndex = -1
            var audioTrackIndex: Int
            var frameMaxInputSize = 0
            var duration = 0L
            for (i in 0 until videoExtractor.trackCount) {
                val currentFormat = videoExtractor.getTrackFormat(i)
                val mime = currentFormat.getString(MediaFormat.KEY_MIME) ?: ""
                if (mime.startsWith("video/")) {
                    videoExtractor.selectTrack(i)
                    videoTrackIndex = muxer.addTrack(currentFormat)
                    // Sizes the one buffer reused for every video sample, so it must be large
                    // enough for the largest video sample.
                    frameMaxInputSize = currentFormat.getInteger(MediaFormat.KEY_MAX_INPUT_SIZE)
                    Log.e("gfdghhhhhfg", "frameMaxInputSize=$frameMaxInputSize")
                    duration = currentFormat.getLong(MediaFormat.KEY_DURATION)
                    break
                }
            }

            // Track 0 of the audio file is taken as is, whatever its type.
            audioExtractor.selectTrack(0)
            val audioFormat = audioExtractor.getTrackFormat(0)
            audioTrackIndex = muxer.addTrack(audioFormat)
            // getInteger throws when the format lacks KEY_MAX_INPUT_SIZE, and the video size is
            // reused instead. For example, a video maximum of 65536 gives a 65536-byte audio
            // buffer.
            val audioMaxInputSize = try {
                audioFormat.getInteger(MediaFormat.KEY_MAX_INPUT_SIZE)
            } catch (e: Exception) {
                frameMaxInputSize
            }

            val videoInfo = MediaCodec.BufferInfo()
            val audioInfo = MediaCodec.BufferInfo()
            val videoByteBuffer = ByteBuffer.allocate(frameMaxInputSize)

            videoExtractor.seekTo(0, MediaExtractor.SEEK_TO_CLOSEST_SYNC)
            audioExtractor.seekTo(0, MediaExtractor.SEEK_TO_CLOSEST_SYNC)

            // MediaMuxer accepts addTrack only before start and writeSampleData only after it, so
            // this call must sit between the two.
            muxer.start()

            if (videoTrackIndex != -1) {
                while (true) {
                    videoInfo.offset = 0
                    videoInfo.size = videoExtractor.readSampleData(videoByteBuffer, 0)
                    if (videoInfo.size < 0) {
                        videoInfo.size = 0
                        break
                    }
                    // Samples stamped later than the duration in the video format end the copy.
                    // With a duration of 10,000,000 µs, a sample at 10,033,333 µs stops the loop.
                    if (videoExtractor.sampleTime > duration) {
                        break
                    }
                    videoInfo.presentationTimeUs = videoExtractor.sampleTime
                    videoInfo.flags = videoExtractor.sampleFlags
                    muxer.writeSampleData(videoTrackIndex, videoByteBuffer, videoInfo)
                    videoExtractor.advance()
                }
            }

            val audioByteBuffer = ByteBuffer.allocate(audioMaxInputSize)
            while (true) {
                audioInfo.offset = 0
                try {
                    audioInfo.size = audioExtractor.readSampleData(audioByteBuffer, 0)
                } catch (e: Exception) {
                    if (audioInfo.size < 0) {
                        break
                    }
                }

                // readSampleData returns -1 once the extractor has no samples left, which ends the
                // audio copy.
                if (audioInfo.size < 0) {
                    audioInfo.size = 0
                    break
                }
                audioInfo.presentationTimeUs = audioExtractor.sampleTime
                audioInfo.flags = audioExtractor.sampleFlags
                muxer.writeSampleData(audioTrackIndex, audioByteBuffer, audioInfo)
                audioExtractor.advance()
            }

            // stop completes the output file; the muxer must be stopped before it is released on
            // the success path.
            muxer.stop()
            muxer.release()
            videoExtractor.release()
            audioExtractor.release()

            return true
        } catch (e: Exception) {
            Log.e("gfdghhhhhfg", "e=" + e.toString())
            // Frees what was opened before the failure. Releasing a started muxer stops it first,
            // which may throw again.
            videoExtractor?.release()
            audioExtractor?.release()
            try {
                muxer?.release()
            } catch (e: Exception) {
            }
        }
        return false
    }
}
