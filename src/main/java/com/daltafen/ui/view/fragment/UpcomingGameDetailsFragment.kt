/*
 * Shows the details of an upcoming game as a list of modules and routes the list's ticket actions,
 * media events and error retries to navigation, analytics and ticket selection. On creation it
 * starts the roster load, and a successful roster result triggers the game load for the ids taken
 * from the arguments. GameTrackerViewModel is the hub: its items feed the module observers, its
 * combinedCounts emit integer action codes, and its two state streams drive the error dialogs and
 * page tracking. The adapter outlives each view, while the RecyclerView and root references are
 * cleared in onDestroyView.
 */
package com.daltafen.ui.view.fragment

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.binding.VideoPlayerController
import app.binding.isLandscape
import app.data2.Resource
import app.databinding.LoaderVideoBindingBase
import app.model.ArticleModuleObject
import app.model.GameDetailsObject
import app.model.TeamRosterObject
import app.model.ImageGalleryModuleObject
import app.model.ImageLinkOutModule
import app.model.ImageModule
import app.model.VideoModule
import app.ui.adapter.ModuleHolderFactory
import app.data3.stringOrEmpty
import app.viewmodel.GameTrackerViewModel
import app.viewmodel.ListSelectionViewModel
import app.viewmodel.PlayerDetailViewModel
import app.viewmodel2.RecapViewModel
import com.daltafen.ui.analytics.Analytics
import com.daltafen.ui.state.ResourceState
import com.daltafen.ui.utils.observeWhile
import com.daltafen.ui.view.adapters.HomeModulesAdapter
import com.daltafen.ui.view.custom.VideoRecyclerView
import com.daltafen.ui.view.custom.callbacker.HomeModuleCallBacker
import com.daltafen.ui.view.dialog.VideoDialogFragment
import com.daltafen.ui.view.fragment.base.BaseTicketFragment
import com.daltafen.ui.viewmodel.HomeModuleViewModel
import com.belravel.nba.warriors.R
import dagger.android.support.AndroidSupportInjection
import logging.Logger2
import model.TypedListItem
import prefs.PrefsCache
import javax.inject.Inject

/**
 * The game and roster view models are scoped to this fragment, while the gallery and home module
 * view models are scoped to the activity, so their state is shared with other screens.
 */
class UpcomingGameDetailsFragment : BaseTicketFragment() {
    companion object

    private val viewModel by lazy {
        ViewModelProvider(this, viewModelFactory)[GameTrackerViewModel::class.java]
    }

    /**
     * Filled with images before the fullscreen or gallery screen is opened, so those screens can
     * read the same activity-scoped instance.
     */
    private val galleryFragmentViewModel by lazy {
        ViewModelProvider(requireActivity(), viewModelFactory)[ListSelectionViewModel::class.java]
    }

    private val teamRosterViewModel by lazy {
        ViewModelProvider(this, viewModelFactory)[PlayerDetailViewModel::class.java]
    }
    private val homeModuleViewModel by lazy {
        ViewModelProvider(requireActivity(), viewModelFactory)[HomeModuleViewModel::class.java]
    }
    /**
     * Set in onCreateView and cleared in onDestroyView, so it is null whenever no view exists.
     */
    private var rootView: View? = null

    private var recyclerView: VideoRecyclerView? = null

    @Inject
    lateinit var homeModuleCallBacker: HomeModuleCallBacker

    @Inject
    lateinit var sharedPreferences: PrefsCache

    /**
     * Created once in onCreate, which runs before onCreateView, so each recreated view reuses the
     * same adapter instance.
     */
    private var adapter: HomeModulesAdapter? = null

    override fun onAttach(context: Context) {
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        gswActivity?.appendClassTrail(UpcomingGameDetailsFragment::class.simpleName)
        super.onCreate(savedInstanceState)
        // Both values are copied from the activity-scoped home module view model before anything
        // loads.
        teamRosterViewModel.playerId = homeModuleViewModel.currentYear
        viewModel.selectedTab = homeModuleViewModel.currentYear.toString()

        adapter = HomeModulesAdapter(
            emptyList(),
            ModuleHolderFactory(),
            homeModuleCallBacker
        )

        // A missing argument becomes an empty string, which onGameLoaded turns into an "Invalid
        // Game" error instead of a load.
        val gameId = arguments?.getString("ARG_GAME_ID").stringOrEmpty()
        val eventId = arguments?.getString("ARG_EVENT_ID").stringOrEmpty()

        // The roster load starts first, and the game load waits for its successful result in
        // onGameLoaded.
        teamRosterViewModel.start()
        teamRosterViewModel.rosterLiveData.observe(this, { onGameLoaded(gameId, eventId, it) })

        val localViewModel = viewModel
        // Any non-null list triggers a re-scan, which reads items.value again instead of the
        // emitted list.
        localViewModel.items.observe(this) {
            if (it != null) {
                observeCurrentModules()
            }
        }

        // Each emitted integer is treated as an action code and dispatched through handleAction.
        localViewModel.combinedCounts.observe(this, createActionObserver())

        // On a game details error, the negative button leaves the screen and the positive button
        // retries the load with the same game and event ids.
        setErrorListener(
            localViewModel.gameDetailsState,
            negativeListener = { dialog, _ ->
                dialog.dismiss()
                gswActivity?.gswNavigator?.stepBack()
            },
            positiveListener = { dialog, _ ->
                dialog.dismiss()
                localViewModel.loadGame(gameId, eventId)
            }
        )

        // An event details error offers only a retry, with no way to step back from the dialog.
        setErrorListener(
            localViewModel.eventDetailsState,
            positiveListener = { dialog, _ ->
                dialog.dismiss()
                localViewModel.loadGame(gameId, eventId)
            })
    }

    private fun createActionObserver(): Observer<Int> {
        return Observer {
            handleAction(it)
        }
    }

    override fun onTicketProviderEventSelected(ticketProviderId: String) {
        Logger2.tag("TicketMasterViewModel").log("UpcomingGameDetailsFragment::onPurchaseComplete")
        viewModel.refresh()
    }

    private fun trackAndSelectTicketProvider(analyticsString: String) {
        analytics.trackButtonClick(analyticsString)
        // If the event details have no data yet, an empty provider id is passed on.
        selectTicketProviderEvent(viewModel.eventDetailsState.value?.data?.ticketProviderId.stringOrEmpty())
    }

    private fun trackAndUpdateBackCallback(analyticsString: String) {
        analytics.trackButtonClick(analyticsString)
        updateBackCallbackEnabled()
    }

    /**
     * Codes 1 and 7 re-evaluate the back callback, codes 2, 3 and 6 open ticket provider
     * selection, 10 and 11 navigate, and any other code is only logged.
     */
    private fun handleAction(action: Int) {
        Logger2.tag("TicketMasterViewModel").log("UpcomingGameDetailsFragment::action $action")
        when (action) {
            1 -> {
                trackAndUpdateBackCallback("manage tickets")
            }

            2 -> {
                trackAndSelectTicketProvider("buy tickets")
            }

            3 -> {
                trackAndSelectTicketProvider("tickets")
            }

            6 -> {
                trackAndSelectTicketProvider("buy more tickets")
            }

            7 -> {
                trackAndUpdateBackCallback("have tickets?")
            }

            10 -> {
                gswActivity?.gswNavigator?.openFlyUnited()
            }

            11 -> {
                // The back stack is popped before the game mode screen is opened, so this screen
                // is not left beneath it.
                fragmentManager?.popBackStack()
                gswActivity?.gswNavigator?.openGameModeFromUpcomingGameDetails(8)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // The binding exposes the game view model to the layout, and setting this fragment as
        // lifecycle owner lets bound LiveData update the views.
        val binding: LoaderVideoBindingBase = DataBindingUtil.inflate(
            inflater, R.layout.fragment_upcoming_game_details, container, false
        )
        binding.videoModel = viewModel
        binding.lifecycleOwner = this

        setupTopBarWithTitleOnly(
            getString(R.string.title_game_tracker), binding.root
        )

        with(binding.videoList) {
            setHasFixedSize(true)
            // The qualified name points at the fragment's adapter field, because inside this block
            // a bare adapter refers to the RecyclerView's own property.
            adapter = this@UpcomingGameDetailsFragment.adapter
        }

        recyclerView = binding.videoList
        rootView = binding.root

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Detaching the adapter here stops the longer-lived adapter from keeping the destroyed
        // list attached.
        recyclerView?.adapter = null
        recyclerView = null
        rootView = null
    }

    override fun onPause() {
        recyclerView?.pauseAllVideos(false)
        super.onPause()
    }

    override fun onResume() {
        // After a short delay, start playback in the video modules of the list
        Handler().postDelayed({
            try {
                viewModel.items.value.orEmpty().forEachIndexed { index, detail ->
                    if (detail is RecapViewModel) {
                        (recyclerView?.findViewHolderForLayoutPosition(index) as? VideoPlayerController)?.startPlayer(requireContext())
                    }
                }
            } catch (e: Exception) {

            }
        }, 1000)
        super.onResume()
        // A page view is tracked once the header is present, for example "AWY @ HOM" with the
        // header date; the lambda returns false after tracking and true while the header is still
        // missing.
        viewModel.gameDetailsState.observeWhile(this) {
            it.data?.gameHeader?.let { header ->
                analytics.trackPageView(
                    Analytics.ADOBE_PAGE_WARRIORS_GAME.invoke(
                        "${header.awayTeamAbr} @ ${header.homeTeamAbr}", header.date
                    )
                )
                return@observeWhile false
            }
            true
        }
    }

    override fun onStop() {
        recyclerView?.pauseAllVideos(true)
        super.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The preference defaults to true when it has never been stored, so following is on unless
        // it was saved as false.
        if (sharedPreferences.getPrefs().getBoolean("game_mode_game_details", true)){
            viewModel.isFollowing.postValue(true)
        }else{
            viewModel.isFollowing.postValue(false)
        }
    }

    private fun onGameLoaded(
        id: String,
        eventId: String,
        it: Resource<TeamRosterObject>,
    ) {
        // Failed or loading roster results are ignored, so the game load never starts without a
        // successful roster.
        if (it.isSuccess) {
            viewModel.selectedPlayer.value = it.data
            if (id.isEmpty()) {
                // Posting an error state here brings up the game details error dialog set up in
                // onCreate.
                viewModel.gameDetailsState.postValue(
                    Resource(
                        ResourceState.ERROR, null, Exception("Invalid Game")
                    )
                )
            } else {
                viewModel.loadGame(id, eventId)
                // The ticket section is expanded only when the user is logged in to the ticket
                // provider.
                viewModel.isExpanded.set(isTicketMasterLoggedIn())
            }
        }
    }

    override fun onUserLoggedIn() {

    }

    override fun onUserLoggedOut() {

    }

    private fun observeCurrentModules() {
        observeModuleItems(viewModel.items.value.orEmpty())
    }

    /**
     * Only RecapViewModel items are observed: highlight events go to handleEvent and video events
     * go to handleMessage.
     */
    private fun observeModuleItems(data: List<TypedListItem>) {
        data.forEach { listItem ->
            if (listItem is RecapViewModel) {
                listItem.highlightEvent.observe(this, createEventObserver())
                listItem.videoEvent.observe(this, createMessageObserver())
            }
        }
    }

    /**
     * Only article messages lead anywhere; every other message type is ignored.
     */
    private fun handleMessage(message: Any?) {
        when (message) {
            is ArticleModuleObject -> gswActivity?.gswNavigator?.openArticleDetails(
                message.contentId
            )
        }
    }

    private fun handleEvent(event: Any?) {
        when (event) {
            is ArticleModuleObject -> gswActivity?.gswNavigator?.openArticleDetails(event.contentId)
            is ImageModule -> {
                // A single image is posted as a one-item list, so the fullscreen screen reads it
                // the same way as a gallery.
                galleryFragmentViewModel.items.postValue(listOf(event))
                gswActivity?.gswNavigator?.openImageFullscreen()
            }
            is ImageLinkOutModule -> gswActivity?.gswNavigator?.openWebView("", Pair(event.extUrl, event.extUrl))
            is ImageGalleryModuleObject -> {
                val images = event.imagesData
                // An empty gallery opens nothing; otherwise the first image is preselected.
                if (images.isNotEmpty()) {
                    galleryFragmentViewModel.items.postValue(images)
                    galleryFragmentViewModel.selectedItem.postValue(images[0])
                    gswActivity?.gswNavigator?.openImageGallery()
                }
            }
            is VideoModule -> {
                // The event id comes from this fragment's arguments, not from the video module.
                val videoDialogFragment = VideoDialogFragment.newInstance(
                    event.orientation.isLandscape(),
                    event.url,
                    event.title,
                    event.subtitle,
                    event.heroImgUrl,
                    event.shareUrl,
                    event.formattedDate,
                    arguments?.getString("ARG_EVENT_ID").stringOrEmpty()
                )
                // Without an attached activity the dialog is created but never shown.
                gswActivity?.supportFragmentManager?.let {
                    videoDialogFragment.show(it, "VideoDialog")
                }
            }
        }
    }

    private fun createMessageObserver(): Observer<Any?> {
        return Observer(::handleMessage)
    }

    private fun createEventObserver(): Observer<Any?> {
        return Observer(::handleEvent)
    }
}
