/*
 * Static wrappers that forward ints and strings to DataShare by key, with nothing stored of their
 * own.
 */
package ej.easyjoy.screenlock.cn;

import ej.easyjoy.screenlock.cn.ui.DataShare;

/**
 * Settings access of the earlier pages; the same store as DataShare, so both see every key.
 */
public final class PreferenceHelper {
    public static final String PREFERENCES_NAME = DataShare.DB_NAME;

    private PreferenceHelper() {
    }

    public static int getInt(String key) {
        return DataShare.getValue(key);
    }

    public static void putInt(String key, int value) {
        DataShare.putValue(key, value);
    }

    public static String getString(String key) {
        // A missing string key comes back as this default rather than as null.
        return DataShare.getStringValue(key, "");
    }

    public static void putString(String key, String value) {
        DataShare.putValue(key, value);
    }
}
