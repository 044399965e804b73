/*
 * Called when encoding left no AAC file: notifies the user and reports FAILED to any mix listener.
 */
package ej.easyjoy.screenlock.cn.ui

internal suspend fun StopRecordingBlock.stopRecordingEncodeFailed() {
    service.showNotification("", "视频文件生成失败")
    // Same notification and state as the other failure handlers.
    ScreenRecordingService.onMixFileListener?.onLoadingMixFile(ScreenRecordingService.MixFileState.FAILED, 100)
}
