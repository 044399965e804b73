// Stand-in for EasyFloat (com.github.princekin-f:EasyFloat, served only on JitPack): the callback that
// receives the float window's inflated layout.
package com.lzf.easyfloat.interfaces;

import android.view.View;

public interface OnInvokeView {
    void invoke(View view);
}
