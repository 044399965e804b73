/*
 * Loads the signed-in user through UserViewModel by the stored token and lets the user edit the
 * profile in place. Edits to the text fields, sex, region and head go straight into the User
 * object and call userInfoChangeListener, which sets isCanUpdate and restyles the confirm button;
 * confirm taps go to ConfirmButtonClickListener. The network helpers use blocking execute() calls,
 * must run off the main thread, and return null or false on any exception. Phone, email and
 * password actions first show a wait dialog and then run runCheckAccountCompleted with 0, 1 or 2.
 */
package ej.easyjoy.screenlock.cn.user

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.ViewModelProviders
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions
import com.wheelpicker.AdministrativeMap
import ej.easyjoy.easylocker.cn.R
import ej.easyjoy.easylocker.cn.databinding.ActivityUserInfoBinding
import ej.easyjoy.screenlock.cn.manager.GlobalInfoManager
import ej.easyjoy.screenlock.cn.net.NetManager
import ej.easyjoy.screenlock.cn.ui.BaseActivity
import ej.easyjoy.screenlock.cn.ui.DataShare
import ej.easyjoy.screenlock.cn.vo.CheckAccountResult
import ej.easyjoy.screenlock.cn.vo.CheckParamsResult
import ej.easyjoy.screenlock.cn.vo.UpdateAccountInfo
import ej.easyjoy.screenlock.cn.vo.UpdateEmailInfo
import ej.easyjoy.screenlock.cn.vo.UpdatePasswordInfo
import ej.easyjoy.screenlock.cn.vo.UploadResult
import ej.easyjoy.screenlock.cn.vo.User
import ej.easyjoy.screenlock.cn.vo.UserInfoRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import okhttp3.MediaType
import okhttp3.RequestBody
import java.io.File
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * The profile of the signed-in user: head, nickname, phone, email, name, sex, blood type,
 * birthday and region; binding phone and email, changing the password, deleting the account.
 */
class UserInfoActivity : BaseActivity() {
    companion object {
        /**
         * Request code for the gallery pick; onActivityResult ignores results with any other code.
         */
        private const val HEAD_REQUEST_CODE = 7
    }

    lateinit var binding: ActivityUserInfoBinding
    /**
     * The watchers and the sex group skip edits while this is null.
     */
    var user: User? = null
    var userViewModel: UserViewModel? = null
    val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
    var userInfoChangeListener: UserInfoChangeListener? = null
    /**
     * Flips to true on the first edit; nothing in this class sets it back.
     */
    var isCanUpdate = false
    /**
     * Cache copy of the last picked head image. uploadHeadImage returns null while this is unset,
     * since the !! throws inside its try.
     */
    var userHeadFile: File? = null
    var mAdministrativeMap: AdministrativeMap? = null
    /**
     * The chosen province, city and district; choosing a higher level clears the lower ones.
     */
    var userProvince: AdministrativeMap.Region? = null
    var userCity: AdministrativeMap.Region? = null
    var userArea: AdministrativeMap.Region? = null
    /**
     * Non-null while a wait dialog is up, so showWaitDialog never stacks two.
     */
    private var waitDialogFragment: WaitDialogFragment? = null

    interface UserInfoChangeListener {
        fun onChange()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityUserInfoBinding.inflate(layoutInflater)
        setContentView(binding.root)
        userViewModel = ViewModelProviders.of(this).get(UserViewModel::class.java)
        userInfoChangeListener = object : UserInfoChangeListener {
            override fun onChange() {
                isCanUpdate = true
                binding.confirmButton.setBackgroundResource(R.drawable.click_button_bg_1)
            }
        }
        binding.backView.setOnClickListener { finish() }
        binding.headView.setOnClickListener(ChangeHeadClickListener(this))
        binding.birthdayView.setOnClickListener(BirthdayClickListener(this))
        binding.bloodTypeView.setOnClickListener(BloodTypeClickListener(this))
        binding.confirmButton.setOnClickListener(ConfirmButtonClickListener(this))
        // Does nothing while mAdministrativeMap is null; otherwise starts the chain at level 0
        // with its a list.
        binding.cityView.setOnClickListener { chooseRegion(mAdministrativeMap?.a ?: return@setOnClickListener, 0) }
        binding.bindTelView.setOnClickListener {
            showWaitDialog()
            // Argument 0 marks the phone row; the email row passes 1 and the password menu item
            // passes 2.
            lifecycleScope.launch(Dispatchers.IO) { runCheckAccountCompleted(0) }
        }
        binding.bindEmailView.setOnClickListener {
            showWaitDialog()
            lifecycleScope.launch(Dispatchers.IO) { runCheckAccountCompleted(1) }
        }
        binding.emailCheckView.setOnClickListener {
            val fragment = EmailCheckDialogFragment()
            fragment.setOnConfirmListener(EmailCheckConfirmListener())
            fragment.show(supportFragmentManager, "email_check")
        }
        binding.moreView.setOnClickListener {
            val popupWindow = UserInfoPopupWindow(this)
            popupWindow.setOnMenuItemClickListener(object : UserInfoPopupWindow.OnMenuItemClickListener {
                override fun onItemClick(item: Int) {
                    if (item == UserInfoPopupWindow.DELETE_ACCOUNT) {
                        UserLogoutDialogFragment().show(supportFragmentManager, "logout")
                    } else if (item == UserInfoPopupWindow.UPDATE_PASSWORD) {
                        showWaitDialog()
                        lifecycleScope.launch(Dispatchers.IO) { runCheckAccountCompleted(2) }
                    }
                }
            })
            popupWindow.showAsDropDown(binding.moreView)
        }
        // The typed texts and the sex go into user; loading the same values changes nothing.
        binding.nicknameView.addTextChangedListener(UserTextWatcher({ it.nickname }, { u, text -> u.nickname = text }))
        binding.nameView.addTextChangedListener(UserTextWatcher({ it.name }, { u, text -> u.name = text }))
        binding.sexGroup.setOnCheckedChangeListener { _, checkedId ->
            val sex = if (checkedId == R.id.female_button) 0 else 1
            if (user != null && user!!.sex != sex) {
                user!!.sex = sex
                userInfoChangeListener?.onChange()
            }
        }
        // Observing with this activity as owner stops updates once the activity is destroyed.
        userViewModel!!.getUserLiveDataByToken(DataShare.getStringValue("mirror_user_token_key", ""))
            .observe(this, InitViewByDataObserver(this))
    }

    /**
     * read and write pick one User field, so one class serves both the nickname and the name.
     */
    private inner class UserTextWatcher(private val read: (User) -> String?, private val write: (User, String) -> Unit) : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        override fun afterTextChanged(s: Editable) {
            // Edits made before a user is loaded are dropped without marking a change.
            val currentUser = user ?: return
            if (read(currentUser) != s.toString()) {
                write(currentUser, s.toString())
                userInfoChangeListener?.onChange()
            }
        }
    }

    /** Province, then city, then district of the region table. */
    private fun chooseRegion(regions: List<AdministrativeMap.Region>, level: Int) {
        // Items show each region's a; picking one descends into its c list until level 2 or an
        // empty list.
        AlertDialog.Builder(this).setItems(regions.map { it.a }.toTypedArray()) { _, which ->
            val region = regions[which]
            when (level) {
                // Picking again at a higher level clears the stale lower choices.
                0 -> { userProvince = region; userCity = null; userArea = null }
                1 -> { userCity = region; userArea = null }
                else -> userArea = region
            }
            if (level < 2 && region.c.isNotEmpty()) {
                chooseRegion(region.c, level + 1)
            } else {
                // listOfNotNull drops unset levels: province P, city C and district D give
                // "P-C-D", and a two-level pick gives "P-C" with no trailing dash.
                binding.cityView.text = listOfNotNull(userProvince?.a, userCity?.a, userArea?.a).joinToString("-")
                userInfoChangeListener?.onChange()
            }
        }.show()
    }

    fun showWaitDialog() {
        // A second call while one dialog is showing does nothing; only dismissWaitDialog clears
        // the field.
        if (waitDialogFragment == null) {
            waitDialogFragment = WaitDialogFragment()
            waitDialogFragment!!.isCancelable = false
            waitDialogFragment!!.show(supportFragmentManager, "wait_dialog")
        }
    }

    fun dismissWaitDialog() {
        // dismissAllowingStateLoss tolerates calls after the state was saved, as when a network
        // reply lands while the screen is in the background.
        waitDialogFragment?.dismissAllowingStateLoss()
        waitDialogFragment = null
    }

    /**
     * Read from DataShare on every access, so a newly stored token is used by the next request.
     */
    private val token: String
        get() = DataShare.getStringValue("mirror_user_token_key", "")

    private val params: Map<String, String>
        get() = GlobalInfoManager.getInstance().getGlobalParams(this)

    fun checkUserFormWeb(token: String) {
        // A completed account comes with a new token; the screen shows and saves that token's user.
        userViewModel!!.liveToken = token
        userViewModel!!.checkUserFormWeb(token)
    }

    fun uploadHeadImage(): UploadResult? {
        return try {
            val image = RequestBody.create(MediaType.parse("image/*"), userHeadFile!!)
            NetManager.userHttpService.uploadHeadImage(params, token, image).execute().body()
        } catch (e: Exception) {
            null
        }
    }

    fun updateUserInfo(request: UserInfoRequest): Boolean {
        return try {
            // True only when a body exists and its result is exactly true; a missing body or a
            // failure gives false.
            NetManager.userHttpService.updateUserInfo(params, token, request).execute().body()?.result == true
        } catch (e: Exception) {
            false
        }
    }

    /**
     * Blocking; returns null on failure or an empty body.
     */
    fun checkAccountPassword(): CheckAccountResult? {
        return try {
            NetManager.userHttpService.checkAccountPassword(params, token).execute().body()
        } catch (e: Exception) {
            null
        }
    }

    suspend fun updateAccountPassword(tel: String, password: String) {
        // Requires the dialog tagged account_complete to be showing; otherwise the cast throws.
        val fragment = supportFragmentManager.findFragmentByTag("account_complete") as AccountCompleteDialogFragment
        CheckAccountCompletedConfirm(this, fragment, tel, password).confirm()
    }

    /**
     * Blocking, like bindEmail(info) and updatePassword below; each returns null on an exception
     * or a response without a body.
     */
    fun bindAccount(info: UpdateAccountInfo): CheckParamsResult? {
        return try {
            NetManager.userHttpService.bindAccount(params, token, info).execute().body()
        } catch (e: Exception) {
            null
        }
    }

    fun bindTel() {
        val fragment = TelephoneBindDialogFragment()
        // The callback receives the fragment, since this dialog does not close itself on confirm.
        fragment.setBindCallback(BindTelCallback(this, fragment))
        fragment.show(supportFragmentManager, "telephone_bind")
    }

    fun bindEmail(info: UpdateEmailInfo): CheckParamsResult? {
        return try {
            NetManager.userHttpService.bindEmail(params, token, info).execute().body()
        } catch (e: Exception) {
            null
        }
    }

    /**
     * This overload without arguments opens the dialog; bindEmail(info) performs the request.
     */
    fun bindEmail() {
        val fragment = EmailBindDialogFragment()
        fragment.setBindCallback(BindEmailCallback(this, fragment))
        fragment.show(supportFragmentManager, "email_bind")
    }

    fun updatePassword(info: UpdatePasswordInfo): CheckParamsResult? {
        return try {
            NetManager.userHttpService.updatePassword(params, token, info).execute().body()
        } catch (e: Exception) {
            null
        }
    }

    fun showUpdatePasswordView() {
        val fragment = PasswordUpdateDialogFragment()
        // The listener receives the fragment as well, since the dialog stays open after confirm.
        fragment.setOnConfirmListener(PasswordUpdateConfirmListener(this, fragment))
        fragment.show(supportFragmentManager, "password_update")
    }

    fun changeHead() {
        val intent = Intent(Intent.ACTION_PICK)
        intent.type = "image/*"
        // ACTION_PICK with an image type opens a picker; the result comes back with
        // HEAD_REQUEST_CODE.
        startActivityForResult(intent, HEAD_REQUEST_CODE)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == HEAD_REQUEST_CODE && resultCode == RESULT_OK && data?.data != null) {
            // Every pick overwrites the same cache file, so only the latest head is kept.
            val file = File(cacheDir, "user_head_image")
            // Copies the picked content into the file so that uploadHeadImage can send it as a
            // plain File.
            contentResolver.openInputStream(data.data!!)?.use { input -> file.outputStream().use { input.copyTo(it) } }
            userHeadFile = file
            // Shows the local copy circle-cropped at once; the upload waits for a later call to
            // uploadHeadImage.
            Glide.with(this).load(file).apply(RequestOptions.bitmapTransform(CircleCrop())).into(binding.headView)
            userInfoChangeListener?.onChange()
        }
    }
}
