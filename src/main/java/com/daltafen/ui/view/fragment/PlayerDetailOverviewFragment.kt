/*
 * Player overview tab that binds a player view model shared with the parent fragment to a detail
 * sheet layout and handles the sheet's buttons through DetailSheetState. The social buttons record
 * a click and ask the view model to post a link; the view model then emits a name/URL pair on
 * socialLinks, which the observer turns into an app link, falling back to an in-app web view. The
 * shop button opens a fixed store page in the web view.
 */
package com.daltafen.ui.view.fragment

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.databinding.DetailSheetBinding
import app.di5.ViewModelFactory
import app.ui.inject.DetailSheetState
import app.viewmodel.PlayerSocialViewModel
import com.daltafen.ui.analytics.Analytics
import com.daltafen.ui.view.custom.callbacker.HomeModuleCallBacker
import com.daltafen.ui.view.fragment.base.BaseFragment
import com.belravel.nba.warriors.R
import javax.inject.Inject
import dagger.android.support.AndroidSupportInjection

/**
 * overview fragment
 */
class PlayerDetailOverviewFragment : BaseFragment(), DetailSheetState {
    @Inject
    lateinit var homeModuleCallBacker: HomeModuleCallBacker

    @Inject
    lateinit var analytics: Analytics

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    /**
     * Parent-fragment scope, so this tab reads the same player data as its siblings.
     */
    private val playerDetailsOverviewViewModel by lazy {
        ViewModelProvider(requireParentFragment(), viewModelFactory)
            .get(PlayerSocialViewModel::class.java)
    }

    override fun onAttach(context: Context) {
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        gswActivity?.appendClassTrail(PlayerDetailOverviewFragment::class.simpleName)
        super.onCreate(savedInstanceState)
        // Tied to the fragment lifecycle, so links posted while the fragment is not started are
        // delivered once it is.
        playerDetailsOverviewViewModel.socialLinks.observe(this, createSocialObserver())
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        val binding = DataBindingUtil.inflate<DetailSheetBinding>(inflater, R.layout.fragment_player_detail_overview, container, false)
        binding?.lifecycleOwner = this
        binding?.setViewModel(playerDetailsOverviewViewModel)
        // The fragment itself is the layout's click handler for the sheet buttons.
        binding?.setDetailSheetState(this)
        return binding?.root
    }

    override fun onResume() {
        super.onResume()
        analytics.trackScreenView(this, "Player Overview")
    }

    override fun onTwitterClick() {
        analytics.trackButtonClick("media twitter")
        // Nothing opens here; the link arrives through the socialLinks observer.
        playerDetailsOverviewViewModel.postTwitterLink()
    }

    override fun onInstagramClick() {
        analytics.trackButtonClick("media instagram")
        playerDetailsOverviewViewModel.postInstagramLink()
    }

    override fun onShopClick() {
        analytics.trackButtonClick("shop apparel")
        analytics.trackViewMobileShopping()
        gswActivity?.gswNavigator?.openWebView("", "https://shop.example/" to "https://shop.example/")
        analytics.trackWebView("Fan Store", "Fan Store", "https://shop.example/")
    }

    /**
     * The pair's first value names the network and the second holds its web URL.
     */
    private fun createSocialObserver(): Observer<Pair<String, String>?> {
        return Observer {
            it?.let { socialLink ->
                var pageUrl: String?
                try {
                    pageUrl = ""
                    if (socialLink.first == "Facebook") {
                        // getPackageInfo throws when the app is not installed, which jumps to the
                        // catch and the web view instead of the app link.
                        context?.packageManager?.getPackageInfo("com.facebook.katana", 0)
                        pageUrl = socialLink.second?.replace("https://www.facebook.com/", "")
                        pageUrl = pageUrl?.replace("/", "")
                        pageUrl = "fb://page/$pageUrl"
                    }
                    if (socialLink.first == "Twitter") {
                        context?.packageManager?.getPackageInfo("com.twitter.android", 0)
                        pageUrl = socialLink.second.toString()
                    }
                    if (socialLink.first == "Instagram") {
                        context?.packageManager?.getPackageInfo("com.instagram.android", 0)
                        pageUrl = socialLink.second.toString()
                    }
                    val appIntent =
                            Intent(
                                    Intent.ACTION_VIEW,
                                    Uri.parse(pageUrl)
                            )
                    // If no activity can handle the intent, startActivity throws and the catch
                    // opens the web view.
                    startActivity(appIntent)
                } catch (e: Exception) {
                    // The fallback gets the whole pair, so the web view opens the original URL.
                    gswActivity?.gswNavigator?.openWebView("", socialLink)
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
