/*
 * Pages a player's details across three fixed tabs (overview, stats, news), using titles from the
 * given list and resuming only the current fragment. Whenever the primary page changes, the
 * fragment's view is handed to the GSWContentViewPager container.
 */
package app.ui.adapter

import android.annotation.SuppressLint
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.daltafen.ui.view.custom.GSWContentViewPager
import com.daltafen.ui.view.fragment.PlayerDetailOverviewFragment
import com.daltafen.ui.view.fragment.PlayerDetailsNewsFragment
import com.daltafen.ui.view.fragment.PlayerStatsFragment
import javax.inject.Inject

@SuppressLint("WrongConstant")
class PlayerDetailsPagerAdapter @Inject constructor(
    fm: FragmentManager,
    fragmentsTitle: List<String>
) : FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    private val titles: List<String> = fragmentsTitle

    /**
     * -1 matches no page, so the first setPrimaryItem call whose fragment has a view always passes
     * that view on.
     */
    private var selectedPosition: Int = -1

    override fun getItem(position: Int): Fragment {
        return when (position) {
            0 -> PlayerDetailOverviewFragment()
            1 -> PlayerStatsFragment()
            2 -> PlayerDetailsNewsFragment()
            else -> PlayerDetailOverviewFragment()

        }
    }

    override fun setPrimaryItem(
        container: ViewGroup,
        position: Int,
        `object`: Any
    ) {
        super.setPrimaryItem(container, position, `object`)
        if (position != selectedPosition) {
            val fragment = `object` as Fragment
            val viewPager = container as GSWContentViewPager
            // If the fragment has no view yet, selectedPosition stays unchanged, so a later call
            // for the same position tries again.
            if (fragment.view != null) {
                selectedPosition = position
                viewPager.setContentView(fragment.view!!)
            }
        }
    }

    /**
     * titles must hold at least three entries, because getCount is fixed at 3 and this indexes
     * directly.
     */
    override fun getPageTitle(position: Int): CharSequence? = titles[position]

    override fun getCount() = 3
}
