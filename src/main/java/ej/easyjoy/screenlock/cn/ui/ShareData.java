/*
 * Static helpers that read and write strings and ints in the private "easySender" preferences
 * file. A missing int reads as 0 and a missing string as an empty string. The writes use commit,
 * so the caller blocks until the value is stored.
 */
package ej.easyjoy.screenlock.cn.ui;

import android.content.Context;
import android.content.SharedPreferences;

public class ShareData {

	public static int getInt(Context c, String key) {
		SharedPreferences p = c.getSharedPreferences("easySender",
				Context.MODE_PRIVATE);
		return p.getInt(key, 0);
	}

	public static String getString(Context c, String key) {
		SharedPreferences p = c.getSharedPreferences("easySender",
				Context.MODE_PRIVATE);
		return p.getString(key, "");
	}

	public static void put(Context c, String key, String value) {
		SharedPreferences.Editor e = c.getSharedPreferences("easySender", Context.MODE_PRIVATE)
				.edit();
		e.putString(key, value);
		e.commit();
	}

	public static void put(Context c, String key, int value) {
		SharedPreferences.Editor e = c.getSharedPreferences("easySender", Context.MODE_PRIVATE)
				.edit();
		e.putInt(key, value);
		e.commit();
	}

}
