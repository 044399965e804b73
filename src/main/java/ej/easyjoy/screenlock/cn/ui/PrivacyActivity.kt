/*
 * Shows a web page, taken from the url extra or a fixed default, under a title bar, with a
 * non-cancelable wait dialog while it loads. A 20-second main-thread timeout and the
 * WebViewClient's onPageFinished both close the dialog. Whichever runs first removes it, and page
 * completion also cancels the timeout.
 */
package ej.easyjoy.screenlock.cn.ui

import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Toast

import ej.easyjoy.easylocker.cn.R
import ej.easyjoy.easylocker.cn.databinding.ActivityPrivacyPolicyBinding
import ej.easyjoy.screenlock.cn.user.WaitDialogFragment

class PrivacyActivity : Base2Activity() {

    lateinit var binding: ActivityPrivacyPolicyBinding
    private var waitDialogFragment: WaitDialogFragment? = null

    /**
     * Clears the field even when the fragment has no dialog yet, so a later showWaitDialog can
     * create a fresh one. dismissAllowingStateLoss avoids failing if the activity state was
     * already saved.
     */
    private fun dismissWaitDialog() {
        waitDialogFragment?.let {
            if (it.dialog != null) {
                waitDialogFragment!!.dismissAllowingStateLoss()
            }
            waitDialogFragment = null
        }
    }
    private fun showWaitDialog() {
        // The null check keeps at most one wait dialog at a time.
        if (null == waitDialogFragment) {
            waitDialogFragment = WaitDialogFragment()
            waitDialogFragment!!.setCancelable(false)
            waitDialogFragment!!.show(supportFragmentManager, "wait_dialog")
        }
    }

    /**
     * Built with the no-argument constructor, so it posts to the looper of the thread that created
     * the activity, here the main thread.
     */
    private var handler = Handler()
    private val runnable = object: Runnable{
        override fun run() {
            dismissWaitDialog()
            Toast.makeText(this@PrivacyActivity, "网络不畅，若页面未完整显示请您返回后重新进入", Toast.LENGTH_SHORT).show()
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStatusBarColor(this, R.color.statubarColor)
        binding = ActivityPrivacyPolicyBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Missing extras become empty strings, which select the default title and the default
        // address below.
        val title = intent.getStringExtra("title")?: ""
        val url = intent.getStringExtra("url")?:""
        binding.back.setOnClickListener {
            finish()
        }
        if (TextUtils.isEmpty(title)){
            binding.titleNameView.text = resources.getString(R.string.privacy_policy)
        }else{
            binding.titleNameView.text = title
        }
        binding.webView.settings.loadWithOverviewMode = true
        binding.webView.settings.useWideViewPort = true
        binding.webView.settings.setSupportZoom(true)
        binding.webView.settings.textSize= WebSettings.TextSize.NORMAL
        binding.webView.webViewClient = object :WebViewClient(){
            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                handler.removeCallbacks(runnable)
                dismissWaitDialog()
            }
        }
        if (TextUtils.isEmpty(url)) {
            binding.webView.loadUrl("https://www.app-vendor.example/privacy-policy/")
        } else {
            binding.webView.loadUrl(url)
        }
        showWaitDialog()
        // 20000 ms: if no page finishes within 20 seconds, runnable closes the dialog and shows a
        // short toast about a slow network.
        handler.postDelayed(runnable, 20000)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removes a pending timeout so it cannot touch the dialog or show a toast after the
        // activity is gone.
        handler.removeCallbacks(runnable)
    }
}
