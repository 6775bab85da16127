/*
 * Seeds a seat-section view model from navigation arguments and binds it to an input layout. When
 * the view model reports success, the fragment opens the restaurant details screen with the chosen
 * seat. onCreate must set the section and name on the view model before calling start(), so the
 * first result already carries them. The top bar's action and the system back button both call
 * resetSection() on the view model; the screen only navigates onward from a successful result.
 */
package com.daltafen.ui.view.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs
import app.databinding.EditTextBinding
import app.ui.inject.RestaurantInputSeatSectionFragmentArgs
import app.viewmodel.SeatSectionViewModel
import app.data2.Resource
import app.di5.ViewModelFactory
import com.daltafen.ui.analytics.Analytics
import com.daltafen.ui.state.ResourceState
import com.daltafen.ui.view.fragment.base.BaseTopBarFragment
import com.belravel.nba.warriors.R
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

@Suppress("UseExpressionBody")
class RestaurantInputSeatSectionFragment : BaseTopBarFragment() {

    /**
     * Supplies the initial section, the restaurant ID used as the view model's sectionName, and
     * the isMobileEnabled flag passed on when navigating.
     */
    private val navArgs: RestaurantInputSeatSectionFragmentArgs by navArgs()

    /**
     * Scoped to this fragment, so the state lives only as long as this screen; lazy creation needs
     * viewModelFactory, which is injected in onAttach.
     */
    private val seatSectionViewModel: SeatSectionViewModel by lazy {
        ViewModelProvider(this, viewModelFactory).get(SeatSectionViewModel::class.java)
    }

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    @Inject
    lateinit var analytics: Analytics

    companion object {
        private fun onContinueClick(fragment: RestaurantInputSeatSectionFragment, view: View) {
            fragment.seatSectionViewModel.resetSection()
        }

        /**
         * Navigates only when both hold: sectionName is non-null and the result status is SUCCESS.
         * Any other status, or a null name, leaves the screen as it is.
         */
        private fun onSeatSectionResult(viewModel: SeatSectionViewModel, fragment: RestaurantInputSeatSectionFragment, resource: Resource<*>) {
            viewModel.sectionName?.let {
                if (resource.status == ResourceState.SUCCESS) {
                    fragment.gswActivity?.gswNavigator?.openArenaRestaurantDetailsWithSeat(it, viewModel.selectedSection, fragment.navArgs.isMobileEnabled)
                }
            }
        }
    }

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach so the factory and analytics are set before any
        // lifecycle code reads them.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        gswActivity?.appendClassTrail(RestaurantInputSeatSectionFragment::class.java.simpleName)

        super.onCreate(savedInstanceState)
        seatSectionViewModel.seatSection = navArgs.section
        seatSectionViewModel.sectionName = navArgs.restaurantID

        // The callback stays enabled, so each back press is handled here by resetting the section,
        // not by the dispatcher's default back handling.
        requireActivity().onBackPressedDispatcher.addCallback(this) {
            seatSectionViewModel.resetSection()
            isEnabled = true
        }

        // The emitted value is ignored; the observer only keeps this source active while the
        // fragment is alive.
        seatSectionViewModel.sectionSource.observe(this, ::onEmptyEvent)
        seatSectionViewModel.sectionResultLiveData.observe(this) { resource ->
            onSeatSectionResult(seatSectionViewModel, this, resource)
        }

        setErrorListener(seatSectionViewModel.sectionResultLiveData, seatSectionViewModel)

        seatSectionViewModel.start()
    }

    private fun onEmptyEvent(unit: Unit) {
        // Nothing to do when the section source emits
    }

    @Suppress("RemoveExplicitTypeArguments")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val binding = DataBindingUtil.inflate<EditTextBinding>(inflater, R.layout.fragment_restaurant_input_seat_section, container, false)
        // If inflation yields no binding, the top bar is not set up and the method returns null.
        binding?.let {
            it.editState = seatSectionViewModel
            it.lifecycleOwner = this

            // The top bar gets an empty title, and its listener resets the section through
            // onContinueClick.
            setupTopBarWithBackListener("", { v -> onContinueClick(this, v) }, it.root)
            return binding.root
        }

        return null
    }

    override fun onResume() {
        super.onResume()
        analytics.trackPageView("section-number")
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
