/*
 * Encodes a raw PCM file into AAC-LC with a MediaCodec encoder and writes each encoded frame,
 * prefixed by a 7-byte ADTS header, to an output file. init() must run first: it configures the
 * codec for 48000 Hz stereo and caches the codec's buffer arrays and a shared BufferInfo.
 * toEncoderAAC then reads 1024-byte chunks, and encodeData queues each chunk and drains any ready
 * output. A final end-of-stream call drains the rest. The codec is stopped and released when
 * toEncoderAAC finishes, so each init() serves one file.
 */
package ej.easyjoy.screenlock.cn.ui

import android.media.MediaCodec
import android.media.MediaCodecInfo
import android.media.MediaFormat

import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.nio.ByteBuffer

class PCMEncoderAAC {

    private var mediaCodec: MediaCodec? = null
    /**
     * 存放目标文件的数据
     */
    private var encodeOutputBuffers: Array<ByteBuffer>? = null

    /**
     * 存放要编码的数据
     */
    private var encodeInputBuffers: Array<ByteBuffer>? = null

    /**
     * 编码数据的Buffer信息集合
     */
    private var encodeBufferInfo: MediaCodec.BufferInfo? = null

    private var encoderListener: EncoderListener? = null

    companion object {
        /**
         * 比特率
         */
        private const val KEY_BIT_RATE = 192000
        /**
         * Must agree with chanCfg in addADTStoPacket, since the header states the channel layout
         * the codec was configured with.
         */
        private const val CHANNEL_COUNT = 2
        /**
         * Caps the size of each input buffer the codec hands out; the 1024-byte chunks from
         * toEncoderAAC fit within it.
         */
        private const val KEY_MAX_INPUT_SIZE = 8192
    }

    fun init() {
        try {
            // Must agree with freqIdx in addADTStoPacket, because the header states the rate
            // independently of the codec.
            val sampleRate = 48000
            // 参数对应 -> mime type、采样率、声道数
            val encodeFormat = MediaFormat.createAudioFormat(
                MediaFormat.MIMETYPE_AUDIO_AAC, sampleRate,
                CHANNEL_COUNT
            )
            // 比特率
            encodeFormat.setInteger(MediaFormat.KEY_BIT_RATE, KEY_BIT_RATE)
            encodeFormat.setInteger(
                MediaFormat.KEY_AAC_PROFILE,
                MediaCodecInfo.CodecProfileLevel.AACObjectLC
            )
            encodeFormat.setInteger(MediaFormat.KEY_CHANNEL_MASK, 2)
            encodeFormat.setInteger(MediaFormat.KEY_MAX_INPUT_SIZE, KEY_MAX_INPUT_SIZE)
            mediaCodec = MediaCodec.createEncoderByType(MediaFormat.MIMETYPE_AUDIO_AAC)
            // 配置为可编码状态
            mediaCodec!!.configure(encodeFormat, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE)
        } catch (e: IOException) {
            e.printStackTrace()
        }

        // Must follow configure; the input and output buffer arrays are fetched only after start.
        mediaCodec!!.start()
        encodeInputBuffers = mediaCodec!!.inputBuffers
        encodeOutputBuffers = mediaCodec!!.outputBuffers
        encodeBufferInfo = MediaCodec.BufferInfo()
    }

    fun addEncoderListener(encoderListener: EncoderListener?) {
        this.encoderListener = encoderListener
    }

    /**
     * 将音频信息转码为AAC
     */
    fun toEncoderAAC(srcFile: File, outFile: File) {
        var fileInputStream: FileInputStream? = null
        var fileOutputStream: FileOutputStream? = null
        try {
            fileInputStream = FileInputStream(srcFile)
            fileOutputStream = FileOutputStream(outFile)
            // Each read fills up to 1024 bytes. count tells encodeData how many are valid, because
            // a short last chunk leaves stale bytes after them.
            val bytes = ByteArray(1024)
            var count = fileInputStream.read(bytes)
            // read returns -1 at end of file, which ends the loop before the end-of-stream call
            // below.
            while (count != -1) {
                encodeData(bytes, count, fileOutputStream)
                count = fileInputStream.read(bytes)
            }
            // End of stream, so the encoder hands out its last frames before stop.
            encodeData(bytes, -1, fileOutputStream)
        } catch (e: IOException) {
            e.printStackTrace()
            // A failed read or write leaves no partial file, so the caller sees that encoding failed.
            outFile.delete()
        } finally {
            // 资源释放
            mediaCodec?.let {
                it.stop()
                it.release()
            }
            try {
                fileInputStream?.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
            try {
                fileOutputStream?.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
    }

    /**
     *开始编码
     */
    private fun encodeData(bytes: ByteArray, count: Int, fileOutputStream: FileOutputStream) {
        // A negative count, as passed after the last read, marks end of stream. In that case an
        // empty input flagged END_OF_STREAM is queued and each output dequeue waits up to 10,000
        // µs.
        val isEnd = count < 0
        val timeout = if (isEnd) 10000L else 0L
        // A timeout of -1 blocks until an input buffer is free, so no chunk is skipped.
        val inputBufferIndex = mediaCodec!!.dequeueInputBuffer(-1)
        if (inputBufferIndex >= 0) {
            val byteBuffer = encodeInputBuffers!![inputBufferIndex]
            //清空缓存
            byteBuffer.clear()
            //开始为buffer填充数据
            val size = if (isEnd) 0 else count
            byteBuffer.put(bytes, 0, size)
            //放入到要编码的队列中
            byteBuffer.limit(size)
            mediaCodec!!.queueInputBuffer(inputBufferIndex, 0, size, 0, if (isEnd) MediaCodec.BUFFER_FLAG_END_OF_STREAM else 0)
        }
        // While streaming, a zero timeout drains only output that is ready now; later frames are
        // picked up on following calls.
        var outputBufferIndex = mediaCodec!!.dequeueOutputBuffer(encodeBufferInfo!!, timeout)
        // At the end, format or buffer changes are passed over until the end-of-stream buffer comes.
        while (outputBufferIndex >= 0 || (isEnd && outputBufferIndex != MediaCodec.INFO_TRY_AGAIN_LATER)) {
            // At the end, a negative index such as a format change carries no data, so another
            // dequeue follows.
            if (outputBufferIndex < 0) {
                outputBufferIndex = mediaCodec!!.dequeueOutputBuffer(encodeBufferInfo!!, timeout)
                continue
            }
            // The frame is laid out as 7 header bytes followed by the encoded data. For a 371-byte
            // encoded frame, outData is 378 bytes and the header records 378.
            val outPacketSize = encodeBufferInfo!!.size + 7 // 7 is ADTS size
            val outputBuffer = encodeOutputBuffers!![outputBufferIndex]
            //拿到输出Buffer
            outputBuffer.position(encodeBufferInfo!!.offset)
            outputBuffer.limit(encodeBufferInfo!!.offset + encodeBufferInfo!!.size)
            val outData = ByteArray(outPacketSize)
            //为byte数组添加ADTS头
            addADTStoPacket(outData, outPacketSize)
            outputBuffer.get(outData, 7, encodeBufferInfo!!.size)
            outputBuffer.position(encodeBufferInfo!!.offset)
            try {
                //写到输出文件中
                // Codec configuration data is no audio frame, so it is not written as one.
                if (encodeBufferInfo!!.size > 0 && encodeBufferInfo!!.flags and MediaCodec.BUFFER_FLAG_CODEC_CONFIG == 0) fileOutputStream.write(outData)
            } catch (e: IOException) {
                // Ends the encoding, so toEncoderAAC drops the truncated file.
                throw e
            }
            //编码已经成功,输出 buffer 已经不再需要进行处理等操作
            mediaCodec!!.releaseOutputBuffer(outputBufferIndex, false)
            // The end-of-stream buffer is the last output the codec gives, so draining stops here.
            if (encodeBufferInfo!!.flags and MediaCodec.BUFFER_FLAG_END_OF_STREAM != 0) break
            outputBufferIndex = mediaCodec!!.dequeueOutputBuffer(encodeBufferInfo!!, timeout)
        }
    }

    /**
     *添加ADTS头
     */
    private fun addADTStoPacket(packet: ByteArray, packetLen: Int) {
        // These three values must match the format set in init(): the AAC-LC profile, 48000 Hz and
        // two channels.
        val profile = 2 // AAC LC
        val freqIdx = 3 // 48000Hz
        val chanCfg = 2 // CPE

        // fill in ADTS data
        packet[0] = 0xFF.toByte()
        packet[1] = 0xF9.toByte()
        // With these values, (2 - 1) shl 6 is 64, 3 shl 2 is 12 and 2 shr 2 is 0, so byte 2 is 76.
        packet[2] = ((profile - 1 shl 6) + (freqIdx shl 2) + (chanCfg shr 2)).toByte()
        // The 13-bit frame length is spread over bytes 3 to 5, so packetLen must stay below 8192.
        // For packetLen 378, byte 3 is 128 plus 378 shr 11 = 0, byte 4 is 378 shr 3 = 47, and byte
        // 5 is (378 and 7) shl 5 = 64 plus 0x1F, giving 95.
        packet[3] = ((chanCfg and 3 shl 6) + (packetLen shr 11)).toByte()
        packet[4] = (packetLen and 0x7FF shr 3).toByte()
        packet[5] = ((packetLen and 7 shl 5) + 0x1F).toByte()
        packet[6] = 0xFC.toByte()
    }

    interface EncoderListener {
        fun encodeAAC(bytes: ByteArray)
    }

}
