package ej.easyjoy.screenlock.cn;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import d.r.b.f;

import ej.easyjoy.easylocker.cn.databinding.ActivityCustomButtonSettingsBinding;
import ej.easyjoy.screenlock.cn.ad.AdManager;

import java.util.ArrayList;
import java.util.List;

public final class CustomButtonSettingsActivity extends BaseActivity {


    public ActivityCustomButtonSettingsBinding binding;
    /**
     * The three lists are filled in the same order in onCreate, so index i in each refers to the
     * same button slot.
     */
    private ArrayList<LinearLayout> linearLayouts = new ArrayList<>();
    private ArrayList<TextView> textViews = new ArrayList<>();
    private ArrayList<ImageView> imageViews = new ArrayList<>();
    private Handler handler = new Handler();
    // Shows the ad and reloads it every two minutes
    private Runnable adRefreshTask = new Runnable() {
        @Override
        public void run() {
            // Made visible on every run because a failed load hides the container in
            // AdRefreshCallback.onAdFailed.
            getBinding().adContainer.setVisibility(View.VISIBLE);
            AdManager.Companion.getInstance().showBannerAd(CustomButtonSettingsActivity.this, getBinding().adContainer, "YOUR_AD_POS_ID_1", "YOUR_AD_POS_ID_2", 0L, "YOUR_AD_POS_ID_3", new AdRefreshCallback(CustomButtonSettingsActivity.this));
            handler.postDelayed(this, 120000);
        }
    };

    public final void setBinding(ActivityCustomButtonSettingsBinding binding) {
        f.c(binding, "<set-?>");
        this.binding = binding;
    }

    public final ActivityCustomButtonSettingsBinding getBinding() {
        ActivityCustomButtonSettingsBinding activityCustomButtonSettingsBinding = this.binding;
        if (activityCustomButtonSettingsBinding != null) {
            return activityCustomButtonSettingsBinding;
        }
        f.e("binding");
        throw null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityCustomButtonSettingsBinding a = ActivityCustomButtonSettingsBinding.inflate(getLayoutInflater());
        f.b(a, "inflate(layoutInflater)");
        setBinding(a);
        setContentView(getBinding().getRoot());
        linearLayouts.add(getBinding().buttonLayout1);
        linearLayouts.add(getBinding().buttonLayout2);
        linearLayouts.add(getBinding().buttonLayout3);
        linearLayouts.add(getBinding().buttonLayout4);
        imageViews.add(getBinding().buttonIcon1);
        imageViews.add(getBinding().buttonIcon2);
        imageViews.add(getBinding().buttonIcon3);
        imageViews.add(getBinding().buttonIcon4);
        textViews.add(getBinding().buttonName1);
        textViews.add(getBinding().buttonName2);
        textViews.add(getBinding().buttonName3);
        textViews.add(getBinding().buttonName4);
        // Comma-separated list of integers. Entry i fills slot i, so the stored order decides the
        // on-screen order.
        String ss = PreferenceHelper.getString("custom_buttons_key");

        // Hide every slot first so slots past the stored count stay hidden. An empty or missing
        // value shows none.
        for (LinearLayout linearLayout: linearLayouts) {
            linearLayout.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(ss)) {
            List<String> ii = d.v.f.a(ss, new String[]{","}, false, 0, 6, null);
            int i = 0, length = ii.size();
            if (length > 0) {
                // Runs once per stored entry. The length > 0 check keeps the do-while from
                // touching slot 0 when the list is empty.
                do {
                    int i2 = i;
                    i = i2 + 1;
                    linearLayouts.get(i2).setVisibility(View.VISIBLE);
                    textViews.get(i2).setText(FeatureFlags.INSTANCE.getButtonName(Integer.parseInt(ii.get(i2))));
                    imageViews.get(i2).setBackgroundResource(FeatureFlags.INSTANCE.getButtonIcon(Integer.parseInt(ii.get(i2))));
                } while (i < length);
            }
        }



        binding.backButton.setOnClickListener(view -> {
            finish();
        });
        binding.moreView.setOnClickListener(view -> {
            MoreMenuPopup pop = new MoreMenuPopup(this);
            pop.show(binding.moreView);
        });
        binding.editButton.setOnClickListener(view -> {
            CustomFloatButtonFragment customFloatButtonFragment = new CustomFloatButtonFragment();
            customFloatButtonFragment.setOnConfirmClickListener(new CustomFloatButtonFragment.OnConfirmClickListener() {
                @Override
                public void onConfirm() {
                    // Re-reads the saved list on confirm and repeats the onCreate steps, so the
                    // slots match it without restarting the activity.
                    String ss1 = PreferenceHelper.getString("custom_buttons_key");

                    for (LinearLayout linearLayout: linearLayouts) {
                        linearLayout.setVisibility(View.GONE);
                    }
                    if (!TextUtils.isEmpty(ss1)) {
                        List<String> ii = d.v.f.a(ss1, new String[]{","}, false, 0, 6, null);
                        int i = 0, length = ii.size();
                        if (length > 0) {
                            do {
                                int i2 = i;
                                i = i2 + 1;
                                linearLayouts.get(i2).setVisibility(View.VISIBLE);
                                textViews.get(i2).setText(FeatureFlags.INSTANCE.getButtonName(Integer.parseInt(ii.get(i2))));
                                imageViews.get(i2).setBackgroundResource(FeatureFlags.INSTANCE.getButtonIcon(Integer.parseInt(ii.get(i2))));
                            } while (i < length);
                        }
                    }
                }
            });
            customFloatButtonFragment.show(getSupportFragmentManager(), "");
        });
        // The refresh task is posted only when ads are enabled. Otherwise the container stays
        // hidden.
        if (AdManager.Companion.getInstance().isAdEnabled()) {
            handler.post(adRefreshTask);
        } else {
            getBinding().adContainer.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops the self-rescheduling refresh, which would otherwise keep posting itself while the
        // activity is paused.
        handler.removeCallbacks(adRefreshTask);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }
}
