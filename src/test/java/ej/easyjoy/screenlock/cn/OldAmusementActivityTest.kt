package ej.easyjoy.screenlock.cn

import android.os.Looper
import android.view.View
import ej.easyjoy.screenlock.cn.amusement.AmusementActivity
import ej.easyjoy.screenlock.cn.permission.SensitivePermissionsDialogFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class OldAmusementActivityTest {
    @Test
    fun adButtonOpensTheAmusementPages() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.binding.mainAdButton.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        main.supportFragmentManager.fragments.filterIsInstance<SensitivePermissionsDialogFragment>()
            .first().binding.confirmButton.performClick()
        val intent = shadowOf(main).nextStartedActivity
        assertEquals(AmusementActivity::class.java.name, intent.component!!.className)

        val page = Robolectric.buildActivity(AmusementActivity::class.java, intent.putExtra("pager_index", 2)).setup().get()
        val b = page.binding
        assertEquals(2, b.viewPager.currentItem)
        assertEquals(View.VISIBLE, b.titleDivider3.visibility)
        b.rightButton.performClick()
        assertEquals(3, b.viewPager.currentItem)
        b.titleGroup1.performClick()
        assertEquals(0, b.viewPager.currentItem)
        assertEquals(View.INVISIBLE, b.titleDivider3.visibility)
        assertEquals(View.GONE, b.bannerContainer.visibility)
    }
}
