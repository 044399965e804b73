/*
 * Wraps Umeng: init configures the SDK for phone devices on the cn channel, and logEvent forwards
 * a named event to MobclickAgent.
 */
package ej.easyjoy.screenlock.cn;

import android.content.Context;

import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

public class Analytics {

    public static void init(Context context){
        UMConfigure.init(context, "YOUR_UMENG_APP_KEY", "cn", UMConfigure.DEVICE_TYPE_PHONE, null);
    }

    public static void logEvent(Context context, String event){
        MobclickAgent.onEvent(context, event);
    }
}
