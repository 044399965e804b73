/*
 * Subclasses AdListener for interstitial ads with no overrides, so it keeps the base behavior.
 */
package ej.easyjoy.screenlock.cn.ui

import ej.easyjoy.common.newAd.AdListener

internal class InterstitialAdListener : AdListener()
