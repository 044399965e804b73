/*
 * Runs the user goods check in the caller's context, then opens the recording activity on the main
 * thread.
 */
package ej.easyjoy.screenlock.cn.ui

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun checkAndStartRecording(service: ScreenRecordingService, isMainRecording: Ref.BooleanRef) {
    service.checkUserGoodsFormWeb()
    withContext(Dispatchers.Main) {
        service.startScreenRecordingActivity(isMainRecording.element)
    }
}
