/*
 * Base for an accessibility service that decides on every start whether to stop its work, start it
 * or leave it alone. The system's connect callback and any start command both go through one
 * private onStart. Unbinding stops the work and then reports the kill.
 */
package ej.easyjoy.screenlock.cn

import android.accessibilityservice.AccessibilityService
import android.content.Intent

/**
 * An accessibility service that does its work while it runs: the work starts when the system
 * connects the service (or starts it again) and stops when the service goes.
 */
abstract class WorkService : AccessibilityService() {
    abstract fun onServiceKilled(intent: Intent?)

    /** True asks the service to stop its work. */
    abstract fun onServiceStart(intent: Intent?, flag: Int, startId: Int): Boolean?

    abstract fun isRunning(intent: Intent?, flag: Int, startId: Int): Boolean?

    abstract fun startWork(intent: Intent?, flag: Int, startId: Int)

    abstract fun stopWork(intent: Intent?, flag: Int, startId: Int)

    override fun onServiceConnected() {
        super.onServiceConnected()
        // The connect path has no intent, so subclasses receive null with a zero flag and start
        // id.
        onStart(null, 0, 0)
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        onStart(intent, flags, startId)
        // START_STICKY asks the system to recreate the service after it is killed, which calls
        // onStartCommand again with a null intent.
        return START_STICKY
    }

    /**
     * For example, onServiceStart true stops the work. False or null, with isRunning false or
     * null, starts it. isRunning true leaves it alone.
     */
    private fun onStart(intent: Intent?, flags: Int, startId: Int) {
        if (onServiceStart(intent, flags, startId) == true) {
            stopWork(intent, flags, startId)
        } else if (isRunning(intent, flags, startId) != true) {
            startWork(intent, flags, startId)
        }
    }

    override fun onUnbind(intent: Intent?): Boolean {
        stopWork(intent, 0, 0)
        onServiceKilled(intent)
        return super.onUnbind(intent)
    }
}
