/*
 * Shows the featured events held by the parent fragment's FeaturedEventsAndCategoriesViewModel and
 * reports impressions for them. onCreate registers the fragment with impressionTracking and then,
 * when categoryTitle emits while hasDescription is true, starts tracking the sponsor banner's
 * visibility inside the nested scroll view. onCreateView binds the list, whose taps send analytics
 * and open event details, and attaches scroll-based impression tracking for its items. Each
 * tracking binding hands its cleanup callback to impressionTracking.
 */
package com.daltafen.ui.view.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.widget.NestedScrollView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager
import app.databinding.CategoryListBinding
import model.ListItem
import app.ui.adapter.FeaturedEventAdapter
import com.daltafen.ui.analytics.ImpressionTracking
import com.daltafen.ui.analytics.bindNestedScrollTracking
import com.daltafen.ui.utils.observeWhile
import com.daltafen.ui.view.fragment.base.BaseTicketFragment
import com.daltafen.ui.viewmodel.FeaturedEventsAndCategoriesViewModel
import com.belravel.nba.warriors.R
import javax.inject.Inject
import dagger.android.support.AndroidSupportInjection

class ChaseFeaturedEventsFragment : BaseTicketFragment() {
    private var viewPager: ViewPager? = null

    @Inject
    lateinit var impressionTracking: ImpressionTracking

    /**
     * requireParentFragment throws IllegalStateException unless this fragment is a child fragment;
     * hosted in ChaseEventSpaceFragment it shares that parent's view model instance.
     */
    private val featuredEventsAndCategoriesViewModel: FeaturedEventsAndCategoriesViewModel by lazy {
        ViewModelProvider(
            requireParentFragment(),
            viewModelFactory
        ).get(FeaturedEventsAndCategoriesViewModel::class.java)
    }

    override fun onUserLoggedIn() {}
    override fun onUserLoggedOut() {}
    override fun onTicketProviderEventSelected(ticketProviderId: String) {}

    override fun onAttach(context: Context) {
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Registered before any cleanup callbacks are added in this method or in onCreateView.
        impressionTracking.register(this)
        // The lambda returns true once banner tracking is set up and false when there is no
        // description; observeWhile receives that result.
        featuredEventsAndCategoriesViewModel.categoryTitle.observeWhile(this) { sponsorUrl ->
            if (featuredEventsAndCategoriesViewModel.hasDescription) {
                val bannerViews = listOfNotNull(
                    view?.findViewById<View>(R.id.sponsorBanner)
                )
                // The !! throws if categoryTitle emits with a description before the view, or its
                // scroll view, exists.
                val nestedScrollView =
                    view?.findViewById<NestedScrollView>(R.id.featuredEventsNestedScrollview)!!
                impressionTracking.addCleanupCallback(
                    impressionTracking.trackScrollableViews(
                        views = bannerViews,
                        viewport = nestedScrollView,
                        getData = { sponsorUrl }
                    )
                )
                true
            } else {
                false
            }
        }
        gswActivity?.appendClassTrail(ChaseFeaturedEventsFragment::class.simpleName)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val dataBinding = DataBindingUtil.inflate<CategoryListBinding>(
            inflater, R.layout.fragment_featured_events, container, false
        ).apply {
            // Lets LiveData bound in the layout update the views for this fragment's lifecycle.
            lifecycleOwner = this@ChaseFeaturedEventsFragment
            viewModel = featuredEventsAndCategoriesViewModel
            // The tapped event's title and id are sent to analytics before its details screen is
            // opened.
            list.adapter = FeaturedEventAdapter { eventTitle, eventId ->
                analytics.trackSelectContent(eventTitle, eventId)
                gswActivity?.gswNavigator?.openEventDetails(eventId)
            }

            impressionTracking.addCleanupCallback(
                list.bindNestedScrollTracking<ListItem, FeaturedEventAdapter>(
                    scrollView = scrollView,
                    itemForPosition = { adapter, position ->
                        adapter.events.getOrNull(position)
                    },
                    mapToEvents = {
                        impressionTracking.submitItems(it)
                    }
                )
            )
        }
        return dataBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        viewPager = null
    }

    override fun onResume() {
        super.onResume()
        // Sent on every resume, including returns from event details, not only on first display.
        analytics.trackPageView("events:featured")
    }

    companion object {
        fun newInstance(): ChaseFeaturedEventsFragment {
            return ChaseFeaturedEventsFragment()
        }
    }
}
