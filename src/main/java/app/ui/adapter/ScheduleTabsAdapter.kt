package app.ui.adapter

import android.annotation.SuppressLint
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.daltafen.ui.view.fragment.CalendarScheduleFragment
import com.daltafen.ui.view.fragment.ChaseFeaturedEventsFragment
import com.daltafen.ui.view.fragment.ChaseMyEventsFragment
import com.daltafen.ui.view.fragment.ChaseSavedEvents
import javax.inject.Inject

@SuppressLint("WrongConstant")
class ScheduleTabsAdapter @Inject constructor(
    fm: FragmentManager,
    fragmentTitleList: List<String>
) :
    FragmentPagerAdapter(
        fm,
        BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT
    ) {
    private val titles: List<String> = fragmentTitleList

    override fun getItem(position: Int): Fragment {
        // Featured, upcoming, my events and saved events; any other position gets an empty Fragment.
        return when (position) {
            0 -> ChaseFeaturedEventsFragment.newInstance()
            1 -> CalendarScheduleFragment.createFragment()
            2 -> ChaseMyEventsFragment()
            3 -> ChaseSavedEvents()
            else -> Fragment()
        }
    }

    /**
     * The page count follows the title list, not the four known fragments, so extra titles give
     * empty pages with blank titles.
     */
    override fun getCount() = titles.size

    override fun getPageTitle(position: Int): CharSequence {
        return if (position in 0..3) {
            titles[position]
        } else ""
    }
}
