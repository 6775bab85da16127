/*
 * Shows one parking garage's details inside the parking navigation graph: a photo pager, amenities
 * split into two columns, radio buttons for the first add-on's options, and checkout totals. Three
 * view models scoped to R.id.parking_navigation are shared with the other screens of that graph,
 * and this fragment both reads them and writes computed prices back into ParkingGarageViewModel.
 * When ParkingMapViewModel.selectedGarage emits, onParkingDetailsLoaded sets default add-on
 * choices and totals, and a later radio selection reruns the sum in onOptionChecked. The system
 * back press and the top-bar back both go through cancelCheckout, which logs a cancel only after
 * onCheckoutClick has logged a start.
 */
package com.daltafen.ui.view.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.activity.addCallback
import androidx.databinding.DataBindingUtil
import androidx.navigation.navGraphViewModels
import androidx.viewpager.widget.ViewPager
import app.ui.adapter.ParkingGalleryPagerAdapter
import app.ui.inject.BookingViewModel
import com.daltafen.ui.analytics.Analytics
import com.daltafen.ui.utils.isEven
import com.daltafen.ui.view.GSWActivity
import com.daltafen.ui.view.fragment.base.BaseTopBarFragment
import com.daltafen.ui.viewmodel.TrackingState
import com.belravel.nba.warriors.R
import app.databinding.OnboardingPagerBinding
import app.di5.ViewModelFactory
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject
import app.model.ParkingGaragesObject.AddOn
import app.model.ParkingGaragesObject.ParkingGarage
import app.ui.StringResource
import app.data3.stringOrEmpty
import app.viewmodel.HomeTrayViewModel
import app.viewmodel.ParkingGarageViewModel
import app.viewmodel.ParkingMapViewModel

/**
 * Implements BookingViewModel and hands itself to the binding as indicatorState.
 */
class ParkingGarageDetailsFragment : BaseTopBarFragment(), BookingViewModel {

    /**
     * Injected in onAttach before super runs, so both are set before the lazy view-model delegates
     * first use the factory.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelFactory
    @Inject
    lateinit var analytics: Analytics

    /**
     * Taken from the binding in onCreateView and cleared in onDestroyView, so the helpers below
     * use safe calls and do nothing once the view is gone.
     */
    private var radioGroup: RadioGroup? = null
    private var viewPager: ViewPager? = null
    private var amenitiesLeftColumn: LinearLayout? = null
    private var amenitiesRightColumn: LinearLayout? = null
    private var rootView: View? = null

    /**
     * The callback is tied to this fragment's lifecycle, so the dispatcher drops it when the
     * fragment is destroyed.
     */
    private var backPressedCallback: OnBackPressedCallback? = null

    /**
     * All three are created lazily through viewModelFactory and live in the parking graph's
     * back-stack entry, so values posted here are visible to the sibling screens of that graph.
     */
    private val detailsViewModel: ParkingGarageViewModel by navGraphViewModels(R.id.parking_navigation) { viewModelFactory }
    private val parkingMapViewModel: ParkingMapViewModel by navGraphViewModels(R.id.parking_navigation) { viewModelFactory }
    private val bookParkingViewModel: HomeTrayViewModel by navGraphViewModels(R.id.parking_navigation) { viewModelFactory }

    override fun onAttach(context: Context) {
        // Injection must come before super.onAttach and before any view model is touched.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Adds this class's simple name to the activity's trail; if gswActivity is null, nothing
        // is recorded.
        gswActivity?.appendClassTrail(ParkingGarageDetailsFragment::class.simpleName)
        super.onCreate(savedInstanceState)

        // Any system back press runs cancelCheckout instead of the default pop, so the cancel
        // event and stepBack happen together.
        backPressedCallback = requireActivity().onBackPressedDispatcher.addCallback(this) { cancelCheckout() }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = DataBindingUtil.inflate<OnboardingPagerBinding>(inflater, R.layout.fragment_parking_garage_details, container, false).apply {

            // Setting the lifecycle owner lets LiveData bound in the layout refresh while the view
            // exists.
            lifecycleOwner = this@ParkingGarageDetailsFragment
            selectedItem = detailsViewModel
            settings = parkingMapViewModel
            indicatorState = this@ParkingGarageDetailsFragment
            pageInfo = bookParkingViewModel

            // Starts with an empty gallery so the pager has an adapter before garageImages first
            // emits.
            pager.adapter = ParkingGalleryPagerAdapter(emptyList())
            optionGroup.setOnCheckedChangeListener { group, checkedId -> onOptionChecked(group, checkedId) }

            // Kept outside the binding so the observers can reach the views; buttonRow and dotRow
            // act as the two amenity columns.
            radioGroup = optionGroup
            viewPager = pager
            amenitiesLeftColumn = buttonRow
            amenitiesRightColumn = dotRow
        }

        // Registered after the view fields are set, because a LiveData that already holds a value
        // delivers it once the view lifecycle starts.
        observeParkingMap(parkingMapViewModel)
        observeCheckout(detailsViewModel)

        rootView = binding.root
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Releasing the views avoids holding the old hierarchy while the fragment sits on the back
        // stack.
        radioGroup = null
        viewPager = null
        amenitiesLeftColumn = null
        amenitiesRightColumn = null
        rootView = null
    }

    override fun onDestroy() {
        super.onDestroy()

        radioGroup = null
        viewPager = null
        amenitiesLeftColumn = null
        amenitiesRightColumn = null
        rootView = null
    }

    override fun onResume() {
        super.onResume()

        // Runs on every resume, so returning from the payment screen counts as another view.
        analytics.trackScreenView(this, "Parking Garage Details")
        analytics.trackPageView("book-parking-details")
    }

    //-------------------------------BookingViewModel---------------------------------

    override fun onCheckoutClick() {
        with(detailsViewModel) {
            // The START guard makes repeated taps log the start event once; cancelCheckout sets
            // CANCEL, which allows it again.
            if(trackingState != TrackingState.START) {
                trackingState = TrackingState.START
                // Dates, times and hours need a Context to resolve, so the event is skipped while
                // detached; missing values become empty strings, and the garage name fills two
                // arguments.
                context?.let {
                    analytics.trackParkwhizStart(
                        bookParkingViewModel.startDate.value?.resolve(it).stringOrEmpty(),
                        detailsViewModel.garageName.value.stringOrEmpty(),
                        tipAmount.toString(),
                        bookParkingViewModel.hoursText.value?.format(it).stringOrEmpty(),
                        detailsViewModel.garageName.value.stringOrEmpty(),
                        bookParkingViewModel.startTime.value?.resolve(it).stringOrEmpty()
                    )
                }
            }
        }

        analytics.trackButtonClick("checkout")
        // Navigation to payment happens on every tap, whether or not the start event was just
        // logged.
        gswActivity?.gswNavigator?.openParkingPaymentSelectorFromBooking()
    }

    //--------------------------------------------------------------------------------

    private fun cancelCheckout() {
        with(detailsViewModel) {
            // Only a started checkout logs a cancel, so backing out before tapping checkout sends
            // no event.
            if(trackingState == TrackingState.START) {
                trackingState = TrackingState.CANCEL
                context?.let {
                    analytics.trackParkwhizCancel(
                        bookParkingViewModel.startDate.value?.resolve(it).stringOrEmpty(),
                        detailsViewModel.garageName.value.stringOrEmpty(),
                        tipAmount.toString(),
                        bookParkingViewModel.hoursText.value?.format(it).stringOrEmpty(),
                        detailsViewModel.garageName.value.stringOrEmpty(),
                        bookParkingViewModel.startTime.value?.resolve(it).stringOrEmpty()
                    )
                }
            }
        }

        // The step back happens whether or not an event was logged.
        gswActivity?.gswNavigator?.stepBack()
    }

    private fun onOptionChecked(group: RadioGroup, checkedId: Int) {
        // Does nothing until a garage has been selected on the map screen.
        parkingMapViewModel.selectedGarage.value?.let { details ->
            val addOns = mutableMapOf<String, String>()
            var addOnTaxes = 0.0

            for ((position, addOn) in details.addOns.withIndex()) {
                // The checked button id is used directly as an option index for the first add-on,
                // the one the buttons were built from; the others keep their first option.
                val option = if (position == 0) addOn.options[checkedId] else addOn.options.first()
                addOns[addOn.key] = option.id
                // Prices are summed as Double; for example, options priced 5 and 2.5 give
                // addOnTaxes 7.5.
                addOnTaxes += option.price.toDouble()
                // Posted once per add-on with the running sum; postValue keeps only the newest
                // pending value, so observers normally see the final total.
                detailsViewModel.taxAmount.postValue(StringResource(R.string.usd_float_format, addOnTaxes))
            }

            // tipAmount holds the base price stored by onParkingDetailsLoaded: with base 20.0 and
            // add-ons 7.5, subtotal shows 20.0 while feeAmount and the checkout title show 27.5.
            val tip = detailsViewModel.tipAmount
            val subtotal = tip + addOnTaxes

            detailsViewModel.subtotal.postValue(StringResource(R.string.usd_float_format, tip))
            detailsViewModel.feeAmount.postValue(StringResource(R.string.usd_float_format, subtotal))
            detailsViewModel.checkoutTitle.postValue(StringResource(R.string.parking_checkout, subtotal))
            detailsViewModel.addOnSelections.postValue(addOns)
        }
    }

    //-----------------------------------Observers-----------------------------------

    private fun observeParkingMap(settingsViewModel: ParkingMapViewModel) {
        // Null emissions are ignored; each non-null garage resets the top bar, options and totals.
        settingsViewModel.selectedGarage.observe(viewLifecycleOwner) { details -> details?.let { onParkingDetailsLoaded(it) } }
    }

    private fun observeCheckout(settingsViewModel: ParkingGarageViewModel) {
        // Each list replaces the matching view content whenever it changes.
        settingsViewModel.garageImages.observe(viewLifecycleOwner) { images -> setPagerItems(images)  }
        settingsViewModel.amenities.observe(viewLifecycleOwner) { amenities -> showAmenities(amenities) }
        settingsViewModel.addOns.observe(viewLifecycleOwner) { addOns -> showOptions(addOns) }
    }

    //--------------------------------------------------------------------------------

    private fun onParkingDetailsLoaded(details: ParkingGarage) {
        // The top-bar back button also goes through cancelCheckout, the same path as the system
        // back press.
        rootView?.let { setupTopBarWithBackListener(details.name, ::onCancelClick, it) }

        detailsViewModel.emitGarage(details)
        detailsViewModel.selectedLocationId.postValue(details.id.toInt())

        parkingMapViewModel.selectedGarage.value?.let { garage ->
            val addOnSelections = mutableMapOf<String, String>()
            var addOnTaxes = 0.0

            for (addOn in garage.addOns) {
                // Defaults take the first option of every add-on; first() throws
                // NoSuchElementException when an add-on has no options.
                addOnSelections[addOn.key] = addOn.options.first().id
                addOnTaxes += addOn.options.first().price.toDouble()
                detailsViewModel.taxAmount.postValue(StringResource(R.string.usd_float_format, addOnTaxes))
            }

            // Posted again after the loop, so a garage without add-ons still shows a zero tax.
            detailsViewModel.taxAmount.postValue(StringResource(R.string.usd_float_format, addOnTaxes))

            // price becomes a Float, and adding the Double addOnTaxes makes total a Double; for
            // example, price 20 plus add-ons 7.5 gives total 27.5.
            val subTotal = details.price.toFloat()
            val total = subTotal + addOnTaxes

            // Kept in tipAmount so onOptionChecked and both analytics events can reuse the base
            // price.
            detailsViewModel.tipAmount = subTotal
            detailsViewModel.subtotal.postValue(StringResource(R.string.usd_float_format, subTotal))
            detailsViewModel.feeAmount.postValue(StringResource(R.string.usd_float_format, total))
            detailsViewModel.checkoutTitle.postValue(StringResource(R.string.parking_checkout, total))
            detailsViewModel.addOnSelections.postValue(addOnSelections)
            detailsViewModel.errorMessage.postValue(details.quoteId)

            // These three fields are set only while attached; otherwise they keep their earlier
            // values.
            context?.let {
                detailsViewModel.cardId = bookParkingViewModel.startDate.value?.resolve(it).stringOrEmpty()
                detailsViewModel.email = bookParkingViewModel.startTime.value?.resolve(it).stringOrEmpty()
                detailsViewModel.binNumber = bookParkingViewModel.hoursText.value?.format(it).stringOrEmpty()
            }
        }
    }

    private fun setPagerItems(images: List<String>) {
        // Each emission builds a new adapter, which replaces the whole gallery.
        viewPager?.adapter = ParkingGalleryPagerAdapter(images)
    }

    private fun showOptions(addOns: List<AddOn>?) {
        // Buttons are rebuilt from scratch on each emission, and only the first add-on gets
        // buttons.
        radioGroup?.removeAllViews()

        addOns?.getOrNull(0)?.let {
            for ((index, option) in it.options.withIndex()) {
                radioGroup?.let { group ->
                    // The button id is the option's index, read back in onOptionChecked
                    group.addView(RadioButton(requireContext()).apply {
                        id = index
                        text = option.name
                        // Checking index 0 matches the first() default that onParkingDetailsLoaded
                        // and onOptionChecked use for every add-on.
                        isChecked = index == 0
                    })
                }
            }
        }
    }

    private fun showAmenities(amenities: List<String>) {
        amenitiesLeftColumn?.removeAllViews()
        amenitiesRightColumn?.removeAllViews()

        amenities.forEachIndexed { index, amenity ->
            val parent = if (index.isEven()) amenitiesLeftColumn else amenitiesRightColumn
            parent?.let { container ->
                val view = LayoutInflater.from(requireContext()).inflate(R.layout.parking_garage_amenities_list_item, container, false)
                view.findViewById<TextView>(R.id.text).text = getString(R.string.bulleted_list_item, amenity)
                container.addView(view)
            }
        }
    }

    /**
     * Matches the View-taking callback that setupTopBarWithBackListener receives and ignores the
     * view.
     */
    private fun onCancelClick(view: View) = cancelCheckout()
}
