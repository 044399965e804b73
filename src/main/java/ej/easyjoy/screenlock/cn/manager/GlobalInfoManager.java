/*
 * Supplies the query parameters that every account request carries, plus an event hook, through
 * one shared instance.
 */
package ej.easyjoy.screenlock.cn.manager;

import android.content.Context;
import android.os.Build;

import java.util.HashMap;
import java.util.Map;

/**
 * The common request params sent with every account server call, and the analytics events.
 */
public class GlobalInfoManager {
    public static final GlobalInfoManager instance = new GlobalInfoManager();

    public static GlobalInfoManager getInstance() {
        return instance;
    }

    public Map<String, String> getGlobalParams(Context context) {
        // A new map is built on each call, so a caller may add entries without affecting others.
        // On API 33, for example, sdkInt is "33".
        Map<String, String> params = new HashMap<>();
        params.put("packageName", context.getPackageName());
        params.put("sdkInt", String.valueOf(Build.VERSION.SDK_INT));
        return params;
    }

    /** Analytics are not part of this build. */
    public void addEvent(String event) {
    }
}
