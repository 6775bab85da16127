/*
 * Shows one restaurant's details, lets the user pick one of its locations, and runs four stacked
 * order sheets through the view model shared across the food navigation graph. The payment
 * selector, payment and confirmation sheets keep their states in view model LiveData: sheet
 * callbacks write each new state there, observers registered in onCreate push it back into the
 * sheets, and setupBottomSheets reads the stored values to restore a recreated view. The food and
 * beverage sheet's state is kept in the plain minQuantity field, read only during setup. A
 * location tap flows from the adapter through cartCount to onLocationSelected, which asks for
 * confirmation when the cart has items. Back presses close the topmost expanded sheet first and
 * leave the screen only when no sheet is open.
 */
package com.daltafen.ui.view.fragment

import androidx.recyclerview.widget.RecyclerView
import app.ui.adapter.MenuAdapter
import app.ui.adapter.RestaurantLocationAdapter
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.activity.OnBackPressedCallback
import androidx.activity.addCallback
import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.navArgs
import androidx.navigation.navGraphViewModels
import com.daltafen.domain.model.RestaurantDetailsObject
import com.daltafen.ui.analytics.Analytics
import com.daltafen.ui.utils.observeWhile
import com.daltafen.ui.utils.showAlert
import com.daltafen.ui.utils.showCustomDialog
import com.daltafen.ui.view.custom.behaviors.MultiBottomSheetBehavior
import com.daltafen.ui.view.fragment.base.BaseFragment
import com.daltafen.ui.viewmodel.RestaurantDetailsViewModel
import com.daltafen.ui.viewmodel.TrackingState
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.belravel.nba.warriors.R
import app.databinding.FragmentArenaRestaurantDetailsBinding
import app.di5.ViewModelFactory
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject
import app.ui.inject.ArenaDetailsNavigator
import app.ui.inject.ArenaRestaurantDetailsFragmentArgs
import app.ui.inject.ModalController
import app.ui.inject.RestaurantNavigator
import app.data2.Resource
import app.ui.StringResource
import app.util.booleanOrFalse
import app.data3.stringOrEmpty

/**
 * Represents a restaurant-detail page and takes care of the location selection and the
 * ordering sheets.
 */
class ArenaRestaurantDetailsFragment :
  BaseFragment(),
  RestaurantNavigator,
  ArenaDetailsNavigator,
  ModalController {
    /**
     * Looked up again on every access through requireView, so it works only while the fragment has
     * a view, between onCreateView and onDestroyView.
     */
    private val locationsRecyclerView: RecyclerView
        get() = requireView().requireViewById(R.id.locationsRecyclerView)


  /**
   * Read lazily by the viewModel delegate, so it must be injected, which happens in onAttach,
   * before viewModel is first touched in onCreate.
   */
  @Inject lateinit var viewModelFactory: ViewModelFactory

  @Inject lateinit var analytics: Analytics

  /**
   * Set in onCreateView and tied to viewLifecycleOwner, so it is removed with each view and added
   * again with the next one.
   */
  var backPressedCallback: OnBackPressedCallback? = null
    private set

  /**
   * restaurantID, section and isMobileEnabled are copied into the view model in onCreate;
   * restaurantID is also compared in onResume.
   */
  private val navArguments: ArenaRestaurantDetailsFragmentArgs by navArgs()

  /**
   * Scoped to the food_navigation graph, so the instance outlives this fragment's view and is
   * shared with the graph's other destinations; that is why sheet states are stored here.
   */
  private val viewModel: RestaurantDetailsViewModel
    by navGraphViewModels(R.id.food_navigation) { viewModelFactory }

  /**
   * All four behaviors stay null until setupBottomSheets runs in onCreateView, so the ?. calls in
   * observers that fire earlier do nothing.
   */
  private var foodBevSummarySheet: MultiBottomSheetBehavior<FrameLayout>? = null

  private var paymentSelectorSheet: MultiBottomSheetBehavior<FrameLayout>? = null

  private var paymentSheet: MultiBottomSheetBehavior<FrameLayout>? = null

  private var confirmationSheet: MultiBottomSheetBehavior<FrameLayout>? = null

  var selfListener: ArenaDetailsNavigator = this
    private set

  var selfFragment: ArenaRestaurantDetailsFragment = this
    private set

  /**
   * While sliding, writes 0 to maxQuantity and the slide offset to discount. Every new state,
   * transient ones included, goes into the plain field minQuantity, read back only in
   * setupBottomSheets; reaching hidden writes 8 to maxQuantity.
   */
  private val foodBevSheetCallback = object : BottomSheetBehavior.BottomSheetCallback() {

    override fun onSlide(bottomSheet: View, slideOffset: Float) {
      viewModel.maxQuantity.value = 0
      viewModel.discount.value = slideOffset
    }

    override fun onStateChanged(bottomSheet: View, newState: Int) {
      viewModel.minQuantity = newState
      if (newState == BottomSheetBehavior.STATE_HIDDEN) viewModel.maxQuantity.value = 8
    }
  }

  /**
   * SETTLING and DRAGGING are kept out of minCount because minCount is observed by
   * onSecondarySheetState, which feeds it into the sheet's state setter. Expanded posts false to
   * alcoholWarningVisible, which through onFoodBevSheetVisible stops the food and beverage sheet
   * from collapsing; hidden posts true and allows it again.
   */
  private val paymentSelectorSheetCallback = object : BottomSheetBehavior.BottomSheetCallback() {

    override fun onSlide(bottomSheet: View, slideOffset: Float) {
      viewModel.tipCount.value = 0
      viewModel.tipAmount.value = slideOffset
    }

    override fun onStateChanged(bottomSheet: View, newState: Int) {
      if (newState != BottomSheetBehavior.STATE_SETTLING &&
        newState != BottomSheetBehavior.STATE_DRAGGING
      ) {
        viewModel.minCount.value = newState
      }
      when (newState) {
        BottomSheetBehavior.STATE_EXPANDED -> viewModel.alcoholWarningVisible.postValue(false)
        BottomSheetBehavior.STATE_HIDDEN -> {
          viewModel.tipCount.value = 8
          viewModel.alcoholWarningVisible.postValue(true)
        }
      }
    }
  }

  /**
   * Unlike the selector callback, every state, transient ones too, is written to stepCount;
   * onPaymentSheetState filters them before applying. Expanded posts false to hasItemSelected,
   * disabling collapse of the payment selector sheet through onPaymentSheetVisible; hidden
   * re-enables it and writes 8 to bagCount.
   */
  private val paymentSheetCallback = object : BottomSheetBehavior.BottomSheetCallback() {

    override fun onSlide(bottomSheet: View, slideOffset: Float) {
      viewModel.bagCount.value = 0
      viewModel.serviceFee.value = slideOffset
    }

    override fun onStateChanged(bottomSheet: View, newState: Int) {
      viewModel.stepCount.value = newState
      when (newState) {
        BottomSheetBehavior.STATE_EXPANDED -> viewModel.hasItemSelected.postValue(false)
        BottomSheetBehavior.STATE_HIDDEN -> {
          viewModel.hasItemSelected.postValue(true)
          viewModel.bagCount.value = 8
        }
      }
    }
  }

  /**
   * Expanded posts false to enableCheckout, which onConfirmationSheetVisible turns into disabling
   * collapse of the payment sheet.
   */
  private val confirmationSheetCallback = object : BottomSheetBehavior.BottomSheetCallback() {

    override fun onSlide(bottomSheet: View, slideOffset: Float) {
      viewModel.promoCount.value = 0
      viewModel.totalAmount.value = slideOffset
    }

    override fun onStateChanged(bottomSheet: View, newState: Int) {
      viewModel.maxCount.value = newState
      when (newState) {
        // Dragging is not allowed to move this sheet away from the expanded state
        BottomSheetBehavior.STATE_DRAGGING -> {
          // The observer of maxCount then sets the sheet back to expanded.
          viewModel.maxCount.value = BottomSheetBehavior.STATE_EXPANDED
        }
        BottomSheetBehavior.STATE_EXPANDED -> {
          viewModel.enableCheckout.postValue(false)
        }
      }
    }
  }

  override fun onAttach(context: Context) {
    // Injection runs before super.onAttach so that both injected fields are set before any later
    // lifecycle step reads them.
    AndroidSupportInjection.inject(this)
    super.onAttach(context)
  }

  override fun onCreate(savedInstanceState: Bundle?) {

    gswActivity?.appendClassTrail(ArenaRestaurantDetailsFragment::class.simpleName)

    super.onCreate(savedInstanceState)

    // The navigation arguments are written into the view model before start() is called, so
    // start() runs with the requested restaurant, section and mobile flag already set.
    viewModel.apply {
      businessId = navArguments.restaurantID
      selectedIndex = navArguments.section
      isReady = navArguments.isMobileEnabled
      // These observers use the fragment rather than its view as owner, so they stay registered
      // from onCreate to onDestroy and can fire while no sheet or view exists.
      detailsState.observe(this@ArenaRestaurantDetailsFragment) { onRestaurantLoaded(it) }

      alcoholWarningVisible.observe(this@ArenaRestaurantDetailsFragment) { onFoodBevSheetVisible(it) }
      hasItemSelected.observe(this@ArenaRestaurantDetailsFragment) { onPaymentSheetVisible(it) }
      minCount.observe(this@ArenaRestaurantDetailsFragment) { onSecondarySheetState(it) }
      stepCount.observe(this@ArenaRestaurantDetailsFragment) { onPaymentSheetState(it) }
      maxCount.observe(this@ArenaRestaurantDetailsFragment) { onConfirmationSheetState(it) }
      enableCheckout.observe(this@ArenaRestaurantDetailsFragment) { onConfirmationSheetVisible(it) }

      emptyCartEvent.observe(this@ArenaRestaurantDetailsFragment) { onSheetCollapseRequested(it) }
      refreshEvent.observe(this@ArenaRestaurantDetailsFragment) { onConfirmClicked(it) }
      navigateEvent.observe(this@ArenaRestaurantDetailsFragment) { onNextClicked(it) }
      cartLoadState.observe(this@ArenaRestaurantDetailsFragment) { hideLoading(it) }
      inaccessibleLocation.observe(this@ArenaRestaurantDetailsFragment) { showClubAccessDialog(it) }

      setErrorListener(detailsState, this)
      setErrorListener(cartLoadState)

      start()
    }
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?,
  ): View? {

    val binding = DataBindingUtil.inflate<FragmentArenaRestaurantDetailsBinding>(
      inflater,
      R.layout.fragment_arena_restaurant_details,
      container,
      false
    )

    // A null binding makes the fragment show no view.
    if (binding == null) return null

    binding.lifecycleOwner = this
    binding.restaurantViewModel = viewModel
    binding.contentModel = this
    binding.menuList.adapter = MenuAdapter()
    // A location tap posts its position into cartCount, which setupLocationsSelector observes and
    // sends on to onLocationSelected.
    binding.photoList.adapter = RestaurantLocationAdapter { viewModel.cartCount.postValue(it) }

    // When a location was already chosen before this view was recreated (selectedPosition is not
    // -1), the selector is wired again from the cached locations without waiting for detailsState.
    if (viewModel.selectedPosition != -1) {
      viewModel.locations.value?.let { setupLocationsSelector(it) }
    }

    val foodBevSummaryLayout = binding.foodBevSummaryLayout
    val paymentSelectorFrameLayout = binding.paymentSelectorFrameLayout
    val paymentFrameLayout = binding.paymentFrameLayout
    val purchaseConfirmationLayout = binding.purchaseConfirmationFrameLayout

    setupBottomSheets(
      foodBevSummaryLayout,
      paymentSelectorFrameLayout,
      paymentFrameLayout,
      purchaseConfirmationLayout
    )

    backPressedCallback = requireActivity().onBackPressedDispatcher.addCallback(
      viewLifecycleOwner,
      onBackPressed = { handleBackPress() }
    )
    return binding.root
  }

  override fun onResume() {
    super.onResume()
    analytics.trackScreenView(this, "Concession Establishment Details")
    // Tracks the page view once the details of the requested restaurant are loaded
    viewModel.detailsState.observeWhile(this) {

      val businessId = it?.data?.businessId
      if (businessId == navArguments.restaurantID) {
        analytics.trackPageView(Analytics.ADOBE_PAGE_RESTAURANT_MOBILE(it!!.data!!.title))
        false
      } else {
        true
      }
    }
  }

  /**
   * Sizes the four order sheets, attaches their behaviors and callbacks and restores
   * their saved states.
   */
  private fun setupBottomSheets(
    foodBevSummaryLayout: FrameLayout,
    paymentSelectorFrameLayout: FrameLayout,
    paymentFrameLayout: FrameLayout,
    purchaseConfirmationLayout: FrameLayout,
  ) {

    // Setup food and bev order summary bottom sheet
    val layoutParams = foodBevSummaryLayout.layoutParams
    val yRatio = 0.98
    // The height is a fraction of the screen height, for example 2400 px times 0.98 gives 2352 px;
    // the following sheets use 0.96, 0.94 and 0.92, giving 2304, 2256 and 2208 px.
    layoutParams.height = (resources.displayMetrics.heightPixels * yRatio).toInt()
    foodBevSummaryLayout.layoutParams = layoutParams
    // BottomSheetBehavior.from throws if the layout has no bottom sheet behavior, and the cast
    // throws if that behavior is not a MultiBottomSheetBehavior.
    foodBevSummarySheet =
      BottomSheetBehavior.from(foodBevSummaryLayout) as MultiBottomSheetBehavior<FrameLayout>
    foodBevSummarySheet?.addBottomSheetCallback(foodBevSheetCallback)

    foodBevSummarySheet?.state = viewModel.minQuantity

    // A restored expanded sheet gets the same values its onSlide callback would leave at full
    // slide, offset 1.0.
    if (viewModel.minQuantity == BottomSheetBehavior.STATE_EXPANDED) {

      viewModel.maxQuantity.value = 0
      viewModel.discount.value = 1.0f
    }

    val layoutParams1 = paymentSelectorFrameLayout.layoutParams
    val yRatio1 = 0.96
    layoutParams1.height = (resources.displayMetrics.heightPixels * yRatio1).toInt()
    paymentSelectorFrameLayout.layoutParams = layoutParams1
    paymentSelectorSheet =
      BottomSheetBehavior.from(paymentSelectorFrameLayout) as MultiBottomSheetBehavior<FrameLayout>
    paymentSelectorSheet?.addBottomSheetCallback(paymentSelectorSheetCallback)

    // A null minCount means no stored state, and the sheet keeps the state its layout gives it.
    val value = viewModel.minCount.value

    if (value != null) {
      // The state setter of BottomSheetBehavior rejects SETTLING and DRAGGING, so only resting
      // states are restored.
      if (value != BottomSheetBehavior.STATE_SETTLING &&
        value != BottomSheetBehavior.STATE_DRAGGING
      ) {
        paymentSelectorSheet?.state = value
      }
      if (value == BottomSheetBehavior.STATE_EXPANDED) {
        viewModel.tipCount.value = 0
        viewModel.tipAmount.value = 1.0f
      }
    }

    // Setup payment sheet behavior
    val layoutParams2 = paymentFrameLayout.layoutParams
    val yRatio2 = 0.94
    layoutParams2.height = (resources.displayMetrics.heightPixels * yRatio2).toInt()
    paymentFrameLayout.layoutParams = layoutParams2
    paymentSheet =
      BottomSheetBehavior.from(paymentFrameLayout) as MultiBottomSheetBehavior<FrameLayout>
    paymentSheet?.addBottomSheetCallback(paymentSheetCallback)

    val value1 = viewModel.stepCount.value
    if (value1 != null) {
      if (value1 != BottomSheetBehavior.STATE_SETTLING &&
        value1 != BottomSheetBehavior.STATE_DRAGGING
      ) {
        paymentSheet?.state = value1
      }
      if (value1 == BottomSheetBehavior.STATE_EXPANDED) {
        viewModel.bagCount.value = 0
        viewModel.serviceFee.value = 1.0f
      }
    }

    // Setup purchase confirmation sheet behavior
    val layoutParams3 = purchaseConfirmationLayout.layoutParams
    val yRatio3 = 0.92
    layoutParams3.height = (resources.displayMetrics.heightPixels * yRatio3).toInt()
    purchaseConfirmationLayout.layoutParams = layoutParams3
    confirmationSheet =
      BottomSheetBehavior.from(purchaseConfirmationLayout) as MultiBottomSheetBehavior<FrameLayout>
    // The confirmation sheet cannot collapse from the start, while the other sheets change this at
    // runtime through the collapse observers.
    confirmationSheet?.setCollapseEnabled(false)
    confirmationSheet?.addBottomSheetCallback(confirmationSheetCallback)

    val value2 = viewModel.maxCount.value
    if (value2 != null &&
      value2 != BottomSheetBehavior.STATE_SETTLING &&
      value2 != BottomSheetBehavior.STATE_DRAGGING
    ) {
      confirmationSheet?.state = value2
    }
  }

  /**
   * Checks sheets from the top down and acts only on the first match: with both the payment and
   * selector sheets expanded, the first press hides the payment sheet and a second one hides the
   * selector. An expanded confirmation sheet steps back through the navigator, and an empty cart
   * with no open sheet leaves the screen at once.
   */
  private fun handleBackPress() {

    if (viewModel.maxCount.value == BottomSheetBehavior.STATE_EXPANDED) {
      gswActivity?.gswNavigator?.stepBack()
    } else if (viewModel.stepCount.value == BottomSheetBehavior.STATE_EXPANDED) {
      // Written through stepCount so onPaymentSheetState hides the sheet and the stored state
      // matches it.
      viewModel.stepCount.value = BottomSheetBehavior.STATE_HIDDEN
    } else if (viewModel.minCount.value == BottomSheetBehavior.STATE_EXPANDED) {
      viewModel.minCount.value = BottomSheetBehavior.STATE_HIDDEN
    } else if (foodBevSummarySheet?.state == BottomSheetBehavior.STATE_EXPANDED) {
      foodBevSummarySheet?.state = BottomSheetBehavior.STATE_HIDDEN
    } else if (!viewModel.cart.items.value.isNullOrEmpty()) {
      // A non-empty cart asks before leaving; the positive action leaves, the negative one only
      // dismisses the dialog and keeps cart and sheets unchanged.
      dialog = (
        requireContext().showCustomDialog(
          layoutInflater,
          R.drawable.ic_modal_question_mark,
          R.string.food_bev_summary_cancel_title,
          R.string.food_bev_summary_cancel_message,
          R.string.food_bev_summary_positive_button,
          R.string.food_bev_summary_negative_button,
          {
            // Disabling the callback first lets the next back press pass to the dispatcher's other
            // handlers instead of returning here.
            backPressedCallback?.isEnabled = false
            // Moving trackingState from START to CANCEL makes the cancel event get reported only
            // once.
            if (viewModel.trackingState == TrackingState.START) {
              viewModel.trackingState = TrackingState.CANCEL
              analytics.trackSquareCancel(
                viewModel.detailsState.value?.data?.title.stringOrEmpty(),
                viewModel.buildCartKey()
              )
            }
            gswActivity?.gswNavigator?.stepBack()
          }
        ) { dialog?.dismiss() }
      )
    } else {
      backPressedCallback?.isEnabled = false
      gswActivity?.gswNavigator?.stepBack()
    }
  }

  /**
   * The event carries no payload; only the click itself matters.
   */
  private fun onConfirmClicked(v: Void?) {
    analytics.trackButtonClick("confirm")

    gswActivity?.gswNavigator?.openFoodPaymentSelector()
  }

  private fun onNextClicked(v: Void?) {
    analytics.trackButtonClick("next")
    gswActivity?.gswNavigator?.openFoodPaymentFromDetails()
  }

  /**
   * Any emission of cartLoadState, success or error alike, hides the loading indicator.
   */
  private fun hideLoading(resource: Resource<*>) {
    hideLoading()
  }

  /**
   * The title is formatted with the location's name; nothing is shown when gswActivity is null.
   */
  private fun showClubAccessDialog(location: RestaurantDetailsObject.VenueLocation) {

    gswActivity?.let { activity ->

      val text = getString(
        R.string.restaurant_club_access_tile,
        location.locationName
      )

      activity.showAlert(
        text,
        R.string.restaurant_club_access_subtile,
        R.string.i_understand,
        childFragmentManager
      )
    }
  }

  private fun onRestaurantLoaded(resource: Resource<RestaurantDetailsObject>) {

    // Returns before reading the resource when locations has no value yet, so the flags below are
    // not posted for this emission.
    val locations = viewModel.locations.value ?: return

    // Missing data counts as false, so a null resource shows both the delivery and empty cart
    // views.
    val supportsMobileOrders = resource.data?.anyArenaSupportsMobileOrders.booleanOrFalse()
    viewModel.showDelivery.postValue(!supportsMobileOrders)
    viewModel.showEmptyCart.postValue(!resource.data?.anyArenaSupportsMobileOrders.booleanOrFalse())

    setupLocationsSelector(locations)

    // Posts only when the primary location's id is not null: true for a non-empty id, false for an
    // empty one.
    resource.data?.primaryLocation?.id?.isNotEmpty()?.run { viewModel.showMenuEmpty.postValue(this) }
  }

  /**
   * These three map a Boolean from the view model onto one sheet's collapse switch, each sheet
   * driven by the sheet above it.
   */
  private fun onFoodBevSheetVisible(visible: Boolean) {
    foodBevSummarySheet?.setCollapseEnabled(visible)
  }

  private fun onPaymentSheetVisible(visible: Boolean) {
    paymentSelectorSheet?.setCollapseEnabled(visible)
  }

  private fun onConfirmationSheetVisible(visible: Boolean) {
    paymentSheet?.setCollapseEnabled(visible)
  }

  /**
   * Transient states are skipped because the behavior's state setter rejects SETTLING and
   * DRAGGING; paymentSheetCallback stores them in stepCount, so the filter matters there.
   */
  private fun onSecondarySheetState(state: Int) {

    if (state != BottomSheetBehavior.STATE_SETTLING &&
      state != BottomSheetBehavior.STATE_DRAGGING
    ) {

      paymentSelectorSheet?.run { this.state = state }
    }
  }

  private fun onPaymentSheetState(state: Int) {

    if (state != BottomSheetBehavior.STATE_SETTLING &&
      state != BottomSheetBehavior.STATE_DRAGGING
    ) {

      paymentSheet?.run { this.state = state }
    }
  }

  private fun onConfirmationSheetState(state: Int) {

    if (state != BottomSheetBehavior.STATE_SETTLING &&
      state != BottomSheetBehavior.STATE_DRAGGING
    ) {

      confirmationSheet?.state = state
    }
  }

  /**
   * When the food and beverage sheet is already hidden, the request is handled as a back press,
   * which may close another sheet, ask about the cart, or leave the screen.
   */
  private fun onSheetCollapseRequested(v: Void?) {

    if (foodBevSummarySheet?.state == BottomSheetBehavior.STATE_HIDDEN) {
      handleBackPress()
    }

    foodBevSummarySheet?.state = BottomSheetBehavior.STATE_HIDDEN
  }

  /**
   * An empty list changes nothing. Earlier cartCount observers are removed first, so calls from
   * both onCreateView and onRestaurantLoaded leave only one handler bound to the newest list.
   */
  private fun setupLocationsSelector(locations: List<RestaurantDetailsObject.VenueLocation>) {
    if (locations.isEmpty().not()) {
      viewModel.showMenuEmpty.postValue(locations.first().id.isNotEmpty())
      viewModel.cartCount.removeObservers(viewLifecycleOwner)
      viewModel.cartCount.observe(viewLifecycleOwner) { onLocationSelected(locations, it) }
    }
  }

  /**
   * Selecting the current position does nothing. With items in the cart the checkmark moves at
   * once, before the dialog is answered: with 0 selected and 2 tapped, item 2 is checked;
   * cancelling posts 0 to cartCount, which re-enters here with an equal position and returns, and
   * moves the checkmark back to 0.
   */
  private fun onLocationSelected(
    locations: List<RestaurantDetailsObject.VenueLocation>,
    position: Int,
  ) {
    if (position != viewModel.selectedPosition) {
      if (!viewModel.cart.items.value.isNullOrEmpty()) {
        dialog = (
          requireContext().showCustomDialog(
            layoutInflater,
            R.drawable.ic_modal_question_mark,
            R.string.food_bev_summary_cancel_title,
            R.string.food_bev_summary_cancel_message,
            R.string.food_bev_summary_positive_button,
            R.string.food_bev_summary_negative_button,
            {
              // Confirming switches the location without clearing the cart here.
              showLocation(locations[position])
              viewModel.selectedPosition = position
              dialog?.dismiss()
            }
          ) {
            viewModel.cartCount.postValue(viewModel.selectedPosition)
            updateSelectedLocation(viewModel.selectedPosition)
            dialog?.dismiss()
          }
        )
      } else {
        showLocation(locations[position])
        viewModel.selectedPosition = position
      }
      updateSelectedLocation(position)
    }
  }

  private fun showLocation(location: RestaurantDetailsObject.VenueLocation) {

    // The empty cart view is shown when the location's status equals the PHYSICAL name, ignoring
    // case.
    viewModel.showEmptyCart.postValue(
      location.status.equals(
        RestaurantDetailsObject.RestaurantStatus.PHYSICAL.name,
        true
      )
    )
    viewModel.infoMessage.postValue(
      StringResource(
        R.string.food_bev_summary_location,
        location.locationName
      )
    )

    viewModel.selectLocation(location)
    viewModel.selectedLocation.postValue(location)
  }

  /**
   * Only the item at index i is checked; an out-of-range index leaves every item unchecked. The
   * whole locations list is then rebound.
   */
  private fun updateSelectedLocation(i: Int) {

    viewModel.menuItems.value?.forEachIndexed { index, item ->
      item.setChecked(index == i)
    }

    locationsRecyclerView.adapter?.notifyDataSetChanged()
  }

  override fun onRetryRequested() {
    // Reposting the current cart items re-notifies their observers with unchanged data.
    ensureSheetCollapsed()
    viewModel.cartItems.postValue(viewModel.cartItems.value)
  }

  /**
   * The cart is cleared before the sheets close.
   */
  override fun onSummaryDismissed() {
    viewModel.clearCart()
    collapseSheets()
  }

  override fun goBack() {
    analytics.trackButtonClick("back")
    handleBackPress()
  }

  /**
   * Hides the payment sheet, resets minCount, and hides the food and beverage sheet only when it
   * is expanded.
   */
  fun collapseSheets() {
    collapsePaymentSheet()
    resetConfirmationSheet()
    if (foodBevSummarySheet?.state == BottomSheetBehavior.STATE_EXPANDED) {
      foodBevSummarySheet?.state = BottomSheetBehavior.STATE_HIDDEN
    }
  }

  fun collapsePaymentSheet() {
    if (viewModel.stepCount.value == BottomSheetBehavior.STATE_EXPANDED) {
      viewModel.stepCount.value = BottomSheetBehavior.STATE_HIDDEN
    }
  }

  override fun navigateBack() = resetConfirmationSheet()

  /**
   * Calls consume on emptyCartEvent only when minCount is already hidden, then writes hidden
   * either way.
   */
  fun resetConfirmationSheet() {
    viewModel.minCount.run {
      if (value == BottomSheetBehavior.STATE_HIDDEN) viewModel.emptyCartEvent.consume()
      value = BottomSheetBehavior.STATE_HIDDEN
    }
  }

  /**
   * Swaps expanded and hidden; any other state, such as collapsed, is left alone.
   */
  fun ensureSheetCollapsed() {
    if (foodBevSummarySheet?.state == BottomSheetBehavior.STATE_EXPANDED) {
      foodBevSummarySheet?.state = BottomSheetBehavior.STATE_HIDDEN
    } else if (foodBevSummarySheet?.state == BottomSheetBehavior.STATE_HIDDEN) {
      foodBevSummarySheet?.state = BottomSheetBehavior.STATE_EXPANDED
    }
  }

  /**
   * Adding a card, selecting a card and cancelling all just hide the payment sheet when it is
   * expanded.
   */
  override fun onAddCardRequested() {
    collapsePaymentSheet()
  }

  override fun onCardSelected() = collapsePaymentSheet()

  override fun onCancelRequested() {
    collapsePaymentSheet()
  }

  /**
   * Does nothing while no details are loaded; a blank file name shows an error dialog instead of
   * opening the PDF viewer.
   */
  override fun onNutritionFactsClicked() {
    viewModel.detailsState.value?.data?.run {
      if (nutritionFactsFile.isNotBlank())
        gswActivity?.gswNavigator?.openWebViewPdf(
          "nutrition_facts",
          "PDF Viewer" to nutritionFactsFile
        )
      else
        gswActivity?.gswNavigator?.showGenericDialogue(
          R.string.nutrition_webview_error_header,
          R.string.nutrition_webview_error
        )
    }
  }

  override fun onDestroyView() {

    super.onDestroyView()
  }
}
