/*
 * Builds a consent dialog, 7/8 of the screen wide, whose message has two tappable spans: one opens
 * PrivacyActivity and the other opens UserAgreementActivity. The caller sets the app name with
 * setTitle and sets onConfirmListener before the dialog is shown. The confirm and cancel buttons
 * both report to that one listener, passing the tapped view.
 */
package ej.easyjoy.screenlock.cn.ui

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.DialogFragment

import ej.easyjoy.easylocker.cn.databinding.FragmentPrivacyDialogBinding
import ej.easyjoy.screenlock.cn.UserAgreementActivity

class PrivacyDialogFragment : DialogFragment() {
    private var appName: String? = null

    lateinit var binding: FragmentPrivacyDialogBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentPrivacyDialogBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // The window gets a transparent background and 7/8 of the display width, so a 1080 px wide
        // display gives 945 px.
        val window = dialog!!.window!!
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val attributes = window.attributes
        val outMetrics = DisplayMetrics()
        requireActivity().windowManager.defaultDisplay.getMetrics(outMetrics)
        val widthPixels = outMetrics.widthPixels
        attributes.width = widthPixels * 7 / 8
        window.attributes = attributes
    }

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // appName is set only through setTitle, so it must be called before the view is created;
        // if it is null or empty, the layout's own title text stays.
        if (!TextUtils.isEmpty(appName)) {
            binding.titleView.text = "欢迎使用" + appName
        }


        val spannableString = SpannableStringBuilder(
            "只有在您同意并给予相关的权限以后，我们才会收集和使用必要的信息。\n" +
                    "我们将严格遵守法律法规和隐私政策以保护您的个人隐私信息安全。" +
                    "您可以进入关于我们页面，阅读完整版的《隐私政策》和《用户协议》内容。"
        )
        spannableString.setSpan(
            object : ClickableSpan() {
                override fun updateDrawState(ds: TextPaint) {
                    ds.color = Color.BLUE
                    ds.isUnderlineText = false
                }

                override fun onClick(widget: View) {
                        val intent = Intent(requireContext(), PrivacyActivity::class.java)
                        startActivity(intent)
                }
            },
            81,
            87,
            Spanned.SPAN_INCLUSIVE_INCLUSIVE
        )
        spannableString.setSpan(
            object : ClickableSpan() {
                override fun updateDrawState(ds: TextPaint) {
                    ds.color = Color.BLUE
                    ds.isUnderlineText = false
                }

                override fun onClick(widget: View) {
                    val intent = Intent(requireContext(), UserAgreementActivity::class.java)
                    startActivity(intent)
                }
            },
            88,
            94,
            Spanned.SPAN_INCLUSIVE_INCLUSIVE
        )
        // LinkMovementMethod routes taps to the ClickableSpans, and the transparent highlight
        // stops the tapped span from being painted over.
        binding.messageView.movementMethod = LinkMovementMethod.getInstance()
        binding.messageView.highlightColor = Color.TRANSPARENT
        binding.messageView.text = spannableString
        binding.confirmButton.setOnClickListener {
            // onConfirmListener must be set before either button is tapped; the listener tells
            // confirm from cancel by the view it receives.
            onConfirmListener!!.onClick(binding.confirmButton)
        }
        binding.cancelButton.setOnClickListener {
            onConfirmListener!!.onClick(binding.cancelButton)
        }
    }

    var onConfirmListener: OnConfirmListener? = null

    interface OnConfirmListener {
        fun onClick(view: View)
    }

    fun setTitle(name: String) {
        this.appName = name
    }
}
