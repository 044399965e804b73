/*
 * Declares an AdListener subclass that adds no overrides, keeping inherited behavior.
 */
package ej.easyjoy.screenlock.cn.ui

import ej.easyjoy.common.newAd.AdListener

class FloatHomeInterstitialAdListener: AdListener()
