/*
 * Fragment that shows an image story page with a progress bar. Its @Inject fields are filled from
 * the shared component at construction, and its view models and argument-derived values are built
 * lazily through helper lambdas. Unless the activity is finishing, onCreate registers the image
 * view model as a lifecycle observer. Once the view exists, a coroutine runs ImageLoadCoroutine,
 * and the inverted loading flow feeds ProgressVisibilityLambda. Both stop with the view lifecycle,
 * and the bar is tinted with the scope theme's primary color.
 */
package com.torsano.engagement

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.torsano.ui.pager.StoryViewModel
import com.torsano.ui.pager.pages.ImageViewModel
import kotlinx.coroutines.launch
import databinding.ProgressBarBinding
import app.di2.AppComponent
import app.di2.ComponentHolder2
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import app.flow.factory.ItemRepository
import app.flow.factory.StoryNavigator
import app.inject.ImagePreloader
import app.inject.setProgressTint
import javax.inject.Inject

/**
 * Displays an image story page with a loading indicator.
 */
class StoryPageFragment : Fragment() {

    /**
     * The binding is non-null only between onCreateView and onDestroyView, and the `!!` uses
     * depend on that window.
     */
    var binding: ProgressBarBinding? = null
    @Inject lateinit var navigator: StoryNavigator
    @Inject lateinit var loadingManager: ImagePreloader
    @Inject lateinit var datasourceManager: ItemRepository

    init {
        (ComponentHolder2.storytellerComponent() as AppComponent).inject(this)
    }

    /**
     * StoryViewModel is scoped to the owner that ParentFragmentSupplierLambda returns, not to this
     * fragment.
     */
    val storyViewModelLazy = viewModels<StoryViewModel>(ownerProducer = ParentFragmentSupplierLambda(this))
    val storyViewModel by storyViewModelLazy
    val storyId by lazy(StoryIdArgumentLambda(this))
    val imageViewModelLazy = viewModels<ImageViewModel>(factoryProducer = ImageViewModelFactoryLambda(this))
    val imageViewModel by imageViewModelLazy
    val pageId by lazy(PageIdArgumentLambda(this))
    val scope by lazy(ScopeIdArgumentLambda(this))
    /** The component of this page's scope, opened through the scopes' repository. */
    val component by lazy { datasourceManager.open(scope) }
    val viewModelFactory get() = ComponentHolder2.storytellerComponent() as AppComponent
    val dataSource by lazy(RepositoryLookupLambda(this))
    val colors by lazy(ScopeGetterLambda(this))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A finishing activity skips the observer registration, so the image view model gets no
        // lifecycle events.
        if (requireActivity().isFinishing) return
        lifecycle.addObserver(imageViewModel)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ProgressBarBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The view lifecycle scope cancels both the load coroutine and the flow collection when
        // the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch(block = ImageLoadCoroutine(this))
        // A loaded value of false reaches the visibility lambda as true, and true reaches it as
        // false.
        imageViewModel.loadingStateFlow
            .map { loaded -> !loaded }
            .onEach(ProgressVisibilityLambda(this))
            .launchIn(viewLifecycleOwner.lifecycleScope)
        binding!!.storytellerContentProgressBar.setProgressTint(colors.resolveTheme(requireContext()).colors.primary)
    }

    override fun onDestroyView() {
        // Clearing the binding drops the view tree, because the fragment instance can outlive its
        // view.
        binding = null
        super.onDestroyView()
    }

    companion object
}
