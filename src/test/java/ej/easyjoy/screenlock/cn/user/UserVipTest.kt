/*
 * Robolectric tests of the VIP and sign-in paths against the rule's local account server: the
 * ad-hiding switch, buying goods and third-party sign-in. The Alipay PayTask and AuthTask shown
 * answer resultStatus 6001 to every call, so only the WeChat path reaches an order. Its reply is
 * delivered by calling WXPayEntryActivity.onResp and WXEntryActivity.onResp directly. Whether an
 * order counts as paid is decided by the server, which the test flips with markPaid.
 */
package ej.easyjoy.screenlock.cn.user

import android.view.View
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.modelpay.PayResp
import ej.easyjoy.easylocker.cn.wxapi.PayCallback
import ej.easyjoy.easylocker.cn.wxapi.WXEntryActivity
import ej.easyjoy.easylocker.cn.wxapi.WXPayEntryActivity
import ej.easyjoy.screenlock.cn.manager.GlobalInfoManager
import ej.easyjoy.screenlock.cn.manager.QuickSignInManager
import ej.easyjoy.screenlock.cn.net.NetManager
import ej.easyjoy.screenlock.cn.ui.DataShare
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class UserVipTest {
    @get:Rule
    val rule = UserServerRule()

    @Before
    fun wechat() {
        // Creates the WeChat API object that QuickSignInManager.wxApi holds; thirdPartySignIns
        // dereferences it with !!.
        QuickSignInManager.getInstance().createWXAPI(RuntimeEnvironment.getApplication())
    }

    private val params get() = GlobalInfoManager.getInstance().getGlobalParams(RuntimeEnvironment.getApplication())

    @Test
    fun vipOnlySwitchLeadsToSignInOrVipPage() {
        val centre = Robolectric.buildActivity(UserSettingsActivity::class.java).setup().get()
        centre.binding.adHideCheck.performClick()
        rule.dialog(centre, UserSettingsTipsDialogFragment::class.java).binding.confirmButton.performClick()
        rule.start(centre, UserSignInActivity::class.java)
        assertFalse(centre.binding.adHideCheck.isChecked)

        // The same centre is reused; only the stored token changes between the two halves.
        rule.signedIn("13800000030", "abc123")
        centre.binding.adHideCheck.performClick()
        rule.dialog(centre, UserSettingsTipsDialogFragment::class.java).binding.confirmButton.performClick()
        rule.start(centre, UserVipActivity::class.java)
        assertFalse(DataShare.getBooleanValue("ad_hide_state"))
    }

    @Test
    fun orderStaysUnpaidUntilTheServerIsPaid() {
        val token = rule.signedIn("13800000031", "abc123")
        val centre = Robolectric.buildActivity(UserSettingsActivity::class.java).setup().get()
        centre.binding.subscribeButton.performClick()
        val vip = rule.start(centre, UserVipActivity::class.java)
        val list = vip.binding.goodsRecyclerView
        // The goods list fills asynchronously; exactly one item is expected.
        rule.await { list.adapter?.itemCount == 1 }
        // A RecyclerView creates its child views only during layout, so without measure and layout
        // getChildAt(0) would be null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1000, 2000)
        list.getChildAt(0).performClick()
        // The same pay intent starts both PayActivity instances below and is later answered to the
        // VIP page.
        val payIntent = shadowOf(vip).nextStartedActivityForResult.intent

        val aliPay = Robolectric.buildActivity(PayActivity::class.java, payIntent).setup().get()
        // Alipay, the default, shows its check mark before any tap.
        assertNotNull(aliPay.binding.aliStateView.drawable)
        // The PayTask shown answers resultStatus 6001 to every payment, which the app reports as
        // 支付异常.
        aliPay.binding.payButton.performClick()
        rule.awaitToast("支付异常")

        // The controller is kept so the activity can be paused and resumed after the WeChat reply.
        val controller = Robolectric.buildActivity(PayActivity::class.java, payIntent).setup()
        val pay = controller.get()
        pay.binding.weChatButton.performClick()
        pay.binding.payButton.performClick()
        // The order number appears on PayCallback.callback once the WeChat order is made.
        rule.await { PayCallback.callback?.orderInfo != null }
        val orderNo = PayCallback.callback!!.orderInfo!!
        // errCode 0 is WeChat's success code; the entry activity is built only to deliver this
        // reply.
        Robolectric.buildActivity(WXPayEntryActivity::class.java).setup().get().onResp(PayResp().apply { errCode = 0 })
        // Resuming the pay screen is what makes it act on the reply and finish.
        controller.pause().resume()
        rule.await { pay.isFinishing }
        // The same result code 6 is fed back to the VIP page below.
        assertEquals(6, shadowOf(pay).resultCode)
        val result = rule.start(pay, PayResultActivity::class.java)
        assertEquals("支付未完成", result.binding.resultStateTextView.text)
        // The server has not marked the order paid, so no goods reach the local store.
        assertTrue(UserViewModel(RuntimeEnvironment.getApplication()).getUserGoodsByToken(token).isEmpty())

        // Marking the order paid on the server is what makes the user VIP; the WeChat reply alone
        // did not.
        rule.server.markPaid(orderNo)
        shadowOf(vip).receiveResult(payIntent, 6, null)
        rule.await { vip.binding.userGoodsGroup.visibility == View.VISIBLE }
        // A new centre reads the VIP state afresh; the tips image shows once the goods have
        // loaded.
        val vipCentre = Robolectric.buildActivity(UserSettingsActivity::class.java).setup().get()
        rule.await { vipCentre.binding.vipTipsImageView.visibility == View.VISIBLE }
        vipCentre.binding.adHideCheck.performClick()
        assertTrue(DataShare.getBooleanValue("ad_hide_state"))
    }

    @Test
    fun thirdPartySignIns() {
        val signIn = Robolectric.buildActivity(UserSignInActivity::class.java).setup().get()
        signIn.binding.privacyConfirmButton.isChecked = true
        signIn.binding.aliButton.performClick()
        rule.awaitToast("支付宝授权码获取失败")
        signIn.binding.qqButton.performClick()
        rule.awaitToast("QQ登录失败")
        signIn.binding.wxButton.performClick()
        // No WeChat app exists in the Robolectric environment, so isWXAppInstalled is false.
        assertFalse(QuickSignInManager.wxApi!!.isWXAppInstalled)

        // An Alipay account that is not bound yet is bound to an existing account.
        rule.signUp("13800000032", "abc123")
        val code = rule.server.issueThirdCode("alipay", "2088-32")
        signIn.showWaitDialog()
        // Runs on its own thread while rule.dialog on the test thread idles the main looper and
        // waits for the tips dialog.
        Thread { signIn.toSignInAli(code, -1, 0, null) }.start()
        // Cancelling the tips dialog is expected to open ThirdAccountBindActivity for linking.
        rule.dialog(signIn, TipsDialogFragment::class.java).binding.cancelButton.performClick()
        val bind = rule.start(signIn, ThirdAccountBindActivity::class.java)
        bind.binding.accountView.setText("13800000032")
        bind.binding.passwordView.setText("abc123")
        bind.binding.signInButton.performClick()
        rule.await { bind.isFinishing }
        // A fresh code for the same Alipay id now signs in to the linked phone account.
        val linked = NetManager.userHttpService.thirdSignIn(params, "alipay", rule.server.issueThirdCode("alipay", "2088-32"), -1, 1, null).execute().body()!!
        assertEquals("13800000032", rule.userInfo(linked.result.token).result.account)
        // Clears the stored token so the WeChat part starts signed out.
        DataShare.putValue("mirror_user_token_key", "")

        // WeChat comes back with an auth code: the token is stored and sign-in closes on resume.
        val entry = Robolectric.buildActivity(WXEntryActivity::class.java).setup().get()
        entry.onResp(SendAuth.Resp().apply { errCode = 0; this.code = rule.server.issueThirdCode("wechat", "wx-32") })
        rule.await { DataShare.getStringValue("mirror_user_token_key", "") != "" }
        // A sign-in screen opened with a token already stored is expected to finish itself with
        // result code 2.
        val wxSignIn = Robolectric.buildActivity(UserSignInActivity::class.java).setup().get()
        rule.await { wxSignIn.isFinishing }
        assertEquals(2, shadowOf(wxSignIn).resultCode)
    }
}
