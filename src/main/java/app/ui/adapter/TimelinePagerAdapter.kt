/*
 * Supplies the timeline, leaderboard and chat tabs to a ViewPager in that order, with the count
 * and titles taken from the given title list.
 */
package app.ui.adapter

import android.annotation.SuppressLint
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.daltafen.ui.view.fragment.LeaderBoardFragment
import com.daltafen.ui.view.fragment.MelmeTixChatFragment
import com.daltafen.ui.view.fragment.TimelineFragment

@SuppressLint("WrongConstant")
class TimelinePagerAdapter(fm: FragmentManager, private val fragmentTitleList: List<String>):FragmentPagerAdapter(fm,FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT){

    /**
     * Each call builds a new fragment. Positions past 2 fall back to another timeline fragment, so
     * extra titles repeat that tab.
     */
    override fun getItem(position: Int): Fragment {
        return  when(position){
            0 -> TimelineFragment()
            1 -> LeaderBoardFragment()
            2 -> MelmeTixChatFragment()
            else ->  TimelineFragment()
        }
    }

    override fun getCount(): Int {
        return  fragmentTitleList.size
    }

    override fun getPageTitle(position: Int): CharSequence {
        return fragmentTitleList.get(position)
    }
}
