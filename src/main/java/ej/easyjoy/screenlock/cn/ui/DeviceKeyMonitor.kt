/*
 * Turns the system close-system-dialogs broadcast into Home or recent-apps callbacks on an
 * OnKeyListener, chosen by the broadcast's reason extra. The constructor registers the receiver on
 * the given context right away, so a context is required. unregister releases the receiver, and
 * calling it a second time does nothing.
 */
package ej.easyjoy.screenlock.cn.ui

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.text.TextUtils

/**
 * Home键跟多任务键监听
 */
class DeviceKeyMonitor {
    private val SYSTEM_REASON = "reason"
    private val SYSTEM_HOME_KEY = "homekey"
    private val SYSTEM_HOME_RECENT_APPS = "recentapps"

    private var mContext: Context? = null
    private var mDeviceKeyReceiver: BroadcastReceiver? = null
    private var mListener: OnKeyListener? = null
    /**
     * Guards unregister, so a later call never passes an already-removed receiver to
     * unregisterReceiver.
     */
    private var isRegister: Boolean = false

    constructor(mContext: Context?, mListener: OnKeyListener?) {
        this.mContext = mContext
        this.mListener = mListener
        mDeviceKeyReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent?) {
                val action = intent?.action
                if (intent != null && action == Intent.ACTION_CLOSE_SYSTEM_DIALOGS) {
                    val reason = intent.getStringExtra(SYSTEM_REASON)
                    // An empty or missing reason, or any reason other than the two constants, is
                    // ignored and no callback fires.
                    if (!TextUtils.isEmpty(reason)) {
                        when {
                            SYSTEM_HOME_KEY == reason -> {
                                // Home键
                                this@DeviceKeyMonitor.mListener!!.onHomeClick()
                            }
                            SYSTEM_HOME_RECENT_APPS == reason -> {
                                // 多任务键
                                this@DeviceKeyMonitor.mListener!!.onRecentClick()
                            }
                        }
                    }
                }
            }
        }
        mContext!!.registerReceiver(mDeviceKeyReceiver,
            IntentFilter(Intent.ACTION_CLOSE_SYSTEM_DIALOGS))
        isRegister = true
    }

    fun unregister() {
        if (!isRegister) {
            return
        }
        if (null != mDeviceKeyReceiver) {
            // The receiver is nulled after unregistering, so this instance cannot register it
            // again. A new monitor is needed to listen again.
            mContext!!.unregisterReceiver(mDeviceKeyReceiver)
            mDeviceKeyReceiver = null
            isRegister = false
        }
    }

    interface OnKeyListener {
        fun onHomeClick()
        fun onRecentClick()
    }

}
