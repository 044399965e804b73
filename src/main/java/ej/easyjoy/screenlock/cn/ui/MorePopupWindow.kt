/*
 * Builds a drop-down menu from an inflated layout inside a PopupWindow and wires each row to an
 * action: opening a store page for rating, showing a full-screen video ad, a recommendation
 * dialog, the about screen or the amusement screen. Everything is set up in the constructor
 * through init(), so the binding and the window exist before showAsDropDown can be called. Each
 * row handler dismisses the window first and then acts on the context given to the constructor.
 * Ad-related rows and their dividers are hidden when the ad manager's audit check returns false.
 */
package ej.easyjoy.screenlock.cn.ui

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow

import ej.easyjoy.common.base.RecommendDialogFragment
import ej.easyjoy.common.newAd.AdListener
import ej.easyjoy.common.newAd.AdManager
import ej.easyjoy.easylocker.cn.databinding.MorePopupMenuLayoutBinding
import ej.easyjoy.screenlock.cn.amusement.AmusementActivity

class MorePopupWindow(context: Context) {

    /**
     * Assigned in init() before any click handler exists, which is why the handlers can use !! on
     * it.
     */
    private var popupWindow: PopupWindow? = null

    private var onMenuItemClickListener: OnMenuItemClickListener? = null
    /**
     * Used by the row handlers, and some of them cast it: the support row needs an Activity and
     * the more-products row a BaseActivity. With any other context type, those clicks throw
     * ClassCastException.
     */
    private var mContext = context
    lateinit var binding: MorePopupMenuLayoutBinding


    init {
        init()
    }

    private fun goToMarket(context: Context) {
        if (Build.BRAND == "vivo" && context.packageManager.getPackageInfo(
                "com.bbk.appstore",
                PackageManager.GET_CONFIGURATIONS
            ).versionCode >= 5020
        ) {
            val uri = Uri.parse("market://details?id=${context.packageName}&th_name=need_comment")
            val intent = Intent(Intent.ACTION_VIEW, uri)
            intent.setPackage("com.bbk.appstore")
            context.startActivity(intent)
        } else if (Build.BRAND == "samsung") {
            val uri = Uri.parse("http://www.samsungapps.com/appquery/appDetail.as?appId=" + context.packageName)
            val intent = Intent()
            intent.setClassName("com.sec.android.app.samsungapps", "com.sec.android.app.samsungapps.Main")
            intent.data = uri
            try {
                context.startActivity(intent)
            } catch (e: ActivityNotFoundException) {
                e.printStackTrace()
            }
        } else {
            val uri = Uri.parse("market://details?id=${context.packageName}")
            val intent = Intent(Intent.ACTION_VIEW, uri)
            try {
                context.startActivity(intent)
            } catch (e: ActivityNotFoundException) {
                e.printStackTrace()
            }
        }
    }

    private fun init() {
        binding = MorePopupMenuLayoutBinding.inflate(LayoutInflater.from(mContext), null, false)
        popupWindow = PopupWindow(binding.root, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        popupWindow!!.contentView = binding.root
        // Outside-touchable together with focusable lets a tap outside the menu, or the Back key,
        // close it.
        popupWindow!!.isOutsideTouchable = true
        popupWindow!!.isFocusable = true

        binding.permissionSettingView.setOnClickListener {
            popupWindow!!.dismiss()
        }
        binding.commentUsView.setOnClickListener {
            popupWindow!!.dismiss()
            goToMarket(mContext)
        }
        binding.supportUsView.setOnClickListener {
            popupWindow!!.dismiss()
            // Any activity that opens this menu (MainActivity, the custom buttons page) serves.
            AdManager.getInstance().showFullVideoAd(mContext as Activity, "YOUR_FULL_VIDEO_AD_ID",
                "YOUR_TT_FULL_VIDEO_AD_POS_ID", "YOUR_TT_FULL_VIDEO_AD_ID", object: AdListener() {

                })
        }
        binding.moreProductView.setOnClickListener {
            popupWindow!!.dismiss()
            val recommendDialogFragment = RecommendDialogFragment()
            recommendDialogFragment.show((mContext as BaseActivity).supportFragmentManager, "")
        }
        binding.aboutUsView.setOnClickListener {
            popupWindow!!.dismiss()
            val intent = Intent(mContext, AboutUsActivity::class.java)
            (mContext).startActivity(intent)
        }
        binding.adMenu.setOnClickListener {
            popupWindow!!.dismiss()
            val intent = Intent(mContext, AmusementActivity::class.java)
            intent.putExtra("pager_index", 0)
            (mContext).startActivity(intent)
        }
        // GONE removes the support, more-products and ad rows with their dividers from the layout,
        // so no empty gap is left where they were.
        if (!AdManager.getInstance().showAdForAuditing(mContext)) {
            binding.supportUsView.visibility = View.GONE
            binding.supportUsDivider.visibility = View.GONE
            binding.moreProductView.visibility = View.GONE
            binding.adMenu.visibility = View.GONE
            binding.dividerView0.visibility = View.GONE
            binding.dividerView1.visibility = View.GONE
        }
    }

    fun setOnMenuItemClickListener(onMenuItemClickListener: OnMenuItemClickListener) {
        this.onMenuItemClickListener = onMenuItemClickListener
    }

    /**
     * Anchors the menu below the given view, shifted 20 pixels further down.
     */
    fun showAsDropDown(view: View) {
        popupWindow?.showAsDropDown(view, 0, 20)
    }

    interface OnMenuItemClickListener {
        fun onItemClick(v: View)
    }

    companion object {
        const val MODULE_STOPWATCH = 1
        const val MODULE_TIMEZONE = 2
        const val MODULE_COUNTDOWN = 3
    }
}
