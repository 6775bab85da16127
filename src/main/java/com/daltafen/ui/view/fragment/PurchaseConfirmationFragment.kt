/*
 * Shows the summary screen after a food-and-beverage or parking purchase and decides where
 * navigation goes when the user closes it or presses back. onCreate sets two flags: food flow
 * comes from the parent fragment, and venue-map origin comes from a stored preference. It then
 * fetches PaymentViewModel, and for parking also ParkingGarageViewModel, from the view model store
 * of the matching navigation graph, so the screens of that graph share them. onCreateView uses the
 * food-flow flag to switch labels, visible groups and the title. The close and back handlers use
 * both flags to choose between stepping back, clearing the stack and reopening the food screen,
 * and they reset the preference to false whenever the venue-map path is taken.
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
import androidx.navigation.Navigation
import app.databinding.PaymentSummaryBinding
import app.di5.ViewModelFactory
import app.ui.adapter.PurchaseMenuAdapter
import app.ui.inject.OrderActionHandler
import app.viewmodel.EventViewModel
import app.viewmodel.ParkingGarageViewModel
import com.daltafen.ui.analytics.Analytics
import com.daltafen.ui.view.fragment.base.BaseTopBarFragment
import com.daltafen.ui.viewmodel.PaymentViewModel
import com.belravel.nba.warriors.R
import prefs.PrefsCache
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

class PurchaseConfirmationFragment : BaseTopBarFragment(), OrderActionHandler {
    private lateinit var paymentViewModel: PaymentViewModel
    private lateinit var parkingDetailsViewModel: ParkingGarageViewModel
    private var isFoodFlow = false
    private var isFromVenueMap = false

    @Inject
    lateinit var analytics: Analytics

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    @Inject
    lateinit var sharedPreferences: PrefsCache
    /**
     * Scoped to the activity, so any other fragment of the same activity that gets EventViewModel
     * sees the event sent from onOrderPlaced. Being lazy, it is only built on first use, after
     * injection has set viewModelFactory.
     */
    private val navigationViewModel by lazy {
        ViewModelProvider(
            requireActivity(),
            viewModelFactory
        )[EventViewModel::class.java]
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Injection must happen here because onCreate already reads sharedPreferences and
        // viewModelFactory.
        AndroidSupportInjection.inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        gswActivity?.appendClassTrail(PurchaseConfirmationFragment::class.simpleName)
        super.onCreate(savedInstanceState)
        // The stored flag defaults to true when absent, so isFromVenueMap is set unless false has
        // been written, which this fragment does after taking the venue-map path.
        if (sharedPreferences.getPrefs().getBoolean(IS_FROM_VENUE_MAP, true)) {
            isFromVenueMap = true
        }

        // A missing parent fragment also counts as the food flow
        if (parentFragment is ArenaRestaurantDetailsFragment?) {
            isFoodFlow = true
        }

        // getViewModelStoreOwner returns the back stack entry of the chosen graph and throws if
        // that graph is not on the back stack, so this fragment must be opened inside it.
        requireActivity().let {
            Navigation.findNavController(it, R.id.home_nav_host)
                .getViewModelStoreOwner(if (isFoodFlow) R.id.food_navigation else R.id.parking_navigation)
        }.also { viewModelStoreOwner ->
            paymentViewModel = ViewModelProvider(
                viewModelStoreOwner,
                viewModelFactory
            )[PaymentViewModel::class.java]

            if (!isFoodFlow) {
                parkingDetailsViewModel = ViewModelProvider(
                    viewModelStoreOwner,
                    viewModelFactory
                )[ParkingGarageViewModel::class.java]
                // Observed with the fragment, not its view, as owner, so forwarding lasts for the
                // fragment's whole life; postValue delivers each summary to completed on the main
                // thread.
                parkingDetailsViewModel.garageSummary.observe(this) { selectedLot ->
                    paymentViewModel.completed.postValue(selectedLot)
                }
            }

        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val binding = DataBindingUtil.inflate<PaymentSummaryBinding>(
            inflater,
            R.layout.fragment_purchase_confirmation,
            container,
            false
        )
        binding.setSummaryDetails(this)
        binding.paymentViewModel = paymentViewModel

        // The food flow shows the item list and hides fees; parking does the opposite.
        binding.itemsGroup.visibility = if (isFoodFlow) View.VISIBLE else View.GONE
        binding.feesGroup.visibility = if (isFoodFlow) View.GONE else View.VISIBLE
        binding.noteLabel.text = if (isFoodFlow)
            // The restaurant name is read once, at inflation; if the LiveData has no value yet,
            // the label stays empty.
            binding.paymentViewModel?.restaurantName?.value ?: ""
        else
            getString(R.string.parking_confirmation_pass_title)

        binding.itemLabel2.text =
            if (isFoodFlow) getString(R.string.food_bev_purchase_submitted_title) else getString(R.string.parking_confirmation_string)
        binding.lifecycleOwner = this

        setupTopBarWithTitleOnly(
            if (isFoodFlow) {
                getString(R.string.food_bev_summary_title)
            } else {
                getString(R.string.chase_book_parking)
            }, binding.root
        )
        if (isFoodFlow) {
            binding.itemsList.adapter = PurchaseMenuAdapter()
        } else {
            // Only the parking flow takes over back presses, and the callback is removed with this
            // fragment's lifecycle.
            requireActivity().onBackPressedDispatcher.addCallback(this) {
                isEnabled = true
                handleBackPress()
            }
        }

        return binding.root
    }

    override fun onResume() {
        analytics.trackScreenView(
            this,
            if (isFoodFlow) "Food and Beverage Purchase Confirmation" else "Parking Garage Purchase Confirmation"
        )
        super.onResume()
    }

    /**
     * Both session branches navigate the same way; a valid session additionally fires the
     * navigation event after stepping back in the food flow. Example: isFoodFlow false and
     * isFromVenueMap true clears the stack, opens the food screen and resets the flag, whatever
     * the session state.
     */
    override fun onOrderPlaced() {
        analytics.trackButtonClick("close")
        if (paymentViewModel.isSessionValid()) {
            if (isFoodFlow && !isFromVenueMap) {
                gswActivity?.gswNavigator?.stepBack()
                navigationViewModel.event.value = Unit
            } else if (isFromVenueMap) {
                gswActivity?.gswNavigator?.clearStack()
                gswActivity?.gswNavigator?.openFoodFragment()
                sharedPreferences.getPrefs().edit().putBoolean(IS_FROM_VENUE_MAP, false).apply()
            } else {
                gswActivity?.gswNavigator?.clearStack()
            }
        } else {
            if (isFoodFlow && !isFromVenueMap) {
                gswActivity?.gswNavigator?.stepBack()
            } else if (isFromVenueMap) {
                gswActivity?.gswNavigator?.clearStack()
                gswActivity?.gswNavigator?.openFoodFragment()
                sharedPreferences.getPrefs().edit().putBoolean(IS_FROM_VENUE_MAP, false).apply()
            } else {
                gswActivity?.gswNavigator?.clearStack()
            }
        }
    }

    /**
     * This handler is registered for the parking flow only; from the venue map it does what close
     * does, otherwise it goes back one screen.
     */
    private fun handleBackPress() {
        if (isFromVenueMap) {
            gswActivity?.gswNavigator?.clearStack()
            gswActivity?.gswNavigator?.openFoodFragment()
            sharedPreferences.getPrefs().edit().putBoolean(IS_FROM_VENUE_MAP, false).apply()
        } else {
            gswActivity?.gswNavigator?.stepBack()
        }
    }
}

/**
 * Preference key shared by the read in onCreate and the resets to false.
 */
private const val IS_FROM_VENUE_MAP = "is_from_venue_map"
