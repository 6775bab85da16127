/*
 * Runs one payment screen for two checkout flows: in onCreate it decides from the parent fragment
 * whether it serves food and beverage or parking, binds view models scoped to that flow's
 * navigation graph, and wires their LiveData to view updates and to each other. Choosing a payment
 * method copies the card into paymentViewModel.selectedCard and into the flow's own view model,
 * where later requests read it. The next action splits the full name into first and last name,
 * then either places a food order or requests a parking quote, and the results return through
 * observers that fill the summary or open the next screen. A MediatorLiveData merges the order or
 * quote state with the stored-cards state into one loading state that shows or hides a progress
 * overlay. Promo codes go through paymentViewModel, and an accepted discount id is kept only in
 * the food flow.
 */
package com.daltafen.ui.view.fragment

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.RadioGroup
import android.widget.TextView
import androidx.activity.addCallback
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.Navigation
import androidx.navigation.fragment.navArgs
import app.databinding.PaymentDetailsBinding
import app.di5.ViewModelFactory
import app.model.AppConfig
import app.model.CheckoutOrder
import app.model.Discount
import app.model.FoodOrderQuoteObject
import app.model.StoredCards
import app.model.UserObject
import app.data2.Resource
import app.ui.QuantityString
import app.ui.StringResource
import app.ui.inject.ArenaDetailsNavigator
import app.ui.inject.PaymentHandler
import app.ui.inject.PaymentSelectorFragmentArgs
import app.viewmodel.HomeTrayViewModel
import app.viewmodel.ParkingGarageViewModel
import app.viewmodel.PaymentMethodsViewModel
import app.tickets.PaymentCardDetails
import app.util.booleanOrFalse
import app.util.nullToZero
import app.util.roundToTwoDecimals
import app.data3.stringOrEmpty
import com.daltafen.domain.model.RestaurantDetailsObject
import com.daltafen.remote.utils.firstCharOrEmpty
import com.daltafen.ui.analytics.Analytics
import com.daltafen.ui.payments.PaymentMethod
import com.daltafen.ui.payments.PaymentMethod.PaymentMethodType
import com.daltafen.ui.state.ResourceState
import com.daltafen.ui.utils.parseDateTime
import com.daltafen.ui.utils.hideKeyboard
import com.daltafen.ui.utils.showConfirmDialog
import com.daltafen.ui.utils.showCustomDialog
import com.daltafen.ui.view.custom.GSWEditTextView
import com.daltafen.ui.viewmodel.PaymentViewModel
import com.daltafen.ui.viewmodel.RestaurantDetailsViewModel
import com.daltafen.ui.viewmodel.TrackingState
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.tasks.Task
import com.google.android.gms.wallet.PaymentsClient
import com.belravel.nba.warriors.R
import sqip.CardDetails
import sqip.GooglePay
import javax.inject.Inject
import dagger.android.support.AndroidSupportInjection
import app.tickets.CartEvents

/**
 * The fragment is passed to the binding through setPaymentSummary, and the PaymentHandler
 * callbacks below (next, back, cancel, promo and card entry) route each action to the food or
 * parking branch according to isFoodBev.
 */
class PaymentSelectorFragment : BasePaymentsFragment(), PaymentHandler {

    /**
     * The injected fields are set in onAttach, so they must not be read before it; onCreate
     * depends on viewModelFactory already being present.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    @Inject
    lateinit var paymentsClient: PaymentsClient

    @Inject
    lateinit var analytics: Analytics

    private lateinit var creditCardViewModel: PaymentMethodsViewModel

    private lateinit var paymentViewModel: PaymentViewModel

    private lateinit var bookParkingViewModel: HomeTrayViewModel

    private lateinit var parkingDetailsViewModel: ParkingGarageViewModel

    private lateinit var restaurantViewModel: RestaurantDetailsViewModel

    /**
     * Set once in onCreate and read by nearly every method to choose between the two flows; true
     * when there is no parent fragment or the parent is ArenaRestaurantDetailsFragment.
     */
    private var isFoodBev = false

    /**
     * Read by updateRadioVisibility, where only a true value shows the promo list, so null and
     * false both hide it.
     */
    private var cardSectionVisible: Boolean? = false

    /**
     * Taken from the binding in onCreateView and cleared in onDestroyView, so no view is held
     * after it is gone; updateLoading does nothing while this is null.
     */
    private var loadingOverlay: FrameLayout? = null

    private var arenaDetailsNavigator: ArenaDetailsNavigator? = null

    /**
     * Merged loading state whose sources are added in initFoodBevViewModels or bindObservers
     * depending on the flow; each source change recomputes the merged value through
     * updateNextState.
     */
    private val loadingState = MediatorLiveData<Resource<Unit>>()

    private val navArgs by navArgs<PaymentSelectorFragmentArgs>()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Injection has to happen here, before onCreate builds the view models with
        // viewModelFactory.
        AndroidSupportInjection.inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        gswActivity?.appendClassTrail(PaymentSelectorFragment::class.simpleName)
        super.onCreate(savedInstanceState)
        val parent = parentFragment

        // A missing parent also counts as the food flow, not only an
        // ArenaRestaurantDetailsFragment parent.
        isFoodBev = parent == null || parent is ArenaRestaurantDetailsFragment

        if (isFoodBev) {
            // The safe cast yields null when there is no parent, so the navigator can stay null,
            // and back() then does nothing in the food flow.
            arenaDetailsNavigator = (parent as? ArenaRestaurantDetailsFragment)?.selfListener
        }

        // The lateinit view models are assigned here, so this must come before every later use of
        // paymentViewModel and creditCardViewModel in onCreate and onCreateView, or they throw.
        // The food branch also adds its loadingState sources.
        if (isFoodBev) {
            initFoodBevViewModels()
            observeFoodBevData()
        } else {
            initParkingViewModels()
            bindObservers()
        }

        // signedIn mirrors the flow: updateFeeLabel reads it to choose the food copy over the
        // parking copy.
        paymentViewModel.signedIn.value = isFoodBev
        paymentViewModel.start()

        // These observers use the fragment itself as lifecycle owner, so they stay registered
        // across view recreation until the fragment is destroyed.
        paymentViewModel.userLiveData.observe(this, ::onCreditCardAvailable)
        paymentViewModel.submitEnabled.observe(this) {
            updateFeeLabel(paymentViewModel, it)
        }
        paymentViewModel.pendingMessages.observe(this, this::showPaymentDialog)
        paymentViewModel.cardValidationResult.observe(this) { showLoadError(it) }
        paymentViewModel.canProceed.observe(this, this::resetPaymentInputs)
        paymentViewModel.promoListResult.observe(this, ::logResponse)
        paymentViewModel.promoResult.observe(this, ::onPromoApplied)
        paymentViewModel.applyPromoResult.observe(this, ::onPromoValidated)
        // Posted true only in the food flow; onPaymentMethodSelected clears the discount only
        // while busy is true. postValue applies the value later on the main thread, not
        // immediately.
        creditCardViewModel.busy.postValue(isFoodBev)
        val cardsStateVal = creditCardViewModel.cardsState.value

        // The card-state check also treats null as not loaded. Cards and promos are fetched only
        // when the graph-scoped view model holds no successful card list, so returning to this
        // screen within the same graph reuses the loaded list.
        if (cardsStateVal?.isSuccess != true) {
            creditCardViewModel.loadStoredCards(storedCardsSource())
            paymentViewModel.loadPromos()
        }
        creditCardViewModel.clearEvent.observe(this) {
            refreshPaymentScreen()
        }
        // A loading flag left set from earlier is cleared once the session is valid.
        if (creditCardViewModel.loading.get() && creditCardViewModel.isSessionValid()) {
            creditCardViewModel.loading.set(false)
        }
        creditCardViewModel.errorResId.observe(this, this::onPaymentMethodSelected)
        creditCardViewModel.deleteEvent.observe(this, this::onPaymentConfirmed)
        // The stored-cards error dialog gets only a dismissing OK button, so no retry is offered
        // from here.
        setErrorListener(
            creditCardViewModel.cardsState,
            creditCardViewModel,
            R.string.stored_cards_error_title,
            R.string.stored_cards_error_message,
            R.string.button_ok,
            positiveListener = { dialog, _ ->
                dialog.dismiss()
            }
        )
        // The result of adding a card is handled by onGooglePayResult, which appends the stored
        // card to the method list on success.
        creditCardViewModel.addCardState.observe(this, ::onGooglePayResult)
        loadingState.observe(this) { state ->
            updateLoading(state)
        }

        // Each flow passes its own card-entry application id to the base fragment.
        setSquareApplicationId(
            if (isFoodBev) "YOUR_SQUARE_FOOD_APPLICATION_ID" else "YOUR_SQUARE_PARKING_APPLICATION_ID"
        )

        // The readiness check completes asynchronously, so a Google Pay entry, if added, arrives
        // after this sort has run.
        checkGooglePayReady()
        creditCardViewModel.sortPaymentMethods()
    }

    /**
     * Key passed to loadStoredCards to choose whose stored cards are fetched.
     */
    private fun storedCardsSource() = if (isFoodBev) "foodbev" else "gsw"

    private fun refreshPaymentScreen() {
        startCardEntry()
    }

    /**
     * Null pairs are ignored; any other pair is handed to the navigator's web view.
     * showPriceBreakdown is one producer of these pairs.
     */
    private fun showPaymentDialog(messages: Pair<String, String>?) {
        messages?.let {
            gswActivity?.gswNavigator?.openWebView("", messages)
        }
    }

    /**
     * Only successful promo-list responses are printed; every other status is ignored.
     */
    private fun logResponse(response: Resource<*>?) {
        if (response?.status == ResourceState.SUCCESS) {
            val data = response.data
            println(data)
        }
    }

    /**
     * Only the ERROR status opens the dialog. Retry calls loadConfig, whose new result comes back
     * through this same observer and can open the dialog again.
     */
    private fun showLoadError(response: Resource<AppConfig>) {
        if (response.status == ResourceState.ERROR) {
            dialog = requireContext().showConfirmDialog(
                R.string.account_skip_dialog_header,
                R.string.app_config_error,
                R.string.button_retry,
                R.string.button_cancel,
                { dialog, _ ->
                    retryLoad(dialog)
                },
                { dialog, _ ->
                    dialog.dismiss()
                }
            )
        }
    }

    private fun retryLoad(dialog: DialogInterface) {
        paymentViewModel.loadConfig()
        dialog.dismiss()
    }

    /**
     * Session validity is posted only when user data is present, but prefillProfile runs for every
     * response, including a null one.
     */
    private fun onCreditCardAvailable(response: Resource<UserObject>?) {
        if (response?.data != null) {
            creditCardViewModel.sessionValidState.postValue(creditCardViewModel.isSessionValid())
        }
        paymentViewModel.prefillProfile()
    }

    /**
     * Parking-only wiring, called from onCreate after initParkingViewModels has set the parking
     * view models.
     */
    private fun bindObservers() {
        parkingDetailsViewModel.licensePlateRequired.observe(this, this::onSaveCardToggled)
        bookParkingViewModel.hoursText.observe(this, this::onTotalChanged)
        parkingDetailsViewModel.selectedLocationId.observe(this, this::onParkingFeeChanged)
        parkingDetailsViewModel.quoteResult.observe(
            this,
            this::onPaymentCompleted
        )

        // In the quote error dialog the positive button sends the same quote request again and the
        // negative one clears the quote state.
        setErrorListener(
            parkingDetailsViewModel.quoteResult,
            positiveListener = { dialog, _ ->
                submitParkingBooking(dialog)
            },
            negativeListener = { dialog, _ ->
                clearParkingState(dialog)
            }
        )

        // The parking flow's loading state follows the quote request and the stored cards; either
        // one in LOADING shows the overlay.
        loadingState.addSource(parkingDetailsViewModel.quoteResult, ::onParkingLoaded)
        loadingState.addSource(creditCardViewModel.cardsState, ::onCardListLoaded)
    }

    /**
     * Only responses carrying data act: the quote is stored in paymentViewModel before the payment
     * screen opens, so that screen can read it. Loading, error and null produce no navigation.
     */
    private fun onPaymentCompleted(response: Resource<CheckoutOrder>?) {
        response?.data?.let { checkoutOrder ->
            paymentViewModel.setQuoteData(checkoutOrder)
            gswActivity?.gswNavigator?.openParkingPayment()
        }
    }

    /**
     * Builds the same quote request as submitParkingOrder but reuses the names already stored
     * instead of splitting the full name again. A missing location id becomes 0 and missing text
     * or selections become empty.
     */
    private fun submitParkingBooking(dialog: DialogInterface) {
        val parkingType = parkingDetailsViewModel.selectedLocationId.value.nullToZero()
        val address = parkingDetailsViewModel.errorMessage.value.orEmpty()
        val carInfo = parkingDetailsViewModel.selectedLocation.orEmpty()
        val claims = parkingDetailsViewModel.addOnSelections.value.orEmpty()
        val firstName = paymentViewModel.firstName.value
        val lastName = paymentViewModel.lastName.value
        val email = paymentViewModel.email.value
        // saveCardSelected must hold a value here, because the double-bang throws on null; the
        // street address is sent only when it is true.
        val region = if (paymentViewModel.saveCardSelected.value!!) {
            paymentViewModel.streetAddress.get().stringOrEmpty()
        } else {
            null
        }
        parkingDetailsViewModel.requestQuote(
            parkingType,
            address,
            carInfo,
            claims,
            null,
            firstName,
            lastName,
            email,
            region
        )
    }

    private fun clearParkingState(dialog: DialogInterface) {
        // Posting null resets the quote: onPaymentCompleted ignores it and onParkingLoaded
        // recomputes the overlay.
        parkingDetailsViewModel.quoteResult.postValue(null)
    }

    /**
     * The parking observers below forward each new value to paymentViewModel without changing it.
     */
    private fun onParkingFeeChanged(value: Number) {
        paymentViewModel.setLocationId(value)
    }

    private fun onSaveCardToggled(value: Boolean) {
        paymentViewModel.promoVisible.set(value)
    }

    private fun onTotalChanged(value: QuantityString?) {
        paymentViewModel.navigation.postValue(value)
    }

    /**
     * Success and error differ in the stored discount id, the discountApplied value (false on
     * success, true on error) and the text, which is either the success string or the server
     * message. Any other status, or null, changes nothing.
     */
    private fun onPromoValidated(a_: Resource<Discount>?) {
        if (a_?.status == ResourceState.SUCCESS) {
            val discount = a_.data

            updateDiscount(discount?.id)
            paymentViewModel.promoCodeLoading.postValue(true)
            paymentViewModel.discountApplied.postValue(false)
            paymentViewModel.promoCodeText.postValue(getString(R.string.discount_success_message))
            hideKeyboard(requireContext(), view)
        }
        if (a_?.status == ResourceState.ERROR) {
            updateDiscount(null)
            paymentViewModel.promoCodeLoading.postValue(true)
            paymentViewModel.discountApplied.postValue(true)
            paymentViewModel.promoCodeText.postValue(a_.message?.message)
        }
    }

    /**
     * Every non-success response, including null and LOADING, clears the stored discount id.
     */
    private fun onPromoApplied(a_: Resource<Discount>?) {
        if (a_?.status == ResourceState.SUCCESS) {
            val discount = a_.data
            updateDiscount(discount?.id)
            hideKeyboard(requireContext(), view)
        } else {
            updateDiscount(null)
        }
    }

    /**
     * The label comes from the loaded configuration: food copy when signedIn is true, parking copy
     * otherwise, with null signedIn counted as false. If the configuration has not loaded, null is
     * posted.
     */
    private fun updateFeeLabel(
        paymentViewModel: PaymentViewModel,
        enabled: Boolean?
    ) {
        val label = if (paymentViewModel.signedIn.value.booleanOrFalse()) {
            paymentViewModel.cardValidationResult.value?.data?.discountCopyFoodBev
        } else {
            paymentViewModel.cardValidationResult.value?.data?.discountCopyParking
        }
        paymentViewModel.promoCodeLabelText.postValue(label)
    }

    /**
     * Resets the promo state first (loading flag, street address, discount while busy, typed promo
     * code), then finds the method whose id matches. The first match wins; a null id matches
     * nothing and falls to the NONE branch.
     */
    private fun onPaymentMethodSelected(methodId: Int?) {
        creditCardViewModel.loading.set(false)
        paymentViewModel.streetAddress.set("")

        if (creditCardViewModel.busy.value == true) {
            updateDiscount(null)
        }
        requireView().findViewById<GSWEditTextView>(R.id.promoCodeInput).textData = ""

        val selected = creditCardViewModel.paymentMethods.firstOrNull {
            methodId?.let { id -> it.methodId == id } ?: false
        }

        when (selected) {
            is PaymentMethod.StoredCardMethod -> {
                creditCardViewModel.formEnabled.set(false)
                paymentViewModel.selectedPaymentMethod.set(
                    PaymentMethodType.STORED_CARD
                )

                // Month and year of the card are taken from the parsed expiration string.
                val expiration = parseDateTime(selected.cardDetails.expiration)
                paymentViewModel.selectedCard = (
                    PaymentCardDetails(
                        cardBrand = selected.cardDetails.brand,
                        numberLast4 = selected.cardDetails.numberLast4,
                        cardNonce = selected.cardDetails.id,
                        postalCode = selected.cardDetails.billingAddress.zipCode.toString(),
                        expirationMonth = expiration.monthValue,
                        expirationYear = expiration.year,
                        cardType = selected.cardDetails.cardArt,
                        cardTypeId = selected.cardDetails.type
                    )
                )

                // In the food flow orderTimeSlot carries the stored card id and orderDate a fixed
                // tag. The card's pre-verified flag both posts to promoCode and decides whether
                // the promo list shows. The parking flow keeps the card id in selectedLocation and
                // always hides the list.
                if (isFoodBev) {
                    restaurantViewModel.orderTimeSlot = selected.cardDetails.id
                    restaurantViewModel.orderDate = "square"
                    paymentViewModel.promoCode.postValue(
                        selected.cardDetails.isPreVerified
                    )
                    cardSectionVisible = selected.cardDetails.isPreVerified
                    updateRadioVisibility()
                } else {
                    parkingDetailsViewModel.selectedLocation = selected.cardDetails.id
                    cardSectionVisible = false
                    updateRadioVisibility()
                }
            }

            is PaymentMethod.SquareCardMethod -> {
                creditCardViewModel.formEnabled.set(true)
                paymentViewModel.selectedPaymentMethod.set(
                    PaymentMethodType.SQUARE_CARD
                )

                // selectedCard is replaced only when both the details and their card are present;
                // otherwise the earlier selection stays in place.
                selected.cardDetails?.card?.apply {
                    paymentViewModel.selectedCard = (
                        PaymentCardDetails(
                            cardBrand = brand.name,
                            numberLast4 = lastFourDigits,
                            cardNonce = selected.cardDetails?.nonce.orEmpty(),
                            postalCode = postalCode,
                            expirationMonth = expirationMonth,
                            expirationYear = expirationYear,
                            cardType = ""
                        )
                    )
                }

                // Here the food flow stores the method's own numeric id, not a nonce.
                // cardSectionVisible is left as the previous selection set it, so promo-list
                // visibility does not change.
                if (isFoodBev) {
                    restaurantViewModel.orderTimeSlot = selected.id.toString()
                    restaurantViewModel.orderDate = "square"
                    paymentViewModel.promoCode.postValue(false)
                } else {
                    parkingDetailsViewModel.selectedLocation = selected.id.toString()
                }
            }

            is PaymentMethod.GooglePayMethod -> {
                creditCardViewModel.formEnabled.set(false)
                paymentViewModel.selectedPaymentMethod.set(
                    PaymentMethodType.GOOGLE_PAY
                )
                paymentViewModel.cardNumberText.postValue(
                    StringResource(R.string.label_google_pay)
                )

                // Google Pay clears the card references in both flows, so no stored card or nonce
                // is sent, and it hides the promo list.
                if (isFoodBev) {
                    restaurantViewModel.orderTimeSlot = null
                    restaurantViewModel.orderDate = null
                    paymentViewModel.promoCode.postValue(false)
                    cardSectionVisible = false
                    updateRadioVisibility()
                } else {
                    parkingDetailsViewModel.selectedLocation = null
                    cardSectionVisible = false
                    updateRadioVisibility()
                }
            }

            else -> {
                // For an unknown or missing id only the type is reset; selectedCard and the flow
                // fields keep their earlier values.
                paymentViewModel.selectedPaymentMethod.set(
                    PaymentMethodType.NONE
                )
            }
        }
    }

    private fun onPaymentConfirmed(event: Void?) {
        // Fires on the delete event and steps back one screen.
        gswActivity?.gswNavigator?.stepBack()
    }

    private fun onGooglePayResult(response: Resource<StoredCards.StoredCard>) {
        when (response.status) {
            ResourceState.SUCCESS -> {
                // The processing flag is cleared before the card is appended, so a repeated
                // SUCCESS delivery adds nothing more. The new entry gets a generated view id so it
                // cannot clash with existing method ids, and the list is sorted again.
                if (creditCardViewModel.processing) {
                    creditCardViewModel.processing = false

                    response.data?.let {
                        val newMethod = PaymentMethod.StoredCardMethod(
                            it,
                            View.generateViewId()
                        )
                        creditCardViewModel.paymentMethods.add(newMethod)
                        creditCardViewModel.sortPaymentMethods()
                    }
                }
            }

            ResourceState.ERROR -> {
                // Errors open a generic dialog; LOADING and other states are ignored.
                gswActivity?.gswNavigator?.showGenericDialogue(
                    R.string.google_pay_error,
                    R.string.google_pay_error_sub_header
                )
            }
            else -> {}
        }
    }

    private fun updateLoading(state: Resource<Unit>) {
        loadingOverlay?.let {
            // The overlay is visible only during LOADING; both SUCCESS and ERROR hide it.
            it.visibility = if (state.status == ResourceState.LOADING) View.VISIBLE else View.GONE
        }
    }

    private fun onCardListLoaded(response: Resource<*>?) {
        updateNextState()
    }

    private fun onParkingLoaded(response: Resource<CheckoutOrder>?) {
        updateNextState()
    }

    private fun updateNextState() {
        // Loading means either source is LOADING. Example: orderState LOADING with cards SUCCESS
        // gives loading; both SUCCESS, ERROR or null gives success, so an error also hides the
        // overlay.
        val isLoading = if (isFoodBev) {
            restaurantViewModel.orderState.value?.status == ResourceState.LOADING ||
                    creditCardViewModel.cardsState.value?.status == ResourceState.LOADING
        } else {
            parkingDetailsViewModel.quoteResult.value?.status == ResourceState.LOADING ||
                    creditCardViewModel.cardsState.value?.status == ResourceState.LOADING
        }

        loadingState.postValue(
            if (isLoading) Resource.loading(Unit) else Resource.success(Unit)
        )
    }

    private fun updateRadioVisibility() {
        // requireView throws when there is no view, so callers must run while the view exists.
        if (cardSectionVisible == true){
            requireView().findViewById<View>(R.id.promoListLabel).visibility = View.VISIBLE
            requireView().findViewById<RadioGroup>(R.id.promoRadioGroup).visibility = View.VISIBLE
        }else{
            requireView().findViewById<View>(R.id.promoListLabel).visibility = View.GONE
            requireView().findViewById<RadioGroup>(R.id.promoRadioGroup).visibility = View.GONE
        }
    }

    private fun checkGooglePayReady() {
        // The query runs only when wallet pay is enabled and the list has no Google Pay entry yet,
        // so running onCreate again does not add a second one.
        if (creditCardViewModel.isWalletPayEnabled()) {
            val filtered = creditCardViewModel.paymentMethods.filterIsInstance<PaymentMethod.GooglePayMethod>()

            if (filtered.isEmpty()) {
                val request = GooglePay.createIsReadyToPayRequest()
                paymentsClient
                    .isReadyToPay(request)
                    .addOnCompleteListener(::onGooglePayReadyResult)
            }
        }
    }

    private fun onGooglePayReadyResult(task: Task<Boolean>) {
        // A failed check or a null result is treated as not ready. The new entry gets a fresh
        // generated id, so it cannot clash with an existing method id.
        if (task.isSuccessful && task.getResult(ApiException::class.java).booleanOrFalse()) {
            creditCardViewModel.paymentMethods.add(
                PaymentMethod.GooglePayMethod(View.generateViewId())
            )
        }
    }

    private fun showUnlinkedChaseMessage() {
        // The preference defaults to true, so when it is absent no dialog appears. The dialog
        // shows only when the stored flag is false, and the flag is then written as true.
        val shouldShow = gswActivity?.sharedPreferences?.getPrefs()
            ?.getBoolean("chaseUnlinkedMessage", true)
        if (!shouldShow.booleanOrFalse()) {
            gswActivity?.gswNavigator?.showGenericDialogue(
                R.string.account_skip_dialog_header,
                R.string.dialog_unlik_chase_first_time
            )
            gswActivity?.sharedPreferences?.getPrefs()?.edit()?.apply {
                putBoolean("chaseUnlinkedMessage", true)
                apply()
            }
        }
    }

    private fun initFoodBevViewModels() {
        // View models come from the food_navigation graph's store, so they are shared with the
        // other screens of that graph and outlive this fragment. getViewModelStoreOwner throws
        // IllegalArgumentException when that graph is not on the back stack.
        val navController = Navigation.findNavController(requireActivity(), R.id.home_nav_host)
        val owner = navController.getViewModelStoreOwner(R.id.food_navigation)

        paymentViewModel = ViewModelProvider(owner, viewModelFactory)
            .get(PaymentViewModel::class.java)

        creditCardViewModel = ViewModelProvider(owner, viewModelFactory)
            .get(PaymentMethodsViewModel::class.java)

        restaurantViewModel = ViewModelProvider(owner, viewModelFactory)
            .get(RestaurantDetailsViewModel::class.java)

        // The food flow's loading state follows the order request and the stored cards.
        loadingState.addSource(restaurantViewModel.orderState, ::onRestaurantLoaded)
        loadingState.addSource(creditCardViewModel.cardsState, ::onCreditCardLoaded)
    }

    private fun initParkingViewModels() {
        val navController = Navigation.findNavController(requireActivity(), R.id.home_nav_host)
        // Same scoping on the parking graph; the loading sources for this flow are added later in
        // bindObservers.
        val owner = navController.getViewModelStoreOwner(R.id.parking_navigation)

        paymentViewModel = ViewModelProvider(owner, viewModelFactory)
            .get(PaymentViewModel::class.java)

        creditCardViewModel = ViewModelProvider(owner, viewModelFactory)
            .get(PaymentMethodsViewModel::class.java)

        bookParkingViewModel = ViewModelProvider(owner, viewModelFactory)
            .get(HomeTrayViewModel::class.java)

        parkingDetailsViewModel = ViewModelProvider(owner, viewModelFactory)
            .get(ParkingGarageViewModel::class.java)
    }

    /**
     * Food-only wiring: cart, restaurant details, order, fee and bag count each feed a field of
     * paymentViewModel.
     */
    private fun observeFoodBevData() {
        restaurantViewModel.cart.items.observe(this, ::onSummaryLines)
        restaurantViewModel.detailsState.observe(this, ::onRestaurantDetails)
        restaurantViewModel.orderState.observe(this, ::onCheckoutDiscount)
        restaurantViewModel.serviceFee.observe(this, ::onDiscountAmount)
        restaurantViewModel.bagCount.observe(this, ::onPaymentTypeChanged)

        // In the order error dialog the positive button places the order again with the stored
        // names and the negative one clears the order state.
        setErrorListener(
            restaurantViewModel.orderState,
            positiveListener = { dialog, _ ->
                submitCheckout(dialog)
            },
            negativeListener = { dialog, _ -> clearRestaurantState(dialog) }
        )
    }

    private fun clearRestaurantState(dialog: DialogInterface) {
        restaurantViewModel.orderState.postValue(null)
    }

    private fun onSummaryLines(cartItems: List<CartEvents.CartItemEntry>) {
        // Example: entries (2, "Fries") and (1, "Soda") give "2 Fries\n1 Soda\n"; an empty cart
        // gives an empty string.
        val summary = cartItems.fold("") { acc, entry ->
            acc + entry.quantity + " " + entry.item.title + "\n"
        }
        paymentViewModel.cartItemsText.postValue(summary)
    }

    private fun onRestaurantDetails(response: Resource<RestaurantDetailsObject>) {
        // A response without data posts a null name.
        paymentViewModel.restaurantName.postValue(response.data?.title)
    }

    private fun onRestaurantLoaded(response: Resource<*>?) {
        updateNextState()
    }

    private fun onCreditCardLoaded(response: Resource<*>?) {
        updateNextState()
    }

    /**
     * The observed values are forwarded to paymentViewModel unchanged.
     */
    private fun onPaymentTypeChanged(value: Int?) {
        paymentViewModel.paymentType.postValue(value)
    }

    private fun onDiscountAmount(amount: Float?) {
        paymentViewModel.taxAmount.postValue(amount)
    }

    private fun resetPaymentInputs(promoFromList: Boolean) {
        // false clears the promo radio selection and true clears the typed code, so only one promo
        // source stays active; onPromoSelected posts true before applying a listed promo.
        if (!promoFromList) {
            requireView().findViewById<RadioGroup>(R.id.promoRadioGroup).check(-1)
            requireView().findViewById<RadioGroup>(R.id.promoRadioGroup).clearCheck()
        } else {
            val promoInput = requireView().findViewById<GSWEditTextView>(R.id.promoCodeInput)
            if (promoInput.textData != "") {
                promoInput.textData = ""
            }
        }
    }

    override fun showPaymentForm() {
        requireView().findViewById<TextView>(R.id.promoCodeTitle).visibility = View.VISIBLE
        requireView().findViewById<GSWEditTextView>(R.id.promoCodeInput).visibility = View.VISIBLE
        requireView().findViewById<TextView>(R.id.addPromoCodeButton).visibility = View.GONE
        // The scroll is posted so it runs after layout has measured the newly visible input.
        requireView().findViewById<NestedScrollView>(R.id.scrollView).post(::scrollToBottom)
    }

    private fun scrollToBottom() {
        requireView().findViewById<NestedScrollView>(R.id.scrollView)
            .fullScroll(View.FOCUS_DOWN)
    }

    override fun cancel() {
        analytics.trackButtonClick("cancel")

        if (isFoodBev) {
            // The food flow asks for confirmation first. Tracking fires only when the state is
            // START, and setting it to CANCEL stops a second report; then the dialog closes, the
            // flow ends and the cart is emptied.
            dialog = requireContext().showCustomDialog(
                layoutInflater,
                R.drawable.ic_modal_question_mark,
                R.string.food_bev_summary_cancel_title,
                R.string.food_bev_summary_cancel_message,
                R.string.food_bev_summary_positive_button,
                R.string.food_bev_summary_negative_button,
                {
                    if (restaurantViewModel.trackingState == TrackingState.START) {
                        restaurantViewModel.trackingState = TrackingState.CANCEL
                        val restaurantName = paymentViewModel.restaurantName.value.stringOrEmpty()
                        val key = restaurantViewModel.buildCartKey()
                        analytics.trackSquareCancel(restaurantName, key)
                    }
                    dialog?.dismiss()
                    gswActivity?.gswNavigator?.cancelFoodFlow()
                    restaurantViewModel.cart.clear()
                },
                { dialog?.dismiss() }
            )
        } else {
            // The parking flow cancels without a dialog. Tracking runs only once per START and is
            // skipped when the fragment has no context.
            if (parkingDetailsViewModel.trackingState == TrackingState.START) {
                parkingDetailsViewModel.trackingState = TrackingState.CANCEL
                context?.let {
                    analytics.trackParkwhizCancel(
                        parkingDetailsViewModel.cardId,
                        parkingDetailsViewModel.garageName.value.stringOrEmpty(),
                        parkingDetailsViewModel.tipAmount.toString(),
                        parkingDetailsViewModel.binNumber,
                        parkingDetailsViewModel.garageName.value.stringOrEmpty(),
                        parkingDetailsViewModel.email
                    )
                }
            }
            gswActivity?.gswNavigator?.cancelParkingFlow()
        }
    }

    override fun back() {
        // In the food flow back goes through the parent's navigator, which may be null; the
        // parking flow steps back on the activity navigator.
        if (isFoodBev) {
            arenaDetailsNavigator?.navigateBack()
        } else {
            gswActivity?.gswNavigator?.stepBack()
        }
    }

    override fun showPriceBreakdown() {
        // Does nothing until the configuration has loaded. Otherwise the same disclosure text
        // fills both halves of the pair, and the pendingMessages observer opens it in the web
        // view.
        paymentViewModel.cardValidationResult.value?.data?.let {
            paymentViewModel.pendingMessages.postValue(
                it.chaseDiscountLegalDisclosure to it.chaseDiscountLegalDisclosure
            )
        }
    }

    override fun onTermsClicked() {
        analytics.trackButtonClick("View Terms of Use And Privacy Policy")
        gswActivity?.gswNavigator?.openPrivacyTos()
    }

    override fun next() {
        if (isFoodBev) {
            submitFoodOrder()
        } else {
            submitParkingOrder()
        }
    }

    override fun onPromoSelected(promo: Discount?) {
        // Setting canProceed true makes resetPaymentInputs clear any typed code before the listed
        // promo is applied; a typed code is applied with a null promo instead.
        paymentViewModel.canProceed.postValue(true)
        paymentViewModel.applyPromoCode(null, promo)
    }

    override fun onPromoCodeEntered(code: String?) {
        paymentViewModel.applyPromoCode(code, null)
    }

    private fun updateDiscount(discountId: String?) {
        // The parking flow keeps no discount id, so calls made there have no effect.
        if (isFoodBev) {
            restaurantViewModel.orderComments = discountId
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // This reads the view models assigned in onCreate. The enabled state is taken from session
        // validity once, at inflation time.
        val binding = DataBindingUtil.inflate<PaymentDetailsBinding>(
            inflater,
            R.layout.fragment_payment_selector,
            container,
            false
        ).apply {
            lifecycleOwner = this@PaymentSelectorFragment
            setPaymentState(creditCardViewModel)
            setPaymentViewModel(this@PaymentSelectorFragment.paymentViewModel)
            setPaymentSummary(this@PaymentSelectorFragment)
            setEnabled(creditCardViewModel.isSessionValid())
            titleText.setText(
                if (isFoodBev) getString(R.string.food_bev_payment_continue_button)
                else getString(R.string.parking_next_button)
            )
        }

        if (isFoodBev) {
            binding.contentLayout.background = context?.let {
                ContextCompat.getDrawable(it, R.drawable.rounded_top_background)
            }
        } else {
            // The parking flow handles system back itself. The callback is tied to this fragment's
            // view lifecycle and is removed with it. The food flow leaves back handling to its parent.
            requireActivity().onBackPressedDispatcher.addCallback(
                viewLifecycleOwner
            ) { back() }
        }

        // Runs every time the view is created, though the preference check limits how often the
        // dialog appears.
        showUnlinkedChaseMessage()
        loadingOverlay = binding.cardSection.progressContainer

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the reference so updateLoading skips the overlay while no view exists.
        loadingOverlay = null
    }

    override fun onResume() {
        super.onResume()
        if (isFoodBev) {
            analytics.trackScreenView(this, "Food and Beverage Selector Payment")
            analytics.trackPageView("food-payment")
            // Each resume in the food flow checks whether the cart has expired.
            restaurantViewModel.checkCartExpiry()
        } else {
            analytics.trackScreenView(this, "Parking Garage Selector Payment")
            analytics.trackPageView("book-parking-payment")
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The pan mode is set on the activity window, so it also applies to other content shown in
        // that window.
        gswActivity?.window?.setSoftInputMode(
            WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN
        )
    }

    override fun onCardEntered(cardDetails: CardDetails) {
        // The card is submitted with the full name, or an empty one; the result returns through
        // addCardState to onGooglePayResult.
        creditCardViewModel.submitCard(cardDetails, paymentViewModel.fullName.value.orEmpty())
    }

    private fun submitFoodOrder() {
        analytics.trackButtonClick("next")
        // The start event is sent once; later taps skip it until the state moves away from START,
        // for example to CANCEL on cancel.
        if (restaurantViewModel.trackingState != TrackingState.START) {
            restaurantViewModel.trackingState = TrackingState.START
            analytics.trackSquareStart(
                restaurantViewModel.detailsState.value?.data?.title.stringOrEmpty(),
                restaurantViewModel.buildCartKey()
            )
        }
        // The cart item count is passed twice: once to choose the plural form and once as its
        // format argument.
        paymentViewModel.itemsCountText.postValue(
            QuantityString(
                R.plurals.food_bev_purchase_items,
                restaurantViewModel.cart.itemCount,
                restaurantViewModel.cart.itemCount
            )
        )

        if (isFoodBev) {
            // The first word of the full name is the first name, the remainder the last name
            val fullName = paymentViewModel.fullName.value ?: ""
            val firstName = fullName.split(" ").getOrNull(0) ?: ""
            paymentViewModel.firstName.value = firstName
            // Example: "A B C" gives first name "A" and last name "B C", with the separating
            // space dropped. A one-word name gives an
            // empty last name, and a null full name gives two empty strings.
            val lastName = fullName.substring(firstName.length, fullName.length).trimStart()
            paymentViewModel.lastName.value = lastName
            paymentViewModel.nameSubmitted.value = true
        }

        val email = paymentViewModel.email.value.orEmpty()
        val firstName = paymentViewModel.firstName.value.orEmpty()
        val lastName = paymentViewModel.lastName.value.orEmpty()
        // saveCardSelected must be non-null here or the double-bang throws; the street address is
        // sent only when it is true.
        val region = if (paymentViewModel.saveCardSelected.value!!) {
            paymentViewModel.streetAddress.get().stringOrEmpty()
        } else {
            null
        }
        // The order result comes back through orderState to onCheckoutDiscount, and through
        // loadingState to the overlay.
        restaurantViewModel.placeOrder(email, firstName, lastName, region)

        // The order name combines the first name with the first character of the last name.
        paymentViewModel.orderNameText.postValue(
            StringResource(
                R.string.food_pass_order_name,
                paymentViewModel.firstName.value.toString(),
                paymentViewModel.lastName.value.firstCharOrEmpty()
            )
        )
    }

    private fun submitParkingOrder() {
        analytics.trackButtonClick("next")
        // The first word of the full name is the first name, the remainder the last name
        val fullName = paymentViewModel.fullName.value ?: ""
        val firstWord = fullName.split(" ").getOrNull(0) ?: ""
        paymentViewModel.firstName.value = firstWord
        // The same split applies here: "A B C" becomes "A" and "B C". The values are written back
        // to the view model before the quote request reads them.
        val rest = fullName.substring(firstWord.length, fullName.length).trimStart()
        paymentViewModel.lastName.value = rest
        paymentViewModel.nameSubmitted.value = true

        // A missing location id becomes 0, missing text becomes empty and missing add-on
        // selections an empty map, while names and email stay nullable. The quote result comes
        // back through quoteResult to onPaymentCompleted.
        val parkingType = parkingDetailsViewModel.selectedLocationId.value.nullToZero()
        val address = parkingDetailsViewModel.errorMessage.value ?: ""
        val carInfo = parkingDetailsViewModel.selectedLocation ?: ""
        val claims = parkingDetailsViewModel.addOnSelections.value ?: emptyMap()
        val firstName = paymentViewModel.firstName.value
        val lastName = paymentViewModel.lastName.value
        val email = paymentViewModel.email.value
        val region = if (paymentViewModel.saveCardSelected.value!!) {
            paymentViewModel.streetAddress.get().stringOrEmpty()
        } else {
            null
        }
        parkingDetailsViewModel.requestQuote(
            parkingType,
            address,
            carInfo,
            claims,
            null,
            firstName,
            lastName,
            email,
            region
        )
    }

    /**
     * Retry path from the order error dialog: it places the order with the names stored earlier
     * and does not split the full name again.
     */
    private fun submitCheckout(dialog: DialogInterface?) {
        val email = paymentViewModel.email.value.orEmpty()
        val firstName = paymentViewModel.firstName.value.orEmpty()
        val lastName = paymentViewModel.lastName.value.orEmpty()
        val region = if (paymentViewModel.saveCardSelected.value!!) {
            paymentViewModel.streetAddress.get().stringOrEmpty()
        } else {
            null
        }

        restaurantViewModel.placeOrder(email, firstName, lastName, region)
    }

    private fun onCheckoutDiscount(response: Resource<FoodOrderQuoteObject>?) {
        // The message is posted even when the response is null, which clears the text.
        paymentViewModel.discountText.postValue(response?.data?.message)

        response?.data?.let { quote ->
            paymentViewModel.setFoodOrderData(quote)
            // Example: subtotal 20.00 and discount 5.00 give 15.00; if the quote amount is 15.00
            // the values match and false is posted, while an amount of 16.50 posts true. Missing
            // amounts count as zero.
            val priceDiff = quote.subtotalAmount.nullToZero().toFloat() - quote.discountAmount.nullToZero().toFloat()
            paymentViewModel.saveCardChecked.postValue(
                !(priceDiff.roundToTwoDecimals() == quote.amount.nullToZero().toFloat())
            )
            paymentViewModel.refreshOrderSummary()

            val stepCount = restaurantViewModel.stepCount.value
            // Only a step count of exactly 5 is moved back to 3, and only when the quote carries
            // data.
            if (stepCount == 5) {
                restaurantViewModel.stepCount.value = 3
            }
        }
    }
}
