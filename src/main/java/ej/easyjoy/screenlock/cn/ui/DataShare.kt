/*
 * Wraps one private SharedPreferences file behind static get and put calls for Int, String and
 * Boolean values, callable from Java.
 */
package ej.easyjoy.screenlock.cn.ui

import android.content.Context
import android.content.SharedPreferences

/**
 * The app's one settings store. cn.PreferenceHelper and MyPreferenceProvider read and write the
 * same file.
 */
object DataShare {
    const val DB_NAME = "easy_locker_data"

    /**
     * init must run before any get or put, or this lateinit field throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var preferences: SharedPreferences

    @JvmStatic
    fun init(context: Context) {
        // The application context is kept, so this object holds no activity.
        preferences = context.applicationContext.getSharedPreferences(DB_NAME, Context.MODE_PRIVATE)
    }

    @JvmStatic
    @JvmOverloads
    fun getValue(key: String, defValue: Int = 0): Int {
        return preferences.getInt(key, defValue)
    }

    @JvmStatic
    fun putValue(key: String, value: Int) {
        // apply writes to disk in the background, while later reads in this process already see
        // the value.
        preferences.edit().putInt(key, value).apply()
    }

    @JvmStatic
    fun getStringValue(key: String, defValue: String): String {
        return preferences.getString(key, defValue) ?: defValue
    }

    @JvmStatic
    fun getStringValue(key: String): String? {
        return preferences.getString(key, null)
    }

    @JvmStatic
    fun putValue(key: String, value: String?) {
        preferences.edit().putString(key, value).apply()
    }

    @JvmStatic
    @JvmOverloads
    fun getBooleanValue(key: String, defValue: Boolean = false): Boolean {
        return preferences.getBoolean(key, defValue)
    }

    @JvmStatic
    fun putValue(key: String, value: Boolean) {
        preferences.edit().putBoolean(key, value).apply()
    }
}
