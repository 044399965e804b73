/*
 * Receives WeChat payment results: the shared wxApi parses the intent and calls onResp. onResp
 * records success or error on PayCallback.callback and closes the screen. A missing wxApi or an
 * unhandled intent closes it immediately.
 */
package ej.easyjoy.easylocker.cn.wxapi

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.tencent.mm.opensdk.constants.ConstantsAPI
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import ej.easyjoy.screenlock.cn.manager.QuickSignInManager

/**
 * WeChat returns here after a payment: the pay state goes to PayCallback, and PayActivity asks the
 * server on resume whether the order is paid.
 */
class WXPayEntryActivity : Activity(), IWXAPIEventHandler {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (QuickSignInManager.wxApi?.handleIntent(intent, this) != true) {
            finish()
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
        // Parses the new intent so that a result delivered to an instance that is already running
        // still reaches onResp.
        QuickSignInManager.wxApi?.handleIntent(intent, this)
    }

    override fun onReq(req: BaseReq) {
    }

    override fun onResp(resp: BaseResp) {
        if (resp.type == ConstantsAPI.COMMAND_PAY_BY_WX) {
            // Only pay responses change state, and only when a callback is set; any code other
            // than ERR_OK, a cancel included, counts as an error.
            PayCallback.callback?.isPayState = if (resp.errCode == BaseResp.ErrCode.ERR_OK) PayCallback.isPaySuccess else PayCallback.isPayError
        }
        finish()
    }
}
