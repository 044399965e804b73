/*
 * Reuses the sign-in layout as a bind form for a third-party identity received in the intent. Bind
 * sends the typed account and password, together with the third-party id and type, through a
 * sign-in request. A reply with code 1001 asks for confirmation and retries with force set to 1; a
 * returned token is stored and ends the screen with RESULT_OK. Sign-up is handed to
 * UserSignUpActivity with the same identity, and onResume also closes the screen whenever a token
 * is already stored.
 */
package ej.easyjoy.screenlock.cn.user

import android.content.Intent
import android.os.Bundle
import android.text.InputType
import android.text.TextUtils
import android.view.View
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import ej.easyjoy.easylocker.cn.databinding.ActivityUserSignInBinding
import ej.easyjoy.screenlock.cn.manager.GlobalInfoManager
import ej.easyjoy.screenlock.cn.net.NetManager
import ej.easyjoy.screenlock.cn.ui.BaseActivity
import ej.easyjoy.screenlock.cn.ui.DataShare
import ej.easyjoy.screenlock.cn.vo.SignInInfo
import ej.easyjoy.screenlock.cn.vo.SignInResult
import ej.easyjoy.screenlock.cn.vo.ThirdSignInStateResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Binds a third-party account to an existing account (account and password), or signs up and binds
 * through UserSignUpActivity. The stored token ends it; the sign-in screen picks it up.
 */
class ThirdAccountBindActivity : BaseActivity() {
    lateinit var binding: ActivityUserSignInBinding
    /**
     * Null when the intent lacks the extra; the request then carries null third-party fields.
     */
    private var thirdSignInStateResult: ThirdSignInStateResult? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityUserSignInBinding.inflate(layoutInflater)
        setContentView(binding.root)
        thirdSignInStateResult = intent.getParcelableExtra("third_sign_in_info_key")
        // Hides six views of the sign-in layout that this bind flow does not use.
        for (view in listOf(binding.wxButton, binding.qqButton, binding.aliButton, binding.genButton, binding.genDividerView, binding.forgetPasswordButton)) {
            view.visibility = View.GONE
        }
        // Pre-ticked; this screen never reads it back.
        binding.privacyConfirmButton.isChecked = true
        binding.passwordView.inputType = InputType.TYPE_TEXT_VARIATION_PASSWORD or InputType.TYPE_CLASS_TEXT
        binding.backView.setOnClickListener { finish() }
        binding.signInButton.text = "绑定"
        binding.signInButton.setOnClickListener {
            if (TextUtils.isEmpty(binding.accountView.text) || TextUtils.isEmpty(binding.passwordView.text)) {
                Toast.makeText(this, "请输入账号或密码", Toast.LENGTH_SHORT).show()
            } else {
                // The first attempt is not forced; force 1 is sent only after the user confirms
                // the 1001 prompt.
                bind(0)
            }
        }
        binding.signUpButton.setOnClickListener {
            val intent = Intent(this, UserSignUpActivity::class.java)
            intent.putExtra("third_sign_in_info_key", thirdSignInStateResult)
            // Request code 4; the returned data is read in onActivityResult below.
            startActivityForResult(intent, 4)
        }
    }

    override fun onResume() {
        super.onResume()
        // Sign-up's skip stores a token: the binding is done.
        if (!TextUtils.isEmpty(DataShare.getStringValue("mirror_user_token_key", ""))) {
            // This also runs on the first resume, so an already stored token closes the screen
            // right away.
            setResult(RESULT_OK)
            finish()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A result code of 4 with data refills the account and password fields only; the user
        // still taps bind.
        if (resultCode == 4 && data != null) {
            binding.accountView.setText(data.getStringExtra("mirror_user_account_key"))
            binding.passwordView.setText(data.getStringExtra("mirror_user_password_key"))
        }
    }

    /**
     * force is 0 for a first try and 1 after the user agreed to end the other session.
     */
    private fun bind(force: Int) {
        val info = SignInInfo(binding.accountView.text.toString(), binding.passwordView.text.toString(),
            thirdSignInStateResult?.thirdUserId, thirdSignInStateResult?.thirdUserType, force, 0)
        // execute() blocks, so the call runs on the IO dispatcher. Any exception becomes null, and
        // so does a response without a body.
        lifecycleScope.launch(Dispatchers.IO) {
            val result: SignInResult? = try {
                NetManager.userHttpService.userSignIn(GlobalInfoManager.getInstance().getGlobalParams(this@ThirdAccountBindActivity), info).execute().body()
            } catch (e: Exception) {
                null
            }
            // UI work switches back to the main thread.
            withContext(Dispatchers.Main) {
                if (result == null) {
                    Toast.makeText(this@ThirdAccountBindActivity, "网络异常", Toast.LENGTH_SHORT).show()
                } else if (result.code == 1001) {
                    val fragment = ForceSignInDialogFragment()
                    // Not cancelable, so the user must pick continue or cancel; cancel leaves this
                    // screen as it is.
                    fragment.isCancelable = false
                    fragment.setOnConfirmListener(object : ForceSignInDialogFragment.OnConfirmListener {
                        override fun onConfirm() {
                            bind(1)
                        }
                    })
                    fragment.show(supportFragmentManager, "force_sign_in")
                } else if (!TextUtils.isEmpty(result.result?.token)) {
                    // Stored under the same key that onResume checks.
                    DataShare.putValue("mirror_user_token_key", result.result.token)
                    setResult(RESULT_OK)
                    finish()
                } else {
                    // Any other reply, including a success without a token, shows the server
                    // message.
                    Toast.makeText(this@ThirdAccountBindActivity, result.message, Toast.LENGTH_SHORT).show()
                }
            }
        }
    }
}
