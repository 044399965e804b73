package ej.easyjoy.screenlock.cn;

import android.app.AppOpsManager;
import android.content.Context;
import android.os.Build;
import android.os.Process;

/**
 * Smallest version for cn.HomeFragment's calls; the perm developer writes the full helper at this
 * path.
 */
public final class PermissionHelper {
    private PermissionHelper() {
    }

    public static boolean isMiui() {
        return "xiaomi".equalsIgnoreCase(Build.MANUFACTURER);
    }

    /** Whether the vendor's app op (MIUI 10020, 10021) is allowed for this app. */
    public static boolean isOpAllowed(int op) {
        Context context = LockerApplication.Companion.getInstance();
        try {
            AppOpsManager manager = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
            Object mode = AppOpsManager.class.getMethod("checkOpNoThrow", int.class, int.class, String.class)
                    .invoke(manager, op, Process.myUid(), context.getPackageName());
            return Integer.valueOf(AppOpsManager.MODE_ALLOWED).equals(mode);
        } catch (Exception e) {
            return false;
        }
    }
}
