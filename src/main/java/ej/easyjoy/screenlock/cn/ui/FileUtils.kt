/*
 * Gives the public DCIM folder path and copies one file into another, reporting failure as false.
 */
package ej.easyjoy.screenlock.cn.ui

import android.content.Context
import android.os.Environment
import java.io.File

object FileUtils {
    /** The public album folder, ending with a separator. */
    fun getPhotoDirPath(context: Context): String {
        return Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).path + "/"
    }

    fun copyFile(srcFile: File, destFile: File): Boolean {
        return try {
            // use closes both streams. An existing destFile is overwritten, and on failure any
            // part already written stays.
            srcFile.inputStream().use { input -> destFile.outputStream().use { input.copyTo(it) } }
            true
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }
}
