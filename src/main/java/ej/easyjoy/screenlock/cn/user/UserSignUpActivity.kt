/*
 * Collects a phone number and password, checks them locally, and registers the account over the
 * network, optionally linking a third-party login passed in through the launching intent. onCreate
 * reads that third-party info into a field, inflates the binding, then wires the form in initView
 * and the consent text in initTextView. That field decides whether the screen shows binding hints
 * and the skip button. Sign-up runs signUp on the IO dispatcher and switches to the main thread to
 * report, finishing with result code 4 and the credentials on success. Skipping instead calls
 * skipBindAccount, which can repeat the request with a force flag after a confirm dialog, and
 * stores the returned token.
 */
package ej.easyjoy.screenlock.cn.user

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.InputType
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.view.WindowManager
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ej.easyjoy.easylocker.cn.R
import ej.easyjoy.easylocker.cn.databinding.ActivityUserSignUpBinding
import ej.easyjoy.screenlock.cn.manager.GlobalInfoManager
import ej.easyjoy.screenlock.cn.net.NetManager
import ej.easyjoy.screenlock.cn.ui.BaseActivity
import ej.easyjoy.screenlock.cn.ui.DataShare
import ej.easyjoy.screenlock.cn.ui.PrivacyActivity
import ej.easyjoy.screenlock.cn.UserAgreementActivity
import ej.easyjoy.screenlock.cn.user.utils.StringUtils
import ej.easyjoy.screenlock.cn.vo.SignUpInfo
import ej.easyjoy.screenlock.cn.vo.SignUpResult
import ej.easyjoy.screenlock.cn.vo.ThirdSignInResult
import ej.easyjoy.screenlock.cn.vo.ThirdSignInStateResult
import java.util.regex.Pattern

class UserSignUpActivity : BaseActivity() {

    /**
     * Assigned in onCreate before initView and initTextView run, so any access before that throws
     * because it is lateinit.
     */
    lateinit var binding: ActivityUserSignUpBinding
    /**
     * Null means a plain sign-up; non-null means the new account is also bound to this third-party
     * identity, and it is sent with every sign-up request.
     */
    private var thirdSignInStateResult: ThirdSignInStateResult? = null

    /**
     * Builds the consent line from three clickable spans whose indices match the fixed string.
     * Characters 0 to 6 are the plain lead-in, 6 to 12 the bracketed privacy title and 13 to 19
     * the bracketed agreement title. The span ends are exclusive, so the connector at index 12 and
     * the final punctuation at 19 stay unclickable. Changing the text means recounting these
     * indices.
     */
    private fun initTextView() {
        val spannableString = SpannableStringBuilder("已阅读并同意《隐私政策》和《用户协议》。")
        spannableString.setSpan(object : ClickableSpan() {
            // Tapping the lead-in only ticks the consent box and never clears it, unlike tapping
            // the surrounding group.
            override fun onClick(widget: View) {
                binding.privacyConfirmButton.isChecked = true
            }

            // Keeps the lead-in in the normal text color without underline, so it does not look
            // like a link.
            override fun updateDrawState(ds: TextPaint) {
                ds.color = resources.getColor(R.color.main_text_dark_color)
                ds.isUnderlineText = false
            }
        }, 0, 6, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
        spannableString.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                val intent = Intent(this@UserSignUpActivity, PrivacyActivity::class.java)
                startActivity(intent)
            }

            override fun updateDrawState(ds: TextPaint) {
                ds.color = Color.BLUE
                ds.isUnderlineText = false
            }
        }, 6, 12, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
        spannableString.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                val intent = Intent(this@UserSignUpActivity, UserAgreementActivity::class.java)
                startActivity(intent)
            }

            override fun updateDrawState(ds: TextPaint) {
                ds.color = Color.BLUE
                ds.isUnderlineText = false
            }
        }, 13, 19, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
        // ClickableSpan only receives taps when the TextView uses LinkMovementMethod; without it
        // none of the three spans would respond.
        binding.userTipsView.movementMethod = LinkMovementMethod.getInstance()
        // A transparent highlight stops a tapped span from staying tinted after the click.
        binding.userTipsView.highlightColor = 0
        binding.userTipsView.text = spannableString
    }

    private fun initView() {
        binding.editClearButton.setOnClickListener {
            binding.telephoneView.setText("")
        }
        // Both password fields start masked; the check boxes below switch them between masked and
        // visible.
        binding.password1View.inputType = InputType.TYPE_TEXT_VARIATION_PASSWORD or InputType.TYPE_CLASS_TEXT
        binding.password2View.inputType = InputType.TYPE_TEXT_VARIATION_PASSWORD or InputType.TYPE_CLASS_TEXT
        binding.checkPasswordShow1View.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                binding.password1View.inputType =
                    InputType.TYPE_TEXT_VARIATION_PASSWORD or InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
            } else {
                binding.password1View.inputType =
                    InputType.TYPE_TEXT_VARIATION_PASSWORD or InputType.TYPE_CLASS_TEXT
            }
            // Moves the cursor back to the end of the typed text, which a change of inputType can
            // move.
            binding.password1View.setSelection(binding.password1View.text.length)
        }
        binding.checkPasswordShow2View.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                binding.password2View.inputType =
                    InputType.TYPE_TEXT_VARIATION_PASSWORD or InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
            } else {
                binding.password2View.inputType =
                    InputType.TYPE_TEXT_VARIATION_PASSWORD or InputType.TYPE_CLASS_TEXT
            }
            binding.password2View.setSelection(binding.password2View.text.length)
        }
        binding.userTipsGroup.setOnClickListener {
            binding.privacyConfirmButton.isChecked = !binding.privacyConfirmButton.isChecked
        }
        // When the confirmation field gains focus, the view waits 500 ms, giving the resize from
        // SOFT_INPUT_ADJUST_RESIZE time to happen, then scrolls as far down as it can so the lower
        // fields stay in view.
        binding.password2View.setOnFocusChangeListener { v, hasFocus ->
            if (hasFocus) {
                binding.scrollView.postDelayed({
                    binding.scrollView.scrollTo(0, binding.scrollView.measuredHeight)
                }, 500)
            }
        }
        // Checks run in order and stop at the first failure with its own toast: phone present,
        // phone length, password present, password format, then a matching confirmation. Only
        // after all pass is consent checked.
        binding.signUpButton.setOnClickListener {
            if (TextUtils.isEmpty(binding.telephoneView.text)) {
                Toast.makeText(this@UserSignUpActivity, "请输入手机号码", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            // The accepted phone length is 6 to 11 characters inclusive. For example, a 12-digit
            // entry or a 5-digit entry is rejected, and a 6-digit entry passes.
            if (binding.telephoneView.text.toString().length > 11 || binding.telephoneView.text.toString().length < 6) {
                Toast.makeText(this@UserSignUpActivity, "手机号码格式不正确", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            if (TextUtils.isEmpty(binding.password1View.text)) {
                Toast.makeText(this@UserSignUpActivity, "请输入密码", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            // Passwords need at least 6 characters and must also pass StringUtils.isLetterDigit.
            if (binding.password1View.text.toString().length < 6 || !StringUtils.isLetterDigit(binding.password1View.text.toString())) {
                Toast.makeText(this@UserSignUpActivity, "密码格式不正确", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            if (TextUtils.isEmpty(binding.password2View.text) || binding.password1View.text.toString() != binding.password2View.text.toString()) {
                Toast.makeText(this@UserSignUpActivity, "请校验二次确认密码是否正确", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }

            // Without consent, a non-cancelable dialog appears and sign-up runs only from its
            // confirm callback, which first ticks the box. The account and password are read again
            // at confirm time.
            if (!binding.privacyConfirmButton.isChecked) {
                val fragment = PrivacyConfirmDialogFragment()
                fragment.isCancelable = false
                fragment.setOnConfirmListener(object : PrivacyConfirmDialogFragment.OnConfirmListener {
                    override fun onClick() {
                        binding.privacyConfirmButton.isChecked = true
                        val account = binding.telephoneView.text.toString()
                        val password = binding.password1View.text.toString()
                        // signUp blocks on the network, so it runs on the IO dispatcher; the
                        // toast, setResult and finish need the main thread, hence
                        // withContext(Dispatchers.Main).
                        lifecycleScope.launch(Dispatchers.IO) {
                            val signUpResult = signUp(account, password, thirdSignInStateResult)
                            withContext(Dispatchers.Main) {
                                if (signUpResult != null && signUpResult.success) {
                                    Toast.makeText(this@UserSignUpActivity, "注册成功", Toast.LENGTH_SHORT)
                                        .show()
                                    val intent = Intent()
                                    intent.putExtra("mirror_user_account_key", account)
                                    intent.putExtra("mirror_user_password_key", password)
                                    // The caller receives result code 4 with the new account and
                                    // password under the two mirror_user keys.
                                    setResult(4, intent)
                                    finish()
                                } else if (signUpResult == null) {
                                    Toast.makeText(
                                        this@UserSignUpActivity,
                                        "注册失败，请确认网络是否连接",
                                        Toast.LENGTH_SHORT
                                    ).show()
                                } else {
                                    Toast.makeText(
                                        this@UserSignUpActivity,
                                        signUpResult.message,
                                        Toast.LENGTH_SHORT
                                    ).show()
                                }
                            }
                        }
                    }
                })
                fragment.show(supportFragmentManager, "privacy_dialog")
                return@setOnClickListener
            }

            val account = binding.telephoneView.text.toString()
            val password = binding.password1View.text.toString()
            lifecycleScope.launch(Dispatchers.IO) {
                val signUpResult = signUp(account, password, thirdSignInStateResult)
                withContext(Dispatchers.Main) {
                    if (signUpResult != null && signUpResult.success) {
                        Toast.makeText(this@UserSignUpActivity, "注册成功", Toast.LENGTH_SHORT).show()
                        val intent = Intent()
                        intent.putExtra("mirror_user_account_key", account)
                        intent.putExtra("mirror_user_password_key", password)
                        setResult(4, intent)
                        finish()
                    } else if (signUpResult == null) {
                        Toast.makeText(
                            this@UserSignUpActivity,
                            "注册失败，可能是由于网络等问题导致，请您稍候重试。",
                            Toast.LENGTH_SHORT
                        ).show()
                    } else {
                        Toast.makeText(
                            this@UserSignUpActivity,
                            signUpResult.message,
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }
            }
        }

        // Code 0 is the first, non-forced skip attempt. The button is hidden in onCreate when
        // there is no third-party info.
        binding.skipButton.setOnClickListener {
            skipBindAccount(0)
        }

        binding.signInButton.setOnClickListener {
            finish()
        }
    }

    private fun isEmailFormat(email: String): Boolean {
        val pattern = Pattern
            .compile("\\w+([-+.]\\w+)*@\\w+([-.]\\w+)*\\.\\w+([-.]\\w+)*")
        val matcher = pattern.matcher(email /* 要验证的邮箱 */)
        return matcher.matches()
    }

    /**
     * Runs the request synchronously with execute(), so it must be called off the main thread, as
     * both callers in initView do. The third-party id and type stay null for a plain sign-up. The
     * same password fills both password slots of SignUpInfo. Any exception or empty body yields
     * null.
     */
    fun signUp(account: String, password: String, thirdSignInStateResult: ThirdSignInStateResult?): SignUpResult? {
        var thirdUserId: String? = null
        var thirdUserType: String? = null
        if (thirdSignInStateResult != null) {
            thirdUserId = thirdSignInStateResult.thirdUserId
            thirdUserType = thirdSignInStateResult.thirdUserType
        }
        var result: SignUpResult? = null
        try {
            result = NetManager.userHttpService.userSignUp(
                GlobalInfoManager.getInstance()
                    .getGlobalParams(this), SignUpInfo(account, password, password, thirdUserId, thirdUserType)
            ).execute().body()
        } catch (e: Exception) {

        }
        return result
    }

    /**
     * isForce is 0 on the first attempt and 1 after the user confirms the force dialog. Any
     * exception, including the non-null assertions on the third-party info or the body, leaves
     * result null and shows the network-error toast.
     */
    private fun skipBindAccount(isForce: Int) {
        lifecycleScope.launch(Dispatchers.IO) {
            var result: ThirdSignInResult? = null
            try {
                result = NetManager.userHttpService.skipAccountBind(
                    GlobalInfoManager.getInstance()
                        .getGlobalParams(this@UserSignUpActivity), thirdSignInStateResult!!.thirdUserId!!, thirdSignInStateResult!!.thirdUserType!!, isForce
                ).execute().body()!!
            } catch (e: Exception) {

            }
            withContext(Dispatchers.Main) {
                if (result != null) {
                    // Code 1001 makes the dialog ask the user to confirm. Confirming calls this
                    // method again with isForce 1, so the flow repeats for as long as the server
                    // keeps answering 1001.
                    if (result.code == 1001) {
                        val fragment = ForceSignInDialogFragment()
                        fragment.isCancelable = false
                        fragment.setOnConfirmListener(object : ForceSignInDialogFragment.OnConfirmListener {
                            override fun onConfirm() {
                                skipBindAccount(1)
                            }
                        })
                        fragment.show(supportFragmentManager, "force_sign_in")
                    } else if (result.result != null) {
                        // A non-empty token is saved under mirror_user_token_key and the screen
                        // closes. Otherwise the server message is shown and the user stays on the
                        // screen.
                        if (!TextUtils.isEmpty(result.result.token)) {
                            DataShare.putValue("mirror_user_token_key", result.result.token)
                            finish()
                        } else {
                            Toast.makeText(this@UserSignUpActivity, result.message, Toast.LENGTH_LONG).show()
                        }
                    } else {
                        Toast.makeText(this@UserSignUpActivity, result.message, Toast.LENGTH_LONG).show()
                    }
                } else {
                    Toast.makeText(this@UserSignUpActivity, "网络异常", Toast.LENGTH_LONG).show()
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Keeps the keyboard hidden on entry and resizes the layout when it opens, which the
        // delayed scroll for the confirmation field relies on.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN or WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        // Read before initView so the field is already set when the sign-up and skip handlers run.
        thirdSignInStateResult = intent.getParcelableExtra("third_sign_in_info_key")
        binding = ActivityUserSignUpBinding.inflate(layoutInflater)
        setContentView(binding.root)
        GlobalInfoManager.getInstance().addEvent("Login")

        binding.backView.setOnClickListener {
            finish()
        }

        initView()

        initTextView()
        // With third-party info the screen shows the binding message and relabels the sign-up
        // button. The image is chosen by thirdUserType: wechat, alipay and qq each have one, and
        // any other type keeps the layout's default image.
        if (thirdSignInStateResult != null) {
            binding.messageView.visibility = View.VISIBLE
            binding.signUpButton.text = "注册并绑定"
            if (thirdSignInStateResult!!.thirdUserType == "wechat") {
                binding.bindModelView.setImageResource(R.drawable.account_bind_wx_image)
            } else if (thirdSignInStateResult!!.thirdUserType == "alipay") {
                binding.bindModelView.setImageResource(R.drawable.account_bind_ali_image)
            } else if (thirdSignInStateResult!!.thirdUserType == "qq") {
                binding.bindModelView.setImageResource(R.drawable.account_bind_qq_image)
            }
        } else {
            binding.skipButton.visibility = View.GONE
        }
    }
}
