// Stand-in for XXPermissions (com.github.getActivity:XXPermissions, served only on JitPack); only the
// check the recording screens call. The perm developer's fuller version replaces this file.
package com.hjq.permissions;

import android.content.Context;
import android.content.pm.PackageManager;
import android.provider.Settings;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;

public final class XXPermissions {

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
            if (!granted) return false;
        }
        return true;
    }
}
