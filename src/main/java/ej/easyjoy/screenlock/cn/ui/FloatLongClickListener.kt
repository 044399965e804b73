/*
 * Lets the user pick the floating button's long-press action from a drop-down popup shared with
 * the single-click setting, storing the choice and refusing one already used for single click.
 */
package ej.easyjoy.screenlock.cn.ui

import android.view.Gravity
import android.view.View
import android.widget.Toast
import ej.easyjoy.easylocker.cn.databinding.FragmentHomeBinding
import ej.easyjoy.screenlock.cn.permission.SensitivePermissionsDialogFragment

class FloatLongClickListener(
    private val binding: FragmentHomeBinding,
    private val fragment: HomeFragment
) : View.OnClickListener {

    override fun onClick(v: View?) {
        SensitivePermissionsDialogFragment.showSensitivePermissionDialog(
            fragment.requireActivity(),
            object : SensitivePermissionsDialogFragment.OnPermissionRequest {
                override fun onRequest() {

                }

                override fun onConfirm() {

                }
            }
        )
        // The popup is created once and kept on the fragment, so each open replaces its item
        // listener and click type.
        if (fragment.floatClickListenerPopup == null) {
            fragment.floatClickListenerPopup = FloatClickListenerPopup(fragment.requireContext())
        }
        fragment.floatClickListenerPopup!!.setOnMenuItemClickListener(object :
            FloatClickListenerPopup.OnMenuItemClickListener {
            override fun onItemClick(text: String, click: Int) {
                // Choice 0 skips the conflict check; e.g. if single click stores 3 and 3 is
                // picked, a warning toast appears, nothing is saved and the popup stays open.
                if (click != 0 && DataShare.getValue("float_button_click_simple_listener_key") == click) {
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
                DataShare.putValue("float_button_click_long_listener_key", click)
                binding.floatLongClickTextView.text = text
                fragment.floatClickListenerPopup!!.dismiss()
            }

        })
        // Type 1 marks long press; the single-click listener uses 0.
        fragment.floatClickListenerPopup!!.setClickType(1)
        fragment.floatClickListenerPopup!!.showAsDropDown(binding.floatLongClickTextView)
    }
}
