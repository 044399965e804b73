/*
 * Called when merging left no PCM file: notifies the user and reports FAILED to any mix listener.
 */
package ej.easyjoy.screenlock.cn.ui

internal suspend fun StopRecordingBlock.stopRecordingMergeFailed() {
    service.showNotification("", "视频文件生成失败")
    // Progress 100 alone cannot tell failure from completion.
    ScreenRecordingService.onMixFileListener?.onLoadingMixFile(ScreenRecordingService.MixFileState.FAILED, 100)
}
