/*
 * Shows a promotion article as a list of modules in a video-capable RecyclerView under a top bar.
 * onCreate loads the article named by the "id" argument, derives the bar title from the first tag,
 * builds the adapter and feeds it from the view model's homeModules LiveData. onCreateView binds
 * the layout and attaches that adapter. On resume it schedules visible videos to start one second
 * later and reports analytics; on pause the pending start is cancelled and the videos are paused.
 * The handler, the adapter and videoRecyclerView are shared across these lifecycle callbacks.
 */
package com.daltafen.ui.view.fragment

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import app.ui.adapter.ArticleModulesAdapter
import app.ui.adapter.ModuleHolderFactory
import com.daltafen.ui.analytics.Analytics
import com.daltafen.ui.utils.observeWhile
import com.daltafen.ui.view.adapters.HomeModulesAdapter
import com.daltafen.ui.view.custom.VideoRecyclerView
import com.daltafen.ui.view.custom.callbacker.HomeModuleCallBacker
import com.daltafen.ui.view.fragment.base.BaseTopBarFragment
import com.belravel.nba.warriors.R
import app.databinding.ArticleElementsBindingBase
import app.di5.ViewModelFactory
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject
import app.media.VideoModuleViewModel
import app.util.booleanOrFalse
import app.binding.VideoPlayerController
import app.viewmodel.ImagePromotionViewModel
import app.viewmodel.LinkModuleViewModel

class PromotionImageFragment : BaseTopBarFragment() {

    private var videoRecyclerView: VideoRecyclerView? = null

    private val handler = Handler()

    /**
     * Assigned in onCreate and attached in onCreateView, so onCreate must run first.
     */
    lateinit var modulesAdapter: HomeModulesAdapter

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    @Inject
    lateinit var analytics: Analytics

    /**
     * Computed in onCreate and read by onCreateView for the top bar title.
     */
    private var sectionTitle: String = ""

    @Inject
    lateinit var homeModuleCallBacker: HomeModuleCallBacker

    private val promotionViewModel by lazy {
        ViewModelProvider(this,viewModelFactory)[ImagePromotionViewModel::class.java]
    }

    override fun onAttach(context: Context) {
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        gswActivity?.appendClassTrail(PromotionImageFragment::class.simpleName)
        super.onCreate(savedInstanceState)
        val articleId = arguments?.getString("id")
        if (articleId != null) {
            promotionViewModel.loadArticle(articleId)
        }
        val tags = arguments?.getStringArray("tags")
        // Only the first tag decides the title. For example, ["media_member", "x"] gives
        // R.string.media_member, as does "exclusive_media_member". Any other first tag, or no tags
        // at all, gives an empty title.
        sectionTitle = if (tags?.isNotEmpty().booleanOrFalse()) {
            when(tags?.get(0)) {
                "exclusive_verizon"-> getString(R.string.verizon_subscriber)
                "exclusive_media_member"-> getString(R.string.media_member)
                "exclusive_season_ticket_holder"-> getString(R.string.season_ticket_holder)
                "media_member"-> getString(R.string.media_member)
                else-> ""
            }
        }else ""
        setErrorListener(promotionViewModel.homeModules,promotionViewModel)

        // Created once per fragment instance with an empty list, so it outlives view recreation;
        // the observer below fills it.
        modulesAdapter = ArticleModulesAdapter(emptyList(),
            ModuleHolderFactory(),
            articleSize = 16,
            articleModuleCallBacker = homeModuleCallBacker,
            false)

        // Observed with the fragment as owner rather than the view, so updates keep arriving
        // across view recreation. Null data is skipped, leaving the adapter's last list in place.
        promotionViewModel.homeModules.observe(this) { status ->
            status?.run {
                if(data != null) {
                    modulesAdapter.setData(data)
                }
            }
        }
        // Called after the observers are registered.
        promotionViewModel.start()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
		// The binding is declared nullable; if it is null, let is skipped and no view is returned.
		val dataBinding: ArticleElementsBindingBase?  = DataBindingUtil.inflate( inflater, R.layout.fragment_promotion_image, container, false )
        return dataBinding?.let {
            it.lifecycleOwner = this
            it.setViewModel(promotionViewModel)
            it.recyclerArticleElements.setHasFixedSize(true)
            setupTopBarWithBackListener(sectionTitle ,{ onNavigationClick(it) }, it.root)
            it.recyclerArticleElements.adapter =modulesAdapter
            // Kept so that pause, stop and the delayed video start can reach the list after the
            // view is built.
            videoRecyclerView = it.recyclerArticleElements
            it.root
        }

    }

    override fun onDestroy() {
        videoRecyclerView?.apply {
            // Detaching the adapter releases the list's holders from the adapter, which lives on
            // with the fragment.
            adapter = null
        }
        videoRecyclerView = null
        super.onDestroy()
    }


    override fun onPause() {
        // Passing null removes every pending callback, including the delayed playVisibleVideos, so
        // no video starts after the fragment pauses.
        handler.removeCallbacksAndMessages(null)
        videoRecyclerView?.pauseAllVideos(false)
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        scheduleVisibleVideos()
        analytics.trackScreenView(this, "Generic Content Page")
        // The lambda yields true while no LinkModuleViewModel is present and false once one is
        // found. The page view uses the title of the first link module in list order.
        promotionViewModel.homeModules.observeWhile(this) { resource ->
            resource.data
                ?.find { module ->  module is LinkModuleViewModel }
                ?.let { module ->
                    when (module) {
                        is LinkModuleViewModel-> analytics.trackPageView(Analytics.ADOBE_PAGE_PROMOTION_GENERIC(module.getData().title))
                    }
                } == null
        }
    }

    override fun onStop() {
        videoRecyclerView?.pauseAllVideos(true)
        super.onStop()
    }

    private fun onNavigationClick(view: View) {
        // The clicked view is not used; any back action simply steps the activity's navigator
        // back.
        gswActivity?.gswNavigator?.stepBack()
    }

    private fun scheduleVisibleVideos() {
        // Handler() binds to the calling thread's looper, the main thread here. The posted
        // callback is removed in onPause.
        handler.postDelayed({
            playVisibleVideos()
        },1000)
    }

    private fun playVisibleVideos() {
        try {
            var position = 0
            // position is the model's index in the data list and is used as the layout position.
            // For data [text, video, link], only position 1 is checked.
            // findViewHolderForLayoutPosition returns null for rows that are not laid out, so
            // those rows are skipped.
            promotionViewModel.homeModules.value?.data.orEmpty().forEach { model ->
                if (model is VideoModuleViewModel) {
                    val holder = videoRecyclerView?.findViewHolderForLayoutPosition(position)
                    if (holder is VideoPlayerController) {
                        // requireContext throws if the fragment is detached; the catch below then
                        // silently stops the loop.
                        holder.startPlayer(requireContext())
                    }
                }
                ++position
            }
        } catch (ignore: Exception) {
        }
    }
}
