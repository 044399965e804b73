/*
 * Exposes a FloatHomeFragment's binding field as a mutable property reference, so reading or
 * writing through the reference goes straight to that fragment.
 */
package ej.easyjoy.screenlock.cn.ui

import ej.easyjoy.easylocker.cn.databinding.FragmentFloatHomeBinding

import kotlin.jvm.internal.MutablePropertyReference0

class FloatHomeBindingReference(fragment: FloatHomeFragment): MutablePropertyReference0(fragment, FloatHomeFragment::class.java, "binding", "getBinding()Lej/easyjoy/easylocker/cn/databinding/FragmentFloatHomeBinding;", 0){
    override fun get(): Any? = (receiver as FloatHomeFragment).binding

    /**
     * Null is accepted; a non-null value of another type throws ClassCastException.
     */
    override fun set(value: Any?) {(receiver as FloatHomeFragment).binding = value as FragmentFloatHomeBinding?}
}
