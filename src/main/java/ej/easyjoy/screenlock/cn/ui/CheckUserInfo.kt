/*
 * Suspend extension on MainActivity that resolves the signed-in user, derives VIP status from
 * their goods and applies it to the screen and stored settings. The user is looked up locally by
 * token, fetched from the web on a miss, then looked up again. The token and headImage refs are
 * shared with the caller, and headImage is written here. Lookups run on the caller's dispatcher,
 * while all view and preference changes are switched onto Dispatchers.Main.
 */
package ej.easyjoy.screenlock.cn.ui

import android.text.TextUtils
import android.util.Log
import android.view.View
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions
import ej.easyjoy.common.newAd.AdManager
import ej.easyjoy.easylocker.cn.R
import ej.easyjoy.screenlock.cn.MainActivity
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun MainActivity.checkUserInfo(token: Ref.ObjectRef<String?>, headImage: Ref.ObjectRef<String?>) {
    if (!TextUtils.isEmpty(token.element)) {
        val token = token.element!!
        // The local lookup comes first, so the remote fetch below runs only when no user is stored
        // for this token.
        var user = userViewModel!!.getUserByToken(token)
        if (user == null) {
            checkUserFormWeb(token)
            user = userViewModel!!.getUserByToken(token)
        }
        // headImage keeps its incoming value unless the user found has a non-null userId.
        if (user?.userId != null) {
            headImage.element = user.headImg
        }
    }
    // This runs even when the token check above failed, so token.element must be non-null here or
    // the !! throws.
    val userAndGoodsList = userViewModel!!.getUserGoodsByToken(token.element!!)
    // isVip is reset before the scan so that an earlier true cannot carry over. It ends true if
    // any entry has type 13 and status 1; for example, entries (13,0) and (13,1) give true.
    isVip = false
    for (userAndGoodsBean in userAndGoodsList) {
        if (userAndGoodsBean.goodsTypeId != null && userAndGoodsBean.goodsTypeId == 13) {
            if (userAndGoodsBean.status != null && userAndGoodsBean.status == 1) {
                isVip = true
            }
        }
    }
    withContext(Dispatchers.Main) {
        Log.e("sdjjsfjfjfj", "isVip=$isVip")
        Glide.with(this@checkUserInfo).load(headImage.element)
                .apply(RequestOptions.bitmapTransform(CircleCrop())).apply(
                        RequestOptions().placeholder(
                                R.drawable.user_head_normal_image
                        )
                )
                .into(binding.mainUserHeadView)
        // VIP and non-VIP users get different backgrounds behind the avatar.
        if (isVip) {
            binding.mainUserHeadView.setBackgroundResource(R.drawable.vip_head_backgroud_drawable_1)
        } else {
            binding.mainUserHeadView.setBackgroundResource(R.drawable.vip_enable_head_backgroud_drawable_1)
            // Non-VIP users lose the VIP-only float button settings
            DataShare.putValue("float_button_click_simple_listener_key", 0)
            val float_button_theme = DataShare.getValue("float_button_theme")
            // Themes 4 to 7 go back to 0; the check further down also resets any theme above 3, so
            // a theme of 8 becomes 0 as well.
            if (float_button_theme == 4 || float_button_theme == 5 || float_button_theme == 6 || float_button_theme == 7) {
                DataShare.putValue("float_button_theme", 0)
            }
            DataShare.putValue("screenshot_hide_float_state", false)
            DataShare.putValue("ad_hide_state", false)
            DataShare.putValue("more_ad_show_state", true)
            DataShare.putValue("float_start_location_x", 0)
            DataShare.putValue("float_start_location_y", 0)

            if (DataShare.getValue("float_button_theme") > 3) DataShare.putValue("float_button_theme", 0)
            // Button size is forced back to 2, and colours above 4 fall back to 0, so a stored
            // colour of 6 becomes 0.
            if (DataShare.getValue("float_center_button_size", 2) != 2) DataShare.putValue("float_center_button_size", 2)
            if (DataShare.getValue("float_button_color", 0) > 4) DataShare.putValue("float_button_color", 0)
        }
        // The ad button shows only when the audit check passes and more_ad_show_state is true; for
        // non-VIP users that flag was just set to true above.
        if (AdManager.getInstance().showAdForAuditing_1(this@checkUserInfo)) {
            if (DataShare.getBooleanValue("more_ad_show_state")) {
                binding.mainAdButton.visibility = View.VISIBLE
            } else {
                binding.mainAdButton.visibility = View.GONE
            }
        } else {
            binding.mainAdButton.visibility = View.GONE
        }
    }
}
