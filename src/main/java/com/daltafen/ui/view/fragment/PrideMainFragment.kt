/*
 * Shows a two-tab pager with a slide-up bottom sheet panel, both fed by one PrideStepsViewModel
 * that is shared at activity scope. Injection runs in onAttach, onCreate starts the view model
 * only when online, onCreateView inflates the binding and wires the pager and sheet, and
 * onViewCreated styles the tabs and subscribes to view model events. Expanding the sheet requests
 * donations. When that request succeeds, each donation is paired with its cause's URL, published
 * to donationsResult, and the request state is reset to idle. Selecting the second tab loads
 * marches by city.
 */
package com.daltafen.ui.view.fragment

import android.content.Context
import android.graphics.PorterDuff
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import app.data2.Resource
import app.databinding.TabbedContentBinding
import app.di5.ViewModelFactory
import app.model.PrideDonationsObject
import app.ui.adapter.PastMarchAdapter
import app.ui.adapter.StepCounterPagerAdapter
import app.ui.inject.BottomSheetToggler
import app.viewmodel.PrideStepsViewModel
import com.daltafen.ui.view.GSWActivity
import com.daltafen.ui.view.custom.GSWContentViewPager
import com.daltafen.ui.view.dialog.PrideAboutDialogFragment
import com.daltafen.ui.view.fragment.base.BaseTopBarFragment
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.tabs.TabLayout
import com.belravel.nba.warriors.R
import net.ixrino.Connectable
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

/**
 * Hosts the two-tab pager and a bottom sheet. It implements BottomSheetToggler so other code can
 * open or close the sheet through toggle.
 */
class PrideMainFragment : BaseTopBarFragment(), BottomSheetToggler {

    /**
     * Set by AndroidSupportInjection in onAttach, which must run before the lazy viewModel is
     * first read.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelFactory
    @Inject
    lateinit var internetChecker: Connectable
    /**
     * Scoped to the activity rather than this fragment, so PrideShareFragment obtains the same
     * instance. It is first read in onCreate, after injection has filled viewModelFactory.
     */
    private val viewModel by lazy {
        ViewModelProvider(requireActivity(), viewModelFactory)[PrideStepsViewModel::class.java]
    }

    /**
     * Stays null until onCreateView runs, and toggle does nothing while it is null.
     */
    private var bottomSheetBehavior: BottomSheetBehavior<FrameLayout>? = null

    private val bottomSheetCallback = object : BottomSheetBehavior.BottomSheetCallback() {
        // slideOffset grows from 0 when collapsed to 1 when expanded, so the overlay fades in as
        // the sheet rises; at 0.5 it is half opaque.
        override fun onSlide(bottomSheet: View, slideOffset: Float) {
            requireView().apply {
                findViewById<View>(R.id.bottomSheetOverlay).visibility = View.VISIBLE
                findViewById<View>(R.id.bottomSheetOverlay).alpha = slideOffset
            }
        }

        // Dragging and settling states leave the headers alone. Donations are reloaded on every
        // expansion, not only the first.
        override fun onStateChanged(bottomSheet: View, newState: Int) {
            when (newState) {
                BottomSheetBehavior.STATE_EXPANDED -> {
                    requireView().apply {
                        findViewById<ConstraintLayout>(R.id.expandedHeader).visibility = View.VISIBLE
                        findViewById<ConstraintLayout>(R.id.collapsedHeader).visibility = View.GONE
                    }
                    viewModel.loadPrideDonations()
                }
                BottomSheetBehavior.STATE_COLLAPSED -> {
                    requireView().apply {
                        findViewById<ConstraintLayout>(R.id.expandedHeader).visibility = View.GONE
                        findViewById<ConstraintLayout>(R.id.collapsedHeader).visibility = View.VISIBLE
                        findViewById<View>(R.id.bottomSheetOverlay).visibility = View.GONE
                    }
                }
            }
        }
    }

    /**
     * The two tab titles go to the adapter, and setupWithViewPager builds the tabs from it.
     * setupTabs relies on this having run, because getTabAt returns null until the tabs exist.
     */
    private fun setupViewPager(viewPager: GSWContentViewPager, tabLayout: TabLayout) {
        val fragments = listOf(
            getString(R.string.pride_tab_1),
            getString(R.string.pride_tab_2),
        )
        val adapter = StepCounterPagerAdapter(childFragmentManager, fragments)
        viewPager.adapter = adapter
        tabLayout.setupWithViewPager(viewPager)
    }

    private fun onTabToggleClick(binding: TabbedContentBinding, view: View) {
        // Jumps back to the first tab before the sheet opens or closes.
        binding.tabLayout.getTabAt(0)?.select()
        toggle()
    }

    /**
     * Only success events are handled, and the data is read from both view model states rather
     * than from the event. Posting idle at the end triggers this observer again with a non-success
     * value, which is ignored. Because LiveData replays its last value to new observers, a
     * recreated view therefore does not repeat the merge.
     */
    private fun onDataStateChanged(event: Resource<PrideDonationsObject>) {
        if (event.isSuccess) {
            val donations = viewModel.prideDonationsState.value?.data?.donations
                ?.let { PrideDonationsObject(it).donations }
            val causes = viewModel.causesState.value?.data?.causes

            // Attach the URL of each donation's cause to the donation
            donations?.forEach { donation ->
                val url = causes
                    ?.filter { cause -> cause.causeId == donation.causeId }
                    ?.firstOrNull()?.androidCauseURL
                // causeId is overwritten in place with the URL. The match above uses the id before
                // it is replaced, so running this pass twice on the same donation would no longer
                // find its cause.
                donation.causeId = url.toString()
            }

            viewModel.donationsResult.postValue(donations?.let {  PrideDonationsObject(it) })
            viewModel.prideDonationsState.postValue(Resource.idle())
        }
    }

    override fun toggle() {
        bottomSheetBehavior?.apply {
            // Only flips between expanded and collapsed; a sheet that is dragging, settling or
            // hidden is left as it is.
            if (state == BottomSheetBehavior.STATE_EXPANDED) {
                state = BottomSheetBehavior.STATE_COLLAPSED
            } else if (state == BottomSheetBehavior.STATE_COLLAPSED) {
                state = BottomSheetBehavior.STATE_EXPANDED
            }
        }
    }

    private fun onInfoClick(view: View) {
        showInfoDialog()
    }

    /**
     * The event value is ignored; any resetEvent emission selects tab 1, whose listener then calls
     * loadMarchByCity. If tab 1 is already selected, onTabReselected does nothing.
     */
    private fun selectSecondTab(it: Unit?) {
        requireView().findViewById<TabLayout>(R.id.prideTabLayout).apply {
            getTabAt(1)?.select()
        }
    }

    private fun showInfoDialog() {
        val dialogFragment = PrideAboutDialogFragment()
        dialogFragment.show(childFragmentManager, "info dialog")
    }

    private fun setupTabs() {
        val tabs = requireView().findViewById<TabLayout>(R.id.prideTabLayout)
        tabs.apply {
            // The custom layout is set before the icons so the icons land in that layout.
            getTabAt(0)?.setCustomView(R.layout.item_pride_tab)
            getTabAt(1)?.setCustomView(R.layout.item_pride_tab)
            getTabAt(0)?.setIcon(R.drawable.ic_pride_tab_1)
            getTabAt(1)?.setIcon(R.drawable.ic_pride_tab_2)
            addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab) {
                    // A selected tab shows its icon untinted, and an unselected one is tinted
                    // grey.
                    tab.icon?.clearColorFilter()
                    if (tab.position == 1) {
                        viewModel.loadMarchByCity()
                    }
                }
                override fun onTabUnselected(tab: TabLayout.Tab) {
                    tab.icon?.setColorFilter(this@PrideMainFragment.resources.getColor(R.color.quantum_grey400), PorterDuff.Mode.SRC_IN)
                }
                override fun onTabReselected(tab: TabLayout.Tab) {}
            })
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Recorded before super.onCreate. When offline, viewModel.start is skipped and only the
        // dialog is shown.
        gswActivity?.appendClassTrail(PrideMainFragment::class.simpleName)
        super.onCreate(savedInstanceState)
        if (!internetChecker.isConnected()) {
            gswActivity?.navigator?.showGenericDialogue(
                R.string.exception_message_no_connection,
                R.string.exception_message_no_connection_details
            )
        } else {
            viewModel.start()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Returns no view if inflation yields null.
        val binding: TabbedContentBinding =
            DataBindingUtil.inflate(inflater, R.layout.fragment_pride_main, container, false)
                ?: return null

        binding.run {
            lifecycleOwner = this@PrideMainFragment
            tabState = viewModel
            tabItems = this@PrideMainFragment
            setupTopBarWithTitleOnly(getString(R.string.pride_toolbar_title), root)
            setIconSectionButton(R.drawable.ic_pride_info, ::onInfoClick, root)

            setupViewPager(viewPager, tabLayout)

            // The sheet is driven by contentFrame's behavior. Registering the callback here ties
            // the overlay and header swaps to its state changes.
            bottomSheetBehavior =
                BottomSheetBehavior.from(contentFrame).apply {
                    setBottomSheetCallback(bottomSheetCallback)
                }

            tabPanel.itemList.adapter = PastMarchAdapter(viewModel.distanceState)

            tabPanel.actionButton.setOnClickListener {
                onTabToggleClick(this, it)
            }
        }


        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupTabs()
        requireView().findViewById<TabLayout>(R.id.prideTabLayout).apply {
            // Tab 0 starts selected and no unselect event has fired yet, so tab 1's icon is greyed
            // by hand here.
            getTabAt(1)?.icon?.setColorFilter(this@PrideMainFragment.resources.getColor(R.color.quantum_grey400), PorterDuff.Mode.SRC_IN)
        }
        // Both observers follow viewLifecycleOwner, so they are removed when the view is
        // destroyed.
        viewModel.resetEvent.observe(viewLifecycleOwner) { selectSecondTab(it) }
        viewModel.prideDonationsState.observe(viewLifecycleOwner, ::onDataStateChanged)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onAttach(context: Context) {
        // Injection must precede super.onAttach so injected fields are ready before any lifecycle
        // work.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }
}
