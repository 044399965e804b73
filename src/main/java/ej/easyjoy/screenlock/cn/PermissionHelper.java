/*
 * Tells whether MIUI-specific permissions are granted to this app and builds an intent to the page
 * where they can be changed. checkOp reads an app op through reflection, using the application
 * context, this process's uid and the package name. getPermissionSettingsIntent picks the page by
 * vendor.
 */
package ej.easyjoy.screenlock.cn;

import android.app.AppOpsManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Process;
import android.provider.Settings;

import ej.easyjoy.screenlock.cn.permission.XiaomiPermissionCheckUtils;

/**
 * MIUI checks: its own app ops (10020 show on lock screen, 10021 start from background) and its
 * permission editor.
 */
public final class PermissionHelper {
    private PermissionHelper() {
    }

    public static boolean isMiui() {
        return XiaomiPermissionCheckUtils.INSTANCE.isXiaomi();
    }

    /** Whether the app op is allowed for this app; the platform hides the call, so it is reached by reflection. */
    public static boolean checkOp(int op) {
        Context context = LockerApplication.Companion.getInstance();
        AppOpsManager manager = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
        try {
            // The op is checked for this process's uid and package, so the result is this app's
            // own grant.
            Object mode = AppOpsManager.class.getMethod("checkOpNoThrow", int.class, int.class, String.class)
                    .invoke(manager, op, Process.myUid(), context.getPackageName());
            return mode != null && (Integer) mode == AppOpsManager.MODE_ALLOWED;
        } catch (Exception e) {
            // Any failure, including the method being absent on the device or a result that isn't
            // an Integer, reads as not allowed.
            return false;
        }
    }

    public static boolean isOpAllowed(int op) {
        return checkOp(op);
    }

    /** MIUI's permission editor for this app; elsewhere the app's details page. */
    public static Intent getPermissionSettingsIntent() {
        String packageName = LockerApplication.Companion.getInstance().getPackageName();
        if (isMiui()) {
            return new Intent("miui.intent.action.APP_PERM_EDITOR").putExtra("extra_pkgname", packageName);
        }
        // The intent carries no flags, so a caller starting it from a non-Activity context has to
        // add FLAG_ACTIVITY_NEW_TASK.
        return new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + packageName));
    }
}
