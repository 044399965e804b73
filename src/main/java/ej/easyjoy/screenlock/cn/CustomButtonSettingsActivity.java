/*
 * Shows up to four custom float-button slots, filled from a comma-separated list of ids kept in
 * preferences, plus a banner ad that reloads on a timer. onCreate gathers each slot's views into
 * three parallel lists, hides every slot, then reveals one slot per stored id. The same rendering
 * runs again when the add-button dialog confirms. The ad refresh is a Runnable that re-posts
 * itself on the handler. onCreate and onResume start it only when AdManager reports ads enabled,
 * and onPause cancels it.
 */
package ej.easyjoy.screenlock.cn;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import ej.easyjoy.easylocker.cn.databinding.ActivityCustomButtonSettingsBinding;
import ej.easyjoy.screenlock.cn.ad.AdManager;
import ej.easyjoy.screenlock.cn.ui.BaseActivity;
import ej.easyjoy.screenlock.cn.ui.MorePopupWindow;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class CustomButtonSettingsActivity extends BaseActivity {


    /**
     * Assigned in onCreate before any view is used; AdRefreshCallback also reads it through
     * getBinding to hide the ad container.
     */
    public ActivityCustomButtonSettingsBinding binding;
    /**
     * The three lists are parallel, so index n holds slot n's group, text and icon, and they must
     * be filled in the same order.
     */
    private ArrayList<LinearLayout> linearLayouts = new ArrayList<>();
    private ArrayList<TextView> textViews = new ArrayList<>();
    private ArrayList<ImageView> imageViews = new ArrayList<>();
    /**
     * Bound to the looper of the thread that constructs the activity, so adRefreshTask runs on
     * that thread.
     */
    private Handler handler = new Handler();
    // Shows the ad and reloads it every two minutes
    private Runnable adRefreshTask = new Runnable() {
        @Override
        public void run() {
            // Made visible again on every run because AdRefreshCallback.onAdFailed hides the
            // container after a failed load.
            getBinding().adContainer.setVisibility(View.VISIBLE);
            AdManager.Companion.getInstance().showBannerAd(CustomButtonSettingsActivity.this, getBinding().adContainer, "YOUR_AD_POS_ID_1", "YOUR_AD_POS_ID_2", 0L, "YOUR_AD_POS_ID_3", new AdRefreshCallback(CustomButtonSettingsActivity.this));
            // 120000 ms is two minutes; the task keeps rescheduling itself until removeCallbacks
            // cancels it.
            handler.postDelayed(this, 120000);
        }
    };

    public final void setBinding(ActivityCustomButtonSettingsBinding binding) {
        this.binding = binding;
    }

    public final ActivityCustomButtonSettingsBinding getBinding() {
        return this.binding;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityCustomButtonSettingsBinding newBinding = ActivityCustomButtonSettingsBinding.inflate(getLayoutInflater());
        setBinding(newBinding);
        setContentView(getBinding().getRoot());
        linearLayouts.add(getBinding().customButtonGroup1);
        linearLayouts.add(getBinding().customButtonGroup2);
        linearLayouts.add(getBinding().customButtonGroup3);
        linearLayouts.add(getBinding().customButtonGroup4);
        imageViews.add(getBinding().customButtonImage1);
        imageViews.add(getBinding().customButtonImage2);
        imageViews.add(getBinding().customButtonImage3);
        imageViews.add(getBinding().customButtonImage4);
        textViews.add(getBinding().customButtonText1);
        textViews.add(getBinding().customButtonText2);
        textViews.add(getBinding().customButtonText3);
        textViews.add(getBinding().customButtonText4);
        // Expected to be integer ids joined by commas, for example "3,1"; an empty or null value
        // leaves every slot hidden.
        String storedButtons = PreferenceHelper.getString("custom_buttons_key");

        // Hiding every slot first keeps slots beyond the stored count hidden.
        for (LinearLayout linearLayout: linearLayouts) {
            linearLayout.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(storedButtons)) {
            // Each id fills the slot at its own position, so the list is expected to hold at most
            // four ids, and each id must parse as an integer.
            List<String> buttonIds = Arrays.asList(storedButtons.split(","));
            int i = 0, length = buttonIds.size();
            if (length > 0) {
                // Example: "3,1" gives a length of 2, so slot 0 shows the name and icon for id 3,
                // slot 1 shows those for id 1, and slots 2 and 3 stay gone.
                do {
                    int slot = i;
                    i = slot + 1;
                    linearLayouts.get(slot).setVisibility(View.VISIBLE);
                    textViews.get(slot).setText(FeatureFlags.INSTANCE.getButtonName(Integer.parseInt(buttonIds.get(slot))));
                    imageViews.get(slot).setBackgroundResource(FeatureFlags.INSTANCE.getButtonIcon(Integer.parseInt(buttonIds.get(slot))));
                } while (i < length);
            }
        }



        binding.backView.setOnClickListener(view -> {
            finish();
        });
        // A new popup is built on each tap and anchored below the more button.
        binding.moreView.setOnClickListener(view -> {
            MorePopupWindow pop = new MorePopupWindow(this);
            pop.showAsDropDown(binding.moreView);
        });
        // The confirm callback redraws the slots from the stored preference, not from any value
        // the dialog passes back.
        binding.addFloatButtonView.setOnClickListener(view -> {
            CustomFloatButtonFragment customFloatButtonFragment = new CustomFloatButtonFragment();
            customFloatButtonFragment.setOnConfirmClickListener(new CustomFloatButtonFragment.OnConfirmClickListener() {
                @Override
                public void onConfirm() {
                    String savedButtons = PreferenceHelper.getString("custom_buttons_key");

                    for (LinearLayout linearLayout: linearLayouts) {
                        linearLayout.setVisibility(View.GONE);
                    }
                    if (!TextUtils.isEmpty(savedButtons)) {
                        List<String> buttonIds = Arrays.asList(savedButtons.split(","));
                        int i = 0, length = buttonIds.size();
                        if (length > 0) {
                            do {
                                int slot = i;
                                i = slot + 1;
                                linearLayouts.get(slot).setVisibility(View.VISIBLE);
                                textViews.get(slot).setText(FeatureFlags.INSTANCE.getButtonName(Integer.parseInt(buttonIds.get(slot))));
                                imageViews.get(slot).setBackgroundResource(FeatureFlags.INSTANCE.getButtonIcon(Integer.parseInt(buttonIds.get(slot))));
                            } while (i < length);
                        }
                    }
                }
            });
            customFloatButtonFragment.show(getSupportFragmentManager(), "");
        });
        // When ads are off, the container is hidden and no refresh is scheduled; onResume checks
        // the flag again.
        if (AdManager.Companion.getInstance().isAdEnabled()) {
            // Posting instead of calling run directly delays the first ad load until onCreate has
            // returned.
            handler.post(adRefreshTask);
        } else {
            getBinding().adContainer.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops the self-rescheduling refresh, which would otherwise keep posting itself while the
        // activity is paused. onResume starts it again.
        handler.removeCallbacks(adRefreshTask);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Cancel before posting so the first resume after onCreate runs one refresh chain only.
        handler.removeCallbacks(adRefreshTask);
        // Each resume shows and reloads the ad at once, then again every two minutes after that.
        if (AdManager.Companion.getInstance().isAdEnabled()) {
            handler.post(adRefreshTask);
        }
    }
}
