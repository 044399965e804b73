package ej.easyjoy.screenlock.cn;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;

import d.r.b.f;

import ej.easyjoy.easylocker.cn.databinding.UserAgreementBinding;

/**
 * Shows the bundled user agreement page in a WebView, with a back button that closes the screen.
 */
public final class UserAgreementActivity extends Base2Activity {
    public UserAgreementBinding binding;

    private static final void onBackClick(UserAgreementActivity userAgreementActivity, View view) {
        f.c(userAgreementActivity, "this$0");
        userAgreementActivity.finish();
    }

    public final void setBinding(UserAgreementBinding userAgreementBinding) {
        f.c(userAgreementBinding, "<set-?>");
        this.binding = userAgreementBinding;
    }

    public final UserAgreementBinding getBinding() {
        UserAgreementBinding userAgreementBinding = this.binding;
        if (userAgreementBinding != null) {
            return userAgreementBinding;
        }
        f.e("binding");
        throw null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Colours the status bar black to match this screen.
        setStatusBarColor(this, R.color.black);
        UserAgreementBinding agreementBinding = UserAgreementBinding.inflate(getLayoutInflater());
        f.b(agreementBinding, "inflate(layoutInflater)");
        setBinding(agreementBinding);
        setContentView(getBinding().getRoot());
        agreementBinding.backButton.setOnClickListener(view -> onBackClick(this, view));
        WebSettings settings = agreementBinding.webView.getSettings();
        // Together with wide viewport, this zooms the page out to fit the screen width; zoom stays
        // allowed so it can still be enlarged.
        settings.setLoadWithOverviewMode(true);
        settings.setUseWideViewPort(true);
        settings.setSupportZoom(true);
        settings.setTextSize(WebSettings.TextSize.LARGEST);
        // The agreement is read from the app's assets, so it displays without a network
        // connection.
        agreementBinding.webView.loadUrl("file:///android_asset/user_agreement.html");
    }
}
