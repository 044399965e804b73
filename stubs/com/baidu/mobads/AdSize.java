/* Stand-in for the Baidu ad SDK's ad sizes. */
package com.baidu.mobads;

public enum AdSize {
    InterstitialOther
}
