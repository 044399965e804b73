/*
 * Wraps an identifier SDK. initGaidSdk registers a certificate at most once successfully per
 * manager, and addGaidUpdateListener starts the SDK with a caller-supplied listener that receives
 * the identifiers. getInstance creates the single manager lazily, with a second null check inside
 * the lock. A private helper reads a PEM text asset line by line.
 */
package ej.easyjoy.screenlock.cn.ui

import android.content.Context
import com.bun.miitmdid.core.MdidSdkHelper
import com.bun.miitmdid.interfaces.IIdentifierListener
import com.bun.miitmdid.pojo.IdSupplierImpl
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader

class GaidManager {
    companion object {
        private var gaidManager: GaidManager? = null
        fun getInstance(): GaidManager {
            if (gaidManager == null) {
                synchronized(GaidManager::class.java) {
                    if (gaidManager == null) {
                        gaidManager = GaidManager()
                    }
                }
            }
            return gaidManager!!
        }
    }

    private var isInitCert = false

    /**
     * Each line is appended with a trailing newline, so the returned text keeps its line breaks;
     * on IOException the method returns an empty string.
     */
    private fun loadPemFromAssetFile(context: Context, assetFileName: String): String {
        val builder = StringBuilder()
        try {
            val stream = context.assets.open(assetFileName)
            val reader = BufferedReader(InputStreamReader(stream))
            var line: String?
            while (reader.readLine().also { line = it } != null) {
                builder.append(line)
                builder.append('\n')
            }
            return builder.toString()
        } catch (e: IOException) {
        }
        return ""
    }

    fun addGaidUpdateListener(context: Context, iIdentifierListener: IIdentifierListener) {
        // ret stays 0 if InitSdk throws an Error, and 0 matches none of the codes below, so in
        // that case this method makes no call on the listener.
        var ret = 0
        try {
            ret = MdidSdkHelper.InitSdk(context, true, true, true, true, iIdentifierListener)
        }
        catch (e: Error) {}
        // For these result codes the listener gets an empty supplier
        val idSupplier = IdSupplierImpl()
        if (ret == 1008616) {
            iIdentifierListener.onSupport(idSupplier)
        } else if (ret == 1008612) {
            iIdentifierListener.onSupport(idSupplier)
        } else if (ret == 1008613) {
            iIdentifierListener.onSupport(idSupplier)
        } else if (ret == 1008611) {
            iIdentifierListener.onSupport(idSupplier)
        } else if (ret == 1008615) {
            iIdentifierListener.onSupport(idSupplier)
        }
    }
    fun initGaidSdk(context: Context, cert: String) {
        // isInitCert only becomes true when InitCert returns true, so a call that fails or throws
        // leaves the next call free to try again.
        if (!isInitCert) {
            try {
                isInitCert = MdidSdkHelper.InitCert(context, cert)
            } catch (e: Error) {

            }

        }
    }
}
