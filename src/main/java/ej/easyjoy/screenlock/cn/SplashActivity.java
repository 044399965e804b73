/*
 * Shows a full-screen splash, optionally with a splash ad, then calls MainActivity's
 * splash-finished hook and finishes. All timing goes through one Handler. toMainRunnable is the
 * only jump and is re-posted with the current delayMillis. showAdRunnable reveals the skip button
 * 2 s after an ad starts loading. The ad callbacks, the skip button and onResume change
 * delayMillis or adDismissed and then reschedule the jump.
 */
package ej.easyjoy.screenlock.cn;

import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import androidx.appcompat.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;

import ej.easyjoy.easylocker.cn.databinding.ActivityLogoBinding;
import ej.easyjoy.screenlock.cn.ad.AdCallback;
import ej.easyjoy.screenlock.cn.ad.AdManager;

public final class SplashActivity extends AppCompatActivity {
    /**
     * Set when the ad is clicked; from then on, each onResume reschedules the jump.
     */
    private boolean adDismissed;
    private AdManager adManager;
    public ActivityLogoBinding binding;
    /**
     * Delay before the jump: 1000 ms by default, and set to 0 by skip, an ad click or the ad
     * closing.
     */
    private long delayMillis = 1000;
    /**
     * Created during construction on the main thread, so the posted runnables run on the main
     * looper.
     */
    private Handler handler = new Handler();
    private final Runnable showAdRunnable = () -> showAdView(this);
    private final Runnable toMainRunnable = () -> navigateToMain(this);

    /**
     * Entry points used by the AdCallback in loadAd to reschedule the jump and change adDismissed
     * and delayMillis.
     */
    public static final void requestMainJump(SplashActivity splashActivity) {
        splashActivity.scheduleMainJump();
    }

    public static final void setAdDismissed(SplashActivity splashActivity, boolean dismissed) {
        splashActivity.adDismissed = dismissed;
    }

    public static final void setDelayMillis(SplashActivity splashActivity, long delay) {
        splashActivity.delayMillis = delay;
    }

    /**
     * A delay of 0 makes the jump run on the Handler's next pass, replacing any jump already
     * pending.
     */
    private static final void onSkipClick(SplashActivity splashActivity, View view) {
        splashActivity.delayMillis = 0;
        splashActivity.scheduleMainJump();
    }

    private static final void navigateToMain(SplashActivity splashActivity) {
        // Removing showAdRunnable keeps the skip button from being revealed while the activity is
        // finishing.
        splashActivity.handler.removeCallbacks(splashActivity.showAdRunnable);
        MainActivity.Companion.onSplashFinished();
        splashActivity.finish();
    }

    private static final void showAdView(SplashActivity splashActivity) {
        splashActivity.getBinding().logoSkipButton.setVisibility(View.VISIBLE);
    }

    /**
     * Empty override, so the back key does nothing and the splash can only be left through the
     * jump.
     */
    @Override
    public void onBackPressed() {
    }

    /**
     * Posts the jump using whatever delay is current at the time of the call, in place of a jump
     * still pending.
     */
    private final void scheduleMainJump() {
        this.handler.removeCallbacks(this.toMainRunnable);
        this.handler.postDelayed(this.toMainRunnable, this.delayMillis);
    }

    private final void loadAd() {
        // The skip button appears 2 s after loading starts, whatever the ad has done by then.
        this.handler.postDelayed(this.showAdRunnable, 2000);
        this.adManager.showSplashAd(this, getBinding().adsContaner, "YOUR_SPLASH_AD_ID", "YOUR_SPLASH_CODE_ID", "YOUR_SPLASH_CODE_ID_2", new AdCallback() {
            @Override
            public void onAdClicked() {
                // No jump is scheduled here. onResume schedules it with zero delay when the
                // activity comes back to the foreground.
                SplashActivity.setAdDismissed(SplashActivity.this, true);
                SplashActivity.setDelayMillis(SplashActivity.this, 0L);
            }

            @Override
            public void onAdError(String error) {
                // An error jumps with the current delay, which is 1000 ms unless the ad was
                // clicked first.
                SplashActivity.requestMainJump(SplashActivity.this);
            }

            @Override
            public void onAdClosed() {
                SplashActivity.setDelayMillis(SplashActivity.this, 0L);
                SplashActivity.requestMainJump(SplashActivity.this);
            }

            @Override
            public void onAdShow() {
            }
        });
    }

    public final void setBinding(ActivityLogoBinding splashBinding) {
        this.binding = splashBinding;
    }

    public final ActivityLogoBinding getBinding() {
        return this.binding;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Log.e("999999", "SplashActivity onCreate");
        // Window flags are set before super.onCreate and setContentView so the first layout
        // already uses them.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Display-cutout layout exists only from API 28. The short-edges cutout mode lets the
        // splash draw into the notch area.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            WindowManager.LayoutParams attributes = getWindow().getAttributes();
            attributes.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            getWindow().setAttributes(attributes);
        }
        super.onCreate(savedInstanceState);
        ActivityLogoBinding inflated = ActivityLogoBinding.inflate(getLayoutInflater());
        setBinding(inflated);
        setContentView(getBinding().getRoot());
        this.adManager = AdManager.Companion.getInstance();
        if (AdManager.Companion.getInstance().isAdEnabled()) {
            loadAd();
        } else {
            // Without ads, the jump fires after the default 1000 ms.
            scheduleMainJump();
        }
        getBinding().logoSkipButton.setOnClickListener(view -> onSkipClick(this, view));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clearing every pending message keeps a queued jump or skip-button reveal from running
        // against a destroyed activity.
        this.handler.removeCallbacksAndMessages(null);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (this.adDismissed) {
            scheduleMainJump();
        }
    }
}
