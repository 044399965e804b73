/*
 * Registers a broadcast receiver for ACTION_CLOSE_SYSTEM_DIALOGS as soon as an instance is built
 * and maps the broadcast's reason extra onto listener calls. The registration lasts until release
 * is called.
 */
package ej.easyjoy.screenlock.cn

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build

/**
 * Tells its listener about the home, recents and long-press keys, which the system reports as the
 * reason of ACTION_CLOSE_SYSTEM_DIALOGS, from construction until release().
 */
class HomeKeyWatcher(private val context: Context) {
    /**
     * Null until setListener is called, so broadcasts before that are dropped; a later call
     * replaces the listener.
     */
    private var listener: HomeKeyListener? = null
    private val receiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // A missing reason extra, or any value not listed, matches no branch and is ignored.
            when (intent.getStringExtra("reason")) {
                "homekey" -> listener?.onHomePressed()
                "recentapps" -> listener?.onRecentsPressed()
                "globalactions", "assist" -> listener?.onLongPressed()
            }
        }
    }

    init {
        // System broadcasts only, so the receiver is exported on 33+.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            context.registerReceiver(receiver, IntentFilter(Intent.ACTION_CLOSE_SYSTEM_DIALOGS), Context.RECEIVER_EXPORTED)
        } else {
            context.registerReceiver(receiver, IntentFilter(Intent.ACTION_CLOSE_SYSTEM_DIALOGS))
        }
    }

    fun setListener(listener: HomeKeyListener) {
        this.listener = listener
    }

    fun release() {
        // Call once per instance: unregistering a receiver that is no longer registered throws
        // IllegalArgumentException.
        context.unregisterReceiver(receiver)
    }

    interface HomeKeyListener {
        fun onHomePressed()
        fun onRecentsPressed()
        fun onLongPressed()
    }
}
