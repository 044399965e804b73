/*
 * Applies the button chosen in the style dialog to one slot of the fragment's button list. It then
 * redraws the circular menu from the updated list, saves the whole list as JSON and closes the
 * dialog. The fragment's list and view must be non-null.
 */
package ej.easyjoy.screenlock.cn.ui

import com.google.gson.Gson

import ej.easyjoy.easylocker.cn.R

internal class FloatStyleItemClickListener(
    private val fragment: FloatHomeFragment,
    private val floatButtonModel: FloatButtonModel,
    private val index: Int,
    private val dialogFragment: FloatShowStyleButtonChooseDialogFragment
) : FloatShowStyleButtonChooseDialogFragment.OnItemClickListener {

    override fun onItemClick(chosenModel: FloatButtonModel) {
        var realIndex = fragment.mFloatButtonModels!!.indexOf(floatButtonModel)
        if (realIndex >= -1) {
            realIndex = index
        }
        // A position outside the list throws before the menu is redrawn or anything is saved.
        fragment.mFloatButtonModels!![realIndex] = chosenModel
        val menuLayout = fragment.view!!.findViewById<CircleMenuLayout>(R.id.menuLayout)!!
        menuLayout.setFloatButtonResource(fragment.mFloatButtonModels!!, false, true)
        // The whole list is serialised, not just the changed item, so the stored JSON matches the
        // list just drawn.
        DataShare.putValue(
            "float_button_5_model_key",
            Gson().toJson(fragment.mFloatButtonModels)
        )
        dialogFragment.dismiss()
    }
}
