package ej.easyjoy.screenlock.cn;

import android.content.Context;

import ej.easyjoy.screenlock.cn.ui.Tools;

/**
 * Smallest version for cn.HomeFragment's call; the perm developer writes the full helper at this
 * path.
 */
public final class AccessHelper {
    private AccessHelper() {
    }

    public static boolean isAccessibilityEnabled(Context context) {
        return Tools.isAccessibilitySettingsOn(context);
    }
}
