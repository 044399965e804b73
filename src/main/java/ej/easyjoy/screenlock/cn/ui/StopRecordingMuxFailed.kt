/*
 * Called when muxing or moving the mixed video fails: notifies the user and reports FAILED to any
 * listener.
 */
package ej.easyjoy.screenlock.cn.ui

internal suspend fun StopRecordingBlock.stopRecordingMuxFailed() {
    service.showNotification("", "视频文件生成失败")
    // Listener cannot tell which failure handler ran.
    ScreenRecordingService.onMixFileListener?.onLoadingMixFile(ScreenRecordingService.MixFileState.FAILED, 100)
}
