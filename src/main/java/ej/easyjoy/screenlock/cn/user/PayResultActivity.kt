/*
 * Shows a paid or unpaid result screen, chosen by a boolean extra, with a matching icon and texts.
 * Both the back view and the button just finish the activity.
 */
package ej.easyjoy.screenlock.cn.user

import android.os.Bundle
import ej.easyjoy.easylocker.cn.R
import ej.easyjoy.easylocker.cn.databinding.ActivityPayResultBinding
import ej.easyjoy.screenlock.cn.ui.BaseActivity

/**
 * Shows whether the server says the order is paid.
 */
class PayResultActivity : BaseActivity() {
    lateinit var binding: ActivityPayResultBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPayResultBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // A missing extra reads as false, so the screen falls back to the unpaid state.
        if (intent.getBooleanExtra("user_pay_state_key", false)) {
            binding.resultStateImageView.setImageResource(R.drawable.settings_check_icon)
            binding.resultStateTextView.text = "支付成功"
            binding.resultMessageView.text = "您已开通会员。"
        } else {
            binding.resultStateImageView.setImageResource(R.drawable.settings_uncheck_icon)
            binding.resultStateTextView.text = "支付未完成"
            binding.resultMessageView.text = "订单尚未支付，会员未开通。"
        }
        binding.backView.setOnClickListener { finish() }
        binding.saveUsButton.setOnClickListener { finish() }
    }
}
