// Stands in for XXPermissions (com.github.getActivity:XXPermissions, not served from Maven Central):
// only the permission check the app calls. Overlay and notifications are special permissions read
// from their own system switches; every other name is an ordinary runtime permission.
package com.hjq.permissions;

import android.content.Context;
import android.content.pm.PackageManager;
import android.provider.Settings;

import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;

public final class XXPermissions {
    private XXPermissions() {
    }

    /** True when every named permission is granted. */
    public static boolean isGranted(Context context, String... permissions) {
        for (String permission : permissions) {
            boolean granted;
            if ("android.permission.SYSTEM_ALERT_WINDOW".equals(permission)) {
                granted = Settings.canDrawOverlays(context);
            } else if ("android.permission.NOTIFICATION_SERVICE".equals(permission)) {
                granted = NotificationManagerCompat.from(context).areNotificationsEnabled();
            } else {
                granted = ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
            }
            if (!granted) {
                return false;
            }
        }
        return true;
    }
}
