/*
 * Shows the user agreement page bundled in the app's assets in a WebView under a black status bar,
 * with a back control that finishes the activity.
 */
package ej.easyjoy.screenlock.cn;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;

import ej.easyjoy.easylocker.cn.R;
import ej.easyjoy.easylocker.cn.databinding.ActivityPrivacyPolicyBinding;
import ej.easyjoy.screenlock.cn.ui.Base2Activity;

public final class UserAgreementActivity extends Base2Activity {
    public ActivityPrivacyPolicyBinding binding;

    private static final void onBackClick(UserAgreementActivity userAgreementActivity, View view) {
        userAgreementActivity.finish();
    }

    public final void setBinding(ActivityPrivacyPolicyBinding userAgreementBinding) {
        this.binding = userAgreementBinding;
    }

    public final ActivityPrivacyPolicyBinding getBinding() {
        return this.binding;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBarColor(this, R.color.black);
        ActivityPrivacyPolicyBinding agreementBinding = ActivityPrivacyPolicyBinding.inflate(getLayoutInflater());
        setBinding(agreementBinding);
        setContentView(getBinding().getRoot());
        agreementBinding.back.setOnClickListener(view -> onBackClick(this, view));
        WebSettings settings = agreementBinding.webView.getSettings();
        // Overview mode together with a wide viewport fits the page width to the screen. Zoom
        // stays enabled, and text is drawn at the WebView's largest size.
        settings.setLoadWithOverviewMode(true);
        settings.setUseWideViewPort(true);
        settings.setSupportZoom(true);
        settings.setTextSize(WebSettings.TextSize.LARGEST);
        agreementBinding.webView.loadUrl("file:///android_asset/user_agreement.html");
    }
}
