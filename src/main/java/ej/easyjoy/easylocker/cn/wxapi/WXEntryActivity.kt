/*
 * Handles the result of a WeChat sign-in request: the shared QuickSignInManager.wxApi parses the
 * launching intent and calls back onResp. A successful auth response triggers a server sign-in on
 * the IO dispatcher. A returned token starts a user check through UserViewModel and is then saved
 * through DataShare on the main thread, while a failure shows a toast instead. Every path ends
 * with finish, so the activity never stays on screen.
 */
package ej.easyjoy.easylocker.cn.wxapi

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.widget.Toast
import androidx.lifecycle.ViewModelProviders
import androidx.lifecycle.lifecycleScope
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import ej.easyjoy.easylocker.cn.databinding.ActivityWxEntryBinding
import ej.easyjoy.screenlock.cn.manager.GlobalInfoManager
import ej.easyjoy.screenlock.cn.manager.QuickSignInManager
import ej.easyjoy.screenlock.cn.net.NetManager
import ej.easyjoy.screenlock.cn.ui.BaseActivity
import ej.easyjoy.screenlock.cn.ui.DataShare
import ej.easyjoy.screenlock.cn.user.UserViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * WeChat returns here after the sign-in request: the auth code signs in on the server and the
 * token is stored; the sign-in screen then sees it on resume.
 */
class WXEntryActivity : BaseActivity(), IWXAPIEventHandler {
    lateinit var binding: ActivityWxEntryBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityWxEntryBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // handleIntent yields a nullable Boolean; != true treats both a null wxApi and a false
        // result as not handled and closes the screen at once.
        if (QuickSignInManager.wxApi?.handleIntent(intent, this) != true) {
            finish()
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // setIntent keeps getIntent in step with the newest delivery before the SDK parses it.
        setIntent(intent)
        QuickSignInManager.wxApi?.handleIntent(intent, this)
    }

    override fun onReq(req: BaseReq) {
    }

    override fun onResp(resp: BaseResp) {
        // Other response types and any non-OK code, such as a cancel or a denial, close the screen
        // without a server call.
        if (resp !is SendAuth.Resp || resp.errCode != BaseResp.ErrCode.ERR_OK) {
            finish()
            return
        }
        // The request runs synchronously through execute, so it is kept off the main thread.
        lifecycleScope.launch(Dispatchers.IO) {
            val result = try {
                NetManager.userHttpService.thirdSignIn(GlobalInfoManager.getInstance().getGlobalParams(this@WXEntryActivity),
                    "wechat", resp.code, 1, 0, null).execute().body()
            } catch (e: Exception) {
                null
            }
            val token = result?.result?.token
            // TextUtils.isEmpty is true for null, so the !! below cannot throw.
            if (!TextUtils.isEmpty(token)) {
                ViewModelProviders.of(this@WXEntryActivity).get(UserViewModel::class.java).checkUserFormWeb(token!!)
            }
            // Saving the token and showing the toast run on the main thread; finish is called in
            // both branches.
            withContext(Dispatchers.Main) {
                if (!TextUtils.isEmpty(token)) {
                    DataShare.putValue("mirror_user_token_key", token)
                } else {
                    // Prefers the server's message; the fixed text is used when there is no result
                    // or the result has no message.
                    Toast.makeText(this@WXEntryActivity, result?.message ?: "登录失败，可能是由于网络等问题导致，请您稍候重试。", Toast.LENGTH_SHORT).show()
                }
                finish()
            }
        }
    }
}
