/*
 * Robolectric tests of the user profile screen, each run against the local account server that
 * UserServerRule starts and stops around it. Each test first creates an account through the rule
 * or NetManager.userHttpService, stores its token in DataShare under mirror_user_token_key and
 * loads the user with checkUserFormWeb. It then opens the profile from the settings centre via
 * profile(). From there it drives the views and dialogs, waits for toasts with rule.awaitToast,
 * and checks the outcome both on screen and by asking the server for the user again.
 */
package ej.easyjoy.screenlock.cn.user

import android.Manifest
import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import ej.easyjoy.easylocker.cn.R
import ej.easyjoy.screenlock.cn.manager.GlobalInfoManager
import ej.easyjoy.screenlock.cn.net.NetManager
import ej.easyjoy.screenlock.cn.ui.DataShare
import ej.easyjoy.screenlock.cn.vo.SignInInfo
import ej.easyjoy.screenlock.cn.vo.UpdateEmailInfo
import ej.easyjoy.screenlock.cn.vo.UserInfoRequest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.File

@RunWith(RobolectricTestRunner::class)
class UserProfileTest {
    @get:Rule
    val rule = UserServerRule()

    /**
     * Read fresh on every use; the same global params go with every userHttpService call below.
     */
    private val params get() = GlobalInfoManager.getInstance().getGlobalParams(RuntimeEnvironment.getApplication())

    /**
     * Needs a stored token first: the head group of the settings centre is expected to start
     * UserInfoActivity, which rule.start checks and builds from that intent, and the wait returns
     * only once the activity has loaded its user.
     */
    private fun profile(): UserInfoActivity {
        val centre = Robolectric.buildActivity(UserSettingsActivity::class.java).setup().get()
        centre.binding.headGroup.performClick()
        val info = rule.start(centre, UserInfoActivity::class.java)
        rule.await { info.user != null }
        return info
    }

    /**
     * The dialog that pick last clicked; ShadowDialog keeps reporting it as the latest until the
     * next list appears, so without it a second pick would click the same, already used list
     * again.
     */
    private var picked: Any? = null

    /** Picks an item of the region list that is showing now. */
    private fun pick(item: Int) {
        // Waits for a showing AlertDialog other than the one already handled, which is the next
        // list of the region choice.
        rule.await { ShadowDialog.getLatestDialog().let { it is AlertDialog && it !== picked && it.isShowing } }
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        picked = dialog
        dialog.listView.performItemClick(dialog.listView, item, item.toLong())
    }

    @Test
    fun profileShowsTheStoredUser() {
        // The profile is filled on the server first, then checkUserFormWeb reloads the local copy
        // before the screen opens.
        val token = rule.signedIn("13800000020", "abc123")
        // Sex 0 is expected to show as the female button checked, blood type A as A型, and the
        // three area codes as the joined region 广东省-深圳市-南山区.
        NetManager.userHttpService.updateUserInfo(params, token, UserInfoRequest("小明", "王明", "1990-01-02", 0, "A", "440000", "440300", "440305", null, null)).execute()
        NetManager.userHttpService.bindEmail(params, token, UpdateEmailInfo("a@b.cn", "abc123", 0)).execute()
        UserViewModel(RuntimeEnvironment.getApplication()).checkUserFormWeb(token)
        val info = profile()
        // The region text is awaited rather than read at once, since it may be filled in after the
        // activity is shown.
        rule.await { info.binding.cityView.text == "广东省-深圳市-南山区" }
        assertEquals("小明", info.binding.nicknameView.text.toString())
        assertEquals("13800000020", info.binding.telephoneView.text)
        // An account signed up with a phone number hides the bind-phone entry.
        assertEquals(View.GONE, info.binding.bindTelView.visibility)
        assertEquals("a@b.cn", info.binding.emailView.text)
        assertEquals(View.VISIBLE, info.binding.emailCheckView.visibility)
        assertEquals("A型", info.binding.bloodTypeView.text)
        assertEquals("1990-01-02", info.binding.birthdayView.text)
        assertTrue(info.binding.femaleButton.isChecked)
        assertFalse(info.isCanUpdate)
    }

    @Test
    fun editedProfileIsSavedOrRefused() {
        val token = rule.signedIn("13800000021", "abc123")
        val info = profile()
        info.binding.nicknameView.setText("新名字")
        info.binding.maleButton.isChecked = true
        info.binding.bloodTypeView.performClick()
        val blood = rule.dialog(info, BloodChooseDialogFragment::class.java).dialog as AlertDialog
        // Item 2 of the blood list is expected to read AB型 on screen and be stored as AB.
        blood.listView.performItemClick(blood.listView, 2, 2)
        blood.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        rule.await { info.binding.bloodTypeView.text == "AB型" }
        info.binding.cityView.performClick()
        // Three lists appear one after another; taking item 0 of each gives 北京市-北京市-东城区, stored as
        // area code 110101.
        pick(0); pick(0); pick(0)
        rule.await { info.binding.cityView.text == "北京市-北京市-东城区" }
        info.binding.confirmButton.performClick()
        rule.awaitToast("修改成功")
        val user = rule.userInfo(token).result
        assertEquals("新名字", user.nickname)
        // The male button maps to sex 1, where the female one showed for sex 0 in the first test.
        assertEquals(1, user.sex)
        assertEquals("AB", user.bloodType)
        assertEquals("110101", user.areaCode)
        // The stored address joins the three names without the dashes the view shows.
        assertEquals("北京市北京市东城区", user.address)
        // The save also updates the local copy, read here through a fresh UserViewModel.
        assertEquals("新名字", UserViewModel(RuntimeEnvironment.getApplication()).getUserByToken(token)!!.nickname)

        info.binding.nameView.setText("李四")
        // With the server stopped the save request fails, so the toast is 修改失败.
        rule.server.stop()
        info.binding.confirmButton.performClick()
        rule.awaitToast("修改失败")
        assertTrue(info.isCanUpdate)
    }

    @Test
    fun chosenHeadImageIsUploadedOnSave() {
        val token = rule.signedIn("13800000022", "abc123")
        // Granted up front; the test expects the head view tap to start an ACTION_PICK activity
        // for a result straight away.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)
        val info = profile()
        info.binding.headView.performClick()
        val pickIntent = shadowOf(info).nextStartedActivityForResult.intent
        assertEquals(Intent.ACTION_PICK, pickIntent.action)
        val image = File(RuntimeEnvironment.getApplication().filesDir, "head.png")
        // Any content does; only the returned headImg URL is checked, which must lie under the
        // server's user/head/ path.
        image.writeBytes(byteArrayOf(1, 2, 3))
        // Delivers the file URI as the picker's answer; the upload is checked only after confirm
        // is pressed.
        shadowOf(info).receiveResult(pickIntent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(image)))
        info.binding.confirmButton.performClick()
        rule.awaitToast("修改成功")
        assertTrue(rule.userInfo(token).result.headImg.startsWith(rule.server.url + "user/head/"))
    }

    /**
     * A WeChat account starts without a phone; completing it with a new number issues a new token,
     * after which binding another number refuses one already registered on its own and accepts a
     * fresh one.
     */
    @Test
    fun bindPhoneCompletesAThirdPartyAccountThenBindsAnother() {
        // Registered on its own so that binding this number is refused later.
        rule.signUp("13800000023", "abc123")
        val code = rule.server.issueThirdCode("wechat", "wx-23")
        val oldToken = NetManager.userHttpService.thirdSignIn(params, "wechat", code, 1, 0, null).execute().body()!!.result.token
        // Stored and loaded as signedIn does, since this account comes from thirdSignIn instead.
        DataShare.putValue("mirror_user_token_key", oldToken)
        UserViewModel(RuntimeEnvironment.getApplication()).checkUserFormWeb(oldToken)
        val info = profile()
        assertEquals(View.VISIBLE, info.binding.bindTelView.visibility)
        info.binding.bindTelView.performClick()
        val complete = rule.dialog(info, AccountCompleteDialogFragment::class.java)
        complete.binding.telView.setText("13800000024")
        complete.binding.passwordView.setText("abc123")
        complete.binding.confirmButton.performClick()
        rule.awaitToast("已完善账号")
        // Completion replaces the stored token, so the new one is read back here for the checks
        // below.
        val token = DataShare.getStringValue("mirror_user_token_key", "")
        assertNotEquals(oldToken, token)
        assertEquals("13800000024", rule.userInfo(token).result.account)
        // The phone view is refreshed asynchronously after completion, so it is awaited.
        rule.await { info.binding.telephoneView.visibility == View.VISIBLE }
        assertEquals("13800000024", info.binding.telephoneView.text)
        assertEquals(View.GONE, info.binding.bindTelView.visibility)

        // The same entry now opens the phone-binding dialog instead of account completion.
        info.binding.bindTelView.performClick()
        val bind = rule.dialog(info, TelephoneBindDialogFragment::class.java)
        bind.binding.telView.setText("13800000023")
        bind.binding.passwordView.setText("abc123")
        bind.binding.confirmButton.performClick()
        rule.awaitToast("该手机号已单独注册账户，无法绑定，请您重新输入。")
        // Only the number changes; the dialog and its password stay as they were.
        bind.binding.telView.setText("13800000025")
        bind.binding.confirmButton.performClick()
        rule.awaitToast("绑定成功")
        assertEquals("13800000025", rule.userInfo(token).result.account)
    }

    /**
     * An empty password is refused without storing the email; the right one stores it with
     * emailCheck 0, shows a FistSignUpDialogFragment and lets the check entry open
     * EmailCheckDialogFragment.
     */
    @Test
    fun bindEmailChecksThePassword() {
        val token = rule.signedIn("13800000026", "abc123")
        val info = profile()
        info.binding.bindEmailView.performClick()
        val bind = rule.dialog(info, EmailBindDialogFragment::class.java)
        // In this dialog telView is the email field.
        bind.binding.telView.setText("me@mail.cn")
        bind.binding.passwordView.setText("")
        bind.binding.confirmButton.performClick()
        rule.awaitToast("密码错误")
        assertEquals(null, rule.userInfo(token).result.email)
        bind.binding.passwordView.setText("abc123")
        bind.binding.confirmButton.performClick()
        rule.awaitToast("邮箱更新成功")
        // Used as an assertion: rule.dialog fails after its wait if that dialog never appears.
        rule.dialog(info, FistSignUpDialogFragment::class.java)
        assertEquals("me@mail.cn", rule.userInfo(token).result.email)
        assertEquals(0, rule.userInfo(token).result.emailCheck)
        info.binding.emailCheckView.performClick()
        rule.dialog(info, EmailCheckDialogFragment::class.java)
    }

    /**
     * A wrong old password is refused; the right one closes the screen, clears the stored token
     * and makes the new password the one that signs in.
     */
    @Test
    fun passwordChangeSignsOut() {
        rule.signedIn("13800000027", "abc123")
        val info = profile()
        info.binding.moreView.performClick()
        // The more menu opens as a popup window, so its entry is found in the latest popup's
        // content.
        shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView.findViewById<TextView>(R.id.update_password_view)!!.performClick()
        val dialog = rule.dialog(info, PasswordUpdateDialogFragment::class.java)
        // In this dialog telView holds the old password and passwordView the new one.
        dialog.binding.telView.setText("abc999")
        dialog.binding.passwordView.setText("new123")
        dialog.binding.confirmButton.performClick()
        rule.awaitToast("原密码错误")
        dialog.binding.telView.setText("abc123")
        dialog.binding.confirmButton.performClick()
        rule.awaitToast("密码修改成功，请重新登录")
        assertTrue(info.isFinishing)
        assertEquals("", DataShare.getStringValue("mirror_user_token_key", ""))
        assertTrue(NetManager.userHttpService.userSignIn(params, SignInInfo("13800000027", "new123", null, null, 0, 0)).execute().body()!!.success)
    }
}
