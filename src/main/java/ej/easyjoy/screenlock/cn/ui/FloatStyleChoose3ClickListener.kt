/*
 * Opens the button-choose dialog for a tapped float button once the VIP gate passes. Its ObjectRef
 * and IntRef fields are shared with FloatStyleChoose3ItemClickListener, which reads the slot index
 * and stores the chosen model back into floatButtonModel.
 */
package ej.easyjoy.screenlock.cn.ui

import android.view.View

import kotlin.jvm.internal.Ref

class FloatStyleChoose3ClickListener(
    val homeFragment: FloatHomeFragment, val floatButtonModel: Ref.ObjectRef<FloatButtonModel>,
    val index: Ref.IntRef
) :
    View.OnClickListener {

    override fun onClick(view: View?) {
        // Checks the ref's current model, so a replaced button is gated by its new type.
        if (floatButtonModel.element.type == 6 && !homeFragment.isVip) {
            // 选择了会员功能
            homeFragment.showNoVipView("您需要开通会员才能替换这个菜单。")
            return
        }
        val fragment = FloatShowStyleButtonChooseDialogFragment().apply {
            setHasData(homeFragment.mFloatButtonModels!!)
        }
        // The ObjectRef hands the dialog to the item listener so it can dismiss it.
        val dialogRef = Ref.ObjectRef<FloatShowStyleButtonChooseDialogFragment>().apply { element = fragment }
        fragment.setOnItemClickListener(FloatStyleChoose3ItemClickListener(this, view, dialogRef))
        fragment.show(homeFragment.requireActivity().supportFragmentManager, "float_style")
    }
}
