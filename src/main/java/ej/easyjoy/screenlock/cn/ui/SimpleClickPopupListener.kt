/*
 * Lets a VIP user choose the floating ball's single-click action from the popup shared with the
 * long-click picker, creating the popup on first use. The chosen index is stored, shown in the
 * text view and used to decide whether the style-model view is visible. Non-VIP users only get the
 * no-VIP view.
 */
package ej.easyjoy.screenlock.cn.ui

import android.view.Gravity
import android.view.View
import android.widget.Toast

import ej.easyjoy.easylocker.cn.databinding.FragmentFloatHomeBinding

internal class SimpleClickPopupListener(
    private val binding: FragmentFloatHomeBinding,
    private val fragment: FloatHomeFragment
) : View.OnClickListener {

    override fun onClick(view: View?) {
        if (!fragment.isVip) {
            fragment.showNoVipView()
            return
        }
        if (fragment.floatClickListenerPopup == null) {
            fragment.floatClickListenerPopup = FloatClickListenerPopup(fragment.requireContext())
        }
        fragment.floatClickListenerPopup!!.setOnMenuItemClickListener(object :
            FloatClickListenerPopup.OnMenuItemClickListener {
            override fun onItemClick(content: String, index: Int) {
                // The long-click action defaults to 1 when not stored, so choosing index 1 here is
                // rejected until a different long-click action has been saved. The popup stays
                // open after the toast.
                if (DataShare.getValue("float_button_click_long_listener_key", 1) == index) {
                    val toast = Toast.makeText(
                        fragment.requireContext(),
                        "单击和长按不允许设置同一个操作，请您检查。",
                        Toast.LENGTH_SHORT
                    )
                    toast.setGravity(Gravity.TOP, 0, 40)
                    toast.show()
                    return
                }
                DataShare.putValue("float_button_click_simple_listener_key", index)
                binding.floatSimpleClickTextView.text = content
                fragment.floatClickListenerPopup!!.dismiss()
                // Only index 0 shows the style-model view, and every other index hides it.
                if (index != 0) {
                    fragment.hideFloatStyleModelView()
                } else {
                    fragment.showFloatStyleModelView()
                }
            }
        })
        fragment.floatClickListenerPopup!!.setClickType(0)
        fragment.floatClickListenerPopup!!.showAsDropDown(binding.floatSimpleClickTextView)
    }
}
