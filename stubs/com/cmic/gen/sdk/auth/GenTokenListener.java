package com.cmic.gen.sdk.auth;

import org.json.JSONObject;

/** Stands in for the carrier one-key login SDK's token listener (the SDK is not available). */
public interface GenTokenListener {
    void onGetTokenComplete(int requestCode, JSONObject result);
}
