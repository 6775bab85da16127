/*
 * Supplies a ViewPager with two fragment pages, the step counter and march by city. getItem
 * creates them on demand, and each is titled from the injected list by position. Only the page on
 * screen is resumed under BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT. setPrimaryItem stores the
 * selected position once that fragment has a view.
 */
package app.ui.adapter

import android.annotation.SuppressLint
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

import com.daltafen.ui.view.fragment.MarchByCityFragment
import com.daltafen.ui.view.fragment.StepCounterFragment

import javax.inject.Inject

@SuppressLint("WrongConstant")
class StepCounterPagerAdapter @Inject constructor(
    fm: FragmentManager,
    private val titles: List<String>
) : FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    private var currentPosition = -1

    override fun getItem(position: Int): Fragment {
        return when (position) {
            0 -> StepCounterFragment()
            1 -> MarchByCityFragment()
            else -> StepCounterFragment()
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
     * titles needs at least two entries, because position indexes it directly.
     */
    override fun getPageTitle(position: Int) = titles[position]

    override fun getCount() = 2
}
