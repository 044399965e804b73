/*
 * Handles taps on CircleMenuLayout items by letting the user swap the tapped float button for
 * another. A tap first passes a VIP gate, then opens FloatShowStyleButtonChooseDialogFragment over
 * the fragment's mFloatButtonModels. The dialog's callback repaints the tapped ImageView, replaces
 * the list entry, saves the whole list as JSON and dismisses the dialog. The list it edits belongs
 * to the FloatHomeFragment passed in.
 */
package ej.easyjoy.screenlock.cn.ui

import android.text.TextUtils
import android.view.View
import android.widget.ImageView

import com.google.gson.Gson

import ej.easyjoy.easylocker.cn.R

class FloatStyleChoose1MenuItemClickListener(val homeFragment: FloatHomeFragment) :
    CircleMenuLayout.OnMenuItemClickListener {

    override fun itemCenterClick(view: View?) {
    }

    /**
     * index is the tapped item's menu position and becomes the list slot overwritten; view must be
     * an ImageView or the later cast throws.
     */
    override fun itemClick(view: View?, floatButtonModel: FloatButtonModel, index: Int) {
        // Only VIP users may replace a type 6 item; others get the no-VIP prompt and no dialog
        // opens.
        if (!homeFragment.isVip && floatButtonModel.type == 6) {
            // 选择了会员功能
            homeFragment.showNoVipView("您需要开通会员才能替换这个菜单。")
            return
        }
        // The dialog gets the fragment's list object, with no copy made here; a null list throws
        // before anything is shown.
        val fragment = FloatShowStyleButtonChooseDialogFragment().apply {
            setHasData(homeFragment.mFloatButtonModels!!)
        }
        fragment.setOnItemClickListener(object : FloatShowStyleButtonChooseDialogFragment.OnItemClickListener {
            override fun onItemClick(chosenModel: FloatButtonModel) {
                val imageView = view as ImageView
                // indexOf returns -1 or more, so the check below always passes and realIndex ends
                // as index; an index outside the list throws when the slot is written.
                var realIndex = homeFragment.mFloatButtonModels!!.indexOf(floatButtonModel)
                if (realIndex >= -1) {
                    realIndex = index
                }
                // Types 17 and above draw on packageName and imageResource; lower types only use
                // imageResource as background. Example: type 20, packageName set, imageResource 0
                // shows that app's icon over the no-content background.
                if (chosenModel.type >= 17) {
                    // TextUtils.isEmpty is true for null as well, so the packageName!! below only
                    // runs with a non-empty name.
                    if (TextUtils.isEmpty(chosenModel.packageName)) {
                        imageView.setImageResource(chosenModel.imageResource)
                        imageView.setBackgroundResource(R.drawable.float_button_no_content_bg)
                    } else {
                        // A nonzero resource wins over the app icon: it becomes the background and
                        // the foreground image is cleared.
                        if (chosenModel.imageResource != 0) {
                            imageView.setImageResource(0)
                            imageView.setBackgroundResource(chosenModel.imageResource)
                        } else {
                            // 获取app的图标设置进来
                            imageView.setImageDrawable(PackageUtils.getAppIcon(homeFragment.requireContext(), chosenModel.packageName!!))
                            imageView.setBackgroundResource(R.drawable.float_button_no_content_bg)
                        }
                    }
                } else {
                    // Clears any foreground image or app icon left by an earlier choice, leaving
                    // only the new background.
                    imageView.setImageResource(0)
                    imageView.setImageDrawable(null)
                    imageView.setBackgroundResource(chosenModel.imageResource)
                }
                // The list is changed in place before saving, so the fragment and the saved JSON
                // agree.
                homeFragment.mFloatButtonModels!![realIndex] = chosenModel
                // The full list is serialized with Gson and passed to DataShare.putValue under the
                // same key the other choose listeners write.
                DataShare.putValue("float_button_5_model_key", Gson().toJson(homeFragment.mFloatButtonModels))
                fragment.dismiss()
            }
        })
        // requireActivity throws if the fragment is no longer attached.
        fragment.show(homeFragment.requireActivity().supportFragmentManager, "float_style")
    }
}
