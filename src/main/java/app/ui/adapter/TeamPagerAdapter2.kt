/*
 * Supplies team tab fragments by position for a pager, with the page count and page titles both
 * taken from fragmentTitleList.
 */
package app.ui.adapter

import android.annotation.SuppressLint
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.daltafen.ui.view.fragment.CalendarScheduleFragment
import com.daltafen.ui.view.fragment.TeamFragment
import com.daltafen.ui.view.fragment.TeamShopFragment
import com.daltafen.ui.view.fragment.TeamStandingsFragment
import com.daltafen.ui.view.fragment.TeamStatisticsFragment
import javax.inject.Inject

/**
 * With this behavior only the fragment of the shown page is resumed; the others stay at most
 * started.
 */
@SuppressLint("WrongConstant")
class TeamPagerAdapter2 @Inject constructor(
        fm: FragmentManager,
        private val fragmentTitleList: List<String>
) : FragmentPagerAdapter(fm, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    override fun getItem(position: Int): Fragment {
        // Every position past 3 gets a new statistics fragment, so a list of six titles shows it
        // on pages 4 and 5.
        return when (position) {
            0 -> CalendarScheduleFragment.createFragment()
            1 -> TeamFragment()
            2 -> TeamStandingsFragment()
            3 -> TeamShopFragment()
            else -> TeamStatisticsFragment()
        }
    }

    override fun getCount():Int = fragmentTitleList.size

    override fun getPageTitle(position: Int): CharSequence? {
        return fragmentTitleList[position]
    }
}
