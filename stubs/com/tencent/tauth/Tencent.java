package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

/**
 * Stands in for the QQ Open SDK's Tencent, which is not available: no instance is made, so QQ
 * sign-in reports its failure.
 */
public class Tencent {
    public static Tencent createInstance(String appId, Context context) {
        return null;
    }

    public boolean isSessionValid() {
        return false;
    }

    public int login(Activity activity, String scope, IUiListener listener) {
        listener.onCancel();
        return -1;
    }

    public static boolean onActivityResultData(int requestCode, int resultCode, Intent data, IUiListener listener) {
        return false;
    }
}
