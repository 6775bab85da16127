package com.daltafen.ui.viewmodel

import android.view.View
import androidx.databinding.Observable
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import app.data2.Resource
import app.location.SingleEventLiveData
import app.model.AppConfig
import app.model.CheckoutOrder
import app.model.Discount
import app.model.FoodOrderQuoteObject
import app.model.ParkingPass
import app.model.PurchaseOrder
import app.model.StoredCards
import app.tickets.PaymentCardDetails
import app.ui.QuantityString
import app.ui.StringResource
import app.usecase2.AddPaymentCard
import app.usecase2.GetAllUsers
import app.usecase2.ProcessPayment
import app.usecase2.RefreshWithCallbacks
import app.usecase2.SaveCardCode
import app.usecase2.SubmitCheckout
import com.belravel.nba.warriors.R
import com.daltafen.ui.analytics.Analytics
import com.daltafen.ui.payments.PaymentMethod.PaymentMethodType
import io.reactivex.observers.DisposableSingleObserver
import java.text.NumberFormat
import java.util.Locale
import javax.inject.Inject
import model.SessionViewModel

/**
 * The payment step of the food and parking flows: holds the payer's details and the chosen card,
 * pays the food order quote or the parking quote, saves a newly entered card, and redeems promo
 * codes. One instance is shared by the screens of a flow through the flow's navigation graph.
 */
class PaymentViewModel @Inject constructor(
    private val submitCheckout: SubmitCheckout,
    private val processPayment: ProcessPayment,
    private val addPaymentCard: AddPaymentCard,
    private val refreshConfig: RefreshWithCallbacks,
    private val analytics: Analytics,
    private val saveCardCode: SaveCardCode,
    private val getPromos: GetAllUsers
) : SessionViewModel() {

    /** True in the food and beverage flow, false in the parking flow. */
    val signedIn = MutableLiveData(false)

    // The payer form. The inputs write the text and their validity back through two-way binding.
    val fullName = MutableLiveData("")
    val firstName = MutableLiveData<String>()
    val lastName = MutableLiveData<String>()
    val email = MutableLiveData("")
    val zipCode = ObservableField("")
    val paymentFullNameValid = ObservableBoolean(false)
    val isDiscountEnabled = ObservableBoolean(false)
    val termsAccepted = ObservableBoolean(false)
    /** The terms check box. */
    val formReady = ObservableBoolean(false)
    val zipCodeVisible = ObservableBoolean(false)
    /** The next button: enabled once name, email and zip code are valid, the terms are ticked and a method is chosen. */
    val isDiscountApplied = ObservableBoolean(false)
    val nameSubmitted = MutableLiveData(false)
    val cardHolderName = MutableLiveData<String>()
    val cardHolderNameField = ObservableField<String>()
    val cardNumber = ObservableField<String>()
    val cardError = MutableLiveData<String>()
    val userSignedIn = MediatorLiveData<Boolean>().apply {
        addSource(userLiveData) { value = it.data != null }
    }

    // The card discount: the box for the discounted card and the first digits it is checked by.
    /**
     * Whether the card digits typed in that box pass their check (its two-way `valid`): true, as
     * the box is, until typed digits fail it. The payment sheet shows the total to a signed-in fan
     * while it holds.
     */
    val saveCardSelected = MutableLiveData(true)
    val saveCardChecked = MutableLiveData(false)
    val streetAddress = ObservableField("")
    val confirmationMessageText = MutableLiveData<String>()
    val promoApplied = ObservableBoolean(false)
    val discountAlpha = MutableLiveData(1f)
    val discountLabelText = MutableLiveData<String>()
    val promoDiscountText = MutableLiveData<String>()

    val selectedPaymentMethod = ObservableField(PaymentMethodType.NONE)
    /** The divider under the method selector shows once a method is chosen. */
    val paymentSelected = MutableLiveData(0f)
    val paymentMethod: PaymentMethodType
        get() = selectedPaymentMethod.get() ?: PaymentMethodType.NONE

    /**
     * The card that pays; set by the method selector, a saved card or a Google Pay nonce. Its brand
     * goes to cardNumber, which the payment sheet shows with the brand's logo.
     */
    var selectedCard: PaymentCardDetails? = null
        set(value) {
            field = value
            if (value != null && paymentMethod != PaymentMethodType.GOOGLE_PAY) {
                cardNumber.set(value.cardBrand)
                cardNumberText.postValue(StringResource(R.string.credit_card_format, value.cardBrand, value.numberLast4))
            }
        }
    val selectedCardResult = MutableLiveData<Resource<PaymentCardDetails>>()
    val cardSaveResult = MutableLiveData<Resource<StoredCards.StoredCard>>()
    val cardNumberText = MutableLiveData<StringResource>()

    val cardValidationResult = MutableLiveData<Resource<AppConfig>>()
    /** Tells when the config behind the promo-code label has loaded. */
    val submitEnabled = MediatorLiveData<Boolean>().apply {
        addSource(cardValidationResult) { value = it.isSuccess }
    }
    val promoCodeLabelText = MutableLiveData<String>()
    val pendingMessages = MutableLiveData<Pair<String, String>>()

    val promoListResult = MutableLiveData<Resource<List<Discount>>>()
    val promoResult = MutableLiveData<Resource<Discount>>()
    val applyPromoResult = MutableLiveData<Resource<Discount>>()
    val canProceed = MutableLiveData<Boolean>()
    val promoCode = MutableLiveData(false)
    val promoVisible = ObservableBoolean(false)
    val promoList = ObservableArrayList<Discount>()
    val promoCodeField = ObservableField("")
    val promoCodeApplied = ObservableBoolean(false)
    /** The Apply button of the promo code (enabled by it): a code is typed. */
    val promoCodeEmpty = ObservableBoolean(false)
    /** The promo-code footer of the payment screen: the food flow's; the parking flow takes no code. */
    val isShow = signedIn
    val isDiscountVisible: Boolean
        get() = signedIn.value == true
    val promoCodeLoading = MutableLiveData(false)
    val promoCodeText = MutableLiveData<String>()
    val discountApplied = MutableLiveData(false)
    private var couponCode: String? = null

    val orderResult = MutableLiveData<Resource<PurchaseOrder>?>()
    val quoteResult = MutableLiveData<Resource<ParkingPass>?>()

    // Food summary, copied in from the restaurant's view model and the quote.
    val restaurantName = MutableLiveData<String>()
    val cartItemsText = MutableLiveData<String>()
    val itemsCountText = MutableLiveData<QuantityString>()
    val orderNameText = MutableLiveData<StringResource>()
    val discountText = MutableLiveData<String>()
    val errorBanner = MutableLiveData<String>()
    val discountVisibility = MutableLiveData<Int>()
    val discountAmount = MutableLiveData<Float>()
    val paymentType = MutableLiveData<Int>()
    val taxAmount = MutableLiveData<Float>()
    val subtotalText = MutableLiveData<StringResource>()
    val taxText = MutableLiveData<StringResource>()
    val totalText = MutableLiveData<StringResource>()
    val showDiscountRow = MutableLiveData(false)
    val showTaxes = MutableLiveData(View.GONE)
    val serviceFeeText = MutableLiveData<StringResource>()

    // The confirmation of a paid order or a booked parking pass.
    val contentShown = MutableLiveData(false)
    val feesShown = MutableLiveData(false)
    val grandTotalShown = MutableLiveData(false)
    val totalLayoutVisibility = MutableLiveData(View.GONE)
    val logoUrl = MutableLiveData<String>()
    val titlePrefix = MutableLiveData<String>()
    val titleSuffix = MutableLiveData<String>()
    val subtitleText = MutableLiveData<String>()
    val footerText = MutableLiveData<String>()
    val itemLabel6Text = MutableLiveData<String>()
    val lineItems = MutableLiveData<List<FoodOrderQuoteObject.LineItem>>()
    val totalLabelHtml = MutableLiveData<StringResource>()
    val grandTotalLabelText = MutableLiveData<StringResource>()
    val serviceLabelText = MutableLiveData<StringResource>()
    val feeLabel2Text = MutableLiveData<StringResource>()
    val feeLabel3Text = MutableLiveData<String>()
    val feeLabel4Text = MutableLiveData<String>()
    val feeLabel7Text = MutableLiveData<StringResource>()
    /** The card that paid, as the receipt names it. */
    val feeLabel1Text: StringResource?
        get() = selectedCard?.let { StringResource(R.string.credit_card_format, it.cardBrand, it.numberLast4) }
    val helpEvent = SingleEventLiveData<Unit>()

    // Parking summary.
    val navigation = MutableLiveData<QuantityString>()
    val completed = MutableLiveData<String>()

    private var foodOrder: FoodOrderQuoteObject? = null
    private var parkingQuote: CheckoutOrder? = null
    private var locationId: Number = 0

    init {
        val formCallback = object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                updateFormState()
            }
        }
        listOf<Observable>(paymentFullNameValid, isDiscountEnabled, termsAccepted, formReady, selectedPaymentMethod, promoCodeField)
            .forEach { it.addOnPropertyChangedCallback(formCallback) }
    }

    private fun updateFormState() {
        val method = paymentMethod
        paymentSelected.postValue(if (method == PaymentMethodType.NONE) 0f else 1f)
        zipCodeVisible.set(method == PaymentMethodType.SQUARE_CARD)
        val zipValid = !zipCodeVisible.get() || termsAccepted.get()
        isDiscountApplied.set(
            method != PaymentMethodType.NONE && paymentFullNameValid.get() && isDiscountEnabled.get() &&
                zipValid && formReady.get()
        )
        promoCodeEmpty.set(!promoCodeField.get().isNullOrBlank())
    }

    val foodOrderData: FoodOrderQuoteObject
        get() = foodOrder ?: throw IllegalStateException("No food order quote yet")

    val quoteData: CheckoutOrder
        get() = parkingQuote ?: throw IllegalStateException("No parking quote yet")

    fun setFoodOrderData(quote: FoodOrderQuoteObject) {
        foodOrder = quote
    }

    fun setQuoteData(quote: CheckoutOrder) {
        parkingQuote = quote
        totalText.postValue(money(quote.price.total))
    }

    fun setLocationId(id: Number) {
        locationId = id
    }

    override fun start() {
        super.start()
        loadConfig()
    }

    fun loadConfig() {
        cardValidationResult.postValue(Resource.loading())
        refreshConfig.execute(ConfigObserver(), RefreshWithCallbacks.Params(false, {}, {}))
    }

    fun loadPromos() {
        promoListResult.postValue(Resource.loading())
        getPromos.execute(PromoListObserver())
    }

    /**
     * Fills the payer's name and email from the signed-in user, leaving what was already typed.
     */
    fun prefillProfile() {
        val user = userLiveData.value?.data ?: return
        if (fullName.value.isNullOrBlank()) {
            fullName.postValue("${user.firstName} ${user.lastName}".trim())
        }
        if (email.value.isNullOrBlank()) {
            email.postValue(user.email)
        }
    }

    /**
     * Example: subtotal 20, discount 5 (code FAN5), tax 1.5 and amount 16.5 give "$20.00",
     * "FAN5" "-$5.00", "$1.50", "$16.50" and show the discount row.
     */
    fun refreshOrderSummary() {
        val order = foodOrder ?: return
        subtotalText.postValue(money(order.subtotalAmount))
        discountLabelText.postValue(order.discounts.firstOrNull()?.name)
        discountText.postValue(NumberFormat.getCurrencyInstance(Locale.US).format(-(order.discountAmount?.toDouble() ?: 0.0)))
        taxText.postValue(money(order.taxAmount))
        totalText.postValue(money(order.amount))
        showDiscountRow.postValue((order.discountAmount?.toFloat() ?: 0f) != 0f)
        showTaxes.postValue(if ((order.taxAmount?.toFloat() ?: 0f) != 0f) View.VISIBLE else View.GONE)
    }

    fun onHelpClicked() {
        helpEvent.postValue(Unit)
    }

    private fun showFoodConfirmation(purchase: PurchaseOrder) {
        val order = purchase.order
        logoUrl.postValue(order.logo)
        titlePrefix.postValue(purchase.customer.firstName)
        titleSuffix.postValue(purchase.customer.lastName)
        subtitleText.postValue(purchase.locationName)
        itemLabel6Text.postValue(order.dateOfPurchase)
        footerText.postValue(purchase.uniqueId)
        lineItems.postValue(order.lineItems)
        totalLabelHtml.postValue(money(order.subtotalAmount))
        feeLabel2Text.postValue(money(order.taxAmount))
        feeLabel7Text.postValue(money(order.discountAmount))
        serviceLabelText.postValue(money(order.taxAmount))
        grandTotalLabelText.postValue(money(order.amount))
        grandTotalShown.postValue(true)
        feesShown.postValue(false)
        totalLayoutVisibility.postValue(View.VISIBLE)
        contentShown.postValue(true)
    }

    private fun showParkingConfirmation(pass: ParkingPass) {
        titlePrefix.postValue(firstName.value)
        titleSuffix.postValue(lastName.value?.trim())
        subtitleText.postValue(pass.startTime)
        itemLabel6Text.postValue(pass.endTime)
        footerText.postValue(pass.authorizationCode)
        feeLabel3Text.postValue(pass.garageName)
        feeLabel4Text.postValue(pass.garageAddress)
        feeLabel2Text.postValue(StringResource(R.string.menu_amount_display, pass.price.paid))
        grandTotalLabelText.postValue(StringResource(R.string.menu_amount_display, pass.price.total))
        grandTotalShown.postValue(true)
        feesShown.postValue(true)
        totalLayoutVisibility.postValue(View.VISIBLE)
        contentShown.postValue(true)
    }

    private fun money(amount: Number?) =
        StringResource(R.string.menu_amount_display, String.format("%.2f", amount?.toDouble() ?: 0.0))

    /**
     * A code typed by the user goes to applyPromoResult; a promo picked from the list goes to
     * promoResult.
     */
    fun applyPromoCode(code: String?, promo: Discount?) {
        val target = if (promo != null) promoResult else applyPromoResult
        target.postValue(Resource.loading())
        val codeName = code ?: promo?.name
        saveCardCode.execute(
            PromoObserver(target, codeName),
            SaveCardCode.Params(selectedCard?.cardNonce, codeName, promo?.discountType)
        )
    }

    fun postCardSelected(card: PaymentCardDetails) {
        selectedCardResult.postValue(Resource.success(card))
    }

    fun postCardError(error: Throwable) {
        selectedCardResult.postValue(Resource.error(error))
    }

    /**
     * Pays the food order quote with the selected card. A newly entered card that the user asked
     * to save is saved first; the screen then pays with the saved card.
     */
    fun submitFoodOrder() {
        val order = foodOrder ?: return
        val card = selectedCard ?: return
        if (saveNewCard(card)) return
        orderResult.postValue(Resource.loading())
        processPayment.execute(
            OrderObserver(),
            ProcessPayment.Params(
                order.locationId,
                order.amount ?: 0,
                card.postalCode,
                storedCardId(card),
                cardNonce(card),
                order.orderId.orEmpty(),
                wallet()
            )
        )
    }

    /**
     * Books the parking quote with the selected card, saving a newly entered card first when the
     * user asked to.
     */
    fun submitParkingOrder() {
        val quote = parkingQuote ?: return
        val card = selectedCard ?: return
        if (saveNewCard(card)) return
        quoteResult.postValue(Resource.loading())
        submitCheckout.execute(
            ParkingObserver(),
            SubmitCheckout.Params(
                locationId,
                quote.quoteId,
                quote.addOns,
                storedCardId(card),
                cardNonce(card),
                card.postalCode,
                null,
                couponCode,
                quote.price.total,
                quote.orderId,
                wallet()
            )
        )
    }

    private fun saveNewCard(card: PaymentCardDetails): Boolean {
        if (paymentMethod != PaymentMethodType.SQUARE_CARD || saveCardChecked.value != true) return false
        cardSaveResult.postValue(Resource.loading())
        addPaymentCard.execute(
            CardSaveObserver(),
            AddPaymentCard.Params(
                if (signedIn.value == true) "foodbev" else "gsw",
                card.cardNonce,
                fullName.value.orEmpty(),
                card.postalCode,
                null,
                null,
                false
            )
        )
        return true
    }

    private fun storedCardId(card: PaymentCardDetails) =
        if (paymentMethod == PaymentMethodType.STORED_CARD) card.cardNonce else null

    private fun cardNonce(card: PaymentCardDetails) =
        if (paymentMethod == PaymentMethodType.STORED_CARD) null else card.cardNonce

    private fun wallet() = if (paymentMethod == PaymentMethodType.GOOGLE_PAY) "googlepay" else "square"

    /**
     * The screen gives up on paying while the cards are still loading: a card result that was
     * waiting is dropped, so it does not start a payment later.
     */
    fun onDetach() {
        selectedCardResult.postValue(Resource.idle())
        cardSaveResult.postValue(Resource.idle())
    }

    override fun onCleared() {
        super.onCleared()
        processPayment.dispose()
        submitCheckout.dispose()
        addPaymentCard.dispose()
        refreshConfig.dispose()
        saveCardCode.dispose()
        getPromos.dispose()
    }

    inner class ConfigObserver : DisposableSingleObserver<AppConfig>() {
        override fun onSuccess(t: AppConfig) {
            cardValidationResult.postValue(Resource.success(t))
        }

        override fun onError(e: Throwable) {
            cardValidationResult.postValue(Resource.error(e))
        }
    }

    inner class PromoListObserver : DisposableSingleObserver<List<Discount>>() {
        override fun onSuccess(t: List<Discount>) {
            promoList.clear()
            promoList.addAll(t)
            promoListResult.postValue(Resource.success(t))
        }

        override fun onError(e: Throwable) {
            promoListResult.postValue(Resource.error(e))
        }
    }

    inner class PromoObserver(
        private val target: MutableLiveData<Resource<Discount>>,
        private val codeName: String?
    ) : DisposableSingleObserver<Discount>() {
        override fun onSuccess(t: Discount) {
            couponCode = codeName
            promoCodeApplied.set(true)
            target.postValue(Resource.success(t))
        }

        override fun onError(e: Throwable) {
            couponCode = null
            promoCodeApplied.set(false)
            target.postValue(Resource.error(e))
        }
    }

    inner class CardSaveObserver : DisposableSingleObserver<StoredCards.StoredCard>() {
        override fun onSuccess(t: StoredCards.StoredCard) {
            cardSaveResult.postValue(Resource.success(t))
        }

        override fun onError(e: Throwable) {
            cardSaveResult.postValue(Resource.error(e))
        }
    }

    inner class OrderObserver : DisposableSingleObserver<PurchaseOrder>() {
        override fun onSuccess(t: PurchaseOrder) {
            showFoodConfirmation(t)
            orderResult.postValue(Resource.success(t))
        }

        override fun onError(e: Throwable) {
            orderResult.postValue(Resource.error(e))
        }
    }

    inner class ParkingObserver : DisposableSingleObserver<ParkingPass>() {
        override fun onSuccess(t: ParkingPass) {
            showParkingConfirmation(t)
            quoteResult.postValue(Resource.success(t))
        }

        override fun onError(e: Throwable) {
            quoteResult.postValue(Resource.error(e))
        }
    }
}
