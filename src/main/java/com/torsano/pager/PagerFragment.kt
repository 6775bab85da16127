/*
 * Hosts one story in a full-screen player. It builds a hand-checked view binding from the inflated
 * layout, feeds the story's pages into a ViewPager2 of page fragments, and keeps the header
 * (title, progress bar, live badge, search button) in step with the active page. The three
 * injected fields are set in the init block, while the story view model, theme and settings come
 * lazily from the shared StoryPagerViewModel and are fixed on first read. onCreateView must run
 * before onViewCreated, which starts the flow collectors that drive goToPage and bindPage; both
 * rely on the nullable binding, which is set only between onCreateView and onDestroyView.
 */
package com.torsano.pager

import storyteller.prefs.PreferenceService
import kotlinx.coroutines.flow.filterNotNull
import android.annotation.SuppressLint
import android.content.res.Configuration
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.cardview.widget.CardView
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.constraintlayout.widget.Guideline
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import androidx.viewpager2.widget.ViewPager2
import bindings.ClipBinding
import com.torsano.ui.BaseFragment
import com.torsano.domain.entities.ClosedReason
import com.torsano.domain.entities.PlaybackMode
import com.torsano.domain.entities.SearchFrom
import com.torsano.domain.entities.pages.Page
import com.torsano.domain.entities.stories.Story
import com.torsano.search.SearchSelection
import com.torsano.ui.customviews.CloseInterceptingFrameLayout
import com.torsano.ui.pager.StoryPagerViewModel
import com.torsano.ui.pager.StoryViewModel
import com.torsano.ui.pager.progress.StoryProgressBar
import com.torsano.ui.search.SearchActivity
import app.constants.Constants
import app.di2.AppComponent
import app.di2.EndpointComponent
import app.di2.ComponentHolder2
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import app.search.SearchNavigator
import app.player.applyRoundedOutline
import app.ui3.clearViewPager
import com.torsano.R.dimen as DimenIds
import com.torsano.R.id as IdRes2
import com.torsano.R
import app.flow.factory.Endpoint
import app.flow.factory.StoriesStateHolder
import app.pager.BlurPageTransformer
import app.pager.CenteredSmoothScroller
import app.pager.ClipTouchHandler
import app.pager.DistinctFlow
import app.pager.HostedFlow
import app.pager.PageFragmentAdapter
import app.pager.PageTransformReset
import app.pager.PagerBinder
import app.pager.PagerPageChangeListener
import app.pager.ReducedFlow
import app.pager.StoryPagerViewModelDelegate
import com.torsano.theme.UiTheme
import theme2.ThemeHolder
import app.inject.ImagePreloader
import app.inject.applyFont
import app.inject.roundCornersToHeight
import app.inject.setDrawable
/**
 * The lint suppression covers onViewCreated making this fragment the root view's touch listener
 * and forwarding raw motion events through onTouch.
 */
@SuppressLint("ClickableViewAccessibility")
class PagerFragment : BaseFragment(R.layout.storyteller_fragment_story), View.OnTouchListener {

    companion object {}

    /**
     * Injection runs in the initializer, so the lateinit fields are set before any lifecycle
     * callback; the component from ComponentHolder2 is cast to AppComponent, and a failed cast
     * throws while the fragment is being constructed.
     */
    init {
        (ComponentHolder2.storytellerComponent() as AppComponent).inject(this)
    }

    /**
     * Used only in onViewCreated, to load the story's profile picture into the profile image when
     * that view is visible.
     */
    @Inject
    lateinit var loadingManager: ImagePreloader

    /**
     * Opens search from the search button, with STORIES_PLAYER given as the origin.
     */
    @Inject
    lateinit var navigator: SearchNavigator

    @Inject
    lateinit var prefsService: PreferenceService

    /**
     * Null outside the view lifecycle: it is assigned in onCreateView once every required child is
     * found and cleared in onDestroyView. goToPage, bindPage, onConfigurationChanged and the pager
     * getter dereference it with !!, so they may only run while the view exists.
     */
    internal var binding: ClipBinding? = null

    /**
     * A new adapter is built in each onViewCreated with the story id and playback mode, and it is
     * handed an empty page list in onDestroyView.
     */
    var pagerAdapter: PageFragmentAdapter? = null

    /**
     * storyState, appComponent, themeProvider and analyticsSession are all read lazily from this
     * view model, so each keeps the value it had on first access.
     */
    internal val storyPagerViewModel: StoryPagerViewModel by StoryPagerViewModelDelegate()

    /**
     * Evaluated once on first read; requireNotNull throws IllegalArgumentException if the provider
     * yields null.
     */
    internal val playbackMode: PlaybackMode by lazy { requireNotNull(PlaybackModeArgProvider(this)()) }

    /**
     * Throws IllegalArgumentException if no ARG_STORY_ID argument was passed.
     */
    internal val storyId: String by lazy(StoryIdArgument(this))

    /**
     * The search button is hidden when this scope has a non-null image, and onSearchClick passes
     * the scope to the navigator.
     */
    internal val storyState: Endpoint by lazy { storyPagerViewModel.dataSource.scope }

    /**
     * onViewCreated casts this to EndpointComponent to get the context for the page adapter, so
     * any other runtime type makes that cast throw.
     */
    internal val appComponent: Constants by lazy { storyPagerViewModel.scope }

    /**
     * resolveTheme asks this holder for a theme on every call, using the current context each
     * time.
     */
    internal val themeProvider: ThemeHolder by lazy { storyPagerViewModel.dataSource.themeHolder }

    /**
     * Computed once, so bindPage's search-button check keeps using the first value for the whole
     * life of the fragment.
     */
    internal val searchEnabled: Boolean by lazy(SettingsEnabledLambda(this))

    /**
     * Scoped to this fragment, with its factory supplied by StoryViewModelFactoryLambda; onCreate
     * reads it so the view model exists before super.onCreate runs.
     */
    val storyViewModel: StoryViewModel by viewModels(
        factoryProducer = StoryViewModelFactoryLambda(this)
    )

    /**
     * onViewCreated collects its currentStory flow into StoryChangeProgressReset.
     */
    val analyticsSession: StoriesStateHolder by lazy { storyPagerViewModel.storyState }

    private var pagerBinder: PagerBinder? = null

    /**
     * Applied only to smooth scrolls in goToPage that enter or leave an ad page.
     */
    private val depthTransformer = BlurPageTransformer()

    /**
     * Applied to every jump in goToPage that does not use the depth transformer.
     */
    private val zoomTransformer = PageTransformReset()

    /**
     * Registered only after the first goToPage in onViewCreated, so that initial jump is not
     * reported to it; it is unregistered in onDestroyView.
     */
    private val pageChangeCallback = PagerPageChangeListener(this)

    /**
     * Holds the touch-event collector. It is cancelled before being relaunched, so repeated
     * onViewCreated calls leave a single collector. It runs in the fragment's lifecycleScope
     * rather than the view's, so it keeps running after the view is destroyed until the next
     * relaunch or the fragment's destruction.
     */
    private var interactionJob: Job? = null
    /**
     * Built lazily; onTouch passes every motion event on the root view to it.
     */
    internal val touchHandler: ClipTouchHandler by lazy(ClipViewFactoryLambda(this))

    /**
     * Locks on the fragment, so concurrent callers take turns. The call does nothing when the
     * position is outside the page list or the story is loading. For example, with 5 pages,
     * positions -1 and 5 are ignored, and so is 2 while isLoadingState is true.
     */
    @Synchronized
    fun goToPage(immediate: Boolean, position: Int) {
        val pages = storyViewModel.storyData.pages.value
        if (position < pages.size && position >= 0 && !storyViewModel.isLoadingState.value) {
            // Indexes the pages list with the pager's current item, which requires the pager's
            // items to match that list.
            val current = pages[pager.currentItem]
            val destination = pages[position]
            // Moving to or from an ad scrolls smoothly with the depth transformer unless immediate
            val useDepth = !immediate && (current.isAd || destination.isAd)
            // Binds the header to the destination before the pager moves, so the title and
            // progress show the target page while the scroll runs.
            bindPage(storyViewModel.storyData.story, destination)
            val binding = binding!!
            // bindPage has just reset progress to 0, and the bar also stays paused through the
            // move.
            binding.progressBar.paused = true
            if (useDepth) {
                pager.setPageTransformer(depthTransformer)
                // The first child of ViewPager2 is its RecyclerView. The smooth scroll is started
                // on that RecyclerView's layout manager instead of through setCurrentItem, so
                // CenteredSmoothScroller controls the motion.
                val recyclerViewChild = pager.getChildAt(0) as RecyclerView
                val linearLayoutManager = recyclerViewChild.layoutManager as LinearLayoutManager
                val smoothScroller = CenteredSmoothScroller(pager.context, position)
                // startSmoothScroll needs targetPosition set on the scroller before it starts.
                smoothScroller.targetPosition = position
                linearLayoutManager.startSmoothScroll(smoothScroller)
            } else {
                // Replaces any depth transformer left by an earlier ad scroll with the zoom
                // transformer.
                pager.setPageTransformer(null)
                pager.setPageTransformer(zoomTransformer)
                // Passing false jumps straight to the position with no animation.
                pager.setCurrentItem(position, false)
            }
        }
    }

    /**
     * Resets progress and sets the section and page count. An ad page or a null page gets section
     * 0, and an ad page gets a count of 1; any other page uses its originalIndex and the story's
     * pageCount. For example, a regular page with originalIndex 2 in an 8-page story gives section
     * 2 and count 8, while an ad gives section 0 and count 1. The count is read from the view
     * model's story, not from the story argument.
     */
    internal fun bindPage(story: Story, page: Page?) {
        val binding = binding!!

        binding.progressBar.progress = 0F
        binding.progressBar.section = if (page?.isAd == true || page == null) 0 else page.originalIndex
        binding.progressBar.pageCount = if (page?.isAd == true) 1 else storyViewModel.storyData.story.pageCount

        val theme = resolveTheme()

        // Ad pages show the advertiser's name; every other page shows the story's long display
        // title.
        binding.title.text = if (page?.isAd == true) page.advertiserName else story.titles.longDisplay
        // True only when neither the story nor the page is an ad; a null page counts as non-ad
        // here.
        val isNonAdPage = !story.isAd && page?.isAd != true
        val showLiveBadge = story.isLive && isNonAdPage

        // The story icon appears only when the theme enables it and the content is not an ad.
        binding.profileImage.isVisible = theme.player.showStoryIcon && isNonAdPage
        binding.indicators.roundCornersToHeight()
        // The indicators show for an ad story or an ad page, which covers every case where
        // isNonAdPage is false except a non-ad story with a null page.
        binding.indicators.isVisible = story.isAd || page?.isAd == true
        val iconLink = theme.player.liveChipImage
        // If the theme supplies a live chip image, that icon replaces the text badge. Both sit in
        // liveContainer, which shows only for a live story on non-ad content.
        val useIcon = iconLink != null
        binding.liveContainer.isVisible = showLiveBadge
        binding.liveBadge.isVisible = !useIcon
        binding.liveBadge.roundCornersToHeight()
        (binding.liveBadge.background as? GradientDrawable)?.setColor(theme.colors.alert)
        binding.liveIcon.isVisible = useIcon
        binding.liveIcon.setDrawable(theme.player.liveChipImage)
        // The search button needs all of these: a non-null page other than Page.EMPTY, neither the
        // page nor the view model's story being an ad, no image in storyState, and search enabled.
        binding.searchButton.isVisible = (
                page != null
                        && page.isAd.not()
                        && storyViewModel.storyData.story.isAd.not()
                        && storyState.image == null
                        && searchEnabled
                        && page != Page.EMPTY
                )
    }

    /**
     * Uses requireContext, so it throws if called while the fragment is not attached.
     */
    internal fun resolveTheme(): UiTheme.Theme {
        return themeProvider.resolveTheme(requireContext())
    }

    /**
     * Reads through binding on every access, so it throws once the binding has been cleared.
     */
    private val pager: ViewPager2
        get() = binding!!.pager

    /**
     * Reads both dimensions again, since they can resolve to different values in the new
     * configuration, and applies them to the existing views. The guideline is nullable in the
     * binding, so the end offset is set only when the layout has one.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        var guidelineEnd = resources.getDimensionPixelSize(DimenIds.guidelineEnd)
        val binding = binding!!
        binding.guideline?.setGuidelineEnd(guidelineEnd)

        // The same variable is reused for the progress margin, which is applied equally to all
        // four sides of the progress bar.
        guidelineEnd = resources.getDimensionPixelSize(DimenIds.progressMargin)
        val binding1 = checkNotNull(binding)
        val layoutParams = binding1.progressBar.layoutParams as ViewGroup.MarginLayoutParams
        layoutParams.setMargins(
            guidelineEnd, guidelineEnd, guidelineEnd,
            guidelineEnd
        )
    }

    /**
     * When the activity is finishing, the view model is left untouched; otherwise reading
     * storyViewModel creates it before super.onCreate.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        if (requireActivity().isFinishing) {
            super.onCreate(savedInstanceState)
            return
        }
        storyViewModel
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding is built by hand. Each required view is looked up in turn, and i always
        // holds the last ID tried, so if one is missing, i names it when control falls through to
        // the exception. For example, if title is absent, i equals IdRes2.title and the message
        // names that resource.
        val view = inflater.inflate(R.layout.storyteller_fragment_story, container, false)
        var i = IdRes2.primaryButton
        val primaryButton = ViewBindings.findChildViewById<AppCompatButton>(view, i)
        if (primaryButton != null) {
            i = IdRes2.buttonContainer
            if (ViewBindings.findChildViewById<LinearLayoutCompat>(view, i) != null) {
                i = IdRes2.indicators
                val indicators = ViewBindings.findChildViewById<FrameLayout>(view, i)
                if (indicators != null) {
                    // These two lookups ignore their results, so the layout may lack
                    // closeButtonCard or indicatorsContainer without failing.
                    ViewBindings.findChildViewById<CardView>(view, IdRes2.closeButtonCard)
                    ViewBindings.findChildViewById<ConstraintLayout>(view, IdRes2.indicatorsContainer)
                    i = IdRes2.closeButton
                    val closeButton = ViewBindings.findChildViewById<AppCompatImageButton>(view, i)
                    if (closeButton != null) {
                        // Throws ClassCastException if the layout root is not a
                        // CloseInterceptingFrameLayout.
                        val root = view as CloseInterceptingFrameLayout
                        // Optional: a null guideline goes into the binding, and i is not updated,
                        // so it can never be reported as missing.
                        val guideline = ViewBindings.findChildViewById<Guideline>(view, IdRes2.guideline)
                        i = IdRes2.header
                        // header must exist, but it is not stored in the binding.
                        if (ViewBindings.findChildViewById<ConstraintLayout>(view, i) != null) {
                            i = IdRes2.profileImage
                            val profileImage = ViewBindings.findChildViewById<AppCompatImageView>(view, i)
                            if (profileImage != null) {
                                i = IdRes2.subtitle
                                val subtitle = ViewBindings.findChildViewById<AppCompatTextView>(view, i)
                                if (subtitle != null) {
                                    i = IdRes2.caption
                                    val caption = ViewBindings.findChildViewById<AppCompatTextView>(view, i)
                                    if (caption != null) {
                                        i = IdRes2.title
                                        val title = ViewBindings.findChildViewById<AppCompatTextView>(view, i)
                                        if (title != null) {
                                            i = IdRes2.titleContainer
                                            // titleContainer must exist, but it is not stored in
                                            // the binding.
                                            if (ViewBindings.findChildViewById<LinearLayout>(view, i) != null) {
                                                i = IdRes2.headerImage
                                                val headerImage = ViewBindings.findChildViewById<AppCompatImageView>(view, i)
                                                if (headerImage != null) {
                                                    i = IdRes2.progressBar
                                                    val progressBar = ViewBindings.findChildViewById<StoryProgressBar>(view, i)
                                                    if (progressBar != null) {
                                                        i = IdRes2.headerIcon
                                                        // headerIcon must exist, but it is not stored in the
                                                        // binding.
                                                        if (ViewBindings.findChildViewById<AppCompatImageView>(view, i) != null) {
                                                            i = IdRes2.liveContainer
                                                            val liveContainer = ViewBindings.findChildViewById<LinearLayoutCompat>(view, i)
                                                            if (liveContainer != null) {
                                                                i = IdRes2.liveBadge
                                                                val liveBadge = ViewBindings.findChildViewById<AppCompatTextView>(view, i)
                                                                if (liveBadge != null) {
                                                                    i = IdRes2.liveIcon
                                                                    val liveIcon = ViewBindings.findChildViewById<AppCompatImageView>(view, i)
                                                                    if (liveIcon != null) {
                                                                        i = IdRes2.storyGroup
                                                                        val storyGroup = ViewBindings.findChildViewById<Group>(view, i)
                                                                        if (storyGroup != null) {
                                                                            i = IdRes2.pager
                                                                            val pager = ViewBindings.findChildViewById<ViewPager2>(view, i)
                                                                            if (pager != null) {
                                                                                i = IdRes2.replyBar
                                                                                val replyBar = ViewBindings.findChildViewById<ComposeView>(view, i)
                                                                                if (replyBar != null) {
                                                                                    i = IdRes2.searchButton
                                                                                    val searchButton = ViewBindings.findChildViewById<AppCompatImageButton>(view, i)
                                                                                    if (searchButton != null) {
                                                                                        this.binding = ClipBinding(
                                                                                            root,
                                                                                            primaryButton,
                                                                                            indicators,
                                                                                            closeButton,
                                                                                            guideline,
                                                                                            profileImage,
                                                                                            subtitle,
                                                                                            caption,
                                                                                            title,
                                                                                            headerImage,
                                                                                            progressBar,
                                                                                            liveContainer,
                                                                                            liveBadge,
                                                                                            liveIcon,
                                                                                            storyGroup,
                                                                                            pager,
                                                                                            replyBar,
                                                                                            searchButton
                                                                                        )
                                                                                        // Disposes the Compose content when the view tree's
                                                                                        // lifecycle is destroyed, which follows the
                                                                                        // fragment's view rather than the fragment itself.
                                                                                        replyBar.setViewCompositionStrategy(
                                                                                            ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
                                                                                        )
                                                                                        replyBar.setContent {
                                                                                            ShareActionContent(this@PagerFragment)()
                                                                                        }
                                                                                        val binding = this.binding!!
                                                                                        return binding.root
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a required lookup returned null; getResourceName gives the full
        // resource name of the ID left in i.
        val missingId = view.resources.getResourceName(i)
        throw NullPointerException("Missing required view with ID: $missingId")
    }

    /**
     * The pager getter reads binding, so the callback is unregistered and the pager cleared before
     * binding is set to null; after that, the adapter is handed an empty page list.
     */
    override fun onDestroyView() {
        super.onDestroyView()

        pager.unregisterOnPageChangeCallback(pageChangeCallback)
        val pager = binding!!.pager
        pager.clearViewPager()
        binding = null
        pagerAdapter?.onPagesChanged(listOf<Page>())
    }

    /**
     * The touch handler's result is returned, and a true result consumes the event.
     */
    override fun onTouch(view: View?, motionEvent: MotionEvent): Boolean {
        return touchHandler.onTouch(motionEvent)
    }

    /**
     * The adapter is attached and filled with pages before the first goToPage, so the target item
     * exists, and the page-change callback is registered only after that jump.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val binding = binding!!
        binding.root.setOnTouchListener(this)

        // storyViewModel observes both the view lifecycle here and the fragment lifecycle below,
        // so it receives events from both.
        viewLifecycleOwner.lifecycle.addObserver(storyViewModel)

        val story = storyViewModel.storyData.story

        pagerAdapter = PageFragmentAdapter(
            (appComponent as EndpointComponent).context,
            storyId,
            playbackMode,
            this
        )

        val theme = resolveTheme()

        val baseColor = theme.colors.white.primary
        val captionColor = theme.colors.white.secondary

        val titles = listOf(binding.title, binding.subtitle)
        val primaryButton = binding.primaryButton

        primaryButton.setTextColor(theme.buttons.textColor)
        primaryButton.applyFont(theme.font)
        primaryButton.setBackgroundColor(theme.buttons.backgroundColor)
        primaryButton.applyRoundedOutline(null)

        titles.forEach {
            it.setTextColor(baseColor)
            it.applyFont(theme.font)
        }

        listOf(binding.caption).forEach {
            it.setTextColor(captionColor)
            it.applyFont(theme.font)
        }

        // Button listeners
        binding.primaryButton.setOnClickListener(this::onPrimaryButtonClick)
        pager.applyRoundedOutline(null)
        pager.adapter = pagerAdapter
        // Swipes cannot move the pager, so page changes come from code such as goToPage.
        pager.isUserInputEnabled = false
        // Keeps one page on each side of the current one alive.
        pager.offscreenPageLimit = 1

        pagerAdapter?.onPagesChanged(storyViewModel.storyData.pages.value)
        // indexOf gives -1 when the active page is not in the list, and goToPage ignores that
        // value.
        goToPage(true, storyViewModel.storyData.pages.value.indexOf(storyViewModel.storyData.activePage.value))
        pager.registerOnPageChangeCallback(pageChangeCallback)

        binding.closeButton.setOnClickListener(this::onCloseClick)
        binding.searchButton.setOnClickListener(this::onSearchClick)

        // Collectors launched in the view's lifecycleScope are cancelled when the view is
        // destroyed.
        storyViewModel.timeFlow.onEach(TimeLabelUpdater(this)).launchIn(viewLifecycleOwner.lifecycleScope)
        val binding1 = checkNotNull(binding)
        binding1.closeButton.setDrawable(theme.player.icons.close)

        lifecycle.addObserver(storyViewModel)

        storyViewModel.pageEventFlow.onEach(StoryOverlayVisibilityCoroutine(this)).launchIn(viewLifecycleOwner.lifecycleScope)
        storyViewModel.pageActiveState.onEach(StoryActionVisibilityLambda(this)).launchIn(viewLifecycleOwner.lifecycleScope)
        storyViewModel.pagerStoriesFlow.filterNotNull().onEach(TitleTextUpdater(this)).launchIn(viewLifecycleOwner.lifecycleScope)
        loggingService.log(
            PagerFragment::class.java.simpleName + ": " + "Lifecycle onViewCreated",
            "Storyteller"
        )

        analyticsSession.currentStory
            .onEach(StoryChangeProgressReset(this))
            .launchIn(viewLifecycleOwner.lifecycleScope)

        // combine reruns ListUpdateAction with the latest value from each flow whenever any one of
        // them emits, and does nothing until all three have emitted.
        combine(
            DistinctFlow(storyViewModel.storyPagerViewModel.isGestureActive),
            ReducedFlow(storyViewModel.isLoadingState),
            storyViewModel.storyData.pages
        ) { gesture, loading, pages -> ListUpdateAction(this)(gesture as Boolean, loading as Boolean, pages) }.launchIn(viewLifecycleOwner.lifecycleScope)

        // Rebinds through PageViewBinder whenever the current non-null story or the active page
        // changes.
        combine(
            HostedFlow(storyViewModel.storyPagerViewModel.storyState.currentStory.filterNotNull(), this),
            storyViewModel.storyData.activePage
        ) { story, page -> PageViewBinder(this)(story as Story, page) }.launchIn(viewLifecycleOwner.lifecycleScope)

        storyViewModel.progressFlow
            .onEach(ProgressUpdateAction(this, null) as suspend (Float) -> Unit)
            .launchIn(viewLifecycleOwner.lifecycleScope)

        // Cancels any collector from an earlier view before starting a new one on the same touch
        // events.
        interactionJob?.cancel()
        interactionJob = touchHandler.events
            .onEach(StoryEventCollector(this))
            .launchIn(lifecycleScope)

        // launchWhenResumed suspends the block whenever the view lifecycle drops below RESUMED.
        viewLifecycleOwner.lifecycleScope.launchWhenResumed(StoryStateCollector(this))

        val binding3 = checkNotNull(binding)
        // Visibility here reflects any bindPage call made by goToPage above; the final bindPage
        // below runs after this check.
        if (binding3.profileImage.isVisible) {
            // The profile image is loaded from the story's profile picture.
            loadingManager.loadImage(binding3.profileImage, story.profilePictureUri)
        }

        // Binds the header to the active page even when goToPage skipped the jump because of a -1
        // index or loading.
        bindPage(story, storyViewModel.storyData.activePage.value)
    }

    private fun onPrimaryButtonClick(view: View) {
        storyViewModel.performAction()
    }

    /**
     * Asks the pager view model to finish with an animation, giving CLOSE_BUTTON_TAPPED as the
     * reason.
     */
    private fun onCloseClick(view: View) {
        val viewModel = storyPagerViewModel
        requireActivity().findViewById<View>(IdRes2.storyPagerContainer)
        viewModel.requestFinish(
            animate = true,
            endReason = ClosedReason.CLOSE_BUTTON_TAPPED
        )
    }

    /**
     * Packs the current story, its story number, the active page and its index (-1 if absent), the
     * categories and the fully-read flag into a SearchSelection for the navigator.
     */
    private fun onSearchClick(view: View) {
        val context = requireContext()
        val searchState = storyState
        val model = storyViewModel
        val story = model.storyData.story
        navigator.launchSearch(
            context,
            SearchFrom.STORIES_PLAYER,
            searchState,
            SearchSelection(
                story,
                model.storyPagerViewModel.storyState.getStoryNumber(story),
                model.storyData.activePage.value,
                model.storyData.pages.value.indexOf(model.storyData.activePage.value),
                model.storyPagerViewModel.dataSource.categories,
                model.storyPagerViewModel.storyState.isStoryFullyRead(model.storyData.story)
            )
        )
    }

    /**
     * Reading storyId here forces the lazy argument lookup, which throws if the argument is
     * missing.
     */
    override fun onPause() {
        super.onPause()
        loggingService.log(
            PagerFragment::class.java.simpleName + " " + "Lifecycle: onPause, " +
                "storyId = " + storyId,
            "Storyteller"
        )
    }

    /**
     * As in onPause, logging storyId forces its lazy lookup.
     */
    override fun onResume() {
        super.onResume()
        loggingService.log(
            PagerFragment::class.java.simpleName + ": " + "Lifecycle onResume, " +
                "storyId = " + storyId,
            "Storyteller"
        )
    }


}
