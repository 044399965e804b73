/*
 * Runs every sign-in path of the app and ends them the same way: a token stored under
 * mirror_user_token_key, then finish. Account sign-in is started by toSignIn, which runs
 * UserSignInFlow on IO. The QQ, Alipay and carrier paths go through thirdSignIn and signInThird,
 * which on success load the user from the server, store the token and close. The network calls
 * block, so they run in lifecycleScope on IO and switch to Main for dialogs and toasts. At most
 * one WaitDialogFragment is tracked in waitDialogFragment; each path shows it before its work and
 * dismisses it when the work ends without success.
 */
package ej.easyjoy.screenlock.cn.user

import android.content.Intent
import android.os.Bundle
import android.text.InputType
import android.text.TextUtils
import android.view.View
import android.widget.Toast
import androidx.lifecycle.ViewModelProviders
import androidx.lifecycle.lifecycleScope
import com.alipay.sdk.app.AuthTask
import com.cmic.gen.sdk.auth.GenAuthnHelper
import com.cmic.gen.sdk.auth.GenTokenListener
import com.tencent.tauth.IUiListener
import com.tencent.tauth.Tencent
import ej.easyjoy.easylocker.cn.databinding.ActivityUserSignInBinding
import ej.easyjoy.screenlock.cn.manager.GlobalInfoManager
import ej.easyjoy.screenlock.cn.net.NetManager
import ej.easyjoy.screenlock.cn.ui.BaseActivity
import ej.easyjoy.screenlock.cn.ui.DataShare
import ej.easyjoy.screenlock.cn.vo.LoginModel
import ej.easyjoy.screenlock.cn.vo.SignInInfo
import ej.easyjoy.screenlock.cn.vo.SignInResult
import ej.easyjoy.screenlock.cn.vo.ThirdSignInResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject

/**
 * Sign-in with account and password, WeChat, QQ, Alipay or the carrier one-key login. A token
 * stored under "mirror_user_token_key" means signed in.
 */
class UserSignInActivity : BaseActivity() {
    companion object {
        const val QQ_APP_ID = "YOUR_QQ_APP_ID"
        const val GEN_APP_ID = "YOUR_GEN_APP_ID"
        const val GEN_APP_KEY = "YOUR_GEN_APP_KEY"
        private const val SIGN_UP_REQUEST_CODE = 4
    }

    lateinit var binding: ActivityUserSignInBinding
    var userViewModel: UserViewModel? = null
    var mTencent: Tencent? = null
    /**
     * Built at field init with this activity; onActivityResult hands the QQ answer to it through
     * Tencent.onActivityResultData.
     */
    val qqBaseUIListener: IUiListener = UserSignInQqListener(this)
    /**
     * Non-null exactly while a dialog made by showWaitDialog is tracked; this is what stops a
     * second one from stacking.
     */
    private var waitDialogFragment: WaitDialogFragment? = null

    /** Blocking: the Alipay auth code, or null when none was given. */
    val aliResult: String?
        get() {
            return try {
                // The server call uses execute(), and AuthTask.authV2 waits for the Alipay result,
                // so reading this getter blocks twice and must happen off the main thread.
                val authInfo = NetManager.userHttpService.getAliAuthInfo(GlobalInfoManager.getInstance().getGlobalParams(this)).execute().body()?.result
                val map = AuthTask(this).authV2(authInfo, true)
                // Only resultStatus 9000 is accepted. The regex takes the text after auth_code= up
                // to the next & or quote; for example, "a=1&auth_code=ab12&user_id=9" gives ab12.
                // Any other status, a missing match or a thrown exception gives null.
                if (map["resultStatus"] == "9000") Regex("auth_code=([^&\"]+)").find(map["result"] ?: "")?.groupValues?.get(1) else null
            } catch (e: Exception) {
                null
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityUserSignInBinding.inflate(layoutInflater)
        setContentView(binding.root)
        userViewModel = ViewModelProviders.of(this).get(UserViewModel::class.java)
        mTencent = Tencent.createInstance(QQ_APP_ID, applicationContext)

        binding.backView.setOnClickListener { finish() }
        binding.editClearButton.setOnClickListener { binding.accountView.setText("") }
        // Both flags are set, since a password variation needs the text class alongside it.
        binding.passwordView.inputType = InputType.TYPE_TEXT_VARIATION_PASSWORD or InputType.TYPE_CLASS_TEXT
        binding.checkPasswordShowView.setOnCheckedChangeListener { _, isChecked ->
            binding.passwordView.inputType = if (isChecked) {
                InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD or InputType.TYPE_CLASS_TEXT
            } else {
                InputType.TYPE_TEXT_VARIATION_PASSWORD or InputType.TYPE_CLASS_TEXT
            }
            // Changing inputType can move the cursor, so it is put back at the end of the text.
            binding.passwordView.setSelection(binding.passwordView.text.length)
        }
        binding.userTipsGroup.setOnClickListener {
            // Tapping anywhere in the tips row toggles the privacy check box.
            binding.privacyConfirmButton.isChecked = !binding.privacyConfirmButton.isChecked
        }
        binding.passwordView.onFocusChangeListener = FocusScrollListener(this)
        binding.signInButton.setOnClickListener(SignInClickListener(this))
        binding.wxButton.setOnClickListener(WeChatLoginClickListener(this))
        binding.qqButton.setOnClickListener(PrivacyButtonClickListener(this))
        binding.aliButton.setOnClickListener(AliLoginClickListener(this))
        // Unlike the other buttons, this one calls genLogin directly with isShowPage true.
        binding.genButton.setOnClickListener { genLogin(true, 1) }
        binding.signUpButton.setOnClickListener {
            startActivityForResult(Intent(this, UserSignUpActivity::class.java), SIGN_UP_REQUEST_CODE)
        }
        binding.genButton.visibility = View.GONE
        binding.genDividerView.visibility = View.GONE
        // The wait dialog stays up while the login model is loaded on IO.
        showWaitDialog()
        lifecycleScope.launch(Dispatchers.IO) {
            fetchAndApplyLoginModel()
        }
    }

    /**
     * A token stored while away (WeChat entry, account binding) finishes the sign-in.
     */
    override fun onResume() {
        super.onResume()
        val token = DataShare.getStringValue("mirror_user_token_key", "")
        if (!TextUtils.isEmpty(token)) {
            // showWaitDialog does nothing if a dialog is already tracked, so repeated resumes do
            // not stack dialogs.
            showWaitDialog()
            lifecycleScope.launch(Dispatchers.IO) {
                UserResumeCheck(this@UserSignInActivity, token).check()
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Every result is passed to Tencent together with qqBaseUIListener, so the QQ answer
        // reaches that listener whatever else follows.
        Tencent.onActivityResultData(requestCode, resultCode, data, qqBaseUIListener)
        // A new account comes back from sign-up with its account and password.
        if (resultCode == 4 && data != null) {
            binding.accountView.setText(data.getStringExtra("mirror_user_account_key"))
            binding.passwordView.setText(data.getStringExtra("mirror_user_password_key"))
        }
    }

    /**
     * Creates and shows a non-cancelable dialog only when none is tracked. dismissWaitDialog must
     * clear the field, or later calls show nothing.
     */
    fun showWaitDialog() {
        if (waitDialogFragment == null) {
            waitDialogFragment = WaitDialogFragment()
            waitDialogFragment!!.isCancelable = false
            waitDialogFragment!!.show(supportFragmentManager, "wait_dialog")
        }
    }

    /**
     * dismissAllowingStateLoss lets this run after state has been saved, for example when a
     * network result arrives while the activity is stopped. Clearing the field lets the next
     * showWaitDialog create a fresh dialog.
     */
    fun dismissWaitDialog() {
        waitDialogFragment?.dismissAllowingStateLoss()
        waitDialogFragment = null
    }

    fun toSignIn(info: SignInInfo) {
        // The dialog is shown before UserSignInFlow starts on IO.
        showWaitDialog()
        lifecycleScope.launch(Dispatchers.IO) {
            UserSignInFlow(this@UserSignInActivity, info).run()
        }
    }

    /**
     * Blocking. An exception and an empty body both give null, so callers cannot tell them apart.
     */
    fun getUserToken(info: SignInInfo): SignInResult? {
        return try {
            NetManager.userHttpService.userSignIn(GlobalInfoManager.getInstance().getGlobalParams(this), info).execute().body()
        } catch (e: Exception) {
            null
        }
    }

    /**
     * Blocking; UserViewModel fills the local store with this token's user and goods.
     */
    fun checkUserFormWeb(token: String) {
        userViewModel!!.checkUserFormWeb(token)
    }

    /**
     * Blocking; gives null on an exception or an empty body.
     */
    fun checkLoginModel(): LoginModel? {
        return try {
            NetManager.userHttpService.checkLoginModel(GlobalInfoManager.getInstance().getGlobalParams(this)).execute().body()
        } catch (e: Exception) {
            null
        }
    }

    /**
     * Shared by the Alipay ("alipay"), QQ ("qq") and carrier ("gen") paths. Gives null on an
     * exception or an empty body.
     */
    private fun thirdSignIn(type: String, code: String, bindChoice: Int, force: Int, thirdUserId: String?): ThirdSignInResult? {
        return try {
            NetManager.userHttpService.thirdSignIn(GlobalInfoManager.getInstance().getGlobalParams(this), type, code, bindChoice, force, thirdUserId).execute().body()
        } catch (e: Exception) {
            null
        }
    }

    /** Blocking. Signs in with the token of a third-party account; stores the token and closes. */
    private fun signInThird(result: ThirdSignInResult?): Boolean {
        // A missing result, a missing body or an empty token all return false with no UI change;
        // the caller then shows its own message.
        val token = result?.result?.token
        if (TextUtils.isEmpty(token)) {
            return false
        }
        // The user and goods are loaded into the store before the token is saved, so the settings
        // page finds them on return.
        checkUserFormWeb(token!!)
        // Launched on Main because this runs on IO; true is returned without waiting for finish.
        lifecycleScope.launch(Dispatchers.Main) {
            dismissWaitDialog()
            DataShare.putValue("mirror_user_token_key", token)
            finish()
        }
        return true
    }

    /**
     * Blocking, on IO. bindChoice -1 asks what to do when the Alipay account is not bound yet, 1
     * signs in with it alone; force 1 ends the session on another device.
     */
    fun toSignInAli(authCode: String, bindChoice: Int, force: Int, thirdUserId: String?) {
        // Runs thirdSignIn on the calling thread, so the caller must already be off Main.
        val result = thirdSignIn("alipay", authCode, bindChoice, force, thirdUserId)
        if (signInThird(result)) {
            return
        }
        // On failure the outcome depends on the answer. Null shows a network toast. Code 1001
        // offers a forced sign-in. Any other answer with a body asks the user through
        // TipsDialogFragment, with its own confirm and cancel listeners. An answer without a body
        // shows the server message.
        lifecycleScope.launch(Dispatchers.Main) {
            dismissWaitDialog()
            if (result == null) {
                Toast.makeText(this@UserSignInActivity, "登录失败，可能是由于网络等问题导致，请您稍候重试。", Toast.LENGTH_SHORT).show()
            } else if (result.code == 1001) {
                val fragment = ForceSignInDialogFragment()
                fragment.isCancelable = false
                // Relies on a 1001 answer carrying result.thirdUserId.
                fragment.setOnConfirmListener(ThirdSignInForceConfirmListener(this@UserSignInActivity, authCode, result.result!!.thirdUserId!!))
                fragment.show(supportFragmentManager, "force_sign_in")
            } else if (result.result != null) {
                val fragment = TipsDialogFragment()
                fragment.isCancelable = false
                fragment.setMessage(result.message)
                fragment.setOnConfirmClickListener(ThirdSignInConfirmListener(this@UserSignInActivity, authCode, result))
                fragment.setOnCancelClickListener(ThirdAccountCancelListener(this@UserSignInActivity, result))
                fragment.show(supportFragmentManager, "tips_dialog")
            } else {
                Toast.makeText(this@UserSignInActivity, result.message, Toast.LENGTH_SHORT).show()
            }
        }
    }

    /** The QQ answer holds openid and access_token. */
    fun toSignInQQ(response: Any, force: Int) {
        // The cast throws if the QQ answer is not a JSONObject.
        val json = response as JSONObject
        lifecycleScope.launch(Dispatchers.IO) {
            // bindChoice 1 signs in with the QQ account alone; openid is passed where Alipay
            // passes thirdUserId.
            val result = thirdSignIn("qq", json.optString("access_token"), 1, force, json.optString("openid"))
            if (signInThird(result)) {
                return@launch
            }
            withContext(Dispatchers.Main) {
                dismissWaitDialog()
                // Only code 1001 offers a retry: confirming calls this method again on the same
                // response, with force 1.
                if (result?.code == 1001) {
                    val fragment = ForceSignInDialogFragment()
                    fragment.isCancelable = false
                    fragment.setOnConfirmListener(object : ForceSignInDialogFragment.OnConfirmListener {
                        override fun onConfirm() {
                            showWaitDialog()
                            toSignInQQ(response, 1)
                        }
                    })
                    fragment.show(supportFragmentManager, "force_sign_in")
                } else {
                    Toast.makeText(this@UserSignInActivity, "QQ登录失败", Toast.LENGTH_SHORT).show()
                }
            }
        }
    }

    /** The carrier one-key login; isShowPage false only checks that it can run. */
    fun genLogin(isShowPage: Boolean, type: Int) {
        if (!isShowPage) {
            return
        }
        GenAuthnHelper.getInstance(this).loginAuth(GEN_APP_ID, GEN_APP_KEY, object : GenTokenListener {
            override fun onGetTokenComplete(requestCode: Int, result: JSONObject) {
                // Any resultCode other than 103000 returns here, with no wait dialog and no
                // message.
                if (result.optString("resultCode") != "103000") {
                    return
                }
                showWaitDialog()
                lifecycleScope.launch(Dispatchers.IO) {
                    // The carrier path always sends bindChoice 1, force 1 and no third user id,
                    // and no force dialog is shown here.
                    val signInResult = thirdSignIn("gen", result.optString("token"), 1, 1, null)
                    if (!signInThird(signInResult)) {
                        withContext(Dispatchers.Main) {
                            dismissWaitDialog()
                            // Falls back to the generic failure text when there is no answer.
                            Toast.makeText(this@UserSignInActivity, signInResult?.message ?: "登录失败，可能是由于网络等问题导致，请您稍候重试。", Toast.LENGTH_SHORT).show()
                        }
                    }
                }
            }
        })
    }
}
