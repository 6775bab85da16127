/*
 * Shows a video page. It inflates the layout, loads a play card image, and binds view model flows
 * for loading, player errors and the selected video to the views. Playback goes through
 * startPlayback, which registers the ready listener and the debug overlay. The video flow starts
 * playback when the shared player reports being owned by findPlayerOwner(). onStart restarts it
 * when the player is owned elsewhere, then seeks to the position onStop saved. Dependencies are
 * injected in init, before any lifecycle callback.
 */
package com.torsano.engagement

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.torsano.ui.pager.StoryPagerViewModel
import com.torsano.ui.pager.StoryViewModel
import com.torsano.ui.pager.pages.VideoViewModel
import app.inject.ImagePreloader
import app.inject.SuccessErrorListener
import app.inject.setDrawable
import app.inject.setProgressTint
import databinding.VideoPageBinding
import com.torsano.drawables.DebugOverlayController
import com.torsano.drawables.Overlay
import app.di2.AppComponent
import app.di2.EndpointComponent
import app.flow.factory.ItemRepository
import app.di2.ComponentHolder2
import javax.inject.Inject
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import pager.AnalyticsSink
import app.pager2.StoryPagerViewModelDelegate
import app.pager2.VideoRestartClickListener
import app.player.PlayerControllerBase
import app.player.findPlayerOwner
import app.player.StorytellerPlayerImpl
import app.R.layout as LayoutIds
import theme2.ThemeHolder

class ImagePageFragment : Fragment() {

    @field:Inject
    lateinit var loadingManager: ImagePreloader

    @field:Inject
    lateinit var debugTools: Overlay

    @field:Inject
    lateinit var pagerRouter: AnalyticsSink

    @field:Inject
    lateinit var datasourceManager: ItemRepository
    private var _binding: VideoPageBinding? = null

    /**
     * Throws NullPointerException before onCreateView or after onDestroyView, because _binding is
     * null then.
     */
    internal val binding: VideoPageBinding get() = _binding!!

    @field:Inject
    lateinit var storytellerPlayer: PlayerControllerBase

    /**
     * Stays 0 until an onStop runs with a video selected. It also becomes 0 when exoPlayer is null
     * at that moment.
     */
    private var savedPosition: Long = 0

    internal val storyPagerViewModel: StoryPagerViewModel by StoryPagerViewModelDelegate()
    /**
     * Casts to StorytellerPlayerImpl, so any other PlayerControllerBase throws ClassCastException.
     * The trailing lambda passed to play is empty.
     */
    internal fun startPlayback(url: String, player: PlayerControllerBase) {
        val view = binding.storytellerVideoPagePlayerView
        (player as StorytellerPlayerImpl).setListener(readyListener)
        player.play(url, findPlayerOwner(), false, view) {}

        (debugTools as DebugOverlayController).showVideoOverlay(view, player.exoPlayer)
    }

    /** Hides the play card once the player is ready; held here, as the player keeps it weakly. */
    private val readyListener = HidePlaycardImageAction(this)

    /**
     * Reads binding when first accessed, so it must first be touched after onCreateView, and then
     * keeps that instance.
     */
    private val lazyAspectHelper by lazy {
        // Reads viewLifecycleOwner only when the helper calls it, not when the helper is built.
        val scopeProvider = { viewLifecycleOwner.lifecycleScope }
        // Returns the URL unchanged.
        val videoProvider = { videoUrl: String -> videoUrl }
        AspectRatioUpdateHelper(
                storytellerPlayer, binding.storytellerVideoPagePlayerView, scopeProvider, videoProvider, lifecycle
        )
    }
    internal val storyViewModelLazy = viewModels<StoryViewModel>(ownerProducer = ImagePageParentFragmentLambda(this))
    internal val storyIdLazy = lazy(ImagePageStoryIdArgument(this))
    internal val pageIdLazy = lazy(PageIdArgument(this))
    internal val scopeLazy = lazy(ImagePageScopeIdArgumentLambda(this))
    /** The component of this page's scope, opened through the scopes' repository. */
    internal val componentLazy = lazy { datasourceManager.open(scopeLazy.value) }
    /**
     * The first read opens the scope through componentLazy, then casts the result to
     * EndpointComponent.
     */
    internal val dataSourceLazy = lazy { (componentLazy.value as EndpointComponent).dataSource.get() }

    private val themeHolder by lazy { ThemeHolder() }

    /**
     * Keeps the scope of whichever view lifecycle was current at first read.
     */
    private val lazyScope by lazy { viewLifecycleOwner.lifecycleScope }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        // Passes false so the view is not attached to container; the fragment manager adds the
        // returned root itself.
        _binding = VideoPageBinding.bind(inflater.inflate(LayoutIds.storyteller_fragment_video_page, container, false))
        return binding.root
    }

    override fun onDestroyView() {
        storytellerPlayer.attachView(binding.storytellerVideoPagePlayerView)
        _binding = null
        super.onDestroyView()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // When the activity is finishing, the observer is never added, and videoViewModel is not
        // created here.
        if (requireActivity().isFinishing) return

        // This first read of videoViewModel creates it, in the parent fragment's store through its
        // factory.
        lifecycle.addObserver(videoViewModel)
    }

    override fun onResume() {
        super.onResume()
        binding.storytellerStoryFragmentRefreshBtn.setOnClickListener(VideoRestartClickListener(this))
    }

    override fun onStart() {
        super.onStart()
        // Only restart playback when the player is owned by another page
        val isSelfPlayerOwner = (storytellerPlayer as StorytellerPlayerImpl).isOwnedBy(findPlayerOwner())
        // A page that owns the player gets playback from the videoFlow collector instead.
        if (isSelfPlayerOwner) return
        // With no video selected there is nothing to restart or seek.
        val selectedStoryId = videoViewModel.videoFlow.value?.toString() ?: return

        startPlayback(selectedStoryId, storytellerPlayer)
        // Restore the position saved in onStop
        (storytellerPlayer as StorytellerPlayerImpl).exoPlayer?.seekTo(savedPosition)
    }

    override fun onStop() {
        super.onStop()
        // Without a video, savedPosition keeps its earlier value.
        if (videoViewModel.videoFlow.value == null) return

        savedPosition = (storytellerPlayer as StorytellerPlayerImpl).exoPlayer?.currentPosition ?: 0
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val playCardImage = binding.storytellerVideoPagePlaycardImage
        // On success the view model is told loading finished; on failure the play card is hidden.
        val playCardListener = SuccessErrorListener(
                { videoViewModel.playCardLoadingDone() },
                { playCardImage.isVisible = false }
        )
        loadingManager.loadImage(playCardImage, videoViewModel.page.playCardUri, playCardListener)

        // Each collector runs in the view lifecycle scope, so it stops at onDestroyView and is set
        // up again in the next onViewCreated.
        videoViewModel.loadingFlow.onEach {
            binding.storytellerContentProgressBar.isVisible = it
        }.launchIn(viewLifecycleOwner.lifecycleScope)

        (storytellerPlayer as StorytellerPlayerImpl).errorFlow.onEach {
            // The refresh button shows only while the player reports a non-null error.
            binding.storytellerStoryFragmentRefreshBtn.isVisible = it != null
        }.launchIn(viewLifecycleOwner.lifecycleScope)

        videoViewModel.videoFlow.onEach { videoUri ->
            val pageId = videoUri?.toString() ?: return@onEach
            // This is the first touch of lazyAspectHelper, after onCreateView, as its lazy
            // initializer requires.
            lazyAspectHelper.onVideoSelected(pageId)
            val isPlayerOwner = (storytellerPlayer as StorytellerPlayerImpl).isOwnedBy(findPlayerOwner())

            // Pages not owning the player wait for onStart to start playback.
            if (!isPlayerOwner) return@onEach

            startPlayback(pageId, storytellerPlayer)
        }.launchIn(viewLifecycleOwner.lifecycleScope)

        val refreshIcon = themeHolder.resolveTheme(requireContext()).player.icons.refresh
        binding.storytellerStoryFragmentRefreshBtn.setDrawable(refreshIcon)

        val avd = themeHolder.resolveTheme(requireContext())
        val progressColor = avd.colors.primary
        binding.storytellerContentProgressBar.setProgressTint(progressColor)
    }

    /**
     * Shared through the parent fragment's ViewModelStore, so sibling pages using that owner and
     * key get the same instance.
     */
    val videoViewModel: VideoViewModel by viewModels(
            ownerProducer = ImagePageParentFragmentLambda(this),
            factoryProducer = VideoViewModelFactoryLambda(this)
    )

    init {
        (ComponentHolder2.storytellerComponent() as AppComponent).inject(this)
    }

    companion object
}
