/*
 * Ends the stop sequence by opening the preview screen for the recorded file when enabled, then
 * stopping the service.
 */
package ej.easyjoy.screenlock.cn.ui

import android.content.Intent
import android.text.TextUtils

internal suspend fun StopRecordingBlock.stopRecordingFinish() {
    if (service.isShowPreview) {
        val intent = Intent(service, ScreenRecordingPreviewActivity::class.java)
        // NEW_TASK is required because the activity is launched from a service context rather than
        // an activity.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        if (!TextUtils.isEmpty(service.mFileName)) {
            intent.putExtra(IntentExtras.SCREEN_RECORDING_FILE_NAME_KEY, service.mFileName)
        }
        service.startActivity(intent)
    }
    service.stopSelf()
}
