/*
 * Shows a media member page as a list of modules in a video-aware RecyclerView and starts the
 * visible videos shortly after each resume. The view model is created lazily from the injected
 * factory, so injection in onAttach has to happen before onCreate reads it. onCreate then wires
 * the error listener and starts the view model, and onCreateView binds the layout and builds the
 * adapter from the module list's current value. onResume posts a delayed refresh that starts each
 * visible video holder's player; onPause cancels it and pauses videos, and onStop pauses them
 * again.
 */
package com.daltafen.ui.view.fragment

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider

import app.ui.adapter.ModuleAdapter
import app.databinding.VideoModuleBindingBase
import dagger.android.support.AndroidSupportInjection
import app.di5.ViewModelFactory
import app.binding.VideoPlayerController
import app.media.VideoModuleViewModel
import app.viewmodel.MediaMemberViewModel

import com.daltafen.ui.analytics.Analytics
import com.daltafen.ui.view.custom.VideoRecyclerView
import com.daltafen.ui.view.custom.callbacker.HomeModuleCallBacker
import com.daltafen.ui.view.fragment.base.BaseTopBarFragment
import com.belravel.nba.warriors.R

import javax.inject.Inject
import timber.log.Timber

class MediaMemberContentFragment : BaseTopBarFragment() {

    /**
     * Set only between onCreateView and onDestroyView so no destroyed view is kept; every use goes
     * through a null check.
     */
    private var videoRecyclerView: VideoRecyclerView? = null

    /**
     * Bound to the main looper, so refreshRunnable runs on the UI thread, where view holders can
     * be touched.
     */
    private val refreshHandler = Handler(Looper.getMainLooper())

    private val refreshRunnable = Runnable { refreshVideoHolders() }

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    @Inject
    lateinit var homeModuleCallBacker: HomeModuleCallBacker

    @Inject
    lateinit var analytics: Analytics

    /**
     * ViewModelProvider scopes the instance to this fragment, so later gets return the same view
     * model.
     */
    private val viewModel by lazy {
        ViewModelProvider(this, viewModelFactory).get(MediaMemberViewModel::class.java)
    }

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach so the injected fields are set before any later
        // lifecycle step reads them.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Skipped when gswActivity is null.
        gswActivity?.appendClassTrail(MediaMemberContentFragment::class.simpleName)

        super.onCreate(savedInstanceState)

        setErrorListener(viewModel.contentState, viewModel)

        viewModel.start()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // If inflation yields no binding, onCreateView returns null.
        val binding = DataBindingUtil.inflate<VideoModuleBindingBase>(
            inflater, R.layout.fragment_member_media_content,
            container, false
        )

        binding?.run {
            lifecycleOwner = this@MediaMemberContentFragment

            setVideoState(viewModel)

            videoRecyclerView = videoList

            setupTopBarWithTitleOnly(getString(R.string.media_member), root)

            setupRecyclerView()

            return binding.root
        }
        return null
    }

    override fun onDestroyView() {

        super.onDestroyView()

        videoRecyclerView = null
    }

    override fun onPause() {
        refreshHandler.removeCallbacks(refreshRunnable)
        videoRecyclerView?.pauseAllVideos(false)
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        analytics.trackScreenView(this, "Media Member Content Page")
        scheduleRefresh()
    }

    /**
     * Module indexes are used as layout positions. For example, with modules [other, video,
     * video], the holders at positions 1 and 2 are looked up; a holder that is off screen comes
     * back null and is skipped. Any exception is logged instead of thrown.
     */
    private fun refreshVideoHolders() {
        try {
            viewModel.moduleList.value.orEmpty().forEachIndexed { index, moduleBaseViewModel ->
                if (moduleBaseViewModel is VideoModuleViewModel) {
                    val holder = videoRecyclerView?.findViewHolderForLayoutPosition(index)
                    // The runnable can fire when the fragment has no context, where requireContext
                    // would throw, so the context is checked first.
                    if (holder is VideoPlayerController && context != null)
                        holder.startPlayer(requireContext(), autoPlay = true)
                }
            }
        } catch (e: Exception) {
            Timber.e(e)
        }
    }

    private fun scheduleRefresh() {
        // The callback is posted on the main looper and is cancelled in onPause; onResume posts
        // it again.
        refreshHandler.removeCallbacks(refreshRunnable)
        // Runs once per post, not repeatedly; each resume schedules a single pass.
        refreshHandler.postDelayed(refreshRunnable, 1000)
    }

    override fun onStop() {
        // onPause passes false and onStop passes true, so videos are paused at both stages.
        videoRecyclerView?.pauseAllVideos(true)
        super.onStop()
    }

    private fun setupRecyclerView() {

        videoRecyclerView?.run {
            setHasFixedSize(true)
            isNestedScrollingEnabled = true
            // An empty list is used when the module list has no value yet.
            adapter = ModuleAdapter(viewModel.moduleList.value.orEmpty(), homeModuleCallBacker, false)
        }
    }
}
