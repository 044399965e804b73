/*
 * RecyclerView adapter for one grid of float-button choices. ListAdapter compares each submitted
 * list of FloatButtonModel through FloatButtonModel.DIFFCALLBACK, so it rebinds only the rows that
 * changed. Each bound row shows the model's icon and name. A tap hands that row's model to the one
 * listener the adapter holds.
 */
package ej.easyjoy.screenlock.cn.ui

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import ej.easyjoy.easylocker.cn.databinding.AdapterFloatShowStyleButtonBinding

/**
 * One grid of the button chooser: icon and name of each button; a tap reports its model.
 */
class FloatShowStyleButtonAdapter :
    ListAdapter<FloatButtonModel, FloatShowStyleButtonAdapter.ViewHolder>(FloatButtonModel.DIFFCALLBACK) {
    /**
     * With no listener set, taps are ignored. The click lambdas read this field at tap time, so a
     * listener set after binding still applies.
     */
    private var onItemClickListener: OnItemClickListener? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(AdapterFloatShowStyleButtonBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val model = getItem(position)
        val iconView = holder.binding.iconView
        // Installed apps have no drawable of their own: their launcher icon is shown.
        if (!TextUtils.isEmpty(model.packageName) && model.imageResource == 0) {
            iconView.setImageDrawable(PackageUtils.getAppIcon(iconView.context, model.packageName!!))
        } else {
            // This branch also runs when both the package and the drawable are empty; then
            // setImageResource(0) leaves the icon blank.
            iconView.setImageResource(model.imageResource)
        }
        holder.binding.nameView.text = model.name
        holder.binding.root.setOnClickListener { onItemClickListener?.onItemClick(model) }
    }

    fun setOnItemClickListener(onItemClickListener: OnItemClickListener) {
        this.onItemClickListener = onItemClickListener
    }

    interface OnItemClickListener {
        fun onItemClick(floatButtonModel: FloatButtonModel)
    }

    class ViewHolder(val binding: AdapterFloatShowStyleButtonBinding) : RecyclerView.ViewHolder(binding.root)
}
