/*
 * Serves a fixed set of fragments as pager pages, titled by the same index in a parallel list. The
 * page count comes from the fragment list alone, so the title list must be at least as long. Only
 * the visible page's fragment is resumed.
 */
package app.ui.adapter

import android.annotation.SuppressLint
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import javax.inject.Inject

@SuppressLint("WrongConstant")
class FragmentTabAdapter @Inject constructor(fm: FragmentManager, fragmentTitleList: List<String>, fragList: List<Fragment>) : FragmentPagerAdapter(fm, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    private val titles: List<String> = fragmentTitleList
    private val fragments: List<Fragment> = fragList

    override fun getPageTitle(position: Int): CharSequence = titles[position]

    override fun getCount(): Int = fragments.size

    override fun getItem(position: Int): Fragment = fragments[position]

}
