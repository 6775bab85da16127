/*
 * Shows the news page of the player details pager: a news list plus a media player fed by the bio
 * view model it shares with its parent fragment. onCreateView binds the layout, hands this
 * fragment to the news adapter and observes the game-day value. setupMediaPlayer configures the
 * player from that value on each change and again one second after each resume. Article taps are
 * tracked and then open the article screen. Playback stops on pause, and the player is released on
 * destroy.
 */
package com.daltafen.ui.view.fragment

import app.binding.setOrientation
import app.binding.setArtwork
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import app.databinding.FragmentPlayerDetailsNewsBinding
import app.di5.ViewModelFactory
import app.ui.adapter.NewsAdapter
import app.ui.inject.GameSelectionViewModel
import app.viewmodel.PlayerBioViewModel
import com.daltafen.ui.analytics.Analytics
import com.daltafen.ui.view.custom.GSWMediaPlayer
import com.daltafen.ui.view.custom.callbacker.HomeModuleCallBacker
import com.daltafen.ui.view.fragment.base.BaseFragment
import com.belravel.nba.warriors.R
import javax.inject.Inject
import dagger.android.support.AndroidSupportInjection

class PlayerDetailsNewsFragment : BaseFragment(), GameSelectionViewModel {

    @Inject
    lateinit var analytics: Analytics

    @Inject
    lateinit var homeModuleCallBacker: HomeModuleCallBacker

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    /**
     * Owned by the parent fragment, so this page reads the same PlayerBioViewModel instance the
     * parent gets with itself as owner. requireParentFragment throws if there is no parent
     * fragment.
     */
    private val bioViewModel: PlayerBioViewModel by lazy {
        ViewModelProvider(requireParentFragment(), viewModelFactory)[PlayerBioViewModel::class.java]
    }

    /**
     * Taken from the binding in onCreateView; it stays null before that, which turns
     * setupMediaPlayer and the lifecycle calls into no-ops.
     */
    private var mediaPlayer: GSWMediaPlayer? = null

    /**
     * Called through the GameSelectionViewModel interface. The click is tracked before navigation,
     * and both calls are skipped while gswActivity is null.
     */
    override fun onArticleSelected(articleId: String) {
        gswActivity?.analytics?.trackButtonClick("View Article")
        gswActivity?.gswNavigator?.openArticleDetails(articleId)
    }

    override fun onAttach(context: Context) {
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val binding = DataBindingUtil.inflate<FragmentPlayerDetailsNewsBinding>(inflater, R.layout.fragment_player_details_news, container, false)
        binding?.lifecycleOwner = this
        binding?.setMediaViewModel(this)
        binding?.setMediaData(bioViewModel)
        binding?.recyclerView?.adapter = NewsAdapter(this)

        mediaPlayer = binding?.mediaPlayer
        // Observed with the view lifecycle, so updates stop when the view is destroyed.
        bioViewModel.gameDay.observe(viewLifecycleOwner) { setupMediaPlayer() }
        return binding?.root
    }

    /**
     * Does nothing until gameDay has a value and the player view exists. The image falls back to
     * the first game's hero image, and to an empty string when that is also missing; the same
     * choice feeds both the artwork and mediaImageUrl. Every property is set before
     * initializePlayer, and each call repeats the whole setup. Any exception is swallowed.
     */
    private fun setupMediaPlayer() {
        try {
            bioViewModel.gameDay.value?.let { gameDay ->
                mediaPlayer?.let { player ->
                    player.setArtwork(if (gameDay.heroImgUrl.isNotEmpty()) {
                            gameDay.heroImgUrl
                        } else {
                            bioViewModel.firstGameLiveData.value?.heroImgUrl.orEmpty()
                        }
                    )
                    player.setOrientation("landscape"
                    )
                    player.mediaTitle = gameDay.title
                    player.mediaSubtitle = gameDay.subtitle
                    player.mediaUrl = gameDay.url
                    player.mediaImageUrl = (
                        if (gameDay.heroImgUrl.isNotEmpty()) {
                            gameDay.heroImgUrl
                        } else {
                            bioViewModel.firstGameLiveData.value?.heroImgUrl.orEmpty()
                        }
                    )
                    player.autoPlay = false
                    player.mute = false
                    player.initializePlayer(requireContext())
                    // Lets the player lock or unlock the activity's orientation through
                    // gswActivity.
                    player.enableScreenOrientation = { enable ->
                        gswActivity?.setOrientationLocked(enable)
                    }
                }
            }
        } catch (e: Exception) {
            // do nothing
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the underlying player once the fragment itself is destroyed.
        mediaPlayer?.player?.release()
    }

    override fun onPause() {
        super.onPause()
        // Stops playback without releasing the player, so it can play again later.
        mediaPlayer?.player?.playWhenReady = false
    }

    override fun onResume() {
        super.onResume()
        analytics.trackScreenView(this, "Player Biography")
        schedulePlayerSetup()
    }

    /**
     * A new Handler is made on each resume, so each resume schedules one more setup run.
     */
    private fun schedulePlayerSetup() {
        val handler = Handler()
        // Setup runs one second after resume; data that arrives later is picked up by the
        // game-day observer.
        val delayInMillis = 1000L
        handler.postDelayed({
            setupMediaPlayer()
        }, delayInMillis)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
