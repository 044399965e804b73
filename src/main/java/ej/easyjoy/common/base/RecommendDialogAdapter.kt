/*
 * A RecyclerView adapter over its own copy of a product list. submit replaces the rows and redraws
 * all of them, and each bound row shows the name and sets its button to open that package's market
 * page.
 */
package ej.easyjoy.common.base

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import ej.easyjoy.easylocker.cn.R

/**
 * Rows of the "more products" dialog: a product's name and a button that opens its market page.
 */
class RecommendDialogAdapter : RecyclerView.Adapter<RecommendDialogAdapter.ViewHolder>() {
    private val products = ArrayList<ProductUtils.Product>()
    /**
     * Null keeps the layout's button background; it is read in onBindViewHolder, so set it before
     * rows bind, or call submit again afterwards.
     */
    private var buttonRes: Int? = null

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * The !! fails as soon as a row is created if its layout lacks either id.
         */
        val nameView: TextView = view.findViewById<TextView>(R.id.product_name_view)!!
        val button: TextView = view.findViewById<TextView>(R.id.product_button)!!
    }

    fun setButtonRes(res: Int?) {
        buttonRes = res
    }

    fun submit(list: List<ProductUtils.Product>) {
        products.clear()
        products.addAll(list)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.adapter_recommend_dialog, parent, false))

    override fun getItemCount() = products.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val product = products[position]
        holder.nameView.text = product.name
        buttonRes?.let { holder.button.setBackgroundResource(it) }
        holder.button.setOnClickListener {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=${product.packageName}"))
            try {
                it.context.startActivity(intent)
            } catch (e: ActivityNotFoundException) {
                e.printStackTrace()
            }
        }
    }
}
