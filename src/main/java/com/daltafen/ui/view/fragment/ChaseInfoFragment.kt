/*
 * Shows a list of travel info items bound to a ChaseInfoViewModel that is shared at activity
 * scope, and serves as the layout's HeaderState for the travel-options and back actions.
 * Dependencies are injected in onAttach, the view model is started in onCreate, and onCreateView
 * wires the binding to the view model, the header callbacks and the list adapter. Tapping an item
 * stores it in the shared view model's selectedTransport and then opens the transit details
 * screen. showTravelOptions checks the network and the primaryTitle resource before opening a web
 * view.
 */
package com.daltafen.ui.view.fragment

import com.daltafen.ui.utils.showConfirmDialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import app.databinding.FragmentChaseInfoBinding
import app.di5.ViewModelFactory
import app.ui.adapter.TravelInfoAdapter
import app.ui.inject.HeaderState
import dagger.android.support.AndroidSupportInjection
import com.daltafen.ui.analytics.Analytics
import com.daltafen.ui.state.ResourceState
import com.daltafen.ui.utils.isNetworkConnected
import com.daltafen.ui.view.fragment.base.BaseFragment
import com.daltafen.ui.viewmodel.ChaseInfoViewModel
import com.belravel.nba.warriors.R
import javax.inject.Inject

class ChaseInfoFragment : BaseFragment(), HeaderState {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    @Inject
    lateinit var analytics: Analytics

    /**
     * Scoped to the activity, so fragments in the same activity that ask for ChaseInfoViewModel
     * share one instance. The lazy delegate defers creation until first use, which must come after
     * injection or the lateinit factory is unset.
     */
    private val viewModel: ChaseInfoViewModel by lazy {
        ViewModelProvider(requireActivity(), viewModelFactory).get(ChaseInfoViewModel::class.java)
    }

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach so that viewModelFactory and analytics are set
        // before onCreate reads the lazy viewModel.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        gswActivity?.appendClassTrail(ChaseInfoFragment::class.simpleName)
        super.onCreate(savedInstanceState)
        // Runs on every onCreate, including when the fragment is recreated.
        viewModel.start()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // If the binding is null, the run block is skipped and onCreateView returns no view.
        val binding: FragmentChaseInfoBinding? = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_chase_info,
            container,
            false
        )

        return binding?.run {
            // Needed so LiveData used in the layout's binding expressions updates with this
            // fragment's lifecycle.
            this.lifecycleOwner = this@ChaseInfoFragment
            this.chaseInfoViewModel = viewModel
            this.headerState = this@ChaseInfoFragment

            itemList.layoutManager = LinearLayoutManager(requireContext())
            itemList.setHasFixedSize(true)
            itemList.itemAnimator = DefaultItemAnimator()
            itemList.adapter = TravelInfoAdapter { travelInfo ->
                // Move to Detail Screen
                viewModel.selectedTransport.postValue(travelInfo.getItem())
                gswActivity?.gswNavigator?.openTransitDetailsFromInfo()
            }

            setRetryListener(viewModel, root)
            root
        }
    }

    override fun onResume() {
        super.onResume()
        // Called from onResume, so both events are recorded again each time the screen returns to
        // the foreground.
        analytics.trackScreenView(this, "Transit Options")
        analytics.trackPageView("transit-options")
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Does nothing when primaryTitle has no value. Without a network it shows the no-network
     * dialog and stops. On SUCCESS it opens the web view with the travel-to label and the title,
     * using an empty string if data is null. On ERROR it shows the generic dialog, and any other
     * status is ignored.
     */
    override fun showTravelOptions() {
        viewModel.primaryTitle.value?.also { res ->
            if (!requireContext().isNetworkConnected()) {
                requireContext().showConfirmDialog(
                    header = R.string.error_header,
                    message = R.string.error_no_network_message,
                    positiveButton = R.string.button_ok
                )
                // Because also is inline, this return leaves showTravelOptions itself, not only
                // the lambda.
                return
            }
            if (res.status == ResourceState.SUCCESS) {
                gswActivity?.gswNavigator?.openWebView(
                    "live_transit_options",
                    Pair(
                        requireContext().getString(R.string.chase_travel_to),
                        res.data ?: ""
                    )
                )
            } else if (res.status == ResourceState.ERROR) {
                gswActivity?.gswNavigator?.showGenericDialogue(R.string.error_header)
            }
        }
    }

    override fun goBack() {
        gswActivity?.gswNavigator?.stepBack()
    }
}
