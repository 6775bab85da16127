package com.torsano.pager

import android.os.Bundle
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2
import app.clips2.ClipsManager
import app.di2.AppComponent
import app.di2.ComponentHolder2
import app.flow.factory.Endpoint
import app.inject.ViewModelProvider2
import app.inject.withArguments
import app.pager.ClipPagerAdapter
import com.torsano.R
import com.torsano.domain.entities.clips.Clip
import com.torsano.scope.ScopeHandle
import com.torsano.ui.BaseFragment
import com.torsano.ui.pager.ClipPagerViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

/**
 * The clips pager: a vertical pager of clip pages ([ClipFragment]) for one scope. It owns the
 * [ClipPagerViewModel] that its pages read through [ViewModelProvider2].
 */
class ClipPagerFragment : BaseFragment(R.layout.storyteller_fragment_clip_pager), ViewModelProvider2 {

    companion object {
        fun create(scope: Endpoint, isEmbedded: Boolean, backEnabled: Boolean, animate: Boolean): ClipPagerFragment =
            ClipPagerFragment().withArguments(
                "ARG_SCOPE_ID" to scope,
                "ARG_CLIP_IS_EMBEDDED" to isEmbedded,
                "ARG_CLIP_IS_BACK_ENABLED" to backEnabled,
                "ARG_IS_ANIMATED" to animate,
            ) as ClipPagerFragment
    }

    init {
        (ComponentHolder2.storytellerComponent() as AppComponent).inject(this)
    }

    @Inject
    lateinit var clipsManager: ClipsManager

    /** The SDK component, which the pager's view model factory reads its services from. */
    internal val viewModelFactory get() = ComponentHolder2.storytellerComponent() as AppComponent

    private val scopeHandle = ScopeHandle("ClipPagerFragment")

    internal val scopeId: Endpoint by lazy(ScopeIdFromArguments(this))

    internal val isEmbedded: Boolean by lazy(IsEmbeddedArgLambda(this))

    internal val backEnabled: Boolean by lazy(ClipBackEnabledArgLambda(this))

    internal val isAnimated: Boolean by lazy(IsAnimatedArgLambda(this))

    /** The scope's component, acquired under this fragment's handle. */
    internal val appComponentLazy = lazy { clipsManager.create(scopeId, scopeHandle) }

    val scope get() = appComponentLazy.value

    internal val storyteller get() = scope

    internal val controllerLazy = lazy { clipsManager.createControllerForHandle(scopeId, scopeHandle) }

    internal val clipPagerViewModel: ClipPagerViewModel by viewModels(factoryProducer = ClipPagerViewModelFactoryProvider(this))

    fun viewModel(): ClipPagerViewModel = clipPagerViewModel

    /** Set after a reload; the pager then returns to its first page once the new clips arrive. */
    var refreshRequested = false

    /** The last selected clip that is not an ad. */
    var currentClip: Clip? = null
        private set

    /** Run once, when this fragment's enter animation ends. */
    var onAnimationDone: (suspend () -> Unit)? = null

    internal var selectionJob: Job? = null

    private val pageChangeCallback by lazy(ClipFlowCreator(this))

    private var pager: ViewPager2? = null

    override fun createViewModel(viewModelClass: Class<*>?): ViewModel? =
        if (viewModelClass == ClipPagerViewModel::class.java) clipPagerViewModel else null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val pager = view.findViewById<ViewPager2>(R.id.storytellerClipPager).also { this.pager = it }
        val adapter = ClipPagerAdapter(scopeId, backEnabled, isEmbedded, this)
        pager.adapter = adapter
        pager.registerOnPageChangeCallback(pageChangeCallback)
        clipPagerViewModel.pagerItems.onEach { pages ->
            adapter.onPagesChanged(pages)
            if (refreshRequested) {
                refreshRequested = false
                pager.setCurrentItem(0, false)
            }
        }.launchIn(viewLifecycleOwner.lifecycleScope)
        // Then the pager follows the selected clip, so its page is set before the first layout (which
        // would otherwise select page 0, the copy of the last clip). Its position in the plain list
        // (-1 while it is not in the list yet) stands for its own page in the looping list.
        clipPagerViewModel.clipsPager.onEach { position ->
            val page = adapter.indexOfClip(clipPagerViewModel.selectedClip.value) ?: return@onEach
            if (position >= 0 && page != pager.currentItem) pager.setCurrentItem(page, false)
        }.launchIn(viewLifecycleOwner.lifecycleScope)
        clipPagerViewModel.selectedClip.onEach { clip ->
            if (!clip.isAd) currentClip = clip
        }.launchIn(viewLifecycleOwner.lifecycleScope)
    }

    override fun onDestroyView() {
        pager?.unregisterOnPageChangeCallback(pageChangeCallback)
        pager = null
        super.onDestroyView()
    }

    override fun onCreateAnimation(transit: Int, enter: Boolean, nextAnim: Int): Animation? {
        if (!enter || nextAnim == 0) return super.onCreateAnimation(transit, enter, nextAnim)
        return AnimationUtils.loadAnimation(requireContext(), nextAnim).apply {
            setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation) {}
                override fun onAnimationRepeat(animation: Animation) {}
                override fun onAnimationEnd(animation: Animation) {
                    val done = onAnimationDone ?: return
                    onAnimationDone = null
                    lifecycleScope.launch { done() }
                }
            })
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        clipsManager.close(scopeHandle)
    }
}
