/*
 * Hosts a four-tab pager of event lists and keeps its two fragment-scoped view models in step with
 * each other and with login state. Clicks coming out of the featured view model open ticket
 * selection, open other navigation for away games, or, on a null event, reload the schedule. Each
 * schedule refresh rewrites the My Events and Saved tab titles with counts and refreshes the
 * featured list, unless suppressRefresh marks the refresh as caused by that null event. onCreate
 * starts both view models and sets skipReload so the first onCreateView does not reload them
 * again.
 */
package com.daltafen.ui.view.fragment

import android.content.Context
import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import app.data3.intOrZero
import app.databinding.TabPagerBinding
import app.model.ChaseEventGameObject
import app.model.ChaseEventObject
import app.ui.adapter.ScheduleTabsAdapter
import app.ui.transformer.CarouselPageTransformer
import app.viewmodel.CurrentEventsViewModel
import com.daltafen.ui.view.fragment.base.BaseTicketFragment
import com.daltafen.ui.viewmodel.FeaturedEventsAndCategoriesViewModel
import com.daltafen.ui.viewmodel.HomeModuleViewModel
import com.google.android.material.tabs.TabLayout
import com.belravel.nba.warriors.R
import dagger.android.support.AndroidSupportInjection

class ChaseEventSpaceFragment : BaseTicketFragment() {
    /**
     * Pager page shown when the view is built, from the "landingPage" argument; Bundle.getInt
     * yields 0 (the featured tab) when the key is absent.
     */
    private var landingPage = 0
    /**
     * Set at the end of onCreate and cleared by the first onCreateView, so only views recreated
     * later, such as after returning from the back stack, reload both view models.
     */
    private var skipReload = false
    /**
     * One-shot flag: set by a null click event and consumed by the next refreshEvent, so the
     * schedule reload it triggers does not also refresh the featured view model.
     */
    private var suppressRefresh = false
    /**
     * Loaded in onCreate and applied to tab labels by updateTabTypeface; stays null before
     * onCreate or if the font cannot be loaded.
     */
    private var boldFont: Typeface? = null
    private var mediumFont: Typeface? = null

    private val calendarScheduleViewModel: CurrentEventsViewModel by lazy {
        ViewModelProvider(this, viewModelFactory).get(
            CurrentEventsViewModel::class.java
        )
    }
    /**
     * Scoped to the activity, so liveMode is read from the instance shared by that activity's
     * fragments.
     */
    private val homeModuleViewModel: HomeModuleViewModel by lazy {
        ViewModelProvider(
            requireActivity(),
            viewModelFactory
        ).get(HomeModuleViewModel::class.java)
    }

    /**
     * Fragment-scoped; a child that asks its parent fragment's provider, as
     * ChaseFeaturedEventsFragment does, receives this same instance when hosted here.
     */
    private val featuredEventsAndCategoriesViewModel: FeaturedEventsAndCategoriesViewModel by lazy {
        ViewModelProvider(
            this,
            viewModelFactory
        ).get(FeaturedEventsAndCategoriesViewModel::class.java)
    }

    /**
     * Login state is written into both view models before their reloads so the reloads see it.
     */
    override fun onUserLoggedIn() {
        featuredEventsAndCategoriesViewModel.ticketRequiredFlag.set(isTicketMasterLoggedIn())
        featuredEventsAndCategoriesViewModel.refresh()
        calendarScheduleViewModel.ticketState.set(isTicketMasterLoggedIn())
        calendarScheduleViewModel.reloadEvents()
    }

    override fun onUserLoggedOut() {

    }

    override fun onTicketProviderEventSelected(ticketProviderId: String) {
        // do nothing here
    }

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach so viewModelFactory is set before any lazy view
        // model is first touched.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        gswActivity?.appendClassTrail(ChaseEventSpaceFragment::class.simpleName)
        super.onCreate(savedInstanceState)
        arguments?.let {
            landingPage = it.getInt("landingPage")
        }
        // Copied before calendarScheduleViewModel.start() so the first load already uses the
        // activity's mode.
        calendarScheduleViewModel.upcomingOnly = homeModuleViewModel.liveMode
        featuredEventsAndCategoriesViewModel.clickEvents.observe(this) {
            when (it) {
                null -> {
                    // The refreshEvent produced by this reload will skip refreshing the featured
                    // view model and reset the flag.
                    suppressRefresh = true
                    calendarScheduleViewModel.reloadEvents()
                }

                is ChaseEventObject -> {
                    selectTicketProviderEvent(it.ticketProviderId)
                }

                is ChaseEventGameObject -> {
                    // Home games go to ticket selection like plain events; any other game opens
                    // openFlyUnited instead.
                    if (it.isHomeGame) {
                        selectTicketProviderEvent(it.ticketProviderId)
                    } else {
                        gswActivity?.gswNavigator?.openFlyUnited()
                    }
                }
            }

        }
        //Set custom bold and medium fonts
        boldFont = ResourcesCompat.getFont(requireContext(), R.font.inter_bold)
        mediumFont = ResourcesCompat.getFont(requireContext(), R.font.inter_medium)
        featuredEventsAndCategoriesViewModel.start()
        featuredEventsAndCategoriesViewModel.ticketRequiredFlag.set(isTicketMasterLoggedIn())
        // Observed for the fragment's lifetime; when the view does not exist yet, the title
        // updates find no tab layout and change nothing.
        calendarScheduleViewModel.refreshEvent.observe(this) {
            updateMyEventsTabTitle(calendarScheduleViewModel.eventCountLiveData.value.intOrZero())
            updateSavedEventsTabTitle(calendarScheduleViewModel.eventCountLiveDataEvents.value.intOrZero())
            if (!suppressRefresh) {
                featuredEventsAndCategoriesViewModel.refresh()
            } else {
                suppressRefresh = false
            }
        }
        calendarScheduleViewModel.showOnlyGames = false
        calendarScheduleViewModel.start()
        // Both view models were just started, so the view created next does not need to reload
        // them.
        skipReload = true
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Order fixes tab indices: updateMyEventsTabTitle edits index 2 and
        // updateSavedEventsTabTitle edits index 3.
        val tabList = listOf(
            getString(R.string.title_events_featured),
            getString(R.string.title_upcoming),
            getString(R.string.my_events_title),
            getString(R.string.saved_events_title),
        )
        if (skipReload) {
            skipReload = false
        } else {
            calendarScheduleViewModel.reloadEvents()
            featuredEventsAndCategoriesViewModel.refresh()
        }
        val binding =
            DataBindingUtil.inflate<TabPagerBinding>(inflater, R.layout.fragment_event_space, container, false)
                ?.apply {
                    pager.adapter = ScheduleTabsAdapter(childFragmentManager, tabList)
                    pager.setPageTransformer(true, CarouselPageTransformer())
                    // Keeps two pages on each side alive; from page 1 all four tabs stay loaded,
                    // from page 0 pages 1 and 2 do.
                    pager.offscreenPageLimit = 2
                    tabLayout.setupWithViewPager(pager)
                    setupTabs(tabLayout)
                    // Set after setupTabs so the listener restyles tabs: landingPage 2 turns tab 0
                    // medium and tab 2 bold.
                    pager.currentItem = landingPage
                }
        return binding?.root
    }

    private fun selectFirstTab(tabLayout: TabLayout) {
        val firstTab = tabLayout.getTabAt(0)
        firstTab?.let {
            updateTabTypeface(tabLayout, firstTab, true)
            it.select()
        }
    }

    /**
     * Assumes the TabLayout's first child holds one LinearLayout per tab whose child 1 is the
     * label TextView; any other structure throws ClassCastException.
     */
    private fun updateTabTypeface(tabLayout: TabLayout?, tab: TabLayout.Tab, isSelected: Boolean) {
        tabLayout?.let {
            val tabs: ViewGroup = tabLayout.getChildAt(0) as ViewGroup
            val tabView: LinearLayout = tabs.getChildAt(tab.position) as LinearLayout
            val textView: TextView = tabView.getChildAt(1) as TextView
            if (isSelected) {
                textView.typeface = boldFont
            } else {
                textView.typeface = mediumFont
            }
        }
    }

    private fun setupTabs(chaseEventTabLayout: TabLayout) {
        chaseEventTabLayout.tabGravity = TabLayout.GRAVITY_START
        selectFirstTab(chaseEventTabLayout)

        // The selected tab's label becomes bold and the previous one medium, keeping exactly one
        // bold label as the pager changes page.
        chaseEventTabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                tab.let {
                    // The layout this listener is attached to, so it is available even while the
                    // fragment's view is still being created.
                    val tabLayout =
                        chaseEventTabLayout
                    updateTabTypeface(tabLayout, tab, true)
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                tab.let {
                    val tabLayout = chaseEventTabLayout
                    updateTabTypeface(tabLayout, tab, false)
                }
            }

            override fun onTabReselected(tab: TabLayout.Tab) {
                tab.let {
                    // Looked up through the fragment view, so while view is null no typeface is
                    // applied.
                    val tabLayout = view?.findViewById<TabLayout>(R.id.chaseEvent_tab_layout)
                    updateTabTypeface(tabLayout, tab, true)
                }
            }
        })
    }

    /**
     * Zero shows the plain title; otherwise the count is formatted in, e.g. 3 events fill
     * my_events_title_number with 3.
     */
    private fun updateMyEventsTabTitle(numberOfEvents: Int){
        if (numberOfEvents == 0){
            val myEventTab = view?.findViewById<TabLayout>(R.id.chaseEvent_tab_layout)?.getTabAt(2)
            myEventTab?.text = getString(R.string.my_events_title)
        } else {
            val myEventTab = view?.findViewById<TabLayout>(R.id.chaseEvent_tab_layout)?.getTabAt(2)
            myEventTab?.text = getString(R.string.my_events_title_number, numberOfEvents)
        }

    }
    /**
     * Same as the My Events title, applied to the Saved tab at index 3.
     */
    private fun updateSavedEventsTabTitle(numberOfEvents: Int){
        if (numberOfEvents == 0){
            val myEventTab = view?.findViewById<TabLayout>(R.id.chaseEvent_tab_layout)?.getTabAt(3)
            myEventTab?.text = getString(R.string.saved_events_title)
        } else {
            val myEventTab = view?.findViewById<TabLayout>(R.id.chaseEvent_tab_layout)?.getTabAt(3)
            myEventTab?.text = getString(R.string.saved_events_title_number, numberOfEvents)
        }

    }
}
