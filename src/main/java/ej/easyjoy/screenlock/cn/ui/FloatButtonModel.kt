/*
 * Holds one floating-button entry plus a DiffUtil callback that matches entries by type and
 * compares all fields for content.
 */
package ej.easyjoy.screenlock.cn.ui

import androidx.recyclerview.widget.DiffUtil

data class FloatButtonModel(var type: Int, var imageResource: Int,var imageResourceDark: Int, var isLockEnable: Boolean, var name: String?, var packageName: String?) {

    companion object {
        var DIFFCALLBACK: DiffUtil.ItemCallback<FloatButtonModel> = object : DiffUtil.ItemCallback<FloatButtonModel>() {

            override fun areItemsTheSame(oldItem: FloatButtonModel, newItem: FloatButtonModel): Boolean {
                // Equal type means same item, so two entries sharing a type would be treated as
                // one during diffing.
                return oldItem.type == newItem.type
            }

            override fun areContentsTheSame(oldItem: FloatButtonModel, newItem: FloatButtonModel): Boolean {
                return oldItem == newItem
            }
        }
    }

}
