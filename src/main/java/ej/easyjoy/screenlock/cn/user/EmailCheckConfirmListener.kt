/*
 * Confirm callback for the email-check dialog; its handler does nothing.
 */
package ej.easyjoy.screenlock.cn.user

internal class EmailCheckConfirmListener :
    EmailCheckDialogFragment.OnConfirmListener {
    override fun onClick() {
    }

}
