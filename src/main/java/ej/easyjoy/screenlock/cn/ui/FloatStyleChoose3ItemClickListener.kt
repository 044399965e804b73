/*
 * Applies the dialog's choice to one float button. It repaints the tapped ImageView, writes the
 * chosen model into the fragment's list at the shared index, updates the shared floatButtonModel
 * ref, saves the list as JSON and dismisses the dialog via dialogRef. Updating the ref means the
 * next tap on this button gates on the chosen type.
 */
package ej.easyjoy.screenlock.cn.ui

import android.text.TextUtils
import android.view.View
import android.widget.ImageView

import com.google.gson.Gson

import ej.easyjoy.easylocker.cn.R

import kotlin.jvm.internal.Ref

class FloatStyleChoose3ItemClickListener(
    private val clickListener: FloatStyleChoose3ClickListener,
    private val view: View?, private val dialogRef: Ref.ObjectRef<FloatShowStyleButtonChooseDialogFragment>
) : FloatShowStyleButtonChooseDialogFragment.OnItemClickListener {

    override fun onItemClick(chosenModel: FloatButtonModel) {
        val imageView = view as ImageView
        // indexOf never returns below -1, so realIndex always becomes index.element; an index past
        // the list end throws when the slot is written.
        var realIndex = clickListener.homeFragment.mFloatButtonModels!!.indexOf(clickListener.floatButtonModel.element)
        if (realIndex >= -1) {
            realIndex = clickListener.index.element
        }

        // Models of type 17 or more use the packageName rules below; others just set imageResource
        // as background.
        if (chosenModel.type >= 17) {
            // True for null or empty, so packageName!! only runs with a name present.
            if (TextUtils.isEmpty(chosenModel.packageName)) {
                imageView.setImageResource(chosenModel.imageResource)
                imageView.setBackgroundResource(R.drawable.float_button_no_content_bg)
            } else {
                // A nonzero resource is used as background with the foreground cleared; otherwise
                // the app's icon is loaded.
                if (chosenModel.imageResource != 0) {
                    imageView.setImageResource(0)
                    imageView.setBackgroundResource(chosenModel.imageResource)
                } else {
                    // 获取app的图标设置进来
                    imageView.setImageDrawable(PackageUtils.getAppIcon(clickListener.homeFragment.requireContext(), chosenModel.packageName!!))
                    imageView.setBackgroundResource(R.drawable.float_button_no_content_bg)
                }
            }
        } else {
            // Removes any earlier image or app icon so only the new background remains.
            imageView.setImageResource(0)
            imageView.setImageDrawable(null)
            imageView.setBackgroundResource(chosenModel.imageResource)
        }
        clickListener.homeFragment.mFloatButtonModels!![realIndex] = chosenModel
        // Updates the shared ref so the click listener's type 6 check uses the replacement.
        clickListener.floatButtonModel.element = chosenModel
        // Persists the entire list under the key the other choose listeners also write.
        DataShare.putValue("float_button_5_model_key", Gson().toJson(clickListener.homeFragment.mFloatButtonModels))
        dialogRef.element.dismiss()
    }
}
