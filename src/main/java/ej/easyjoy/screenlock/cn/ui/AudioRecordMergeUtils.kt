/*
 * Concatenates raw PCM recordings byte for byte into one file and adds no header.
 */
package ej.easyjoy.screenlock.cn.ui

import java.io.File

object AudioRecordMergeUtils {
    /** Joins the raw PCM files in order into outFile; a failure leaves no outFile. */
    fun mergePcmFiles(outFile: File, pcmFiles: List<String>): Boolean {
        return try {
            // use closes the output before the catch deletes the partial file. An empty list gives
            // an empty file and true.
            outFile.outputStream().use { out ->
                pcmFiles.forEach { path -> File(path).inputStream().use { it.copyTo(out) } }
            }
            true
        } catch (e: Exception) {
            e.printStackTrace()
            outFile.delete()
            false
        }
    }
}
