/*
 * Shows transit details for the transport chosen in an activity-scoped view model and lets the
 * binding call back in through ChaseInfoState. The section list's click handler sends parking rows
 * to the parking booking flow and every other row to a deep link. Selecting an image hands the
 * current image to a second activity-scoped view model before opening the fullscreen viewer. Each
 * resume logs a page view for the selected transport.
 */
package com.daltafen.ui.view.fragment

import app.ui.adapter.TransitSectionAdapter
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import app.ui.inject.ChaseInfoState
import com.daltafen.ui.analytics.Analytics
import com.daltafen.ui.utils.observeWhile
import com.daltafen.ui.view.fragment.base.BaseFragment
import com.daltafen.ui.viewmodel.ChaseInfoViewModel
import com.belravel.nba.warriors.R
import app.databinding.ChaseInfoBinding
import app.di5.ViewModelFactory
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject
import app.binding.SimpleDividerDecoration
import androidx.recyclerview.widget.RecyclerView
import app.viewmodel.ListSelectionViewModel

class TransitDetailsFragment : BaseFragment(), ChaseInfoState {

    @Inject
    lateinit var analytics: Analytics

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    /**
     * Both view models are scoped to the activity, so other fragments of that activity get the
     * same instances. This is how the image reaches the fullscreen screen.
     */
    private val chaseInfoViewModel: ChaseInfoViewModel by lazy {
        requireActivity().let {
            ViewModelProvider(it, viewModelFactory).get(ChaseInfoViewModel::class.java)
        }
    }

    private val galleryFragmentViewModel: ListSelectionViewModel by lazy {
        requireActivity().let {
            ViewModelProvider(it, viewModelFactory).get(ListSelectionViewModel::class.java)
        }
    }

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach, so the injected fields are set before the base
        // class attaches.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return DataBindingUtil.inflate<ChaseInfoBinding>(inflater, R.layout.fragment_transit_details, container, false)?.also {
            it.setViewModel(chaseInfoViewModel)
            it.setState(this)
            it.lifecycleOwner = this
            // Routing depends on the title text. A title containing Book Parking, matched
            // case-sensitively, is tracked and opens parking booking. Any other row opens its url
            // as a deep link.
            it.list.adapter = TransitSectionAdapter { title, url ->
                if (title.contains("Book Parking")) {
                    analytics.trackButtonClick("book_parking_transit_options")
                    gswActivity?.gswNavigator?.openBookParkingFromTransitDetails()
                } else {
                    gswActivity?.gswNavigator?.openDeepLink(url)
                }
            }
            val dividerDecoration = SimpleDividerDecoration(requireContext(), RecyclerView.VERTICAL).apply {
                setDrawable(resources.getDrawable(R.drawable.transit_section_separator, null))
            }
            it.list.addItemDecoration(dividerDecoration)
        }?.root
    }

    override fun onResume() {
        super.onResume()
        // A new observer is registered on every resume. The handler logs a page view built from
        // the selected transport's title and returns false.
        chaseInfoViewModel.selectedTransport.observeWhile(this) {
            analytics.trackPageView(Analytics.ADOBE_PAGE_TRANSIT_DETAILS(it.transportationTitle))
            false
        }
    }

    override fun goBack() {
        gswActivity?.gswNavigator?.stepBack()
    }

    override fun onTransitSelected() {
        chaseInfoViewModel.imageModule.value?.let {
            // postValue delivers on the main thread later, so the gallery gets the one-item list
            // asynchronously. With no image value, nothing is posted or opened.
            galleryFragmentViewModel.items.postValue(listOf(it))
            gswActivity?.gswNavigator?.openImageFullscreen()
        }
    }

    override fun openUrl(url: String?) {
        // Null or blank urls are ignored. Any other url is handed to whichever app handles
        // ACTION_VIEW.
        url?.also {
            if (it.isNotBlank())
                startActivity(
                    Intent(Intent.ACTION_VIEW, Uri.parse(it))
                )
        }
    }
}
