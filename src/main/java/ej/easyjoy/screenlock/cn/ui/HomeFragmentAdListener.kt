/*
 * Subclasses AdListener without overriding anything, keeping all its default callbacks.
 */
package ej.easyjoy.screenlock.cn.ui

import ej.easyjoy.common.newAd.AdListener

class HomeFragmentAdListener : AdListener()
