/*
 * Hosts the food ordering screen: a two-tab pager of restaurant lists with a filter dialog, plus
 * two bottom sheets, one for a list of orders and one for a selected order's details. Injected
 * fields must be set in onAttach before any view model is touched, since each lazy view model is
 * built with the injected factory. onCreate forwards restaurant, filter and stored-card data
 * between view models. onCreateView wires the sheets, lists and back handling. Back presses and
 * sheet changes go through foodOrdersViewModel's click events rather than setting sheet state
 * directly.
 */
package com.daltafen.ui.view.fragment

import app.ui.adapter.FoodListAdapter
import app.ui.adapter.FoodOrderingPagerAdapter
import app.ui.adapter.PurchaseMenuAdapter
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.activity.addCallback
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager
import com.daltafen.ui.analytics.Analytics
import com.daltafen.ui.utils.showCustomDialog
import com.daltafen.ui.view.custom.behaviors.MultiBottomSheetBehavior
import com.daltafen.ui.view.dialog.DiningArenaDialogFragment
import com.daltafen.ui.view.fragment.base.BaseTopBarFragment
import com.daltafen.ui.viewmodel.FoodOrdersViewModel
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.belravel.nba.warriors.R
import dagger.android.support.AndroidSupportInjection
import app.databinding.FragmentFoodBinding
import app.di5.ViewModelFactory
import javax.inject.Inject
import prefs.PrefsCache
import app.ui.transformer.CarouselPageTransformer
import app.viewmodel.EventViewModel
import app.viewmodel.RestaurantFilterViewModel
import app.viewmodel.FoodBeverageViewModel

class FoodFragment : BaseTopBarFragment() {

    @Inject
    lateinit var analytics: Analytics

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    @Inject
    lateinit var sharedPreferences: PrefsCache

    /**
     * Read from the arguments in onCreate; Bundle.getInt gives 0 when the key is missing.
     */
    private var landingPage: Int = 0

    /**
     * The first three view models are scoped to this fragment, but navigationViewModel is scoped
     * to the activity, so its events can come from other screens of the same activity.
     */
    private val foodOrderingViewModel: FoodBeverageViewModel by lazy {
        ViewModelProvider(
            this,
            viewModelFactory
        )[FoodBeverageViewModel::class.java]
    }
    private val foodOrderingFilterViewModel: RestaurantFilterViewModel by lazy {
        ViewModelProvider(
            this,
            viewModelFactory
        )[RestaurantFilterViewModel::class.java]
    }
    private val foodOrdersViewModel: FoodOrdersViewModel by lazy {
        ViewModelProvider(
            this,
            viewModelFactory
        )[FoodOrdersViewModel::class.java]
    }
    private val navigationViewModel: EventViewModel by lazy {
        ViewModelProvider(
            requireActivity(),
            viewModelFactory
        )[EventViewModel::class.java]
    }

    /**
     * Both behaviours stay null until onCreateView runs; every access uses ?., so calls made
     * before then do nothing.
     */
    private var diningBottomSheet: MultiBottomSheetBehavior<FrameLayout>? = null
    private var ordersBottomSheet: MultiBottomSheetBehavior<FrameLayout>? = null

    /**
     * Checked in order: an expanded order-detail sheet is closed first, then an expanded orders
     * sheet, and only with both closed does back leave the screen. The first two cases only emit
     * events; the observers in onCreate change the sheets.
     */
    private fun handleBack() {
        when {
            diningBottomSheet?.state == BottomSheetBehavior.STATE_EXPANDED -> {
                foodOrdersViewModel.emitPrimary()
            }
            ordersBottomSheet?.state == BottomSheetBehavior.STATE_EXPANDED -> {
                foodOrdersViewModel.emitCheckout()
            }
            else -> {
                // With no arguments or no "from" key this compares null or 0 with 6, so the arena
                // branch is taken.
                if(arguments?.getInt("from") != 6) {
                    gswActivity?.gswNavigator?.openArenaFromFood()
                }else{
                    gswActivity?.gswNavigator?.stepBack()
                }
            }
        }
    }

    private fun showFilterDialog() {
        // The index follows the order of the tabs list built in onCreateView, 0 for the mobile
        // ordering title and 1 for the in-person title.
        val currentPage = requireView().findViewById<ViewPager>(R.id.pager).currentItem
        DiningArenaDialogFragment.create(currentPage).show(childFragmentManager, "filter dialog")
    }

    override fun onAttach(context: Context) {
        // Injection must come first: the lazy view models read viewModelFactory, and the first of
        // them is built in onCreate.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        gswActivity?.appendClassTrail(FoodFragment::class.simpleName)
        super.onCreate(savedInstanceState)
        arguments?.run {
            landingPage = getInt("landingPage")
        }
        if(arguments?.getInt("from") == 7){
            val gswCurrentUser = firebaseAuth.currentUser
            // FirebaseUser.isAnonymous is a non-null Boolean, so this is true only when no user is
            // signed in. The flag is then stored in preferences.
            if (gswCurrentUser?.isAnonymous == null) {
                gswActivity?.gswNavigator?.openSignUpFromFood()
                sharedPreferences.getPrefs().edit()
                    .putBoolean("is_from_mobile_ordering", true)
                    .apply()
            }
        }
        // foodOrderingViewModel.start runs here and again in onCreateView, so it is called at
        // least twice per fragment and once more on each view recreation.
        foodOrderingViewModel.start()
        foodOrderingFilterViewModel.start()
        // Filter data is copied only on a successful action state. Later emissions overwrite what
        // was set before.
        foodOrderingViewModel.actionState.observe(this) {
            if (it.isSuccess) {
                foodOrderingFilterViewModel.setFilterData(
                    foodOrderingViewModel.categoryNames,
                    foodOrderingViewModel.locationNames,
                    foodOrderingViewModel.categoryFilters,
                    foodOrderingViewModel.locationFilters,
                    foodOrderingViewModel.categoryChips,
                    foodOrderingViewModel.locationChips,
                    foodOrderingViewModel.restaurants
                )
            }
        }
        // observe changes to the list of restaurants
        foodOrderingViewModel.openRestaurants.observe(this) {
            // postValue hands the list to the main thread, so the filter view model sees it
            // slightly after this observer returns.
            foodOrderingFilterViewModel.inPersonRestaurants.postValue(it)
        }
        foodOrderingViewModel.storedCardsState.observe(this) {
            // Any emission, whatever its value, clears all stored food cards.
            foodOrderingViewModel.deleteAllFoodCards()
        }

        foodOrderingViewModel.closedRestaurants.observe(this) {
            foodOrderingFilterViewModel.mobileRestaurants.postValue(it)
        }

        foodOrdersViewModel.primaryClicks
            .observe(this) {
                diningBottomSheet?.state = BottomSheetBehavior.STATE_HIDDEN
            }
        foodOrdersViewModel.checkoutClicks
            .observe(this) {
                // Toggles between collapsed and expanded. In any other state, such as dragging or
                // settling, the click is ignored.
                if (ordersBottomSheet?.state == BottomSheetBehavior.STATE_COLLAPSED) {
                    ordersBottomSheet?.state = BottomSheetBehavior.STATE_EXPANDED
                } else if (ordersBottomSheet?.state == BottomSheetBehavior.STATE_EXPANDED) {
                    ordersBottomSheet?.state = BottomSheetBehavior.STATE_COLLAPSED
                }
            }
        navigationViewModel.event.observe(this) {
            // The dialog stays null when gswActivity is null. The button lambdas read the field
            // when clicked, not when created.
            dialog = gswActivity?.let {
                it.showCustomDialog(layoutInflater,
                    null,
                    R.string.create_account_label,
                    R.string.create_account_description,
                    R.string.welcome_sign_up_button,
                    R.string.pride_share_Not,
                    {
                    gswActivity?.gswNavigator?.openSignUpFromFood()
                    dialog?.dismiss()
                }, {
                    dialog?.dismiss()
                })
            }
        }
    }

    // Rotates the arrow icon while the orders sheet slides
    class ArrowRotationCallback(private val binding: FragmentFoodBinding) :
        BottomSheetBehavior.BottomSheetCallback() {
        /**
         * State changes need no handling; the arrow follows the slide offset alone.
         */
        override fun onStateChanged(bottomSheet: View, newState: Int) {
        }
        override fun onSlide(bottomSheet: View, slideOffset: Float) {
            // The pivot is reset on every slide, so the turn stays centred even if the icon was
            // measured after the callback was added.
            binding.emptyIcon.pivotX = binding.emptyIcon.width / 2f
            binding.emptyIcon.pivotY = binding.emptyIcon.height / 2f
            // Offset 0 (collapsed) gives 180°, 1 (expanded) gives 0° and 0.5 gives 90°. Negative
            // offsets while sliding toward hidden give more than 180°.
            binding.emptyIcon.rotation = 180f - (slideOffset * 180f)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val tabs = listOf(
            getString(R.string.food_mobile_ordering),
            getString(R.string.food_in_person_ordering)
        )
        return DataBindingUtil.inflate<FragmentFoodBinding>(
            inflater,
            R.layout.fragment_food, container, false
        )?.apply {
            // Without a lifecycle owner, LiveData bound in the layout would not update the views.
            lifecycleOwner = this@FoodFragment
            viewModel = foodOrdersViewModel
            setupTopBarWithBackListener(
                getString(R.string.food_in_arena_dining),
                { handleBack() },
                root
            )
            pager.adapter = FoodOrderingPagerAdapter(childFragmentManager, tabs )
            // The true argument makes the pager draw pages in reverse order under the transformer.
            pager.setPageTransformer(true, CarouselPageTransformer())
            tabLayout.setupWithViewPager(pager)
            setIconSectionButton(
                R.drawable.ic_filter,
                { showFilterDialog() },
                root
            )
            setCloseButtonIcon(
                R.drawable.ic_back_arrow,
                root
            )

            includedSummary.recyclerView.adapter = PurchaseMenuAdapter()
            // Does nothing when the result or its data is null. first throws if the list has no
            // order with that id. The detail sheet is opened only from hidden, so an expanded
            // sheet just shows the new order.
            orderList.adapter = FoodListAdapter { orderId ->
                foodOrdersViewModel.ordersResult.value?.data?.first { it.id == orderId }
                    ?.let { order ->
                        foodOrdersViewModel.selectedOrder.postValue(order)
                        if (diningBottomSheet?.state == BottomSheetBehavior.STATE_HIDDEN) {
                            diningBottomSheet?.state = BottomSheetBehavior.STATE_EXPANDED
                        }
                    }
            }
            // The layout must give overlayFrame a MultiBottomSheetBehavior, or this cast throws.
            ordersBottomSheet = BottomSheetBehavior.from(overlayFrame) as MultiBottomSheetBehavior<FrameLayout>
            ordersBottomSheet?.run {
                addBottomSheetCallback(ArrowRotationCallback(binding = this@apply))
            }
            diningBottomSheet = BottomSheetBehavior.from(contentFrame) as MultiBottomSheetBehavior<FrameLayout>
            // Together with the callback below, this keeps the detail sheet from resting
            // collapsed; it settles only as hidden or expanded.
            if (diningBottomSheet?.state == BottomSheetBehavior.STATE_COLLAPSED) {
                diningBottomSheet?.state = BottomSheetBehavior.STATE_HIDDEN
            }
            diningBottomSheet?.run {
                addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
                    override fun onStateChanged(bottomSheet: View, newState: Int) {
                        if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
                            diningBottomSheet?.state = BottomSheetBehavior.STATE_HIDDEN
                        }
                    }

                    override fun onSlide(bottomSheet: View, slideOffset: Float) = Unit
                })
            }
            // foodOrdersViewModel is started only here, so it restarts with each new view.
            foodOrdersViewModel.start()
            foodOrderingViewModel.start()
            // Owned by the view lifecycle, so the callback is active only while the view is
            // started and removed when the view is destroyed.
            requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
                handleBack()
            }
        }?.root
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so returning to this screen logs another view.
        analytics.trackScreenView(this, "District Dining Directory")
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
