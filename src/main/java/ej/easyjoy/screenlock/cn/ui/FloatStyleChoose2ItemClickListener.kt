/*
 * Applies a choice from the button-choose dialog to one float button. It repaints the tapped
 * ImageView, puts the chosen model into the fragment's list at the shared index, updates the
 * shared floatButtonModel ref, saves the list as JSON and dismisses the dialog through dialogRef.
 * Because the ref is updated, the next tap on this button gates on the newly chosen type.
 */
package ej.easyjoy.screenlock.cn.ui

import android.text.TextUtils
import android.view.View
import android.widget.ImageView

import com.google.gson.Gson

import ej.easyjoy.easylocker.cn.R

import kotlin.jvm.internal.Ref

class FloatStyleChoose2ItemClickListener(
    private val clickListener: FloatStyleChoose2ClickListener,
    private val view: View?, private val dialogRef: Ref.ObjectRef<FloatShowStyleButtonChooseDialogFragment>
) : FloatShowStyleButtonChooseDialogFragment.OnItemClickListener {

    override fun onItemClick(chosenModel: FloatButtonModel) {
        val imageView = view as ImageView
        // indexOf returns -1 or more, so the check always passes and the slot written is
        // index.element; an out-of-range index throws at the write.
        var realIndex = clickListener.homeFragment.mFloatButtonModels!!.indexOf(clickListener.floatButtonModel.element)
        if (realIndex >= -1) {
            realIndex = clickListener.index.element
        }

        // Types 17 and above follow the packageName rules below; lower types only set
        // imageResource as background.
        if (chosenModel.type >= 17) {
            // isEmpty covers null too, so packageName!! is reached only with a non-empty name.
            if (TextUtils.isEmpty(chosenModel.packageName)) {
                imageView.setImageResource(chosenModel.imageResource)
                imageView.setBackgroundResource(R.drawable.float_button_no_content_bg)
            } else {
                // A nonzero resource replaces the background and clears the foreground; with 0 the
                // app's icon is loaded instead.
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
            // Clears any earlier image or app icon so only the new background shows.
            imageView.setImageResource(0)
            imageView.setImageDrawable(null)
            imageView.setBackgroundResource(chosenModel.imageResource)
        }
        clickListener.homeFragment.mFloatButtonModels!![realIndex] = chosenModel
        // Keeps the shared ref current, so the click listener's type 6 check sees the replacement.
        clickListener.floatButtonModel.element = chosenModel
        // Saves the whole list, not just this slot, under the key shared with the other choose
        // listeners.
        DataShare.putValue("float_button_5_model_key", Gson().toJson(clickListener.homeFragment.mFloatButtonModels))
        // dialogRef was filled before show(), so element holds the open dialog here.
        dialogRef.element.dismiss()
    }
}
