/*
 * Supplies the two food ordering tabs to a ViewPager, mobile first and in-person second, with
 * titles taken by position from the injected list. With this FragmentPagerAdapter behavior, only
 * the visible fragment is resumed.
 */
package app.ui.adapter

import android.annotation.SuppressLint
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.daltafen.ui.view.fragment.FoodInPersonOrderingFragment
import com.daltafen.ui.view.fragment.FoodMobileOrderingFragment
import com.daltafen.ui.view.fragment.base.BaseFragment
import javax.inject.Inject

@SuppressLint("WrongConstant")
class FoodOrderingPagerAdapter @Inject constructor(fm: FragmentManager, private val fragmentTitleList: List<String>):FragmentPagerAdapter(fm,FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT){
    /**
     * Both fragments are built once per adapter, so the tab count is always two and the title list
     * needs at least two entries.
     */
    private val fragments = listOf<BaseFragment>(
        FoodMobileOrderingFragment(),
        FoodInPersonOrderingFragment()
    )

    override fun getPageTitle(position: Int): String {
        return fragmentTitleList[position]
    }

    override fun getCount() = fragments.size

    override fun getItem(position: Int): Fragment = fragments[position]
}
