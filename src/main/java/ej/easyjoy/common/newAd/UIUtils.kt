/*
 * Detaches a view from its parent when that parent is a ViewGroup; otherwise does nothing.
 */
package ej.easyjoy.common.newAd

import android.view.View
import android.view.ViewGroup

object UIUtils {
    fun removeFromParent(view: View?) {
        (view?.parent as? ViewGroup)?.removeView(view)
    }
}
