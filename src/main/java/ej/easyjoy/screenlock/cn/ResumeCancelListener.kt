package ej.easyjoy.screenlock.cn

import ej.easyjoy.screenlock.cn.user.TipsDialogFragment

/**
 * Cancel callback for the tips dialog; nothing follows a cancel.
 */
class ResumeCancelListener : TipsDialogFragment.OnCancelClickListener {
    override fun onClick() {
        // Cancelling the tips dialog needs no further action
    }
}
