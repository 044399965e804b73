/*
 * Opens the button-choose dialog when a single float button is tapped, after the VIP gate. The
 * ObjectRef and IntRef fields are shared with FloatStyleChoose2ItemClickListener, which reads the
 * slot index and writes the chosen model back into floatButtonModel.
 */
package ej.easyjoy.screenlock.cn.ui

import android.view.View

import kotlin.jvm.internal.Ref

class FloatStyleChoose2ClickListener(
    val homeFragment: FloatHomeFragment, val floatButtonModel: Ref.ObjectRef<FloatButtonModel>,
    val index: Ref.IntRef
) :
    View.OnClickListener {

    override fun onClick(view: View?) {
        // The gate reads the ref's current model, so it follows whatever was chosen last.
        if (floatButtonModel.element.type == 6 && !homeFragment.isVip) {
            // 选择了会员功能
            homeFragment.showNoVipView("您需要开通会员才能替换这个菜单。")
            return
        }
        val fragment = FloatShowStyleButtonChooseDialogFragment().apply {
            setHasData(homeFragment.mFloatButtonModels!!)
        }
        // Wrapping the dialog in an ObjectRef lets the item listener dismiss it after a choice.
        val dialogRef = Ref.ObjectRef<FloatShowStyleButtonChooseDialogFragment>().apply { element = fragment }
        fragment.setOnItemClickListener(FloatStyleChoose2ItemClickListener(this, view, dialogRef))
        fragment.show(homeFragment.requireActivity().supportFragmentManager, "float_style")
    }
}
