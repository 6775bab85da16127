/*
 * Supplies two support tabs to a ViewPager: arena feedback at position 0 and ticket support at
 * position 1. The tab count and titles come from the injected title list, and only the visible
 * fragment is resumed.
 */
package app.ui.adapter

import android.annotation.SuppressLint
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.daltafen.ui.view.fragment.ArenaFeedbackFragment
import com.daltafen.ui.view.fragment.TicketSupportFragment
import javax.inject.Inject

@SuppressLint("WrongConstant")
class SupportPagerAdapter @Inject constructor(fm: FragmentManager , fragListTitle: List<String>) : FragmentPagerAdapter(fm, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    private val fragmentTitleList: List<String> = fragListTitle

    /**
     * Any position past 1 falls back to a new arena feedback fragment, so extra titles repeat that
     * tab.
     */
    override fun getItem(position: Int): Fragment {
        return  when(position){
            0 -> ArenaFeedbackFragment()
            1 -> TicketSupportFragment()
            else -> ArenaFeedbackFragment()
        }
    }

    override fun getCount(): Int {
        return fragmentTitleList.size
    }

    override fun getPageTitle(position: Int): CharSequence {
        return fragmentTitleList.get(position)
    }
}
