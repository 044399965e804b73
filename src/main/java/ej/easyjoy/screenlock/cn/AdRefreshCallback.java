/*
 * Receives banner-ad events for CustomButtonSettingsActivity. Only a failed load has an effect: it
 * hides the activity's ad container, and the activity's next scheduled refresh makes the container
 * visible again.
 */
package ej.easyjoy.screenlock.cn;

import android.view.View;

import ej.easyjoy.screenlock.cn.ad.AdCallback;

public final class AdRefreshCallback extends AdCallback {
    final CustomButtonSettingsActivity activity;

    AdRefreshCallback(CustomButtonSettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdShown() {

    }

    @Override
    public void onAdClicked() {

    }

    @Override
    public void onAdFailed(String error) {
        super.onAdFailed(error);
        this.activity.getBinding().adContainer.setVisibility(View.GONE);

    }

    @Override
    public void onAdClosed() {

    }
}
