/*
 * Registers for the system's screen-on and screen-off broadcasts as soon as it is constructed and
 * forwards each one to the listener on the main thread until release unregisters it.
 */
package ej.easyjoy.screenlock.cn

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build

/**
 * Tells its listener when the screen goes on or off, from construction until release().
 */
class ScreenStateWatcher(private val context: Context, private val listener: ScreenStateListener) {
    private val receiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            when (intent.action) {
                Intent.ACTION_SCREEN_ON -> listener.onScreenOn()
                Intent.ACTION_SCREEN_OFF -> listener.onScreenOff()
            }
        }
    }

    init {
        val filter = IntentFilter()
        filter.addAction(Intent.ACTION_SCREEN_ON)
        filter.addAction(Intent.ACTION_SCREEN_OFF)
        // System broadcasts only, so the receiver is exported on 33+.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            context.registerReceiver(receiver, filter, Context.RECEIVER_EXPORTED)
        } else {
            context.registerReceiver(receiver, filter)
        }
    }

    fun release() {
        // Call it once per instance. A second call throws IllegalArgumentException because the
        // receiver is no longer registered; the stored context matches the one used in init.
        context.unregisterReceiver(receiver)
    }

    interface ScreenStateListener {
        fun onScreenOn()
        fun onScreenOff()
    }
}
