/*
 * Shows the team's about page as a list of article modules, including videos, inside a
 * VideoRecyclerView. A TeamAboutViewModel owned by the parent fragment loads the content, and the
 * adapter is created once per fragment instance and attached to each new view. Once the fragment
 * has been resumed for a second, the players of video modules whose holders are laid out are
 * started. Pausing cancels that pending start and pauses the videos, and stopping pauses them
 * again with a different flag.
 */
package com.daltafen.ui.view.fragment

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import app.binding.VideoPlayerController
import app.databinding.VideoSectionBinding
import app.di5.ViewModelFactory
import app.media.VideoModuleViewModel
import app.ui.adapter.ArticleModulesAdapter
import app.ui.adapter.ModuleHolderFactory
import app.viewmodel.TeamAboutViewModel
import com.daltafen.ui.analytics.Analytics
import com.daltafen.ui.view.custom.VideoRecyclerView
import com.daltafen.ui.view.custom.callbacker.HomeModuleCallBacker
import com.daltafen.ui.view.fragment.base.BaseFragment
import com.belravel.nba.warriors.R
import javax.inject.Inject
import dagger.android.support.AndroidSupportInjection

class TeamAboutFragment : BaseFragment() {

    @Inject
    lateinit var analytics: Analytics
    @Inject
    lateinit var viewModelFactory: ViewModelFactory
    lateinit var articleAdapter: ArticleModulesAdapter
    @Inject
    lateinit var homeModuleCallBacker: HomeModuleCallBacker

    /**
     * Owned by the parent fragment, so this fragment must be hosted inside another fragment or
     * requireParentFragment throws IllegalStateException.
     */
    private val viewModel: TeamAboutViewModel by lazy {
        ViewModelProvider(requireParentFragment(), viewModelFactory).get(
            TeamAboutViewModel::class.java)
    }

    private var videoRecyclerView: VideoRecyclerView? = null

    /**
     * Runs its callbacks on the main thread, where touching views and holders is allowed.
     */
    private val refreshHandler = Handler(Looper.getMainLooper())

    override fun onAttach(context: Context) {
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        gswActivity?.appendClassTrail(TeamAboutFragment::class.simpleName)
        super.onCreate(savedInstanceState)
        // Starts with an empty module list; the same adapter is set on every view this fragment
        // creates.
        articleAdapter = ArticleModulesAdapter(emptyList(), ModuleHolderFactory(), 16, homeModuleCallBacker, false)
        // Called in onCreate, so loading starts once per fragment instance rather than once per
        // view.
        viewModel.start()
    }

    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?,
                              savedInstanceState: Bundle?) =
        DataBindingUtil.inflate<VideoSectionBinding>(inflater, R.layout.fragment_team_about, container, false)?.run {
            lifecycleOwner = this@TeamAboutFragment
            viewModel = this@TeamAboutFragment.viewModel
            videoRecyclerView = videoList
            // The retry listener is given the view model and the root view, so a retry goes back
            // through the same view model.
            setRetryListener(this@TeamAboutFragment.viewModel, root)
            setupRecyclerView()
            root
        }

    override fun onDestroyView() {
        super.onDestroyView()
        // Detaching the adapter and dropping the reference keeps the shared adapter from holding
        // the destroyed list.
        videoRecyclerView?.adapter = null
        videoRecyclerView = null
    }

    override fun onPause() {
        // A null token removes every pending callback, including the delayed player start from
        // scheduleRefresh.
        refreshHandler.removeCallbacksAndMessages(null)
        videoRecyclerView?.pauseAllVideos(false)
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        analytics.trackScreenView(this, "Warriors About")
        analytics.trackPageView("warriors:about")
        scheduleRefresh()
    }

    override fun onStop() {
        // Passes true here and false in onPause, so stopping and pausing reach pauseAllVideos with
        // different flags.
        videoRecyclerView?.pauseAllVideos(true)
        super.onStop()
    }

    /**
     * Uses each module's index in the content list as its layout position, so only modules whose
     * holders are currently laid out get a player started; positions with no holder return null
     * and are skipped.
     */
    private fun refreshVisibleHolders() {
        try {
            viewModel.aboutLiveData.value?.data?.content?.let {
                val content = it
                content.forEachIndexed { i, module ->
                    if (module is VideoModuleViewModel) {
                        val holder = videoRecyclerView?.findViewHolderForLayoutPosition(i)
                        if (holder is VideoPlayerController) {
                            (holder as VideoPlayerController).startPlayer(requireContext())
                        }
                    }
                }
            }
        } catch(e:Exception) {}
    }

    private fun scheduleRefresh() {
        // Posted on the main looper and removed in onPause; onResume posts it again. The one-second
        // delay gives the list time to lay out its holders.
        refreshHandler.postDelayed({
            refreshVisibleHolders()
        }, 1000)
    }

    private fun setupRecyclerView() {
        // Does nothing when the binding supplied no list; fixed size and disabled nested scrolling
        // are set before the adapter is attached.
        videoRecyclerView?.apply {
            setHasFixedSize(true)
            isNestedScrollingEnabled = false
            adapter = articleAdapter
        }
    }
}
