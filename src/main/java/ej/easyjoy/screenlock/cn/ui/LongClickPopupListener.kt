/*
 * Lets the user choose the floating ball's long-click action from a popup that the fragment
 * creates once and keeps. The single-click picker shares the same popup, so its item listener and
 * click type are reset on every open. A choice equal to the stored single-click action is rejected
 * with a toast at the top of the screen and leaves the popup open.
 */
package ej.easyjoy.screenlock.cn.ui

import android.view.Gravity
import android.view.View
import android.widget.Toast

import ej.easyjoy.easylocker.cn.databinding.FragmentFloatHomeBinding

internal class LongClickPopupListener(
    private val binding: FragmentFloatHomeBinding,
    private val fragment: FloatHomeFragment
) : View.OnClickListener {

    override fun onClick(view: View?) {
        if (fragment.floatClickListenerPopup == null) {
            fragment.floatClickListenerPopup = FloatClickListenerPopup(fragment.requireContext())
        }
        fragment.floatClickListenerPopup!!.setOnMenuItemClickListener(object :
            FloatClickListenerPopup.OnMenuItemClickListener {
            override fun onItemClick(content: String, index: Int) {
                // The stored single-click action is read here without a default. The single-click
                // picker, in contrast, reads the long-click value with a default of 1.
                if (DataShare.getValue("float_button_click_simple_listener_key") == index) {
                    val toast = Toast.makeText(
                        fragment.requireContext(),
                        "单击和长按不允许设置同一个操作，请您检查。",
                        Toast.LENGTH_SHORT
                    )
                    toast.setGravity(Gravity.TOP, 0, 40)
                    toast.show()
                    return
                }
                DataShare.putValue("float_button_click_long_listener_key", index)
                binding.floatLongClickTextView.text = content
                fragment.floatClickListenerPopup!!.dismiss()
            }
        })
        // Click type 1 is set for this picker and 0 for the single-click one, before the popup is
        // shown below the text view.
        fragment.floatClickListenerPopup!!.setClickType(1)
        fragment.floatClickListenerPopup!!.showAsDropDown(binding.floatLongClickTextView)
    }
}
