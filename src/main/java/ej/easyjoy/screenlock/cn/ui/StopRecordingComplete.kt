/*
 * Shows the finished-file notification and reports COMPLETE at progress 100 to the mix listener,
 * if one is set.
 */
package ej.easyjoy.screenlock.cn.ui

internal suspend fun StopRecordingBlock.stopRecordingComplete() {
    service.showNotification("", "视频文件已生成")
    ScreenRecordingService.onMixFileListener?.onLoadingMixFile(ScreenRecordingService.MixFileState.COMPLETE, 100)
}
