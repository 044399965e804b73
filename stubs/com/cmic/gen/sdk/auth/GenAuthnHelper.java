package com.cmic.gen.sdk.auth;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stands in for the carrier one-key login SDK, which is not available here: every request answers
 * "cancelled" (resultCode 200020) without a token.
 */
public class GenAuthnHelper {
    private static final GenAuthnHelper instance = new GenAuthnHelper();

    public static GenAuthnHelper getInstance(Context context) {
        return instance;
    }

    public void loginAuth(String appId, String appKey, GenTokenListener listener) {
        JSONObject result = new JSONObject();
        try {
            result.put("resultCode", "200020");
        } catch (JSONException e) {
        }
        listener.onGetTokenComplete(0, result);
    }
}
