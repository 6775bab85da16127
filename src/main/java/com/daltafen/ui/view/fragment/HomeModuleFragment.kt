/*
 * Shows the home feed: a scrolling list of module view models fed by an activity-scoped view
 * model, plus an account card that animates between a collapsed and an expanded scene. onCreate
 * starts the home view model, builds the adapter and registers the LiveData observers before any
 * view exists. onCreateView then binds the layout and attaches that same long-lived adapter to the
 * new list. Module lists flow from homeModules into setModules, and scrolling reports loading and
 * live-banner state back to the same view model. onPause and onDestroyView release videos,
 * subscriptions, cached images and the adapter's references to the view.
 */
package com.daltafen.ui.view.fragment

import model.ListItem
import android.content.Context
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.TransitionDrawable
import android.os.Build
import android.os.Bundle
import android.telephony.TelephonyManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.activity.addCallback
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.transition.ChangeBounds
import androidx.transition.Scene
import androidx.transition.TransitionManager
import androidx.transition.TransitionSet
import app.binding.ModuleDividerDecoration
import app.data2.Resource
import app.databinding.AccountManagerItemBinding
import app.databinding.AccountManagerSceneBinding
import app.databinding.HomeModuleBinding
import dagger.android.support.AndroidSupportInjection
import logging.Logger2
import app.ui.adapter.ModuleHolderFactory
import app.util.booleanOrFalse
import app.viewmodel.CardFlipFragment
import app.viewmodel.FragmentNavigationViewModel
import app.viewmodel.GameBookmarkViewModel
import app.viewmodel.SettingsViewModel
import com.bumptech.glide.Glide
import com.daltafen.ui.analytics.ImpressionTracking
import com.daltafen.ui.analytics.bindRecyclerScrollTracking
import com.daltafen.ui.utils.TextResize
import com.daltafen.ui.utils.dpToPx
import com.daltafen.ui.utils.isLoggedIn
import com.daltafen.ui.view.GSWActivity
import com.daltafen.ui.view.adapters.HomeModulesAdapter
import com.daltafen.ui.view.custom.VideoRecyclerView
import com.daltafen.ui.view.custom.callbacker.HomeModuleCallBacker
import com.daltafen.ui.view.fragment.base.BaseTicketFragment
import com.daltafen.ui.viewmodel.HomeModuleViewModel
import com.daltafen.ui.viewmodel.LiveEventViewModel
import com.daltafen.ui.viewmodel.base.BaseHomeModuleViewModel
import com.google.android.material.appbar.AppBarLayout
import com.dranotix.tickets.ticketssdk.TicketsSDKSingleton
import com.belravel.nba.warriors.R
import javax.inject.Inject

class HomeModuleFragment : BaseTicketFragment() {

    /**
     * Obtained from the activity's ViewModelProvider, so every fragment of the same activity that
     * asks for HomeModuleViewModel gets this one instance and its state.
     */
    private val homeModuleViewModel : HomeModuleViewModel by lazy {
        ViewModelProvider(requireActivity(), viewModelFactory).get(HomeModuleViewModel::class.java)
    }
    @Inject
    lateinit var impressionTracking: ImpressionTracking
    override fun onUserLoggedIn() {

    }

    override fun onUserLoggedOut() {

    }

    override fun onTicketProviderEventSelected(ticketProviderId: String) {

    }

    private val navbarViewModel : FragmentNavigationViewModel by lazy {
        ViewModelProvider(requireActivity(), viewModelFactory).get(FragmentNavigationViewModel::class.java)
    }
    private val settingsViewModel : SettingsViewModel by lazy {
        ViewModelProvider(requireActivity(), viewModelFactory).get(SettingsViewModel::class.java)
    }
    /**
     * Created once in onCreate and kept across view recreations; onDestroyView detaches it and
     * clears its context, and setUpRecyclerView attaches it again.
     */
    private lateinit var homeModulesAdapter: HomeModulesAdapter
    /**
     * Taken from the binding in onCreateView and set to null in onDestroyView, so it is null
     * whenever the fragment has no view.
     */
    private var recyclerView: VideoRecyclerView? = null
    private val accountManagerViewModel: CardFlipFragment by lazy {
        ViewModelProvider(requireActivity(), viewModelFactory).get(CardFlipFragment::class.java)
    }
    /**
     * True means scene A is showing. The expand and collapse callbacks flip it, and
     * setUpAccountManagerCard reads it to decide which scene to restore.
     */
    var isAccountManagerExpanded: Boolean = true
    /**
     * Recomputed on every setModules call; the scroll listener combines it with the first item
     * being fully visible to decide the live banner.
     */
    private var  hasLiveGame: Boolean = false
    @Inject
    lateinit var  homeModuleCallBacker : HomeModuleCallBacker
    /**
     * Assigned only in setUpAccountManagerCard; onResume checks whether scene A is initialized to
     * know if the card was shown before and must be rebuilt.
     */
    lateinit var accountManagerSceneA: Scene
    lateinit var accountManagerSceneB: Scene
    lateinit var accountManagerViewA: AccountManagerSceneBinding
    lateinit var accountManagerViewB: AccountManagerItemBinding


    override fun onAttach(context: Context) {
        // The injected fields, impressionTracking and homeModuleCallBacker, are read in onCreate,
        // so they must be filled in before the rest of the lifecycle runs.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        gswActivity?.appendClassTrail(HomeModuleFragment::class.simpleName)
        super.onCreate(savedInstanceState)
        // setUpRecyclerView later adds a cleanup callback to this same tracker for the list's
        // scroll tracking.
        impressionTracking.register(this)
        // The view model is configured and started before the observers below are attached.
        // postValue hands the carrier name to the main thread, so observers receive it on a later
        // loop pass.
        homeModuleViewModel.apply {
            streamingClientId = "18921"
            fetchDeviceId(Build.DEVICE)
            start()
            val operatorName: String = (requireContext().getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager)
                .networkOperatorName
            carrierLive.postValue(Resource.success(operatorName))
        }
        // The adapter starts with no modules; the first homeModules emission that carries data
        // fills it through setModules.
        homeModulesAdapter = HomeModulesAdapter(
            emptyList(),
            ModuleHolderFactory(),
            homeModuleCallBacker
        )
        // These observers use the fragment, not the view lifecycle, as owner, so they stay
        // registered from onCreate until the fragment is destroyed.
        observeViewModels()
    }

    private fun observeViewModels() = homeModuleViewModel.let {
        // Only emissions that carry data replace the list; a resource with null data leaves the
        // current modules in place.
        it.homeModules.observe(this) { a ->
            a.data?.let { d ->
                setModules(d)
            }
        }
        it.accountLiveData.observe(this) { a ->
            if (a.isSuccess) {
                a.data?.let { contact ->
                    if (contact.profile.accountNumber == "") return@observe
                    // The contact is stored before the card is built, because the card bindings
                    // read it from accountManagerViewModel.
                    accountManagerViewModel.data = contact
                    setUpAccountManagerCard()
                }
            }
        }

        it.userLiveData.observe(this) { a ->
            if (a.isSuccess) {
                a.data?.let { user ->
                    if (user.hasCompleteSeasonTicket()) {
                        // A user with a complete season ticket triggers loadHome with forceRefresh
                        // set, so the feed is reloaded for that user.
                        it.loadHome(forceRefresh = true)
                    }
                }
                val tmEmailAddress = a.data?.tmEmailAddress
                // The email is logged and forwarded only when it is non-empty and the ticket SDK
                // reports a signed-in session; otherwise the ticket view model's loggedInEmail
                // keeps its previous value.
                if (tmEmailAddress.isNullOrEmpty().not()) {
                    Logger2.getLogger("TicketMasterViewModel")
                        .log("tmEmailAddress: ${a.data?.tmEmailAddress}")
                    if (TicketsSDKSingleton.isLoggedIn()) {
                        ticketMasterViewModel.loggedInEmail.postValue(
                            a.data?.tmEmailAddress
                        )
                    }
                }
            }
        }
        it.gameHeaderLive.observe(this) { a ->
            if (a.isSuccess) {
                // The success data is destructured into three parts and passed in the same order
                // to setDeviceModel.
                a.data?.let { (deviceName, versionCode, versionName) ->
                    it.setDeviceModel(deviceName, versionCode, versionName)
                }
            }
        }

        it.refreshSignal.observe(this) {
            navbarViewModel.navigationEvents.clearValue()
        }

        // Settings are forwarded to the home view model on every emission, but the adapter's
        // autoPlay is written only when it differs. For example, a null data payload yields false
        // through booleanOrFalse, which turns autoplay off.
        settingsViewModel.settingsLiveData.observe(this) { a ->
            it.settingsLive.postValue(a)
            val autoPlay = a?.data?.autoPlayVideos.booleanOrFalse()
            if ((recyclerView?.adapter as HomeModulesAdapter).autoPlay != autoPlay) {
                (recyclerView?.adapter as HomeModulesAdapter).autoPlay = autoPlay
            }
        }
        navbarViewModel.navigationEvents.observe(this) {
        }
    }

    /**
     * Being a getter, each access builds a new Observer. Available tickets plus attendance tracks
     * "manage tickets"; available tickets without attendance selects a provider event, using data
     * as a String id. Otherwise attendance is toggled with the same String data, and a null value
     * only records the click.
     */
    private val liveEventObserver: Observer<LiveEventViewModel.TicketsOrImGoingObject?>
        get() = Observer { a ->
            if (a?.areTicketsAvailable == true) {
                if (a.isAttending) {
                   analytics.trackButtonClick("manage tickets")
                    updateBackCallbackEnabled()
                } else {
                   analytics.trackButtonClick("tickets")
                    selectTicketProviderEvent(a.data as String)
                }
            } else {
                analytics.trackButtonClick("Im Going")
                a?.let {res ->
                    homeModuleViewModel.toggleAttendance(res.isAdded, res.data as String, res.callback)
                }
            }
        }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The activity is cast to GSWActivity, so this fragment expects to be hosted by that
        // activity.
        accountManagerViewModel.attach(requireActivity() as GSWActivity)
        // The callback starts disabled and is tied to this fragment's view lifecycle. When it runs with
        // back navigation enabled, it disables itself so the next back press gets default
        // handling.
        backPressedCallback = requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, false) {
            if (isBackNavigationEnabled()) {
                resetHostActivity()
                backPressedCallback?.isEnabled = false
            } else {
                // When back navigation is not enabled, a back press handled here closes the whole
                // activity.
                gswActivity?.finish()
            }
        }
        // The layout is inflated with attachToRoot false, because the fragment manager adds the
        // returned root to the container itself.
        return DataBindingUtil.bind<HomeModuleBinding>(
            inflater.inflate(
                R.layout.fragment_home_module,
                container,
                false)
        )?.apply {
            lifecycleOwner = this@HomeModuleFragment
            homeModuleViewModel = this@HomeModuleFragment.homeModuleViewModel
            recyclerView = videoList
            // featured2 is true only while the app bar is fully expanded at offset 0; any collapse
            // reports a negative offset and sets it to false.
            appBar.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { _, verticalOffset ->
                this@HomeModuleFragment.homeModuleViewModel.featured2 = verticalOffset == 0
            })
            // This must run after recyclerView is assigned above, because setUpRecyclerView works
            // through that field.
            setUpRecyclerView()
        }?.root
    }

    override fun onDestroyView() {
        // The same listener object is added in setUpRecyclerView for each new view, so it is
        // removed here to avoid stacking listeners.
        recyclerView?.removeOnScrollListener(scrollListener)
        gswActivity?.let {
            Glide.get(it).clearMemory()
        }
        // The adapter outlives the view, so it must drop the context and be detached here to hold
        // no reference to the destroyed view.
        homeModulesAdapter.context = null
        recyclerView?.adapter = null
        recyclerView = null
        super.onDestroyView()
    }

    override fun onPause() {
        recyclerView?.pauseAllVideos(true)
        // Clearing the disposables here pairs with subscribeLiveGame in onResume, which subscribes
        // again on every resume.
        homeModuleViewModel.clearDisposables()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        // The card is rebuilt against the current view only if it was shown earlier; otherwise it
        // waits for an account emission.
        if (::accountManagerSceneA.isInitialized) {
            setUpAccountManagerCard()
        }
       homeModuleViewModel.subscribeLiveGame()
        analytics.trackPageView("home")
    }

    private fun setModules(modules: List<BaseHomeModuleViewModel>) {
        // The observers use the fragment as owner, so each emission that reaches setModules adds
        // one more observer for each live-event module it contains.
        modules.forEach { module ->
            if (module is LiveEventViewModel) {
                module.ticketsOrGoingResult.observe(this, liveEventObserver)
            }
        }
        (recyclerView?.adapter as HomeModulesAdapter)
            .setData(modules)
        // a leading live game only counts when its carousel has content
        hasLiveGame = modules.firstOrNull() is GameBookmarkViewModel
        // Example: a first module of type GameBookmarkViewModel whose carousel is null or has
        // empty content leaves hasLiveGame false; with non-empty content it stays true.
        if (hasLiveGame) {
            val gameCarousel = (modules.first() as GameBookmarkViewModel).game.carousel
            hasLiveGame = hasLiveGame && !gameCarousel?.content.isNullOrEmpty()
        }
    }

    private fun setUpAccountManagerCard() {
        // Each call inflates fresh bindings and scenes on the current view's container, so scenes
        // never point at a destroyed view.
        accountManagerViewA = AccountManagerSceneBinding.inflate(layoutInflater).apply {
            accountViewModel = accountManagerViewModel
        }
        accountManagerViewB = AccountManagerItemBinding.inflate(layoutInflater).apply {
            accountModel = accountManagerViewModel
        }

        accountManagerSceneA =
            Scene(requireView().findViewById(R.id.accountManagerContainer), accountManagerViewA.root)

        accountManagerSceneB =
            Scene(requireView().findViewById(R.id.accountManagerContainer), accountManagerViewB.root)

        // Expanding sets the flag to false and animates the list bounds. It cross-fades the
        // expanded cards' background from white to the dark text colour over 250 ms, then moves to
        // scene B with bounds and text-size transitions.
        accountManagerViewModel.onCardsExpand = {
            isAccountManagerExpanded = false
            TransitionManager.beginDelayedTransition(recyclerView!!, ChangeBounds())

            val accountManagerExpandedCards =
                accountManagerViewB.root.findViewById<View>(R.id.expanded_cards)
            (arrayOf(
                ColorDrawable(Color.WHITE),
                ColorDrawable(ContextCompat.getColor(requireContext(), R.color.textDarkColor))
            )).let { tr ->
                val transition = TransitionDrawable(tr)
                transition.isCrossFadeEnabled = true
                accountManagerExpandedCards.background = transition
                transition.startTransition(250)
            }

            TransitionManager.go(
                accountManagerSceneB, TransitionSet()
                    .addTransition(ChangeBounds())
                    .addTransition(TextResize())
            )
        }

        // Collapsing mirrors expanding: the flag becomes true, the background fades from dark back
        // to white over 250 ms, and scene A returns.
        accountManagerViewModel.onCardsCollapse = {
            isAccountManagerExpanded = true
            TransitionManager.beginDelayedTransition(recyclerView!!, ChangeBounds())

            val accountManagerExpandedCards =
                accountManagerViewA.root.findViewById<View>(R.id.expanded_cards)
            (arrayOf(
                ColorDrawable(ContextCompat.getColor(requireContext(), R.color.textDarkColor)),
                ColorDrawable(Color.WHITE)
            )).let { tr ->
                val transition = TransitionDrawable(tr)
                transition.isCrossFadeEnabled = true
                accountManagerExpandedCards.background = transition
                transition.startTransition(250)
            }

            TransitionManager.go(
                accountManagerSceneA, TransitionSet()
                    .addTransition(ChangeBounds())
                    .addTransition(TextResize())
            )
        }

        // Revealing the container inside a delayed ChangeBounds transition lets the list animate
        // into its new position instead of jumping.
        TransitionManager.beginDelayedTransition(recyclerView!!, ChangeBounds())
        requireView().findViewById<FrameLayout>(R.id.accountManagerContainer).visibility = View.VISIBLE
        // With no transition given, TransitionManager applies its default transition when entering
        // the chosen scene.
        TransitionManager.go(if (isAccountManagerExpanded) accountManagerSceneA else accountManagerSceneB)
    }

    private val scrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            // Loading is false once the first visible position is past 0. At position 0 it depends
            // on how far the list's visible rect starts from the top: 60dp gives false, 20dp gives
            // true against the 56dp threshold.
            if ((recyclerView.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition() > 0) {
                homeModuleViewModel.setLoading(false)
            } else {
                val rect = Rect()
                recyclerView.getLocalVisibleRect(rect)
                if (rect.top >= dpToPx(requireContext(),56f)) {
                    homeModuleViewModel.setLoading(false)
                } else {
                    homeModuleViewModel.setLoading(true)
                }
            }
            // The live banner shows only when the first item is completely visible and the current
            // modules start with a game that has carousel content.
            homeModuleViewModel.setLiveVisible(
                (recyclerView.layoutManager as LinearLayoutManager)
                    .findFirstCompletelyVisibleItemPosition() == 0
                        && hasLiveGame
            )
        }

    }

    private fun setUpRecyclerView() {
        homeModulesAdapter.context = requireContext()
        recyclerView?.apply {
            // Predictive item animations are turned off. After each layout, a true gameDayLive is
            // reset to false and the pending navigation event is cleared, so each true value is
            // acted on in only one layout pass.
            layoutManager = object : LinearLayoutManager(gswActivity) {
                override fun supportsPredictiveItemAnimations(): Boolean {
                    return false
                }

                override fun onLayoutChildren(recycler: RecyclerView.Recycler?, state: RecyclerView.State?) {
                    super.onLayoutChildren(recycler, state)
                    if (homeModuleViewModel.gameDayLive.value.booleanOrFalse()) {
                        homeModuleViewModel.gameDayLive.postValue(false)
                        navbarViewModel.navigationEvents.clearValue()
                    }
                }
            }
        }.also {
            it?.addOnScrollListener(scrollListener)
        }
        // setHasFixedSize tells the list that adapter changes do not alter its own size.
        recyclerView?.setHasFixedSize(true)
        homeModulesAdapter.setHasStableIds(false)
        recyclerView?.adapter = homeModulesAdapter

        recyclerView?.let {
            // Module dividers use the homefeed separator drawable in the vertical direction.
            val dividerItemDecoration = ModuleDividerDecoration(it.context, LinearLayoutManager.VERTICAL)
            dividerItemDecoration.setDrawable(
                resources.getDrawable(R.drawable.homefeed_separator, null)
            )
            it.addItemDecoration(dividerItemDecoration)
        }.also {
            recyclerView?.let {
                // The scroll-tracking binding returns a cleanup that impressionTracking keeps.
                // itemAt uses getOrNull, so an out-of-range index yields null instead of throwing.
                impressionTracking.addCleanupCallback(
                    it.bindRecyclerScrollTracking<ListItem, HomeModulesAdapter>(
                        itemAt = { adapter, index ->
                            adapter.items.getOrNull(index)
                        },
                        onVisibleItems = {
                            impressionTracking.submitItems(it)
                        }
                    )
                )
            }
        }
    }
}
