/*
 * Runs one checkout screen in two modes: food mode when there is no parent fragment or the parent
 * is an ArenaRestaurantDetailsFragment, and parking mode otherwise. onCreate picks the mode,
 * fetches ViewModels scoped to the matching navigation graph, refreshes the order summary and
 * subscribes observers, so onCreateView can bind ViewModels that already exist. A card-selection
 * or card-save result leads into submitPayment, which sends a food order or a parking order. The
 * order and quote results then drive analytics, error dialogs, navigation and a loading overlay
 * that is merged through a MediatorLiveData. Google Pay goes its own way: it builds a final USD
 * transaction and hands the wallet task to the activity with a request code for the mode.
 */
package com.daltafen.ui.view.fragment

import com.daltafen.ui.utils.showTextConfirmDialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.activity.addCallback
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.Navigation
import androidx.recyclerview.widget.DividerItemDecoration
import app.data2.Resource
import app.databinding.RestaurantDetailsBindingBase
import app.di5.ViewModelFactory
import app.tickets.PaymentCardDetails
import app.ui.adapter.MenuItemSummaryAdapter
import app.ui.inject.AnalyticsFoodObject
import app.ui.inject.ModalController
import app.ui.inject.NavigationHandler
import app.binding.SimpleDividerDecoration
import app.util.convertDateFormat
import app.util.nullToZero
import app.data3.stringOrEmpty
import app.viewmodel.ParkingGarageViewModel
import app.viewmodel.PaymentMethodsViewModel
import com.daltafen.ui.analytics.Analytics
import com.daltafen.ui.payments.PaymentMethod
import com.daltafen.ui.state.ResourceState
import com.daltafen.ui.utils.parseDateTime
import com.daltafen.ui.utils.showCustomDialog
import com.daltafen.ui.view.fragment.base.BaseTopBarFragment
import com.daltafen.ui.viewmodel.PaymentViewModel
import com.daltafen.ui.viewmodel.RestaurantDetailsViewModel
import com.daltafen.ui.viewmodel.TrackingState
import com.google.android.gms.wallet.AutoResolveHelper
import com.google.android.gms.wallet.PaymentsClient
import com.google.android.gms.wallet.TransactionInfo
import com.google.android.gms.wallet.WalletConstants
import com.google.gson.Gson
import com.belravel.nba.warriors.R
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject
import org.joda.time.DateTime
import org.joda.time.Hours
import sqip.GooglePay

class PaymentFragment : BaseTopBarFragment(), NavigationHandler {

    /**
     * Only the ViewModel that matches foodMode out of restaurantViewModel and
     * parkingDetailsViewModel is ever assigned, so reading the other one throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var creditCardViewModel: PaymentMethodsViewModel
    private lateinit var paymentViewModel: PaymentViewModel
    private lateinit var restaurantViewModel: RestaurantDetailsViewModel
    private lateinit var parkingDetailsViewModel: ParkingGarageViewModel

    /**
     * Filled by AndroidSupportInjection in onAttach, which runs before initViewModels needs the
     * factory in onCreate.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    @Inject
    lateinit var paymentsClient: PaymentsClient

    @Inject
    lateinit var analytics: Analytics

    /**
     * Points into the current view's loader screen; it is null before onCreateView and after
     * onDestroyView, so loading updates that arrive then change nothing.
     */
    private var loadingOverlay: FrameLayout? = null

    /**
     * Decided once in onCreate. The default false means parking mode.
     */
    private var foodMode = false

    /**
     * Set only when the parent is an ArenaRestaurantDetailsFragment; otherwise the modal callbacks
     * below do nothing.
     */
    private var modalController: ModalController? = null

    /**
     * Holds only LOADING or SUCCESS, computed by updateLoadingState, and its observer maps that to
     * the overlay's visibility.
     */
    private val loadingState = MediatorLiveData<Resource<Unit>>()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        AndroidSupportInjection.inject(this)
    }

    /**
     * The trail entry is appended before super.onCreate. Mode, ViewModels and observers must all
     * be set up here because onCreateView reads every one of them.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        gswActivity?.appendClassTrail(PaymentFragment::class.simpleName)
        super.onCreate(savedInstanceState)
        // A null parent also selects food mode. The nullable cast then gives null, let is skipped,
        // and modalController stays null.
        if (parentFragment == null || parentFragment is ArenaRestaurantDetailsFragment) {
            foodMode = true
            (parentFragment as ArenaRestaurantDetailsFragment?)?.let {
                modalController = it.selfFragment
            }
        }
        // initViewModels has to run first because refreshOrderSummary and subscribeViewModels both
        // use the lateinit ViewModels.
        initViewModels()
        paymentViewModel.refreshOrderSummary()
        subscribeViewModels()
    }

    private fun initViewModels() {
        // ViewModels taken from a graph's ViewModelStoreOwner live as long as that navigation
        // graph, so other destinations in the same graph share these instances.
        val navController = Navigation.findNavController(requireActivity(), R.id.home_nav_host)

        val graphId = if (foodMode) {
            R.id.food_navigation
        } else {
            R.id.parking_navigation
        }

        val viewModelStoreOwner = navController.getViewModelStoreOwner(graphId)

        creditCardViewModel = ViewModelProvider(viewModelStoreOwner, viewModelFactory).get(PaymentMethodsViewModel::class.java)
        paymentViewModel = ViewModelProvider(viewModelStoreOwner, viewModelFactory).get(PaymentViewModel::class.java)
        if (foodMode) {
            restaurantViewModel = ViewModelProvider(viewModelStoreOwner, viewModelFactory).get(RestaurantDetailsViewModel::class.java)
        } else {
            parkingDetailsViewModel = ViewModelProvider(viewModelStoreOwner, viewModelFactory).get(ParkingGarageViewModel::class.java)
        }
    }

    private fun subscribeViewModels() {

        // A success with null data is ignored. A success with data stores the card and submits the
        // payment right away.
        paymentViewModel.selectedCardResult.observe(this){
            when(it.status){
                ResourceState.SUCCESS -> {
                    it.data?.let { data ->
                        paymentViewModel.selectedCard = data
                        submitPayment()
                    }
                }
                ResourceState.ERROR -> {
                    gswActivity?.gswNavigator?.showGenericDialogue(R.string.google_pay_error, R.string.google_pay_error_sub_header)
                }
                else -> {
                    // no-op
                }
            }
        }

        // Results posted as null by resetPaymentState match neither branch, so clearing a result
        // starts no tracking and opens no dialog.
        paymentViewModel.orderResult.observe(this) {
            if (it?.status == ResourceState.SUCCESS) {
                paymentViewModel.discountText.postValue(it.data?.order?.message)
                // Moving the state from START to COMPLETED means the completion event is sent once
                // per tracking session, even if orderResult delivers SUCCESS again.
                if (restaurantViewModel.trackingState == TrackingState.START) {
                    restaurantViewModel.trackingState = TrackingState.COMPLETED
                    analytics.trackSquareComplete(
                        restaurantViewModel.detailsState.value?.data?.title.stringOrEmpty(),
                        restaurantViewModel.buildCartKey(),
                        paymentViewModel.paymentMethod.toString(),
                        paymentViewModel.foodOrderData.orderId.stringOrEmpty()
                    )
                }
                trackFoodItems()
                // A maxCount of exactly 5 is lowered to 3 after a successful order; any other
                // value is left alone.
                if (restaurantViewModel.maxCount.value == 5) {
                    restaurantViewModel.maxCount.value = 3
                }
            }
            if (it?.status == ResourceState.ERROR) {
                gswActivity?.also { act ->
                    act.showTextConfirmDialog(
                        R.string.error_header,
                        it.message?.message.orEmpty(),
                        R.string.button_ok
                    )
                }
            }
        }

        // Handled like orderResult, but for parking quotes. After a success, trackParkingAnalytics
        // reads the same successful quote that is still held in quoteResult.
        paymentViewModel.quoteResult.observe(this) {
            if (it?.status == ResourceState.SUCCESS) {
                if (parkingDetailsViewModel.trackingState == TrackingState.START) {
                    parkingDetailsViewModel.trackingState = TrackingState.COMPLETED
                    // The completion event is sent only while the fragment has a context.
                    context?.also { _ ->
                        analytics.trackParkwhizComplete(
                            parkingDetailsViewModel.cardId,
                            parkingDetailsViewModel.garageName.value.stringOrEmpty(),
                            parkingDetailsViewModel.tipAmount.toString(),
                            parkingDetailsViewModel.binNumber,
                            parkingDetailsViewModel.garageName.value.stringOrEmpty(),
                            parkingDetailsViewModel.email,
                            paymentViewModel.paymentMethod.toString()
                        )
                    }
                }

                gswActivity?.gswNavigator?.openParkingGaragePurchaseConfirmation()
                trackParkingAnalytics()
            }

            if (it?.status == ResourceState.ERROR) {
                gswActivity?.also { act ->
                    act.showTextConfirmDialog(
                        R.string.error_header,
                        it.message?.message.orEmpty(),
                        R.string.button_ok
                    )
                }
            }
        }

        // A newly saved card becomes the stored-card payment method. Its details are built from
        // the save response, with the expiry month number and year taken from the parsed
        // expiration. The payment is then submitted.
        paymentViewModel.cardSaveResult.observe(this){
            when(it.status){
                ResourceState.SUCCESS -> {
                    it.data?.let { data ->
                        val expireDate = parseDateTime(data.expiration)
                        paymentViewModel.selectedPaymentMethod.set(PaymentMethod.PaymentMethodType.STORED_CARD)
                        paymentViewModel.selectedCard = PaymentCardDetails(
                            data.brand,
                            data.numberLast4,
                            data.id,
                            data.billingAddress.zipCode.toString(),
                            expireDate.month.value,
                            expireDate.year,
                            data.cardArt
                        )
                        submitPayment()
                    }
                }
                ResourceState.ERROR -> {
                    gswActivity?.gswNavigator?.showGenericDialogue(R.string.google_pay_error, R.string.google_pay_error_sub_header)
                }
                else -> {
                    // no-op
                }
            }
        }

        // A change in either result recomputes the state, but updateLoadingState reads only the
        // result for the current mode. These observers use the fragment's lifecycle rather than
        // the view's, which is why the overlay is reached through a nullable field.
        loadingState.addSource(paymentViewModel.orderResult) { updateLoadingState() }
        loadingState.addSource(paymentViewModel.quoteResult) { updateLoadingState() }
        loadingState.observe(this) { resource ->
            loadingOverlay?.visibility = if (ResourceState.LOADING == resource.status) {
                View.VISIBLE
            } else {
                View.GONE
            }
        }

        // In food mode, restaurant data is copied into the payment ViewModel: the hero image goes
        // to errorBanner, the promo count to discountVisibility and the total to discountAmount.
        if (foodMode) {
            restaurantViewModel.detailsState.observe(this) {
                paymentViewModel.errorBanner.postValue(it.data?.heroImage)
            }
            restaurantViewModel.promoCount.observe(this) {
                paymentViewModel.discountVisibility.postValue(it)
            }

            restaurantViewModel.totalAmount.observe(this) {
                paymentViewModel.discountAmount.postValue(it)
            }
        }
    }

    /**
     * Called from the top bar's back button, and in parking mode also from system back. The
     * selected-card result goes back to idle and the results for the current mode are posted as
     * null, which the observers ignore. Food mode then asks the modal controller to cancel;
     * parking mode steps back in the navigator.
     */
    private fun resetPaymentState() {
        paymentViewModel.selectedCardResult.postValue(Resource.idle())
        if (foodMode) {
            restaurantViewModel.orderState.postValue(null)
            paymentViewModel.orderResult.postValue(null)
            modalController?.onCancelRequested()
        } else {
            parkingDetailsViewModel.quoteResult.postValue(null)
            paymentViewModel.quoteResult.postValue(null)
            gswActivity?.gswNavigator?.stepBack()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // One layout serves both modes. The flow groups are shown or hidden by mode, and only the
        // ViewModel for the current mode is bound.
        val binding = DataBindingUtil.inflate<RestaurantDetailsBindingBase>(
            inflater,
            R.layout.fragment_payment,
            container,
            false
        )

        binding.setNavigationHandler(this)
        binding.setPaymentViewModel(paymentViewModel)
        if (foodMode) {
            binding.setRestaurantDetailsViewModel(restaurantViewModel)
            binding.groupFoodFlow.visibility = View.VISIBLE
            binding.groupParkingFlow.visibility = View.GONE
            val adapter = MenuItemSummaryAdapter()
            binding.recyclerView.adapter = adapter
            // A vertical divider drawn with the section-separator drawable goes between summary
            // rows.
            val itemDecoration = SimpleDividerDecoration(
                binding.recyclerView.context,
                DividerItemDecoration.VERTICAL
            )
            itemDecoration.setDrawable(
                resources.getDrawable(
                    R.drawable.transit_section_separator,
                    null
                )
            )
            binding.recyclerView.addItemDecoration(itemDecoration)
        } else {
            binding.setCartViewModel(parkingDetailsViewModel)
            binding.groupFoodFlow.visibility = View.GONE
            binding.groupParkingFlow.visibility = View.VISIBLE
            // The callback belongs to the fragment's lifecycle and stays enabled, so system back
            // resets the parking payment state.
            requireActivity().onBackPressedDispatcher.addCallback(this) {
                resetPaymentState()
                isEnabled = true
            }
        }
        binding.setOrderState(creditCardViewModel)
        // Binding to the view lifecycle stops LiveData updates into the layout once the view is
        // destroyed.
        binding.lifecycleOwner = viewLifecycleOwner

        val title = if (foodMode) {
            getString(R.string.food_bev_summary_title)
        } else {
            getString(R.string.chase_book_parking)
        }

        val onClick: View.OnClickListener = View.OnClickListener {
            resetPaymentState()
        }

        setupTopBarWithBackListener(
            title,
            backButtonClickListener = onClick,
            binding.root
        )

        // Saved for the loadingState observer and cleared again in onDestroyView.
        loadingOverlay = binding.loaderScreen.progressContainer
        return binding.root
    }

    /**
     * Example: in food mode an orderResult of LOADING posts Resource.loading and the overlay
     * becomes VISIBLE. Any other status, or a null result, posts success and hides it.
     */
    private fun updateLoadingState() {
        val status = if (foodMode) {
            paymentViewModel.orderResult.value?.status
        } else {
            paymentViewModel.quoteResult.value?.status
        }
        val loading = ResourceState.LOADING == status
        loadingState.postValue(if (loading) Resource.loading(Unit) else Resource.success(Unit))
    }

    override fun onDestroyView() {
        loadingOverlay = null
        super.onDestroyView()
    }

    /**
     * Each cart line becomes a JSON string holding its title, quantity and price text. A null or
     * empty cart still sends the event, with an empty list. A null order amount is sent as zero.
     */
    private fun trackFoodItems() {
        var products = ArrayList<String>()
        val cartItems = restaurantViewModel.cart.items.value
        cartItems?.forEach {
            val analyticsFood = AnalyticsFoodObject(it.item.title, it.quantity, it.item.price.toString())
            val data = Gson().toJson(analyticsFood).toString()
            products.add(data)
        }
        analytics.trackRestaurantOrder(paymentViewModel.orderResult.value?.data?.order?.standName.stringOrEmpty(), products, paymentViewModel.foodOrderData.amount.nullToZero().toString())
    }

    /**
     * Food mode checks whether the cart has expired on every resume, not only the first.
     */
    override fun onResume() {
        super.onResume()
        if (foodMode) {
            analytics.trackScreenView(this, "Food and Beverage Payment")
            restaurantViewModel.checkCartExpiry()
        } else {
            analytics.trackScreenView(this, "Parking Garage Payment")
        }
    }

    private fun trackParkingAnalytics() {
        // The converted text joins date and time with "@", and indexing [1] requires that
        // separator to be present. hh gives an hour from 01 to 12 alongside the AM/PM marker.
        val dateAndTime = convertDateFormat(paymentViewModel.quoteResult.value?.data?.startTime.stringOrEmpty(), "yyyy-MM-dd'T'HH:mm:ssXXX", "MM/dd/yyyy@hh:mm a").split("@")
        val date = dateAndTime[0]
        val time = dateAndTime[1]
        // Hours.hoursBetween counts whole hours and drops any remainder, so a quote from 10:00 to
        // 12:30 is sent as "2".
        val start = DateTime(paymentViewModel.quoteResult.value?.data?.startTime.stringOrEmpty())
        val end =  DateTime(paymentViewModel.quoteResult.value?.data?.endTime.stringOrEmpty())
        val parkingHoursCount = Hours.hoursBetween(start,end).hours.toString()
        analytics.trackParkingPurchase(paymentViewModel.quoteResult.value?.data?.price?.total.stringOrEmpty(), paymentViewModel.quoteResult.value?.data?.garageName.stringOrEmpty(), date, time, parkingHoursCount)
    }

    private fun submitPayment(){
        // The save-card box's choice decides whether a newly entered card is saved first.
        paymentViewModel.saveCardChecked.value = creditCardViewModel.canAddCard.value
        // Called after a card result succeeds or when Pay is pressed with a non-Google-Pay method.
        // The mode decides which order is submitted.
        if (foodMode) {
            paymentViewModel.submitFoodOrder()
        } else {
            paymentViewModel.submitParkingOrder()
        }
    }

    /**
     * Food mode passes the order's locationId and amount. Parking passes the quote's orderId as
     * the location argument and the quote's total price. The result comes back through the
     * activity under the request code for the mode.
     */
    fun requestGooglePayment(){
        val locationId: String
        val price: String
        val requestCode: Int

        if (foodMode) {
            locationId = paymentViewModel.foodOrderData.locationId
            price = paymentViewModel.foodOrderData.amount.toString()
            requestCode = PaymentFragment.REQUEST_CODE_GOOGLE_PAY_FOOD
        } else {
            locationId = paymentViewModel.quoteData.orderId
            price = paymentViewModel.quoteData.price.total.toString()
            requestCode = PaymentFragment.REQUEST_CODE_GOOGLE_PAY_PARKING
        }

        val client = paymentsClient
        // The total is marked final and priced in USD, using the price text built above.
        val transactionInfo = TransactionInfo.newBuilder()
            .setTotalPriceStatus(WalletConstants.TOTAL_PRICE_STATUS_FINAL)
            .setTotalPrice(price)
            .setCurrencyCode("USD")
            .build()

        val task = client.loadPaymentData(
            GooglePay.createPaymentDataRequest(locationId, transactionInfo)
        )

        AutoResolveHelper.resolveTask(task, requireActivity(), requestCode)
    }


    /**
     * For card payments, while creditCardViewModel reports loading, paymentViewModel.onDetach is
     * called and nothing is submitted.
     */
    override fun onPayClicked() {
        if(paymentViewModel.paymentMethod == PaymentMethod.PaymentMethodType.GOOGLE_PAY){
            requestGooglePayment()
        } else {
            if (creditCardViewModel.loading.get()) {
                paymentViewModel.onDetach()
            } else {
                submitPayment()
            }
        }
    }

    /**
     * Food mode asks for confirmation first. Confirming records the cancel if tracking is still at
     * START, dismisses the dialog, ends the food flow and clears the cart; declining only
     * dismisses. Parking mode cancels straight away without a dialog.
     */
    override fun cancel(){
        analytics.trackButtonClick("cancel")
        if (foodMode) {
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
                        analytics.trackSquareCancel(paymentViewModel.restaurantName.value.stringOrEmpty(), restaurantViewModel.buildCartKey())
                    }
                    dialog?.dismiss()
                    gswActivity?.gswNavigator?.cancelFoodFlow()
                    restaurantViewModel.cart.clear()
                },
                { dialog?.dismiss() }
            )
        } else {
            // The START check means the cancel event is recorded once and never after COMPLETED.
            if (parkingDetailsViewModel.trackingState == TrackingState.START) {
                parkingDetailsViewModel.trackingState = TrackingState.CANCEL
                context?.also { _ ->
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

    /**
     * Handled here by this fragment's own cancel rather than passed to modalController, unlike the
     * callbacks that follow.
     */
    override fun onCancelRequested() {
        cancel()
    }

    /**
     * This and the callbacks after it pass straight through to modalController, and do nothing
     * when it is null.
     */
    override fun onRetryRequested() {
        modalController?.onRetryRequested()
    }

    override fun onSummaryDismissed() {
        modalController?.onSummaryDismissed()
    }

    override fun onAddCardRequested() {
        modalController?.onAddCardRequested()
    }

    override fun onCardSelected() {
        modalController?.onCardSelected()
    }

    /**
     * The two codes differ so that whoever receives the wallet result can tell a food payment from
     * a parking payment.
     */
    companion object {
        private const val REQUEST_CODE_GOOGLE_PAY_PARKING = 1002
        private const val REQUEST_CODE_GOOGLE_PAY_FOOD = 1004
    }
}
