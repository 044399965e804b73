/*
 * Subclasses DeviceAdminReceiver without overriding anything, so every admin callback keeps the
 * base behaviour.
 */
package ej.easyjoy.screenlock.cn;

import android.app.admin.DeviceAdminReceiver;

public class LockReceiver extends DeviceAdminReceiver {

}
