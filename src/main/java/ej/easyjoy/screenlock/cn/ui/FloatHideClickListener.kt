/*
 * Toggles the stored edge-hiding setting and broadcasts the matching action, but only while the
 * stored float ball state is open.
 */
package ej.easyjoy.screenlock.cn.ui

import android.content.Intent
import android.view.View
import android.widget.Toast

/**
 * The hide row: switches the open float ball's edge hiding on or off.
 */
internal class FloatHideClickListener(private val fragment: FloatHomeFragment) : View.OnClickListener {
    override fun onClick(view: View?) {
        if (DataShare.getValue("state_float_open") != 1) {
            Toast.makeText(fragment.requireContext(), "请先打开悬浮球", Toast.LENGTH_SHORT).show()
            return
        }
        // Any stored value other than 1, including the default 0, counts as off, so the click
        // turns hiding on.
        val hideOpen = DataShare.getValue("state_float_hide_open") != 1
        DataShare.putValue("state_float_hide_open", if (hideOpen) 1 else 0)
        fragment.requireActivity().sendBroadcast(
            Intent(if (hideOpen) IntentExtras.ACTION_FLOAT_WINDOW_HIDE_OPEN else IntentExtras.ACTION_FLOAT_WINDOW_HIDE_CLOSE)
        )
    }
}
