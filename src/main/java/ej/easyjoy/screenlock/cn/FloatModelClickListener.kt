/*
 * Checks the float-mode button on a click only while it is unchecked, so its checked-change
 * listener fires once per switch.
 */
package ej.easyjoy.screenlock.cn

import android.view.View

import ej.easyjoy.easylocker.cn.databinding.ActivityMainBinding

class FloatModelClickListener(private val binding: ActivityMainBinding) : View.OnClickListener {
    override fun onClick(v: View) {
        if (!binding.floatModelButton.isChecked) {
            binding.floatModelButton.isChecked = true
        }
    }
}
