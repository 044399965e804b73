/*
 * A dialog fragment that shows a consent text with two clickable titles and two buttons, and
 * passes every tap on to listeners set by the caller. The setters only store listeners and button
 * backgrounds; onCreateView inflates the binding, onViewCreated builds the spanned text and wires
 * the buttons, and onStart sizes the window. The backgrounds are read once in onViewCreated, so
 * setOnConfirmListener must be called before the view is created for them to apply, while the
 * listeners themselves are read at tap time.
 */
package ej.easyjoy.common.base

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

/**
 * The consent dialog of the first start: the right button agrees, the left one declines; the two
 * titles in the text open the privacy policy (index 0) and the user agreement (index 1).
 */
class PrivacyDialogFragment : DialogFragment() {
    /**
     * When this is null or empty the layout's own title stays; otherwise a fixed welcome phrase is
     * put before it.
     */
    var title: String? = null

    lateinit var binding: FragmentPrivacyDialogBinding

    private var onConfirmListener: OnConfirmListener? = null
    private var onUrlClickListener: OnUrlClickListener? = null
    private var rightButtonBg = 0
    private var leftButtonBg = 0

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentPrivacyDialogBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // For a shown DialogFragment the dialog and its window exist by onStart, which the !!
        // relies on.
        val window = dialog!!.window!!
        // The transparent window background lets the layout's own shape show instead of the
        // window's default background.
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val attributes = window.attributes
        val outMetrics = DisplayMetrics()
        requireActivity().windowManager.defaultDisplay.getMetrics(outMetrics)
        // 7/8 of the screen width in integer math: 1080 px gives 945.
        attributes.width = outMetrics.widthPixels * 7 / 8
        window.attributes = attributes
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (!TextUtils.isEmpty(title)) {
            binding.titleView.text = "欢迎使用" + title
        }
        val privacy = "《隐私政策》"
        val agreement = "《用户协议》"
        val text = SpannableStringBuilder(
            "只有在您同意并给予相关的权限以后，我们才会收集和使用必要的信息。\n" +
                    "我们将严格遵守法律法规和隐私政策以保护您的个人隐私信息安全。" +
                    "您可以进入关于我们页面，阅读完整版的" + privacy + "和" + agreement + "内容。"
        )
        // indexOf takes the first occurrence, and each title appears once in the text, so the span
        // covers that title; the index passed to onClick is its place in this list.
        listOf(privacy, agreement).forEachIndexed { index, link ->
            val start = text.indexOf(link)
            text.setSpan(object : ClickableSpan() {
                override fun updateDrawState(ds: TextPaint) {
                    ds.color = Color.BLUE
                    ds.isUnderlineText = false
                }

                override fun onClick(widget: View) {
                    onUrlClickListener?.onClick(index)
                }
            }, start, start + link.length, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
        }
        // Without LinkMovementMethod the ClickableSpans never get taps; the transparent highlight
        // hides the highlight a tapped span would otherwise show.
        binding.messageView.movementMethod = LinkMovementMethod.getInstance()
        binding.messageView.highlightColor = Color.TRANSPARENT
        binding.messageView.text = text
        if (rightButtonBg != 0) binding.confirmButton.setBackgroundResource(rightButtonBg)
        if (leftButtonBg != 0) binding.cancelButton.setBackgroundResource(leftButtonBg)
        // With no listener set, the buttons do nothing, and nothing in this class dismisses the
        // dialog.
        binding.confirmButton.setOnClickListener { onConfirmListener?.onClick(true) }
        binding.cancelButton.setOnClickListener { onConfirmListener?.onClick(false) }
    }

    /**
     * Passing 0 for a background keeps that button's background from the layout.
     */
    fun setOnConfirmListener(listener: OnConfirmListener, rightButtonBg: Int, leftButtonBg: Int) {
        onConfirmListener = listener
        this.rightButtonBg = rightButtonBg
        this.leftButtonBg = leftButtonBg
    }

    fun setOnUrlClickListener(listener: OnUrlClickListener) {
        onUrlClickListener = listener
    }

    interface OnConfirmListener {
        fun onClick(rightButton: Boolean)
    }

    interface OnUrlClickListener {
        fun onClick(index: Int)
    }
}
