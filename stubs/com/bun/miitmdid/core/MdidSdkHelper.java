/*
 * Stand-in for the device-id (OAID) SDK: no device id is available, so InitSdk answers
 * "device not supported" (1008612) and InitCert accepts no certificate.
 */
package com.bun.miitmdid.core;

import android.content.Context;

import com.bun.miitmdid.interfaces.IIdentifierListener;

public class MdidSdkHelper {
    /**
     * listener is never called; the SDK reports ids through it.
     */
    public static int InitSdk(Context context, boolean isLogOn, boolean isGetOAID, boolean isGetVAID,
            boolean isGetAAID, IIdentifierListener listener) {
        return 1008612;
    }

    public static boolean InitCert(Context context, String cert) {
        return false;
    }
}
