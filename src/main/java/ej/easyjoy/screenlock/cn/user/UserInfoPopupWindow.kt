/*
 * Builds a wrap-content popup menu with two entries. The layout is inflated once at construction,
 * and each entry reports its constant to a single registered callback and then dismisses the
 * popup. Callers register a listener, then anchor the popup below a view with showAsDropDown.
 */
package ej.easyjoy.screenlock.cn.user

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import ej.easyjoy.easylocker.cn.databinding.UserInfoPopupMenuLayoutBinding

class UserInfoPopupWindow(context: Context) {

    companion object {
        const val DELETE_ACCOUNT = 1 // 删除账号
        const val UPDATE_PASSWORD = 2 // 更新密码
    }

    private var mContext: Context = context
    lateinit var binding: UserInfoPopupMenuLayoutBinding
    private var popupWindow: PopupWindow? = null
    /**
     * Holds the listener's onItemClick as a function reference; while it is null, taps still
     * dismiss the popup but report nothing.
     */
    private var onMenuItemClickListener: ((item: Int) -> Unit)? = null

    init {
        init()
    }

    private fun init() {
        val layoutInflater = LayoutInflater.from(mContext)
        binding = UserInfoPopupMenuLayoutBinding.inflate(layoutInflater, null, false)

        popupWindow = PopupWindow(binding.root, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        popupWindow!!.contentView = binding.root
        popupWindow!!.isOutsideTouchable = true
        // Focusable together with outside-touchable lets a tap outside the popup or the back key
        // close it.
        popupWindow!!.isFocusable = true;

        binding.logoutView.setOnClickListener {
            onMenuItemClickListener?.invoke(DELETE_ACCOUNT)
            popupWindow!!.dismiss()
        }

        binding.updatePasswordView.setOnClickListener {
            onMenuItemClickListener?.invoke(UPDATE_PASSWORD)
            popupWindow!!.dismiss()
        }
    }

    interface OnMenuItemClickListener {
        fun onItemClick(item: Int)
    }

    fun setOnMenuItemClickListener(onMenuItemClickListener: OnMenuItemClickListener) {
        this.onMenuItemClickListener = onMenuItemClickListener::onItemClick
    }

    fun showAsDropDown(view: View) {
        // Places the popup 0 px horizontally and 10 px down from the anchor's bottom-left corner.
        popupWindow?.showAsDropDown(view, 0, 10)
    }
}
