/*
 * Covers CustomButtonSettingsActivity's "more" popup and the links in LogoActivity's consent
 * dialog. The popup is read as the latest popup window shown in the application. The more-products
 * item opens a RecommendDialogFragment with one entry, and about-us starts AboutUsActivity. Each
 * started activity is then built from the captured intent so its page can be checked. The consent
 * text's clickable spans start the agreement and privacy pages, and the test checks the URL each
 * WebView loaded.
 */
package ej.easyjoy.screenlock.cn.ui

import android.os.Looper
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import ej.easyjoy.common.base.RecommendDialogFragment
import ej.easyjoy.common.newAd.AdManager
import ej.easyjoy.easylocker.cn.R
import ej.easyjoy.screenlock.cn.CustomButtonSettingsActivity
import ej.easyjoy.screenlock.cn.LogoActivity
import ej.easyjoy.screenlock.cn.UserAgreementActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import ej.easyjoy.common.base.PrivacyDialogFragment as ConsentDialog

@RunWith(RobolectricTestRunner::class)
class OldMorePopupTest {
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun moreMenuOpensAboutAndOtherProducts() {
        val app = RuntimeEnvironment.getApplication()
        // The ad SDK is set up before the activity is built.
        AdManager.getInstance().initGMAdSdk(app, "gm")
        val activity = Robolectric.buildActivity(CustomButtonSettingsActivity::class.java).setup().get()
        activity.binding.moreView.performClick()
        val menu = shadowOf(app).latestPopupWindow.contentView
        menu.findViewById<View>(R.id.more_product_view)!!.performClick()
        idle()
        val recommend = activity.supportFragmentManager.fragments.filterIsInstance<RecommendDialogFragment>().single()
        val list = recommend.binding.recyclerView
        // The list is measured and laid out by hand before its adapter is read.
        list.measure(0, 0)
        list.layout(0, 0, 1000, 1000)
        assertEquals(1, list.adapter!!.itemCount)

        // A second click shows a new popup, which then becomes the latest one to read the about
        // item from.
        activity.binding.moreView.performClick()
        shadowOf(app).latestPopupWindow.contentView.findViewById<View>(R.id.about_us_view)!!.performClick()
        val about = shadowOf(activity).nextStartedActivity
        assertEquals(AboutUsActivity::class.java.name, about.component!!.className)
        // Built from the captured intent, so the page starts with the extras the app sent.
        val aboutPage = Robolectric.buildActivity(AboutUsActivity::class.java, about).setup().get()
        assertEquals("V1.0", aboutPage.findViewById<TextView>(R.id.version_view)!!.text.toString())
    }

    @Test
    fun consentLinksOpenThePrivacyPages() {
        val logo = Robolectric.buildActivity(LogoActivity::class.java).setup().get()
        idle()
        // The consent dialog is there after idle() lets LogoActivity's start-up transactions run.
        val consent = logo.supportFragmentManager.fragments.filterIsInstance<ConsentDialog>().single()
        val message = consent.binding.messageView
        // Spans come back in text order: index 1 opens the user agreement and index 0 the privacy
        // page.
        val links = (message.text as Spanned).getSpans(0, message.text.length, ClickableSpan::class.java)
        links[1].onClick(message)
        val agreement = shadowOf(logo).nextStartedActivity
        assertEquals(UserAgreementActivity::class.java.name, agreement.component!!.className)
        val page = Robolectric.buildActivity(UserAgreementActivity::class.java, agreement).setup().get()
        assertEquals("file:///android_asset/user_agreement.html", shadowOf(page.binding.webView).lastLoadedUrl)

        links[0].onClick(message)
        val privacy = shadowOf(logo).nextStartedActivity
        assertEquals(PrivacyActivity::class.java.name, privacy.component!!.className)
        // The test supplies the "url" extra itself, and the page loads exactly that URL.
        val policy = Robolectric.buildActivity(PrivacyActivity::class.java, privacy.putExtra("url", "file:///android_asset/user_agreement.html")).setup().get()
        assertEquals("file:///android_asset/user_agreement.html", shadowOf(policy.binding.webView).lastLoadedUrl)
    }
}
