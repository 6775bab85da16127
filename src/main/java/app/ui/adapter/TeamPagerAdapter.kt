/*
 * Supplies a ViewPager with team roster and statistics fragment pages, one page per entry in
 * titles, since getCount returns the titles size.
 */
package app.ui.adapter

import android.annotation.SuppressLint

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

import com.daltafen.ui.view.fragment.TeamRosterFragment
import com.daltafen.ui.view.fragment.TeamStatisticsFragment

import javax.inject.Inject

@SuppressLint("WrongConstant")
class TeamPagerAdapter @Inject constructor(
    fm: FragmentManager,
    private val titles: List<String>
) : FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    override fun getItem(position: Int): Fragment {
        // Positions other than 0 and 1 fall back to a new roster fragment, so a third title would
        // add a second roster page.
        return when (position) {
            0 -> TeamRosterFragment()
            1 -> TeamStatisticsFragment()
            else -> TeamRosterFragment()
        }
    }

    override fun getCount() = titles.size

    override fun getPageTitle(position: Int) = titles[position]
}
