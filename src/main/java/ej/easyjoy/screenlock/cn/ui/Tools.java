/*
 * Static helpers that read screen density and sizes from the display metrics, check whether the
 * app's accessibility service is enabled in secure settings, open the accessibility settings
 * screen and report device facts; the only state is one shared Random.
 */
package ej.easyjoy.screenlock.cn.ui;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;

import ej.easyjoy.screenlock.cn.CustomAccessibilityService;

import java.util.Random;

/**
 * Screen sizes, accessibility state and small device facts used by the float windows and pages.
 */
public final class Tools {
    private static final Random RANDOM = new Random();

    private Tools() {
    }

    /** True with the given chance in percent (0 never, 100 always). */
    public static boolean doProbability(int percent) {
        // nextInt(100) gives 0 to 99, so percent 30 is true for 30 of the 100 values; anything at
        // or below 0 is never true and anything at or above 100 always is.
        return RANDOM.nextInt(100) < percent;
    }

    public static float getScale(Context context) {
        return context.getResources().getDisplayMetrics().density;
    }

    public static float getStatusBarHeight(Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        // Without the system dimen, falls back to 24 dp in pixels, e.g. 72 at density 3.
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 24 * getScale(context);
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * Whether the accessibility service that hosts the ball (CustomAccessibilityService) is switched
     * on in the system settings; the app's other service does not count.
     */
    public static boolean isAccessibilitySettingsOn(Context context) {
        // The global accessibility switch must be on before the per-service list means anything.
        if (Settings.Secure.getInt(context.getContentResolver(), Settings.Secure.ACCESSIBILITY_ENABLED, 0) != 1) {
            return false;
        }
        String services = Settings.Secure.getString(context.getContentResolver(),
                Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES);
        if (TextUtils.isEmpty(services)) {
            return false;
        }
        ComponentName ball = new ComponentName(context, CustomAccessibilityService.class);
        // The list holds colon-separated flattened component names; unflattening before comparing
        // also matches the short package/.Class form, and an unparsable entry gives null, which
        // never equals.
        for (String service : services.split(":")) {
            if (ball.equals(ComponentName.unflattenFromString(service))) {
                return true;
            }
        }
        return false;
    }

    /** Opens the system's accessibility settings. */
    public static void jumpToSettingPage(Context context) {
        Intent intent = new Intent(Settings.ACTION_ACCESSIBILITY_SETTINGS);
        // Needed when the context is not an activity, for example a service.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /** The phone maker, in lower case. */
    public static String getFactory() {
        return Build.MANUFACTURER == null ? "" : Build.MANUFACTURER.toLowerCase();
    }

    /** Banner ads need a network SDK of their own, which the app has not set up. */
    public static boolean canShowAd() {
        return false;
    }

    public static int getSDKINT() {
        return Build.VERSION.SDK_INT;
    }
}
