/* Stand-in for the GroMore (bytedance mediation) ad SDK's error; the stand-in SDK serves no ads. */
package com.bytedance.msdk.api;

public class AdError {
    public final int code;
    public final String message;

    public AdError(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
