/*
 * Hosts a quiz page inside a story and drives a QuizEngagementView. Dependencies are injected in
 * init, and the quiz view model is built lazily from the fragment arguments, the scope component
 * and the parent's story view model. onCreateView creates the binding and the view. onViewCreated
 * then adds either the summary or the question layout, loads the background, and collects the view
 * model's flows into QuizShowCoroutine for the view's lifetime. While resumed, the fragment is in
 * the navigator's listener list.
 */
package com.torsano.engagement

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.torsano.domain.entities.PlaybackMode
import com.torsano.ui.pager.StoryViewModel
import com.torsano.ui.pager.pages.QuizViewModel
import app.quiz.databinding.QuizEngagementBinding
import app.quiz.databinding.QuizQuestionBinding
import app.quiz.databinding.QuizSummaryBinding
import app.di2.AppComponent
import app.di2.ComponentHolder2
import app.inject.ImagePreloader
import app.inject.SuccessErrorListener
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import app.flow.factory.ItemRepository
import app.di2.EndpointComponent
import app.flow.factory.StoryNavigator
import javax.inject.Inject
import app.flow.factory.StorytellerDataSource
import app.quiz.ui.QuizEngagementView
import theme2.ThemeHolder
import viewmodels.QuizModelFactory
import app.pager2.QuizViewModelFactory

class QuizFragment : Fragment() {
    
    /**
     * Non-null only from onCreateView until onDestroyView, and every !! use relies on that window.
     */
    private var binding: QuizEngagementBinding? = null
    
    /**
     * Assigned in onCreateView; onViewCreated reads it, so it depends on that order.
     */
    lateinit var quizUI: QuizEngagementView
    
    
    @Inject lateinit var datasourceManager: ItemRepository
    @Inject lateinit var modelFactory: QuizModelFactory
    @Inject lateinit var loadingManager: ImagePreloader
    
    /**
     * Like the other argument values, this is read lazily on first use, so the fragment's
     * arguments must be in place by then.
     */
    private val storyId: String by lazy(StoryIdArgument(this))
    private val pageId: String by lazy(QuizPageIdArgument(this))
    private val playbackMode: PlaybackMode by lazy(QuizPlaybackModeArgument(this))

    private val scopeId by lazy(QuizScopeIdArgument(this))
    
    internal val storyViewModel: StoryViewModel by viewModels(ownerProducer = ParentFragmentProviderLambda(this))
    
    
    /** The component of this page's scope, opened through the scopes' repository. */
    internal val component by lazy { datasourceManager.open(scopeId) }
    private val dataSource: StorytellerDataSource by lazy { DataSourceGetter(this)() as StorytellerDataSource }
    private val theme: ThemeHolder by lazy { (component as EndpointComponent).themeHolderProvider.get() as ThemeHolder }
    private val navigationInterceptors: StoryNavigator by lazy { dataSource.storiesNavigator }
    /**
     * The factory reads storyViewModel, dataSource and component, so the first access here also
     * resolves those lazies and needs injection done.
     */
    internal val quizViewModel: QuizViewModel by viewModels {
        QuizViewModelFactory(modelFactory, dataSource, storyViewModel, storyId, pageId, playbackMode.mode, component)
    }
    
    init {
        (ComponentHolder2.storytellerComponent() as AppComponent).inject(this)
    }
    
    fun getQuizViewModel(): QuizViewModel {
        return quizViewModel
    }
    
    /**
     * Returns false, leaving the back press unhandled, while an answer is awaited or the summary
     * shows; otherwise it times out the question and consumes the press.
     */
    fun handleBackPress(): Boolean {
        return if (getQuizViewModel().isAwaitingAnswer() || getQuizViewModel().isSummary) false else {
            getQuizViewModel().timeoutQuestion()
            true
        }
    }
    
    override fun onCreateView(inflater: LayoutInflater, group: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = QuizEngagementBinding.inflate(inflater, group, false)
        
        // The view model observes the fragment's lifecycle, not the view's.
        lifecycle.addObserver(getQuizViewModel())

        quizUI = QuizEngagementView(binding!!, getQuizViewModel(), theme, viewLifecycleOwner.lifecycleScope).apply {
            
            onCloseListener = StoryPauseAction(this@QuizFragment)
        }
        return binding!!.root
    }
    
    override fun onPause() {
        super.onPause()
        navigationInterceptors.listeners.remove(this)
    }
    
    override fun onResume() {
        super.onResume()
        // Added here and removed in onPause, so the fragment is a listener only while resumed.
        navigationInterceptors.listeners.add(this)
    }
    
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        
        quizUI.apply {
            
            // The summary layout is inflated unattached and added by hand, while the question
            // layout attaches itself; either way it sits in overlayContainer before
            // renderQuestion.
            if (getQuizViewModel().isSummary) {
                val summaryBinding =
                    QuizSummaryBinding.inflate(this@QuizFragment.layoutInflater, overlayContainer, false)
                overlayContainer.addView(summaryBinding.root)

                this.summaryBinding = summaryBinding
            } else {
                questionBinding = QuizQuestionBinding.inflate(this@QuizFragment.layoutInflater, overlayContainer, true)
            }
            renderQuestion()
        }
        
        this@QuizFragment.apply {
            
            // All the collectors run in the view lifecycle scope, so they stop when the view is
            // destroyed and are started again in the next onViewCreated.
            getQuizViewModel().uiState.onEach(QuizShowCoroutine(this@QuizFragment))
                .launchIn(viewLifecycleOwner.lifecycleScope)
            
            val quiz = getQuizViewModel().quiz

            // SuccessErrorListener routes a successful load to SetTrueLambda and a failed one to
            // ResetLoadingLambda.
            loadingManager.loadImage(
                binding!!.storytellerEngagementBackgroundImage, quiz.background,
                SuccessErrorListener(SetTrueLambda(this@QuizFragment), ResetLoadingLambda(this@QuizFragment))
            )
            
            // This flow and timedOutFlow may be null, in which case no collector starts for them.
            getQuizViewModel().selectedAnswerFlow?.onEach(QuizShowCoroutine(this@QuizFragment))
                ?.launchIn(viewLifecycleOwner.lifecycleScope)
            
            getQuizViewModel().timedOutFlow?.onEach(QuizShowCoroutine(this@QuizFragment))
                ?.launchIn(viewLifecycleOwner.lifecycleScope)
            
            getQuizViewModel().onAnswerProvided.onEach(QuizShowCoroutine(this@QuizFragment))
                .launchIn(viewLifecycleOwner.lifecycleScope)
        }
    }
    
    override fun onDestroyView() {
        // Dropping the reference lets the destroyed view hierarchy be released while the fragment
        // lives on.
        binding = null
        super.onDestroyView()
    }
    
    companion object
}
