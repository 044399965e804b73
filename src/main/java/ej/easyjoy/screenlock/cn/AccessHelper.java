/*
 * Thin static wrapper over Tools for checking accessibility and opening the settings page;
 * requestAccessibility does nothing beyond opening that page.
 */
package ej.easyjoy.screenlock.cn;

import android.content.Context;

import ej.easyjoy.screenlock.cn.ui.Tools;

/**
 * Accessibility state and settings for the earlier permission dialogs.
 */
public final class AccessHelper {
    /**
     * No instances; every member is static.
     */
    private AccessHelper() {
    }

    public static boolean isAccessibilityEnabled(Context context) {
        return Tools.isAccessibilitySettingsOn(context);
    }

    public static void openAccessibilitySettings(Context context) {
        Tools.jumpToSettingPage(context);
    }

    public static void requestAccessibility(Context context) {
        openAccessibilitySettings(context);
    }
}
