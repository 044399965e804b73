// Stands in for EasyFloat's OnInvokeView (com.lzf.easyfloat, not served by Maven Central).
package com.lzf.easyfloat.interfaces

import android.view.View

fun interface OnInvokeView {
    fun invoke(view: View)
}
