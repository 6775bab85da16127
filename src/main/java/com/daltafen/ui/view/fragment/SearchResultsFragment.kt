/*
 * Shows search results for a query taken from the fragment arguments, loaded by SearchViewModel
 * and listed in a RecyclerView through GameEventsAdapter. onCreate passes the query to the view
 * model, watches the items to set its isEmpty flag and starts the load. onCreateView must run
 * before onViewCreated, onPause, onResume and onStop, since they all read the lateinit binding it
 * sets. The adapter callbacks send taps to the activity navigator. Image taps first fill an
 * activity-scoped ListSelectionViewModel, which the gallery screen then reads. Video playback
 * pauses on pause and stop and restarts one second after resume.
 */
package com.daltafen.ui.view.fragment

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.binding.VideoPlayerController
import app.databinding.SearchResultsFragmentBinding
import app.di5.ViewModelFactory
import dagger.android.support.AndroidSupportInjection
import app.menu.VideoSearchRowViewModel
import app.model.ChaseEventGameObject
import app.model.ImageGalleryModuleObject
import app.model.ImageModule
import app.model.ChaseEventObject
import app.ui.adapter.GameEventsAdapter
import app.viewmodel.ListSelectionViewModel
import app.viewmodel.SearchViewModel
import com.daltafen.ui.analytics.Analytics
import com.daltafen.ui.utils.showToast
import com.daltafen.ui.view.fragment.base.BaseFragment
import com.belravel.nba.warriors.R
import javax.inject.Inject

class SearchResultsFragment : BaseFragment() {
    private lateinit var searchResultsFragmentBinding: SearchResultsFragmentBinding
    @Inject lateinit var viewModelFactory: ViewModelFactory
    @Inject lateinit var analytics: Analytics
    /**
     * Created lazily on first use, which comes after onAttach has injected viewModelFactory; it is
     * scoped to this fragment.
     */
    private val searchViewModel by lazy {
        ViewModelProvider(this, viewModelFactory).get(SearchViewModel::class.java)
    }

    /**
     * Scoped to the activity so that the gallery screen opened by handleImageEvent reads the same
     * items and selectedItem.
     */
    private val galleryFragmentViewModel by lazy {
        ViewModelProvider(requireActivity(), viewModelFactory).get(ListSelectionViewModel::class.java)
    }

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach so the @Inject fields are set before any later
        // lifecycle code or lazy view model reads them.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        gswActivity?.appendClassTrail(SearchResultsFragment::class.simpleName)
        super.onCreate(savedInstanceState)

        // With no arguments or no "searchQuery" key, seasonId is not set and nothing is tracked,
        // but start() still runs.
        arguments?.getString("searchQuery")?.apply {
            searchViewModel.seasonId = this
            analytics.trackSearch(this)
        }

        // The fragment itself is the owner because no view exists yet; isEmpty ends up true
        // exactly when the list is empty.
        searchViewModel.itemsLiveData.observe(this, Observer { items ->
            if(items.isEmpty()) {
                searchViewModel.isEmpty.set(true)
            } else {
                searchViewModel.isEmpty.set(false)
            }
        })
        setErrorListener(searchViewModel.resultsLiveData, searchViewModel)
        // Runs after the observer and the error listener are attached, so the first results and
        // errors reach them.
        searchViewModel.start()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        searchResultsFragmentBinding = DataBindingUtil.inflate(inflater, R.layout.search_results_fragment, container, false)
        searchResultsFragmentBinding.videoData = searchViewModel
        // Lets LiveData expressions in the layout refresh with this fragment's lifecycle.
        searchResultsFragmentBinding.lifecycleOwner = this

        return searchResultsFragmentBinding.root
    }

    override fun onPause() {
        // Stops playback when the screen leaves the foreground; onStop repeats the call with true.
        searchResultsFragmentBinding.videoList.pauseAllVideos(false)
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        analytics.trackScreenView(this, "Search Results")
        // After one second this walks the items, and for each VideoSearchRowViewModel it starts
        // the player of the holder at the same layout position, so item index must equal adapter
        // position. For items [article, video, video], holders 1 and 2 start. Holders not laid out
        // are null and fail the type check. Any exception inside the block ends the loop with no
        // further effect.
        Handler().postDelayed({
            try {
                var i = 0
                searchViewModel.itemsLiveData.value?.forEach {
                    if(it is VideoSearchRowViewModel) {
                        val holder = searchResultsFragmentBinding.videoList.findViewHolderForLayoutPosition(i)
                        if (holder is VideoPlayerController)
                            holder.startPlayer(requireContext(), false)
                    }
                    i++
                }
            } catch (e: Exception) {}
        }, 1000)
    }

    override fun onStop() {
        searchResultsFragmentBinding.videoList.pauseAllVideos(true)
        super.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireView().findViewById<ImageView>(R.id.backButton).setOnClickListener {
            gswActivity?.gswNavigator?.stepBack()
        }

        with(searchResultsFragmentBinding.videoList) {
            setHasFixedSize(true)
            // The arguments are, in order, article taps, card or button taps, image events, and
            // orientation locking, followed by false.
            adapter = GameEventsAdapter({ articleId ->
                openArticle(articleId)
            }, { model, cardClick, _ ->
                if(model is ChaseEventGameObject) {
                    gswActivity?.gswNavigator?.apply {
                        // Post-game: the card opens the non-live tracker and the button opens the
                        // article. Pre-game: the card opens upcoming details and the button opens
                        // tickets for home games or the flight screen for away games. Live: the
                        // card opens the live tracker. Any other state does nothing.
                        if (model.isPost) {
                            if (cardClick)
                                openGameTracker(model.gameId, false)
                            else
                                openArticleDetails(model.articleId)
                        } else if (model.isPre) {
                            if (cardClick) // Game Card
                                openUpcomingGameDetails(model.gameId, model.eventId)
                            else {
                                // Buy Tix Button - Home Game vs Away Game
                                if(model.isHomeGame)
                                    openTicketMasterEventTickets(model.ticketProviderId)
                                else
                                    openFlyUnited()
                            }
                        } else if (model.isLive) {
                            if (cardClick)
                                openGameTracker(model.gameId, true)
                            else
                            // No Action with Chat button on live
                                null
                        } else {
                            null
                        }
                    }
                } else {
                    // Any model that is not a ChaseEventGameObject must be a ChaseEventObject; anything
                    // else throws ClassCastException.
                    model as ChaseEventObject
                    // The card opens event details. The button opens tickets only when a ticket is
                    // required and available, shows a toast when one is required but unavailable,
                    // and does nothing otherwise.
                    if (cardClick) {
                        gswActivity?.gswNavigator?.openEventDetails(model.id)
                    } else {
                        if(model.ticketRequired) {
                            if(model.ticketAvailable) {
                                gswActivity?.gswNavigator?.openTicketMasterEventTickets(model.ticketProviderId)
                            } else {
                                requireContext().showToast(getString(R.string.new_feature))
                            }
                        }
                    }
                }
            }, ::handleImageEvent, {toLock ->
                gswActivity?.setOrientationLocked(toLock)
            }, false)
        }
    }

    private fun openArticle(articleId: String) {
        gswActivity?.gswNavigator?.openArticleDetails(articleId)
    }

    /**
     * Items of any other type are ignored.
     */
    private fun handleImageEvent(item: Any) {
        when(item) {
            is ImageGalleryModuleObject -> {
                // imagesData must be non-empty, because first() throws on an empty list; postValue
                // delivers both values on the main thread.
                galleryFragmentViewModel.items.postValue(item.imagesData)
                galleryFragmentViewModel.selectedItem.postValue(item.imagesData.first())
                gswActivity?.gswNavigator?.openImageGallery()
            }
            is ImageModule -> {
                // A single image is wrapped as a one-item list, and selectedItem keeps its
                // previous value.
                galleryFragmentViewModel.items.postValue(listOf(item))
                gswActivity?.gswNavigator?.openImageFullscreen()
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
