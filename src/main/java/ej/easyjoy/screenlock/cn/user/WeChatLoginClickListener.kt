/*
 * Starts WeChat authorization on a click. When the privacy box is unchecked, a non-cancelable
 * confirm dialog ticks it first. Both paths then build a SendAuth.Req with scope snsapi_userinfo
 * and send it through QuickSignInManager.wxApi. This listener only sends the request and reads no
 * reply.
 */
package ej.easyjoy.screenlock.cn.user

import android.view.View
import com.tencent.mm.opensdk.modelmsg.SendAuth
import ej.easyjoy.screenlock.cn.manager.QuickSignInManager

internal class WeChatLoginClickListener(private val activity: UserSignInActivity) : View.OnClickListener {
    override fun onClick(v: View) {
        val binding = activity.binding
        if (!binding.privacyConfirmButton.isChecked) {
            val dialog = PrivacyConfirmDialogFragment()
            dialog.isCancelable = false
            dialog.setOnConfirmListener(object : PrivacyConfirmDialogFragment.OnConfirmListener {
                override fun onClick() {
                    activity.binding.privacyConfirmButton.isChecked = true
                    val req = SendAuth.Req()
                    req.scope = "snsapi_userinfo"
                    req.state = "wechat_sdk_demo_test"
                    // wxApi must be set before any tap; the !! throws a NullPointerException when
                    // it is null.
                    QuickSignInManager.wxApi!!.sendReq(req)
                }
            })
            dialog.show(activity.supportFragmentManager, "privacy_dialog")
        } else {
            val req = SendAuth.Req()
            req.scope = "snsapi_userinfo"
            req.state = "wechat_sdk_demo_test"
            QuickSignInManager.wxApi!!.sendReq(req)
        }
    }
}
