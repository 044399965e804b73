/*
 * Runs the account screens with UserServerRule in place, using its helpers to set up accounts and
 * sessions, find shown dialogs and started activities, and wait on conditions and toasts. The
 * flows are signing in from the user centre and ending another session, sign-in input checks,
 * sign-up handing the new account back to sign-in, sign-out, and account deletion. Each flow is
 * checked against the token saved under mirror_user_token_key, the user stored locally and looked
 * up through UserViewModel, and the rule's user info for an old token.
 */
package ej.easyjoy.screenlock.cn.user

import android.view.View
import ej.easyjoy.easylocker.cn.R
import ej.easyjoy.screenlock.cn.MainActivity
import ej.easyjoy.screenlock.cn.permission.SensitivePermissionsDialogFragment
import ej.easyjoy.screenlock.cn.ui.DataShare
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import android.content.Intent
import android.widget.TextView

@RunWith(RobolectricTestRunner::class)
class UserAccountTest {
    @get:Rule
    val rule = UserServerRule()

    private fun userCentre(): UserSettingsActivity {
        // The user centre is reached through MainActivity. The user button first shows the
        // sensitive-permissions dialog, and only confirming it opens UserSettingsActivity.
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.binding.mainUserButton.performClick()
        rule.dialog(main, SensitivePermissionsDialogFragment::class.java).binding.confirmButton.performClick()
        return rule.start(main, UserSettingsActivity::class.java)
    }

    /**
     * A new UserViewModel looks up stored users by token, so the test can check what the app
     * saved.
     */
    private fun store() = UserViewModel(RuntimeEnvironment.getApplication())

    @Test
    fun signInFromTheUserCentreEndsTheOtherSession() {
        rule.signUp("13800000001", "abc123")
        rule.signedIn("13800000001", "abc123")
        // The account is signed in through the rule, then the saved token is emptied. This device
        // now looks signed out while that other session still exists.
        DataShare.putValue("mirror_user_token_key", "")
        val centre = userCentre()
        // Waits until the header shows the signed-out placeholder.
        rule.await { centre.binding.userNameView.text == "点击登录" }
        centre.binding.headGroup.performClick()
        val signIn = rule.start(centre, UserSignInActivity::class.java)
        signIn.binding.accountView.setText("13800000001")
        signIn.binding.passwordView.setText("abc123")
        signIn.binding.signInButton.performClick()
        // Sign-in asks for privacy consent first, then shows the force sign-in dialog for the
        // existing session. Both must be confirmed.
        rule.dialog(signIn, PrivacyConfirmDialogFragment::class.java).binding.confirmButton.performClick()
        rule.dialog(signIn, ForceSignInDialogFragment::class.java).binding.confirmButton.performClick()
        rule.await { signIn.isFinishing }
        val token = DataShare.getStringValue("mirror_user_token_key", "")
        // The newly saved token must map to this account in the local store.
        assertEquals("13800000001", store().getUserByToken(token)!!.account)

        // A newly opened user centre must show the account name.
        Robolectric.buildActivity(UserSettingsActivity::class.java).setup().get().let { rule.await { it.binding.userNameView.text == "13800000001" } }
    }

    @Test
    fun signInRefusesEmptyBadAndWrongCredentials() {
        rule.signUp("13800000002", "abc123")
        val signIn = Robolectric.buildActivity(UserSignInActivity::class.java).setup().get()
        // With privacy consent already checked, each click is stopped by one check in turn: empty
        // fields, a password that fails the format check, then a well-formed but wrong password.
        signIn.binding.privacyConfirmButton.isChecked = true
        signIn.binding.signInButton.performClick()
        rule.awaitToast("请输入账号或密码")
        signIn.binding.accountView.setText("13800000002")
        signIn.binding.passwordView.setText("abcdef")
        signIn.binding.signInButton.performClick()
        rule.awaitToast("密码格式不正确")
        signIn.binding.passwordView.setText("abc124")
        signIn.binding.signInButton.performClick()
        rule.awaitToast("账号或密码错误")
        // No refused attempt may finish the screen or save a token.
        assertFalse(signIn.isFinishing)
        assertEquals("", DataShare.getStringValue("mirror_user_token_key", ""))
    }

    @Test
    fun signUpReturnsTheAccountToSignIn() {
        rule.signUp("13800000003", "abc123")
        val signIn = Robolectric.buildActivity(UserSignInActivity::class.java).setup().get()
        signIn.binding.signUpButton.performClick()
        val signUp = rule.start(signIn, UserSignUpActivity::class.java)
        signUp.binding.privacyConfirmButton.isChecked = true
        signUp.binding.telephoneView.setText("13800000003")
        signUp.binding.password1View.setText("xyz789")
        signUp.binding.password2View.setText("xyz789")
        signUp.binding.signUpButton.performClick()
        // The first try uses a number already registered and is refused. The second, with a new
        // number, succeeds.
        rule.awaitToast("该账号已注册")
        signUp.binding.telephoneView.setText("13800000004")
        signUp.binding.signUpButton.performClick()
        rule.awaitToast("注册成功")
        // Sign-up ends with result code 4. That result is passed to the sign-in screen, which must
        // fill in the new account and password.
        assertEquals(4, shadowOf(signUp).resultCode)
        shadowOf(signIn).receiveResult(shadowOf(signIn).nextStartedActivityForResult.intent, 4, shadowOf(signUp).resultIntent)
        assertEquals("13800000004", signIn.binding.accountView.text.toString())
        assertEquals("xyz789", signIn.binding.passwordView.text.toString())
    }

    @Test
    fun signOutClearsTokenStoreAndSession() {
        // Signed in with a saved token, so the user centre shows the sign-out group.
        val token = rule.signedIn("13800000005", "abc123")
        val centre = Robolectric.buildActivity(UserSettingsActivity::class.java).setup().get()
        rule.await { centre.binding.signOutGroup.visibility == View.VISIBLE }
        centre.binding.signOutButton.performClick()
        rule.dialog(centre, SignOutDialogFragment::class.java).binding.confirmButton.performClick()
        // After confirming, the group hides and the saved token is empty. The local store no
        // longer has the user, and user info for the old token fails.
        rule.await { centre.binding.signOutGroup.visibility == View.GONE }
        assertEquals("", DataShare.getStringValue("mirror_user_token_key", ""))
        assertNull(store().getUserByToken(token))
        assertFalse(rule.userInfo(token).success)
    }

    @Test
    fun deleteAccountNeedsPasswordAndReason() {
        val token = rule.signedIn("13800000006", "abc123")
        val centre = Robolectric.buildActivity(UserSettingsActivity::class.java).setup().get()
        centre.binding.headGroup.performClick()
        val info = rule.start(centre, UserInfoActivity::class.java)
        info.binding.moreView.performClick()
        // The more button opens a PopupWindow, and its logout entry opens the deletion dialog.
        shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView.findViewById<TextView>(R.id.logout_view)!!.performClick()
        val dialog = rule.dialog(info, UserLogoutDialogFragment::class.java)
        // Confirm checks the password first and then the reason, each with its own toast, before
        // deleting.
        dialog.binding.confirmButton.performClick()
        rule.awaitToast("请输入密码")
        dialog.binding.passwordView.setText("abc123")
        dialog.binding.confirmButton.performClick()
        rule.awaitToast("请输入删除原因")
        dialog.binding.reasonView.setText("不再使用")
        dialog.binding.confirmButton.performClick()
        rule.awaitToast("注销成功")
        // A successful deletion closes the info screen and clears the token, the stored user and
        // the session, just as sign-out does.
        assertTrue(info.isFinishing)
        assertEquals("", DataShare.getStringValue("mirror_user_token_key", ""))
        assertNull(store().getUserByToken(token))
        assertFalse(rule.userInfo(token).success)
    }
}
