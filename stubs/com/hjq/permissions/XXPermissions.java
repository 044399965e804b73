// Stands in for XXPermissions (com.hjq.permissions, not served by Maven Central): whether permissions
// are granted; the overlay by Settings.canDrawOverlays, notifications by NotificationManagerCompat,
// the rest by checkSelfPermission. Smallest form for the float area; the permission area owns it.
package com.hjq.permissions;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.provider.Settings;

import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;

public final class XXPermissions {
    private XXPermissions() {
    }

    public static boolean isGranted(Context context, String[] permissions) {
        for (String permission : permissions) {
            boolean granted;
            if (Manifest.permission.SYSTEM_ALERT_WINDOW.equals(permission)) {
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
