/*
 * Shows one article as a list of module view models in a VideoRecyclerView and starts any embedded
 * video players. onCreate reads the fragment arguments, opens the article, registers observers and
 * starts the view model. Each combined article-and-settings emission rebuilds the adapter with the
 * settings text size and fills it with the article's modules. onCreateView binds the layout and
 * keeps the recycler view until onDestroyView. Resuming schedules a delayed video start and tracks
 * the page view, pausing and stopping pause the videos, and sharing builds a link that the host
 * activity shortens.
 */
package com.daltafen.ui.view.fragment

import app.ui.adapter.ArticleModulesAdapter
import app.ui.adapter.ModuleHolderFactory
import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.daltafen.ui.analytics.Analytics
import com.daltafen.ui.utils.observeWhile
import com.daltafen.ui.view.GSWActivity
import com.daltafen.ui.view.custom.VideoRecyclerView
import com.daltafen.ui.view.custom.callbacker.HomeModuleCallBacker
import com.daltafen.ui.view.fragment.base.BaseTopBarFragment
import com.daltafen.ui.viewmodel.base.BaseHomeModuleViewModel
import com.belravel.nba.warriors.R
import app.data2.Resource
import app.databinding.VideoListBinding
import app.di5.ViewModelFactory
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject
import app.media.VideoModuleViewModel
import app.model2.AppSettings
import app.model.ArticleContent
import app.binding.VideoPlayerController
import app.ui.inject.ArticleView
import app.util.booleanOrFalse
import app.viewmodel.ArticleViewModel

class ArticleFragment : BaseTopBarFragment(), ArticleView {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    /**
     * Lazy, so the factory is read on first use in onCreate, after onAttach has injected it.
     */
    private val viewModel by lazy { ViewModelProvider(this, viewModelFactory)[ArticleViewModel::class.java] }

    @Inject
    lateinit var analytics: Analytics

    @Inject
    lateinit var homeModuleCallBacker: HomeModuleCallBacker

    lateinit var articleAdapter: ArticleModulesAdapter

    private var recyclerView: VideoRecyclerView? = null


    private fun observeData() {
        // Observes with the fragment as owner, not the view's lifecycle, so updates arrive while
        // no view exists.
        viewModel.combinedResult.observe(this) { handleArticleUpdate(it) }

        setErrorListener(viewModel.settingsResult, viewModel)
        setErrorListener(viewModel.articleResult, viewModel)
    }

    /**
     * Nothing happens until settings are present, even if the article is loaded. Every emission
     * that has settings replaces the adapter with a new, empty one before the modules are set.
     */
    private fun handleArticleUpdate(result: Pair<Resource<ArticleContent>, Resource<AppSettings>>) {
        val (articleResource, settingsResource) = result
        val settings = settingsResource.data
        val article = articleResource.data

        settings?.let {
            setupAdapter(it.textSize)
            if (article?.data != null)
                // The check on article?.data already implies article is non-null here.
                updateArticle(article!!)
        }
    }

    private fun startVideoCheck() {
        // Checks for video modules after a one-second delay
        Handler().postDelayed({ scheduleVideoCheck() }, 1000)
    }

    // Starts playback for video modules whose holders are laid out
    private fun scheduleVideoCheck() {
        // Any exception is swallowed, including the IllegalStateException from requireContext if
        // the fragment is detached when the delayed task runs.
        try {
            viewModel.combinedResult.value?.first?.data?.data?.let {
                for (i in it.indices) {
                    val module = it[i]
                    if (module is VideoModuleViewModel) {
                        // The module list index is used as the layout position. Holders that are
                        // not laid out return null and are skipped.
                        val holder = recyclerView?.findViewHolderForLayoutPosition(i)
                        if (holder is VideoPlayerController) {
                            holder.startPlayer(requireContext())
                        }
                    }
                }
            }
        } catch (e: Exception) {
        }
    }

    private fun setupAdapter(textSize: Int) {
        articleAdapter = ArticleModulesAdapter(
            emptyList(),
            ModuleHolderFactory(),
            textSize,
            homeModuleCallBacker,
            false
        )
        // If the view does not exist yet, recyclerView is null and onCreateView attaches this
        // adapter later.
        recyclerView?.adapter = articleAdapter
    }

    private fun updateArticle(article: ArticleContent) {
        // isNextEnabled mirrors the article's isShareable flag.
        if (article.isShareable)
            viewModel.isNextEnabled.set(true)
        else viewModel.isNextEnabled.set(false)

        val modulesList = article.data
        // The element type in this cast is not checked at runtime.
        articleAdapter.setData(modulesList as List<BaseHomeModuleViewModel>)
    }

    override fun shareArticle() {
        analytics.trackButtonClick("Share")
        // Reads articleResult, not combinedResult. It returns without sharing when there is no
        // article or no shareUrl.
        val article = viewModel.articleResult.value?.data
        val shareUrl = article?.shareUrl ?: return
        val uri = Uri.parse(shareUrl)
            .buildUpon()
            .appendQueryParameter("contentId", article?.eventId)
            .appendQueryParameter("article", "true")
        gswActivity?.createShortShareLink(uri.build().toString())
    }

    override fun onAttach(context: Context) {
        // Dagger's support injection is done before super.onAttach.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        gswActivity?.appendClassTrail(ArticleFragment::class.simpleName)
        super.onCreate(savedInstanceState)

        arguments?.let {
            it.getString("articleId")?.let { id -> viewModel.openArticle(id) }
            // getBoolean yields false when the key is missing.
            it.getBoolean("isPostGame").booleanOrFalse().let { isPostGame ->
                viewModel.showHomeItems = isPostGame
            }
        }
        observeData()

        viewModel.start()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val binding = DataBindingUtil.inflate<VideoListBinding>(
            inflater,
            R.layout.fragment_article,
            container,
            false
        )
        binding?.run {
            setupTopBarWithTitleOnly("", root)
            setLifecycleOwner(this@ArticleFragment)
            videoViewModel = viewModel
            videoListViewModel = this@ArticleFragment
            recyclerView = videoList
            // This reattaches an adapter built before the view existed, or kept across a view
            // recreation.
            if (::articleAdapter.isInitialized) videoList.adapter = articleAdapter
            videoList.setHasFixedSize(true)
            setIconSectionButton(R.drawable.ic_share, View.OnClickListener {
                onShareClick(it)
            }, root)
            setCloseButtonIcon(R.drawable.ic_back_arrow, root)
        }
        return binding?.root
    }

    override fun onDestroyView() {
        // The fragment outlives its view, so the reference is dropped here and later calls skip a
        // null recycler view.
        recyclerView = null
        super.onDestroyView()
    }


    override fun onPause() {
        recyclerView?.pauseAllVideos(false)
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        startVideoCheck()
        analytics.trackScreenView(this, "Article")

        // The lambda returns true while the article has no data, and false once the page view has
        // been tracked with the article title.
        viewModel.articleResult.observeWhile(this) { resource ->
            resource.data?.let {
                analytics.trackPageView(Analytics.ADOBE_PAGE_ARTICLE(it.title))
                false
            } ?: true
        }
    }

    override fun onStop() {
        recyclerView?.pauseAllVideos(true)
        super.onStop()
    }

    private fun onShareClick(view: View) {
        shareArticle()
    }

}
