/*
 * Pages come straight from the activity's mFragments list; both that list and the passed
 * FragmentManager must be non-null, or the !! checks throw.
 */
package ej.easyjoy.screenlock.cn

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

class MainPagerAdapter(manager: FragmentManager?, private val activity: MainActivity) : FragmentPagerAdapter(manager!!) {
    override fun getCount(): Int {
        return activity.mFragments!!.size
    }

    override fun getItem(position: Int): Fragment {
        return activity.mFragments!![position]
    }
}
