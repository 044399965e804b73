package ej.easyjoy.screenlock.cn.ui

import android.app.Service
import android.content.Intent
import android.os.IBinder

/**
 * The screen recorder's foreground service.
 */
class ScreenRecordingService : Service() {

    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    enum class RecordState {
        IDLE, RECORDING, PAUSE
    }

    companion object {
        @JvmStatic
        var recordState = RecordState.IDLE
    }
}
