/*
 * Builds a four-page pager of empty frames, one per title. The title dividers, title taps and
 * arrow buttons all follow the current page. A native banner loads into the bottom container and
 * is hidden if it fails.
 */
package ej.easyjoy.screenlock.cn.amusement

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import ej.easyjoy.common.newAd.AdListener
import ej.easyjoy.common.newAd.AdManager
import ej.easyjoy.easylocker.cn.databinding.ActivityAmusementBinding
import ej.easyjoy.screenlock.cn.ui.BaseActivity

/**
 * The "discover" page of the ad button: four pages under four titles (extra "pager_index" picks
 * the first one shown), left and right buttons step through them, and a banner below.
 */
class AmusementActivity : BaseActivity() {
    lateinit var binding: ActivityAmusementBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAmusementBinding.inflate(layoutInflater)
        setContentView(binding.root)

        val titles = listOf(binding.titleGroup1, binding.titleGroup2, binding.titleGroup3, binding.titleGroup4)
        val dividers = listOf(binding.titleDivider1, binding.titleDivider2, binding.titleDivider3, binding.titleDivider4)
        // One FrameLayout per title, created once and reused, so a page keeps its view when the
        // pager removes it and adds it again.
        val pages = titles.map { FrameLayout(this) }
        binding.viewPager.adapter = object : PagerAdapter() {
            override fun getCount() = pages.size
            // instantiateItem returns the page view itself as its key, so an identity check is
            // enough.
            override fun isViewFromObject(view: View, any: Any) = view === any
            override fun instantiateItem(container: ViewGroup, position: Int): Any {
                container.addView(pages[position])
                return pages[position]
            }
            override fun destroyItem(container: ViewGroup, position: Int, any: Any) {
                container.removeView(any as View)
            }
        }
        // Only the divider under the selected title shows; INVISIBLE keeps its space so the titles
        // don't shift.
        val showPage = { position: Int ->
            dividers.forEachIndexed { i, divider -> divider.visibility = if (i == position) View.VISIBLE else View.INVISIBLE }
        }
        binding.viewPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) = showPage(position)
        })
        titles.forEachIndexed { i, title -> title.setOnClickListener { binding.viewPager.currentItem = i } }
        // ViewPager clamps the target to the page range, so left on the first page and right on
        // the last do nothing.
        binding.leftButton.setOnClickListener { binding.viewPager.currentItem = binding.viewPager.currentItem - 1 }
        binding.rightButton.setOnClickListener { binding.viewPager.currentItem = binding.viewPager.currentItem + 1 }

        // Out-of-range extras are clamped: 7 opens page 3 and -2 opens page 0.
        val index = intent.getIntExtra("pager_index", 0).coerceIn(0, pages.size - 1)
        binding.viewPager.currentItem = index
        // Called directly because onPageSelected doesn't fire when the pager is already on the
        // chosen page, as with index 0.
        showPage(index)

        AdManager.getInstance().showNativeAd(this, binding.bannerContainer, "YOUR_QQ_BANNER_ID", "YOUR_TT_BANNER_ID", 0L,
            "YOUR_GM_BANNER_ID", object : AdListener() {
                override fun adError(message: String?) {
                    // On failure the container leaves the layout, so no empty gap remains.
                    binding.bannerContainer.visibility = View.GONE
                }
            })
    }
}
