/*
 * Lets a VIP user pick the floating button's single-click action from the popup shared with the
 * long-press setting; the choice is saved unless it matches the long-press action, and the style
 * model view is shown only when no action (0) is set.
 */
package ej.easyjoy.screenlock.cn.ui

import android.view.Gravity
import android.view.View
import android.widget.Toast
import ej.easyjoy.easylocker.cn.databinding.FragmentHomeBinding
import ej.easyjoy.screenlock.cn.permission.SensitivePermissionsDialogFragment

class FloatSimpleClickListener(
    private val binding: FragmentHomeBinding,
    private val fragment: HomeFragment
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Non-VIP users get the no-VIP view and never reach the permission dialog or popup.
        if (!fragment.isVip) {
            fragment.showNoVipView()
            return
        }
        SensitivePermissionsDialogFragment.showSensitivePermissionDialog(
            fragment.requireActivity(),
            object : SensitivePermissionsDialogFragment.OnPermissionRequest {
                override fun onRequest() {

                }

                override fun onConfirm() {

                }
            }
        )
        if (fragment.floatClickListenerPopup == null) {
            fragment.floatClickListenerPopup = FloatClickListenerPopup(fragment.requireContext())
        }
        fragment.floatClickListenerPopup!!.setOnMenuItemClickListener(object :
            FloatClickListenerPopup.OnMenuItemClickListener {
            override fun onItemClick(text: String, click: Int) {
                // Mirror of the long-press check: 0 never conflicts, any other value equal to the
                // stored long-press action is rejected with a toast.
                if (click != 0 && DataShare.getValue("float_button_click_long_listener_key") == click) {
                    Toast.makeText(
                        fragment.requireContext(),
                        "单击和长按不允许设置同一个操作，请您检查。",
                        Toast.LENGTH_SHORT
                    ).apply {
                        setGravity(Gravity.TOP, 0, 40)
                        show()
                    }
                    return
                }
                DataShare.putValue("float_button_click_simple_listener_key", click)
                binding.floatSimpleClickTextView.text = text
                fragment.floatClickListenerPopup!!.dismiss()
                // A set action hides the style model view; clearing it to 0 brings the view back.
                if (click != 0) {
                    fragment.hideFloatStyleModelView()
                } else {
                    fragment.showFloatStyleModelView()
                }
            }

        })
        // Type 0 marks single click.
        fragment.floatClickListenerPopup!!.setClickType(0)
        fragment.floatClickListenerPopup!!.showAsDropDown(binding.floatSimpleClickTextView)
    }
}
