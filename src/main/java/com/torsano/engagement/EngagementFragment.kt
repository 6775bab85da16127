/*
 * Shows a poll page whose chosen answer plays as video over a background image. Dependencies are
 * injected at construction. onCreateView inflates the binding and builds a PollViewUiSelector,
 * which onViewCreated then uses to pick an item layout and wire the view model's enabled, answered
 * and selected-answer flows. A selected answer reaches startPlayback through PlayCardUriCollector,
 * and readyListener hears when its video is ready. The position is saved in onStop and restored in
 * onStart once the player has passed to another owner. The binding exists only from onCreateView
 * to onDestroyView, and methods reading it with !! depend on that window.
 */
package com.torsano.engagement

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.torsano.domain.entities.polls.PollType
import com.torsano.ui.pager.StoryPagerViewModel
import com.torsano.ui.pager.StoryViewModel
import com.torsano.ui.pager.pages.PollViewModel
import databinding.CompactPollItemBinding
import databinding.DefaultPollItemBinding
import databinding.SpacedPollItemBinding
import app.quiz.databinding.QuizEngagementBinding
import com.torsano.drawables.Overlay
import app.di2.AppComponent
import app.di2.EndpointComponent
import app.di2.ComponentHolder2
import javax.inject.Inject
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import app.inject.ImagePreloader
import app.inject.SuccessErrorListener
import app.pager2.ProductSource
import app.pager2.StoryPagerViewModelDelegate
import app.player.StorytellerPlayerImpl
import app.player.findPlayerOwner
import poll.ui.CompactPollItemHolder
import poll.ui.DefaultPollItemHolder
import poll.ui.PollItemView
import poll.ui.PollPageView
import pollview.PollViewUiSelector
import poll.ui.SpacedPollItemHolder
import app.flow.factory.ItemRepository
import theme2.ThemeHolder

class EngagementFragment : Fragment() {

    companion object {}

    init {
        (ComponentHolder2.storytellerComponent() as AppComponent).inject(this)
    }

    @Inject
    lateinit var datasourceManager: ItemRepository

    @Inject
    lateinit var debugTools: Overlay

    @Inject
    lateinit var storytellerPlayer: StorytellerPlayerImpl

    @Inject
    lateinit var modelFactory: ProductSource

    @Inject
    lateinit var loadingManager: ImagePreloader

    lateinit var uiSelector: PollViewUiSelector

    val storyId by lazy(EngagementStoryIdArgumentLambda(this))

    val pageId by lazy(PageIdArgumentReader(this))

    val pageScope by lazy(PageScopeLambda(this))

    /**
     * Resolved against the owner that ParentFragmentLambda produces, not against this fragment.
     */
    val storyViewModel: StoryViewModel by viewModels(ownerProducer = ParentFragmentLambda(this))

    val storyPagerViewModel: StoryPagerViewModel by StoryPagerViewModelDelegate()

    val playbackMode by lazy(PlaybackModeArgument(this))

    val scopeId by lazy(ScopeIdArgument(this))

    /** The component of this page's scope, opened through the scopes' repository. */
    val component by lazy { datasourceManager.open(scopeId) }

    val dataSource by lazy(DataSourceLambda(this))

    /**
     * First access opens the component through datasourceManager, which also resolves scopeId, and
     * throws a ClassCastException if the component is not an EndpointComponent.
     */
    val themeHolder by lazy { (component as EndpointComponent).themeHolderProvider.get() as ThemeHolder }

    val pollViewModel: PollViewModel by viewModels(factoryProducer = PollViewModelFactoryLambda(this))

    /**
     * Holds a value only between onCreateView and onDestroyView.
     */
    internal var binding: QuizEngagementBinding? = null

    /** Hides the background image once the answer's video is ready; held here, as the player keeps it weakly. */
    private val readyListener = HideEngagementBackgroundAction(this)

    /**
     * Needs a live binding. The listener is set before play, so readyListener is already
     * registered when the player reports readiness. The debug overlay is then attached to the same
     * view and the player's exoPlayer.
     */
    fun startPlayback(resource: String, playerControl: StorytellerPlayerImpl) {
        val playerView = binding!!.storytellerEngagementPlayerView
        playerControl.setListener(readyListener)
        playerControl.play(resource, findPlayerOwner(), false, playerView) {}
        debugTools.showVideoOverlay(playerView, playerControl.exoPlayer)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // This must run before onViewCreated, which reads uiSelector. The selector's coroutines
        // use the view lifecycle scope and end with the view.
        binding = QuizEngagementBinding.inflate(inflater, container)

        lifecycle.addObserver(pollViewModel)
        uiSelector = PollViewUiSelector(
                container = binding!!.storytellerEngagementOverlayContainer,
                pollVm = pollViewModel,
                themeHolder = themeHolder,
                viewCoroutineScope = viewLifecycleOwner.lifecycleScope,
            )
        return binding!!.root
    }

    /**
     * Written in onStop and read back in onStart; PlayCardUriCollector resets it to 0 when the
     * answer is cleared.
     */
    var savedPosition = 0L
    override fun onDestroyView() {
        // Runs before binding is cleared because it needs the player view held by the binding.
        storytellerPlayer.attachView(binding!!.storytellerEngagementPlayerView)
        binding = null

        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()

        // Restarts only when another owner holds the player. The selected answer is replayed and
        // the view seeks back to savedPosition. With no selected answer, nothing restarts.
        if (!storytellerPlayer.isOwnedBy(findPlayerOwner())) {
            pollViewModel.selectedAnswerFlow.value?.let { selectedAnswer ->
                startPlayback(selectedAnswer, storytellerPlayer)
                binding!!.storytellerEngagementPlayerView.player?.seekTo(savedPosition)
            }
        }
    }

    override fun onStop() {
        super.onStop()
        // With no answer selected, the previously saved position is kept as it is.
        if (pollViewModel.selectedAnswerFlow.value == null) return
        // Falls back to 0 when the view has no player attached.
        savedPosition = binding!!.storytellerEngagementPlayerView.player?.currentPosition ?: 0L
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Set in onCreateView, which always runs before this method.
        val selector = uiSelector
        val answerModels = selector.pollVm.poll
            .options
            .map { it.title }
        // An option without text makes this a text poll.
        val type = when {
            answerModels.any { title -> title.isEmpty() } -> PollType.TEXT
            else -> PollType.IMAGE
        }
        val hasImages = selector.pollVm.poll.hasImages
        // IMAGE polls use the default item. Text polls use the compact item when the poll has
        // images and the spaced item otherwise. Example: titles ["Yes", ""] with hasImages true
        // give TEXT and a CompactPollItemHolder.
        val holder: PollItemView = when (type) {
            PollType.IMAGE -> DefaultPollItemHolder(
                DefaultPollItemBinding.inflate(selector.layoutInflater, selector.host, false)
            )
            else -> when {
                hasImages -> {
                    CompactPollItemHolder(
                        CompactPollItemBinding.inflate(selector.layoutInflater, selector.host, false)
                    )
                }
                else -> {
                    SpacedPollItemHolder(
                        SpacedPollItemBinding.inflate(selector.layoutInflater, selector.host, false)
                    )
                }
            }
        }
        val enabledPoll = PollPageView(
            selector.host, holder, selector.pollVm, selector.themeHolder, selector.viewCoroutineScope
        )
        // All three collectors run in the view lifecycle scope, so they stop when the view is
        // destroyed and start again on the next onViewCreated.
        pollViewModel.enabledFlow
            .onEach(PollEnabledStateCollector(enabledPoll))
            .launchIn(viewLifecycleOwner.lifecycleScope)
        pollViewModel.hasAnsweredFlow
            .onEach(PollAnsweredStateCollector(enabledPoll))
            .launchIn(viewLifecycleOwner.lifecycleScope)
        // Each non-null answer starts playback, and null sets savedPosition back to 0.
        pollViewModel.selectedAnswerFlow
            .onEach(PlayCardUriCollector(this))
            .launchIn(viewLifecycleOwner.lifecycleScope)
        val poll = pollViewModel.poll
        val page = pollViewModel.page
        // Ads use the page's play card as the background.
        val backgroundUri = if (poll.isAd) page.playCardUri else poll.resourceUri
        val backgroundImage = binding!!.storytellerEngagementBackgroundImage
        // The success callback reads binding!!.root only when it runs, so the load must finish
        // while the view exists.
        val listener = SuccessErrorListener(
            { ShowParentViewAction(binding!!.root) },
            HideViewAction(backgroundImage, this)
        )
        loadingManager.loadImage(backgroundImage, backgroundUri, listener)
        // Also launched in the view lifecycle scope and cancelled with the view.
        viewLifecycleOwner.lifecycleScope.launch(block = EngagementViewJob(this))
    }

}
