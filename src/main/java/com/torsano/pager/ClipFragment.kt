/*
 * Shows one clip as a page of a pager: it resolves the clip by id from the pager view model,
 * inflates one of two layouts depending on the glasses flag, applies the theme, and plays the
 * clip's video through the injected shared player. Data flows in from clipViewModel's flows, which
 * drive view visibility and playback. Touches flow out through touchHandler to
 * clipPagerViewModel.onGesture. Every lifecycle callback after onCreateView reads the binding, so
 * they all depend on it being set there and cleared only at the end of onDestroyView. Button
 * listeners are attached in onResume and removed in onPause, and the playback position saved in
 * onStop is restored in onStart.
 */
package com.torsano.pager

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.transition.TransitionManager
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.stringResource
import androidx.core.os.BundleCompat
import androidx.core.view.isVisible
import androidx.core.view.updatePadding
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.pager.ClipClickListener
import app.pager.CategoryChangeListener
import clipui.CategoryChoiceListener
import app.pager.ClipCategoryFollowViewModel
import app.pager.ClipLikeViewModel
import app.pager.ClipPagerViewModelDelegate
import app.pager.ClipShareViewModel
import app.pager.ClipTouchHandler
import app.pager.PagerCallbacks
import app.pager.PagerComponent
import app.pager.PagerEventSource
import app.pager.PagerMarker
import app.pager.PageTapListener
import app.pager.DebouncedClickListener
import clipui.SecondaryActionButtonClickListener
import app.pager.StringChoice
import com.torsano.R
import com.torsano.ui.BaseFragment
import com.torsano.ui.pager.ClipPagerViewModel
import com.torsano.ui.pager.ClipViewModel
import com.torsano.ui.pager.StorytellerClipsFragment
import databinding.CategoryMoreLessBinding
import databinding.CategoryMoreLessBindingRoot
import com.torsano.drawables.DebugOverlayController
import com.torsano.drawables.Overlay
import app.di2.ComponentHolder2
import app.di2.AppComponent
import app.di2.EndpointComponent
import app.flow.factory.Endpoint
import com.torsano.scope.EmptyScope
import com.torsano.domain.entities.clips.Clip
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import app.clips2.ClipsManager
import app.player.PlayerControllerBase
import app.player.findPlayerOwner
import app.player.StorytellerPlayerImpl
import app.player.applyRoundedOutline
import theme2.ThemeHolder
import app.inject.ImagePreloader
import app.inject.ErrorListener
import app.inject.applyFont
import app.inject.applyTextCase
import app.inject.clearBlur
import app.inject.dpToPixelsFloat
import app.inject.setDrawable
import app.inject.setProgressTint
/**
 * The fragment installs itself as the root view's touch listener in onViewCreated and hands each
 * event to touchHandler, and the lint warning for that setup is suppressed here.
 */
@SuppressLint("ClickableViewAccessibility")
class ClipFragment : BaseFragment(R.layout.st_fragment_clip_item),
    View.OnTouchListener {

    companion object {}

    /**
     * The inject call runs at construction, ahead of onAttach and onCreateView, which already read
     * injected fields such as clipsManager through theme.
     */
    init {
        (ComponentHolder2.storytellerComponent() as AppComponent).inject(this)
    }

    /**
     * Reads the Endpoint parcelable stored under "ARG_SCOPE_ID" and falls back to EmptyScope when
     * it is absent; requireArguments throws if the fragment was created without arguments.
     */
    internal val storytellerController: Endpoint by lazy {
        BundleCompat.getParcelable(requireArguments(), "ARG_SCOPE_ID", Endpoint::class.java) ?: EmptyScope()
    }

    /**Features enabled*/
    private val autoAdvanceFlag: Boolean by lazy {
        // True only when a config has loaded and its autoAdvance is explicitly true; a null config
        // counts as false, and the lazy value never changes after its first read.
        configRepository.config.value?.feature?.autoAdvance == true
    }

    internal val isEmbedded: Boolean by lazy(ClipIsEmbeddedArgument(this))

    /**
     * Read once, then used in onCreateView to choose the layout, set the aspect layout's modes and
     * decide whether bottom insets are applied.
     */
    private val glassesEnabledFlag: Boolean by lazy {
        libraryFlagRepository.areGlassesEnabled
    }

    @Inject
    lateinit var loadingManager: ImagePreloader

    /**Data*/
    private val clipId: String by lazy(ClipIdArgumentProvider(this))

    /** The pager's clip with this page's id (ARG_CLIP_ID); the empty clip once it has left the list. */
    val clip: Clip by lazy { clipPagerViewModel.clipsState.value.firstOrNull { it.id == clipId } ?: Clip.EMPTY }

    @Inject
    lateinit var clipsManager: ClipsManager

    /** Configuration values*/
    private val configRepository by lazy { ConfigRepository.getInstance(requireContext()) }

    private val libraryFlagRepository by lazy { LibraryFlagRepository.getInstance(requireActivity()) }

    /**theme*/
    val theme: ThemeHolder by lazy {
        (clipsManager.open(storytellerController) as EndpointComponent).themeHolderProvider.get() as ThemeHolder
    }

    /** The theme resolved against this fragment's context, read anew on each use. */
    internal val ThemeHolder.activeTheme get() = resolveTheme(requireContext())

    internal val clipPagerViewModel: ClipPagerViewModel by ClipPagerViewModelDelegate()

    @Inject
    lateinit var pagerCallbacks: PagerCallbacks

    @Inject
    var pagerEventSource: PagerEventSource? = null

    @Inject
    var pagerComponent: PagerComponent? = null

    @Inject
    lateinit var pagerMarker: PagerMarker

    @Inject
    lateinit var debugTools: Overlay

    @Inject
    lateinit var storytellerPlayer: PlayerControllerBase

    /**
     * All four view models are scoped to this fragment and built by their own factory lambdas that
     * receive the fragment.
     */
    val clipViewModel: ClipViewModel by viewModels(factoryProducer = ClipViewModelFactoryLambda2(this))

    val categoryFollowViewModel: ClipCategoryFollowViewModel by viewModels(factoryProducer = ClipFollowViewModelFactoryLambda(this))

    internal val clipShareViewModel: ClipShareViewModel by viewModels(factoryProducer = ClipShareViewModelFactoryLambda(this))

    internal val pagerStateViewModel: ClipLikeViewModel by viewModels(factoryProducer = ClipLikeViewModelFactoryLambda(this))

    // Collector jobs keyed by flow name, cancelled when replaced or when the view is destroyed
    private val jobs = LinkedHashMap<String, Job>()

    /** view binding*/
    private var _binding: CategoryMoreLessBinding? = null
    /**
     * Only valid between onCreateView and onDestroyView; reading it outside that window throws
     * NullPointerException.
     */
    internal val binding get() = _binding!!

    var categoryChangeListener: CategoryChangeListener? = null

    /**
     * Written in onStop from the player's current position and used by onStart to seek after
     * playback restarts; it starts at 0.
     */
    internal var playbackPosition = 0L

    private val touchHandler by lazy(ClipContentViewProvider(this))

    /** == Overrides == **/

    override fun onAttach(context: Context) {
        // Walks up the parent chain to the nearest fragment implementing CategoryChangeListener.
        // For example, if this page sits inside a pager fragment inside a host that implements it,
        // the host is chosen.
        super.onAttach(context)
        var fragment: Fragment? = this
        while (fragment != null && fragment !is CategoryChangeListener) {
            fragment = fragment.parentFragment
        }
        // When no ancestor fragment implements it, the activity is tried; if that does not
        // implement it either, the listener is null.
        categoryChangeListener =
            (fragment as? CategoryChangeListener) ?: (activity as? CategoryChangeListener)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // The same binding class is bound to either root, so both layouts must provide every view
        // the rest of the fragment reads.
        _binding = if (glassesEnabledFlag) {
            CategoryMoreLessBinding.bind(CategoryMoreLessBindingRoot.inflate(inflater, container, false).root)
        } else {
            CategoryMoreLessBinding.bind(inflater.inflate(R.layout.st_fragment_clip_item, container, false))
        }

        binding.storytellerClipFragmentComposeView.apply {
            // The composition is disposed when the fragment's view lifecycle ends, not when a
            // pager page is merely detached from the window.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            // The follow, like and share bar, with the unfollow confirmation it asks for.
            setContent {
                ClipFragmentContent(this@ClipFragment)
            }
        }

        binding.storytellerClipVideo.storytellerVideoPageAspectLayout.apply {
            // Glasses mode sets both scaleMode and shiftCondition, while the other path sets only
            // scaleMode and leaves shiftCondition as the layout had it.
            if (glassesEnabledFlag) {
                scaleMode = 2
                shiftCondition = 2
            } else {
                scaleMode = 0
            }
        }
        // The observer is tied to the fragment lifecycle but added per view and removed in
        // onDestroyView, so each recreated view registers it exactly once.
        lifecycle.addObserver(clipViewModel)
        // Must run after _binding is assigned above, because it writes to the category views.
        updateCategoryChoices()

        binding.apply {

            // activeTheme re-resolves the theme against the context on every access, so each
            // property below triggers a fresh resolve.
            listOf(storytellerClipFragmentTitle, storytellerClipFragmentSubtitle).forEach {
                it.setTextColor(
                    theme.activeTheme.colors.white.primary)
                it.applyFont(theme.activeTheme.font)
            }
            storytellerCategoryChoices.apply {
                setTextColor(theme.activeTheme.colors.white.secondary)
                applyFont(theme.activeTheme.font)
            }
            storytellerCategoryMoreLess.apply {
                setTextColor(theme.activeTheme.colors.white.tertiary)
                applyFont(theme.activeTheme.font)
            }
            // The radius is converted from dp to pixels once and shared by both action buttons.
            val cornerRadius = dpToPixelsFloat(requireContext(), theme.activeTheme.buttons.cornerRadius)
            setOf(storytellerClipFragmentActionBtn, storytellerClipFragmentActionSecondaryBtn).forEach {
                it.applyTextCase(theme.activeTheme.buttons.textCase)
                it.applyFont(theme.activeTheme.font)
                it.applyRoundedOutline(cornerRadius)
            }

            storytellerClipFragmentActionBtn.apply {
                setTextColor(theme.activeTheme.buttons.textColor)
                setBackgroundColor(theme.activeTheme.buttons.backgroundColor)
            }

            storytellerClipFragmentActionSecondaryBtn.apply {
                setTextColor(theme.activeTheme.colors.white.primary)
                setBackgroundColor(theme.activeTheme.colors.primary)
            }
            storytellerClipFragmentRefreshBtn.setDrawable(theme.activeTheme.player.icons.refresh)
            storytellerClipVideo.storytellerContentProgressBar.setProgressTint(theme.activeTheme.colors.primary)
            (storytellerClipFragmentLiveBadge.background as? GradientDrawable)?.setColor(theme.activeTheme.colors.primary)
            storytellerClipFragmentLiveIcon.setDrawable(theme.activeTheme.player.liveChipImage)

            // for tracking
            clipViewModel.setClipsContainerId(root)
        }

        // In glasses mode, the nearest StorytellerClipsFragment ancestor's bottom insets are
        // applied as bottom padding of the root; with no such ancestor or a null flow, nothing is
        // collected, and collection stops with the view lifecycle.
        if (glassesEnabledFlag) {
            var parent = parentFragment
            while (parent != null && parent !is StorytellerClipsFragment) {
                parent = parent.parentFragment
            }
            (parent as? StorytellerClipsFragment)?.bottomInsetFlow
                ?.onEach { inset -> binding.root.updatePadding(bottom = inset) }
                ?.launchIn(viewLifecycleOwner.lifecycleScope)
        }

        return binding.root
    }

    override fun onDestroyView() {

        // Teardown runs while the binding is still set, since attachView reads it. _binding
        // is cleared last, after super.
        lifecycle.removeObserver(clipViewModel)
        clipViewModel.cancelTimers()
        storytellerPlayer.attachView(
            binding.storytellerClipVideo.storytellerVideoPagePlayerView)
        // These jobs run in the fragment's lifecycleScope, which outlives the view, so they must
        // be cancelled here or they would keep writing to a cleared binding.
        jobs.values.forEach {
            it.cancel()
        }
        super.onDestroyView()
        _binding = null
    }

    override fun onPause() {
        super.onPause()
        loggingService.log("${ClipFragment::class.java.simpleName} Lifecycle: onPause, clipId = ${clip.id}",
            "Storyteller")

        // Clearing the listeners means a paused page ignores taps until onResume installs fresh
        // listener instances.
        binding.apply {
            storytellerClipFragmentPlayBtn.setOnClickListener(null)
            storytellerClipFragmentActionBtn.setOnClickListener(null)
            storytellerClipFragmentActionSecondaryBtn.setOnClickListener(null)
            storytellerClipFragmentRefreshBtn.setOnClickListener(null)

        }
    }

    override fun onResume() {
        super.onResume()
        loggingService.log("${ClipFragment::class.java.simpleName}: Lifecycle onResume, clipId = ${clip.id}",
            "Storyteller")
        binding.apply {
            storytellerClipFragmentPlayBtn.setOnClickListener(PageTapListener(this@ClipFragment))
            storytellerClipFragmentActionBtn.setOnClickListener(ClipClickListener(this@ClipFragment))
            storytellerClipFragmentActionSecondaryBtn.setOnClickListener(
                SecondaryActionButtonClickListener(this@ClipFragment))
            storytellerClipFragmentRefreshBtn.setOnClickListener(DebouncedClickListener(this@ClipFragment))
        }
    }

    override fun onStart() {
        super.onStart()

        // Playback is restarted only when the shared player is not already owned by this page's
        // owner; a page that still owns it keeps playing untouched.
        if (!(storytellerPlayer as StorytellerPlayerImpl).isOwnedBy(findPlayerOwner())) {
            clipViewModel.videoUrl.value?.let { url ->
                startPlayback(url, storytellerPlayer)
                // Seeks to the position saved in the last onStop, which is 0 on the first start.
                binding.storytellerClipVideo.storytellerVideoPagePlayerView.player?.seekTo(playbackPosition)
            }
        }
    }

    override fun onStop() {
        super.onStop()
        // The position is saved only when a video URL exists; if the player view has no player, 0
        // is stored.
        clipViewModel.videoUrl.value?.let {
            playbackPosition = binding.storytellerClipVideo.storytellerVideoPagePlayerView.player?.currentPosition ?: 0L
        }
    }

    /**
     * The handler's return value tells Android whether the touch was consumed.
     */
    override fun onTouch(view: View?, event: MotionEvent) = touchHandler.onTouch(event)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.setOnTouchListener(this)

        // Null gesture events are dropped, and the rest go to the pager view model for as long as
        // the view lives.
        touchHandler.events.filterNotNull().onEach {
            clipPagerViewModel.onGesture(it)
        }.launchIn(viewLifecycleOwner.lifecycleScope)
        loggingService.log("${ClipFragment::class.java.simpleName}: Lifecycle onViewCreated",
            "Storyteller")
        // With auto-advance on, none of the four visibility flows is collected, so the spinner,
        // refresh button, subtitle and play button keep their layout defaults.
        if (!autoAdvanceFlag) {
            // Each collector is stored under its flow name, and any previous job under that name
            // is cancelled first, so a recreated view never has two collectors writing to the same
            // view.
            val showSpinnerJob = lifecycleScope.launchWhenCreated {
                clipViewModel.showSpinnerFlow.collect {
                    binding.storytellerClipVideo.storytellerContentProgressBar.isVisible = it
                }
            }
            jobs["showSpinnerFlow"]?.cancel()
            jobs["showSpinnerFlow"] = showSpinnerJob
            val showRefreshJob = lifecycleScope.launchWhenCreated {
                clipViewModel.showRefreshFlow.collect {
                    binding.storytellerClipFragmentRefreshBtn.isVisible = it
                }
            }
            jobs["showRefreshFlow"]?.cancel()
            jobs["showRefreshFlow"] = showRefreshJob
            val showLiveNotAvailableJob = lifecycleScope.launchWhenCreated {
                clipViewModel.showLiveNotAvailableFlow.collect {
                    // The subtitle is visible only while showLiveNotAvailableFlow emits true.
                    binding.storytellerClipFragmentSubtitle.isVisible = it
                }
            }
            jobs["showLiveNotAvailableFlow"]?.cancel()
            jobs["showLiveNotAvailableFlow"] = showLiveNotAvailableJob
            val showPlayBtnJob = lifecycleScope.launchWhenCreated {
                clipViewModel.showPlayBtnFlow.collect {
                    binding.storytellerClipFragmentPlayBtn.isVisible = it
                }
            }
            jobs["showPlayBtnFlow"]?.cancel()
            jobs["showPlayBtnFlow"] = showPlayBtnJob
        }
        binding.apply {
            listOf(storytellerClipVideo.storytellerVideoPagePlaycardImage,
                storytellerClipVideo.storytellerVideoPagePlayerView).forEach {
                it.applyRoundedOutline(null)
            }
            storytellerClipVideo.storytellerVideoPagePlayerView.apply {
                // The player view is made visible again on every view creation.
                visibility = View.VISIBLE
            }
        }
        // Live clips skip the playcard image load; for other clips the error callback makes the
        // image visible.
        if (!clip.isLive) {
            binding.storytellerClipVideo.storytellerVideoPagePlaycardImage.let { image ->
                loadingManager.loadImage(
                    image,
                    clip.playcardUrl,
                    ErrorListener { image.isVisible = true },
                )
            }
        }

        binding.apply {
            // showGradient is read once here and is not observed afterwards.
            storytellerClipFragmentGradient.visibility = if (clipViewModel.showGradient) {
                View.VISIBLE
            } else {
                View.GONE
            }

            // Actions are enabled only for live clips that are not ads; a live ad gets false, so
            // the live container is hidden.
            val enableActions = !clip.isAd && clip.isLive
            // When the theme provides a live chip image, the icon is shown and the badge hidden;
            // otherwise the reverse, so exactly one of the two is visible.
            val disableThumbnailBlur = theme.activeTheme.player.liveChipImage != null

            storytellerClipFragmentLiveContainer.visibility = if (enableActions) View.VISIBLE else View.GONE
            storytellerClipFragmentLiveBadge.apply {
                visibility = if (disableThumbnailBlur) View.GONE else View.VISIBLE
                clearBlur()
            }
            storytellerClipFragmentLiveIcon.visibility = if (disableThumbnailBlur) View.VISIBLE else View.GONE

            storytellerClipFragmentAdContainer.visibility = if (clip.isAd) {
                View.VISIBLE
            } else {
                View.GONE
            }
        }

        // Every non-null URL emitted restarts playback through startPlayback, and null emissions
        // are ignored.
        clipViewModel.videoUrl.onEach { url ->
            if (url != null) {
                startPlayback(url, storytellerPlayer)
            }
        }.launchIn(viewLifecycleOwner.lifecycleScope)

        // A single read of the lazy clip is used for all the bindings below.
        val loadedClip = clip
        binding.apply {
            storytellerClipFragmentTitle.text = loadedClip.title
            storytellerClipVideo.storytellerVideoPagePlaycardImage.tag = null
            storytellerClipFragmentActionBtn.apply {
                // A button is shown only when its action both exists and is enabled, but its text
                // is assigned either way and may be null.
                visibility =
                    if (loadedClip.hasPrimaryAction && loadedClip.isPrimaryActionEnabled) {
                        View.VISIBLE
                    } else {
                        View.GONE
                    }
                text = loadedClip.primaryAction?.text
            }
            storytellerClipFragmentActionSecondaryBtn.apply {
                visibility =
                    if (loadedClip.hasSecondaryAction && loadedClip.isSecondaryActionEnabled) {
                        View.VISIBLE
                    } else {
                        View.GONE
                    }
                text = loadedClip.secondaryAction?.text
            }
            storytellerClipFragmentActionSpacer.apply {
                visibility = if (loadedClip.showActionSpacer) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
            }
        }

        // Runs in the fragment's scope rather than the view's, so it is not cancelled when the
        // view is destroyed.
        lifecycleScope.launch {
            categoryFollowViewModel.loadFollowState(loadedClip)
        }
    }

    /**
     * Needs the binding, and casts the controller to StorytellerPlayerImpl, which throws
     * ClassCastException for any other implementation. The playcard listener is installed before
     * play so its callbacks reach this page. It is called from both onStart and the videoUrl
     * collector, and it also attaches the debug overlay to the player view.
     */
    fun startPlayback(url: String, playerControllerBase: PlayerControllerBase) {
        val playerView = binding.storytellerClipVideo.storytellerVideoPagePlayerView
        (playerControllerBase as StorytellerPlayerImpl).setListener(HidePlaycardAction(this))
        playerControllerBase.play(
            url,
            findPlayerOwner(),
            clip.isLive,
            playerView,
            ParentViewVisibilityAction
        )
        (debugTools as DebugOverlayController).showVideoOverlay(playerView,
            playerControllerBase.exoPlayer)
    }

    /**
     * A stateless dialog whose visibility the caller controls; both the outside-dismiss and the
     * cancel button call onDismiss, and the container color is fixed rather than taken from the
     * theme.
     */
    @Composable
    fun ShowUnfollowConfirmationDialogue(onConfirm: () -> Unit, onDismiss: () -> Unit) {
        AlertDialog(
            onDismissRequest = { onDismiss() },
            confirmButton = {
                TextButton(onClick = onConfirm) {
                    Text(stringResource(R.string.storyteller_unfollow))
                }
            },
            dismissButton = {
                TextButton(onClick = onDismiss) {
                    Text(stringResource(R.string.storyteller_cancel))
                }
            },
            text = { Text(stringResource(R.string.storyteller_unfollow_confirmation)) },
            containerColor = Color(0xFF2B2930),
        )
    }

    /**
     * Shows the category row only when the view model allows categories and the clip is not an ad.
     * The first unselected category is moved to the end, so [A selected, B, C] becomes [A, C, B].
     * Each call replaces the choices and the listeners.
     */
    fun updateCategoryChoices() {
        val showCategories = clipViewModel.showCategories && !clip.isAd
        binding.storytellerCategoryContainer.visibility = if (showCategories) View.VISIBLE else View.GONE
        if (showCategories) {
            // The first unselected category is moved to the end of the list
            val categories = clipViewModel.categories.toMutableList()
            val unselected = categories.firstOrNull { !it.isSelected }
            if (unselected != null) {
                categories.remove(unselected)
                categories.add(unselected)
            }
            binding.storytellerCategoryChoices.apply {
                setChoices(categories.map { StringChoice(it.title, it.id, it.isSelected) })
                setChoiceListener(CategoryChoiceListener(this@ClipFragment))
            }
            // Toggles the expanded state of the choices with an animated transition of the whole
            // root.
            binding.storytellerCategoryMoreLess.setOnClickListener {
                TransitionManager.beginDelayedTransition(binding.root)
                binding.storytellerCategoryChoices.apply {
                    isExpanded = !isExpanded
                }
            }
            // The more/less control is visible only while the choices report that they are
            // ellipsized.
            binding.storytellerCategoryChoices.setEllipsisListener { hasEllipsis ->
                binding.storytellerCategoryMoreLess.isVisible = hasEllipsis
            }
        }
    }
}
