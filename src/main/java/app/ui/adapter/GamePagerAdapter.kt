/*
 * Supplies a ViewPager with three fragment pages for a game (overview, box score and
 * play-by-play), titled from the injected list by position. Under
 * BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT only the page on screen is resumed. setPrimaryItem records
 * the selected position once that page's fragment has a view.
 */
package app.ui.adapter

import android.annotation.SuppressLint
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

import com.daltafen.ui.view.fragment.BoxScoreFragment
import com.daltafen.ui.view.fragment.GameOverviewFragment
import com.daltafen.ui.view.fragment.PlayByPlayFragment

import javax.inject.Inject

@SuppressLint("WrongConstant")
class GamePagerAdapter @Inject constructor(
    fm: FragmentManager,
    private val titles: List<String>
) : FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    private var currentPosition = -1

    /**
     * Builds a new fragment on each call; any position other than 0 to 2 falls back to the
     * overview page.
     */
    override fun getItem(position: Int): Fragment {
        return when (position) {
            0 -> GameOverviewFragment()
            1 -> BoxScoreFragment()
            2 -> PlayByPlayFragment()
            else -> GameOverviewFragment()
        }
    }

    override fun setPrimaryItem(container: ViewGroup, position: Int, `object`: Any) {
        super.setPrimaryItem(container, position, `object`)

        if (position != currentPosition) {
            val current = `object` as Fragment
            if (current.view != null) {
                currentPosition = position
            }
        }
    }

    /**
     * titles must hold at least three entries, because position indexes it directly.
     */
    override fun getPageTitle(position: Int) = titles[position]

    override fun getCount() = 3
}
