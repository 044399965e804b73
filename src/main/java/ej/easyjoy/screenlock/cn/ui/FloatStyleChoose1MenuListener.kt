/*
 * Opens a float-style chooser dialog when a circle menu item in HomeFragment is clicked, and hands
 * the clicked model, its index and the dialog to FloatStyleChoose1ItemClick.
 */
package ej.easyjoy.screenlock.cn.ui

import android.view.View

import kotlin.jvm.internal.Ref

internal class FloatStyleChoose1MenuListener(private val fragment: HomeFragment)
    : CircleMenuLayout.OnMenuItemClickListener {
    override fun itemClick(view: View?, floatButtonModel: FloatButtonModel, index: Int) {
        // Non-VIP users clicking a type 6 model get the no-VIP view and no dialog.
        if (!fragment.isVip && floatButtonModel.type == 6) {
            fragment.showNoVipView("您需要开通会员才能替换这个菜单。")
            return
        }
        val dialogRef = Ref.ObjectRef<FloatShowStyleButtonChooseDialogFragment>()
        dialogRef.element = FloatShowStyleButtonChooseDialogFragment()
        // Throws if the fragment's model list is still null.
        dialogRef.element?.setHasData(fragment.mFloatButtonModels!!)
        dialogRef.element?.setOnItemClickListener(FloatStyleChoose1ItemClick(this, floatButtonModel, index, dialogRef))
        dialogRef.element?.show(fragment.requireActivity().supportFragmentManager, "float_style")
    }

    override fun itemCenterClick(view: View?) {

    }
}
