/*
 * Publishes the preferences file named by PreferenceHelper.PREFERENCES_NAME to other processes
 * through a content provider under the given authority.
 */
package ej.easyjoy.screenlock.cn;

import com.crossbowffs.remotepreferences.RemotePreferenceProvider;

public final class MyPreferenceProvider extends RemotePreferenceProvider {

    public MyPreferenceProvider() {
        super("ej.easyjoy.easylocker.cn.preferences",
                new String[] {PreferenceHelper.PREFERENCES_NAME});
    }
}
