/*
 * Starts the system security settings screen from any context and returns nothing, so the caller
 * can't tell what the user changed there.
 */
package ej.easyjoy.screenlock.cn;

import android.content.Context;
import android.content.Intent;
import android.provider.Settings;

/**
 * Opens the system's security settings, where the screen lock and the device admin apps are set.
 */
public final class LockServiceHelper {
    private LockServiceHelper() {
    }

    public static void openLockSettings(Context context) {
        Intent intent = new Intent(Settings.ACTION_SECURITY_SETTINGS);
        // This flag is needed when context isn't an Activity, such as a service or the
        // application, because those can't start an activity in a task of their own.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
