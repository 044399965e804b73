package ej.easyjoy.screenlock.cn.ui

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Same order as checkAndStartRecording: the check runs first, then the activity starts on the main
 * thread.
 */
internal suspend fun checkAndStartRecordingFallback(service: ScreenRecordingService, isMainRecording: Ref.BooleanRef) {
    service.checkUserGoodsFormWeb()
    withContext(Dispatchers.Main) {
        service.startScreenRecordingActivity(isMainRecording.element)
    }
}
