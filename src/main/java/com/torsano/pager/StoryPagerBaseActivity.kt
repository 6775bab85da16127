/*
 * Hosts the horizontal story pager. It resolves the scope, playback mode and data source lazily
 * from the launch intent, then sets up the layout, pager adapter, scroller, transformer and
 * progress tint in onCreate. The lifecycle callbacks request and abandon transient audio focus,
 * toggle player visibility, and on each resume launch a deferred coroutine. The instance must be a
 * StoryPagerActivity, because onCreate and onResume cast to it. The first read of storyPagerState
 * builds the data source chain, so the lazies resolve in onCreate before any view setup.
 */
package com.torsano.pager

import android.app.Activity
import android.graphics.Color
import android.media.AudioAttributes
import android.media.AudioFocusRequest
import android.media.AudioManager
import android.os.Bundle
import android.view.WindowManager
import android.view.animation.DecelerateInterpolator
import androidx.annotation.CallSuper
import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2
import app.di2.AppComponent
import app.di2.EndpointComponent
import app.di2.ComponentHolder2
import app.flow.factory.StorytellerDataSource
import app.inject.ImagePreloader
import app.inject.isBlurSupported
import app.inject.setProgressTint
import app.inject.setupEdgeToEdge
import app.pager.FixedDurationScroller
import app.pager.PageListListener
import app.pager.StoryListAdapter
import app.pager.ZoomOutPageTransformer
import app.player.PlayerControllerBase
import app.player.PlayerOwner
import app.player.applyRoundedOutline
import app.ui3.clearViewPager
import com.torsano.R
import com.torsano.Storyteller
import com.torsano.views.ViewGroupConsumer
import com.torsano.ui.BaseActivity
import com.torsano.ui.pager.StoryPagerActivity
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import storyteller.prefs.PreferenceService

/**
 * Base activity for the story pager.
 */
abstract class StoryPagerBaseActivity internal constructor(@LayoutRes layoutRes: Int) :
    BaseActivity(layoutRes),
    PlayerOwner {
    internal val sourceLazy = lazy(ScopeIdFromIntent(this))
    internal val playbackModeLazy = lazy(PlaybackModeArgLambda(this))
    internal val storyLazy = lazy(PlaybackDataSourceLambda(this))
    // The data source of the pager's scope.
    private val viewModelLazy = lazy { (storyLazy.value as EndpointComponent).getRepository() }
    /**
     * Like viewModelLazy, this requires the data source to be an EndpointComponent, or the cast
     * throws.
     */
    internal val analyticsLazy = lazy { (storyLazy.value as EndpointComponent).storyViewTrackerProvider.get() }

    lateinit var prefsService: PreferenceService
    internal val clipLazy = lazy(IsAnimatedArgument(this))
    internal val adapterLazy = lazy(EmptyStringProvider(this))
    /**
     * Built only when isBlurSupported holds; otherwise it is null, and audio focus is never
     * requested or abandoned.
     */
    private val audioFocusRequest: AudioFocusRequest? =
        if (isBlurSupported) {
            AudioFocusRequest
                .Builder(AudioManager.AUDIOFOCUS_GAIN_TRANSIENT)
                .apply {
                    setAudioAttributes(
                        AudioAttributes
                            .Builder()
                            .setUsage(AudioAttributes.USAGE_MEDIA)
                            .setContentType(AudioAttributes.CONTENT_TYPE_MOVIE)
                            .build(),
                    )
                }.build()
        } else {
            null
        }

    /**
     * Set in onCreate. It stays null if onCreate returns early for a finishing activity, so the
     * focus calls in onResume and onDestroy do nothing.
     */
    private var audioManager: AudioManager? = null

    lateinit var loadingManager: ImagePreloader
    /**
     * The first access forces storyLazy and then viewModelLazy; later accesses return the cached
     * repository.
     */
    val storyPagerState: StorytellerDataSource get() = viewModelLazy.value

    abstract val pager: ViewPager2

    @CallSuper
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The result is set to OK before the finishing check, so even a finishing activity reports
        // it.
        setResult(Activity.RESULT_OK)
        // A finishing activity skips all event wiring and view setup.
        if (isFinishing) {
            return
        }
        val closeRequestAction = ShowResultSelectorFunc(this)
        // Each event from the data source goes to a ShowResultSelectorFunc for as long as the
        // lifecycle scope lives.
        storyPagerState.eventChannel.onEach(closeRequestAction).launchIn(lifecycleScope)
        val activity = this as StoryPagerActivity
        val binding = activity.binding
        setContentView(binding.root)
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        activity.binding.storytellerStoryPagerPlaycard.applyRoundedOutline(null)
        audioManager = getSystemService(AUDIO_SERVICE) as AudioManager
        setupEdgeToEdge(binding.root)
        // Keeps one page on each side of the current page laid out.
        activity.pager.offscreenPageLimit = 1
        val scrollPager = activity.pager
        val scrollDuration = scrollPager.context.resources.getInteger(R.integer.storyteller_pager_scroll_duration)
        // Replaces the pager's scroller via reflection to apply a custom scroll duration
        try {
            val scrollerField = ViewPager2::class.java.getDeclaredField("mScroller")
            scrollerField.isAccessible = true
            // If the field lookup or assignment throws, the exception is swallowed and the pager
            // keeps its default scroller.
            scrollerField.set(
                scrollPager,
                FixedDurationScroller(scrollPager.context, DecelerateInterpolator(), false, scrollDuration),
            )
        } catch (e: Exception) {
        }
        val pager = activity.pager
        // Building the adapter reads sourceLazy and playbackModeLazy, which resolves both from the
        // intent here.
        pager.adapter = StoryListAdapter(
            sourceLazy.value,
            playbackModeLazy.value,
            activity,
        )
        activity.pager.orientation = ViewPager2.ORIENTATION_HORIZONTAL
        activity.pager.setPageTransformer(ZoomOutPageTransformer())

        // Tints the progress bar with the tertiary white of the theme resolved through
        // onboardingGate.
        val progressDrawable = activity.onboardingGate.value.resolveTheme(this).colors.white.tertiary
        activity.binding.storytellerStoryPagerProgressBar.setProgressTint(progressDrawable)
    }

    override fun onDestroy() {
        this.supportStartPostponedEnterTransition()
        pager.setOnTouchListener(null)
        (pager.adapter as? PageListListener)?.onPagesChanged(emptyList<Any>())
        pager.clearViewPager()

        // Hands the shared player a ViewGroupConsumer for this activity. The component must be an
        // AppComponent and the player a PlayerControllerBase.
        val player = (ComponentHolder2.storytellerComponent() as AppComponent).playerProvider.get()
        (player as PlayerControllerBase).load(this, ViewGroupConsumer)
        super.onDestroy()

        // Focus is abandoned after super.onDestroy, and only when a request was built and
        // audioManager was set.
        audioFocusRequest?.let {
            audioManager?.abandonAudioFocusRequest(it)
        }
    }

    /**
     * Declared final, so subclasses cannot change the focus request or the deferred launch done
     * here.
     */
    final override fun onResume() {
        super.onResume()
        loggingService.log("${javaClass.simpleName}: Lifecycle onResume", "Storyteller")

        // Focus is requested on every resume but abandoned only in onDestroy.
        audioFocusRequest?.let {
            audioManager?.requestAudioFocus(it)
        }
        (this as StoryPagerActivity).binding.root.setBackgroundColor(Color.BLACK)

        // Read before coroutineScope is replaced. The pager's stories are collected only when there
        // is no active previous launch.
        val isActive = coroutineScope?.isActive == true
        // The previous job is not cancelled here; DeferredActivityLaunch is only told whether it
        // was still active.
        coroutineScope = lifecycleScope.launch {
            DeferredActivityLaunch(isActive, this@StoryPagerBaseActivity).run()
        }
    }

    final override fun onStart() {
        super.onStart()
        loggingService.log(
            "${javaClass.simpleName}: Lifecycle onStart pagerAdapter ${pager.adapter as? PageListListener}",
            "Storyteller",
        )
        // Player visibility is true from onStart until onStop sets it false.
        Storyteller.setPlayerVisible(true)
    }

    override fun onStop() {
        super.onStop()
        loggingService.log("${javaClass.simpleName}: Lifecycle onStop", "Storyteller")
        Storyteller.setPlayerVisible(false)
    }

    /**
     * Calls the base finish directly, skipping any finish override in subclasses.
     */
    fun finishActivity() {
        super.finish()
    }

    companion object
}
