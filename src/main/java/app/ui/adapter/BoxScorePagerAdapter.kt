/*
 * Supplies a ViewPager2 with exactly two pages: position 0 creates a new
 * GameModeBoxScoreMainFragment, and any other position creates a new
 * GameModeBoxScoreSecondFragment.
 */
package app.ui.adapter

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.daltafen.ui.view.fragment.GameModeBoxScoreMainFragment
import com.daltafen.ui.view.fragment.GameModeBoxScoreSecondFragment

class BoxScorePagerAdapter(fragment: Fragment) : FragmentStateAdapter(fragment) {
    override fun getItemCount(): Int = 2

    override fun createFragment(position: Int): Fragment {
        return if(position==0) GameModeBoxScoreMainFragment() else GameModeBoxScoreSecondFragment()
    }
}
