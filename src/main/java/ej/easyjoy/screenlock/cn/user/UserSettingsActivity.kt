/*
 * Shows the signed-in user's head, name, ID and VIP state, and wires the settings rows. onCreate
 * sets the click handlers once. onResume calls updateView, which reads the stored token, loads the
 * user and goods from UserViewModel on IO, and fills the views on Main. The isVip field is shared:
 * updateView sets it, and the ad-hide switch reads it to decide whether to save its state or undo
 * the tap and show a VIP tip. Sign out clears the token first, deletes the stored user and goods
 * of the old token, then calls updateView again, so the screen falls back to the signed-out look.
 */
package ej.easyjoy.screenlock.cn.user

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.lifecycle.ViewModelProviders
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions
import ej.easyjoy.easylocker.cn.R
import ej.easyjoy.easylocker.cn.databinding.ActivityUserSettingsBinding
import ej.easyjoy.screenlock.cn.permission.PermissionCheckUtils
import ej.easyjoy.screenlock.cn.ui.BaseActivity
import ej.easyjoy.screenlock.cn.ui.DataShare
import ej.easyjoy.screenlock.cn.vo.User
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The user centre: head, name, ID and VIP mark of the signed-in user, the VIP page, the ad-hide
 * switch (VIP only), clear cache, the permission page, device and SDK info, and sign out.
 */
class UserSettingsActivity : BaseActivity() {
    /**
     * Set in onCreate before any listener or updateView can touch it.
     */
    lateinit var binding: ActivityUserSettingsBinding
    /**
     * Created in onCreate; the !! uses in updateView and in sign out rely on that.
     */
    var userViewModel: UserViewModel? = null
    /**
     * Written only by updateView. Until its first read finishes it stays false, so the ad-hide
     * switch treats the user as non-VIP.
     */
    var isVip = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityUserSettingsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        userViewModel = ViewModelProviders.of(this).get(UserViewModel::class.java)

        binding.backView.setOnClickListener { finish() }
        binding.headGroup.setOnClickListener {
            // An empty token means no one is signed in, so the head opens sign-in; otherwise it
            // opens the user info page.
            if (TextUtils.isEmpty(DataShare.getStringValue("mirror_user_token_key", ""))) {
                startActivity(Intent(this, UserSignInActivity::class.java))
            } else {
                startActivity(Intent(this, UserInfoActivity::class.java))
            }
        }
        binding.subscribeButton.setOnClickListener {
            startActivity(Intent(this, UserVipActivity::class.java))
        }
        // The switch has already flipped when a click listener runs, so isChecked is the new
        // state. For a non-VIP user the flip is undone and a tip dialog is shown instead, so
        // ad_hide_state is not written.
        binding.adHideCheck.setOnClickListener {
            if (isVip) {
                DataShare.putValue("ad_hide_state", binding.adHideCheck.isChecked)
            } else {
                binding.adHideCheck.isChecked = false
                val dialogFragment = UserSettingsTipsDialogFragment()
                dialogFragment.setSeverModel(13)
                dialogFragment.show(supportFragmentManager, "vip_tips")
            }
        }
        binding.settingsClearCacheView.setOnClickListener {
            // deleteRecursively removes the cache directory and everything under it.
            cacheDir.deleteRecursively()
            Toast.makeText(this, "缓存已清除", Toast.LENGTH_SHORT).show()
        }
        binding.settingsPermissionView.setOnClickListener {
            PermissionCheckUtils.startPermissionActivity(this)
        }
        // The device and SDK rows are filled once here, not in updateView, since their values do
        // not change while the activity lives.
        binding.deviceInfoView.addView(TextView(this).apply { text = Build.MANUFACTURER + " " + Build.MODEL })
        binding.sdkInfoView.addView(TextView(this).apply { text = "Android " + Build.VERSION.RELEASE + " (SDK " + Build.VERSION.SDK_INT + ")" })
        binding.signOutButton.setOnClickListener {
            val fragment = SignOutDialogFragment()
            fragment.addSignOutSuccessCallback(object : SignOutDialogFragment.SignOutSuccessCallback {
                override fun success() {
                    // The token is read before it is cleared, so the stored user and goods of that
                    // token can still be deleted.
                    val token = DataShare.getStringValue("mirror_user_token_key", "")
                    // Clearing first makes the later updateView see an empty token and show the
                    // signed-out state.
                    DataShare.putValue("mirror_user_token_key", "")
                    lifecycleScope.launch(Dispatchers.IO) {
                        userViewModel!!.deleteUserByToken(token)
                        userViewModel!!.deleteUserGoodsByToken(token)
                        // Called only after both deletes have finished, and on Main as updateView
                        // expects.
                        withContext(Dispatchers.Main) { updateView() }
                    }
                }
            })
            fragment.show(supportFragmentManager, "sign_out")
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every return, so changes made on the sign-in, user info or VIP pages show up
        // here.
        updateView()
    }

    /** Reads the user and the user's goods of the stored token from the local store. */
    private fun updateView() {
        val token = DataShare.getStringValue("mirror_user_token_key", "")
        lifecycleScope.launch(Dispatchers.IO) {
            var user: User? = null
            // Reset on every pass, so a user who signed out or lost VIP does not keep the old
            // value.
            isVip = false
            if (!TextUtils.isEmpty(token)) {
                user = userViewModel!!.getUserByToken(token)
                for (userGoods in userViewModel!!.getUserGoodsByToken(token)) {
                    // Only goods type 13 with status 1 counts. For example, goods (13,0) and (5,1)
                    // leave isVip false, while (5,1) and (13,1) set it true.
                    if (userGoods.goodsTypeId == 13 && userGoods.status == 1) {
                        isVip = true
                    }
                }
            }
            withContext(Dispatchers.Main) {
                if (user != null) {
                    Glide.with(this@UserSettingsActivity).load(user.headImg)
                        .apply(RequestOptions.bitmapTransform(CircleCrop()))
                        .apply(RequestOptions().placeholder(R.drawable.user_head_normal_image_1))
                        .into(binding.headView)
                    // Falls back to the account when the nickname is empty.
                    binding.userNameView.text = if (!TextUtils.isEmpty(user.nickname)) user.nickname else user.account
                    binding.userIdView.text = "ID: " + user.userId
                    binding.signOutGroup.visibility = View.VISIBLE
                } else {
                    binding.headView.setImageResource(R.drawable.user_head_normal_image_1)
                    binding.userNameView.text = "点击登录"
                    binding.userIdView.text = ""
                    binding.signOutGroup.visibility = View.GONE
                }
                binding.vipTipsImageView.visibility = if (isVip) View.VISIBLE else View.GONE
                binding.hideAdVipTipsView.visibility = if (isVip) View.GONE else View.VISIBLE
                // The switch shows on only for a VIP whose stored ad_hide_state is true. A non-VIP
                // sees it off, although the stored value is kept.
                binding.adHideCheck.isChecked = isVip && DataShare.getBooleanValue("ad_hide_state")
            }
        }
    }
}
