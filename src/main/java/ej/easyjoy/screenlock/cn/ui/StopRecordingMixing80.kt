/*
 * Refreshes the in-progress notification and reports MIXING at progress 80 to the mix listener, if
 * set.
 */
package ej.easyjoy.screenlock.cn.ui

internal suspend fun StopRecordingBlock.stopRecordingMixing80() {
    service.showNotification("", "视频文件生成中，请稍候......")
    ScreenRecordingService.onMixFileListener?.onLoadingMixFile(ScreenRecordingService.MixFileState.MIXING, 80)
}
