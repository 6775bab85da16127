/*
 * Shows the shop screen and, when openShop runs, opens the shop address in a web view while
 * reporting the visit to analytics.
 */
package com.daltafen.ui.view.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.databinding.ScreenBindingBase
import app.ui.inject.ScreenViewModel
import com.daltafen.ui.analytics.Analytics
import com.daltafen.ui.view.fragment.base.BaseFragment
import com.belravel.nba.warriors.R
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

class TeamShopFragment : BaseFragment(), ScreenViewModel {

    @Inject lateinit var analytics: Analytics

    override fun onAttach(context: Context) {
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val binding = DataBindingUtil.inflate<ScreenBindingBase>(
            inflater,
            R.layout.fragment_team_shop,
            container,
            false
        )
        // The fragment binds itself as the screen's view model, so openShop is reachable from the
        // binding. If inflation yields no binding, no view is returned.
        binding?.run {
            setViewModel(this@TeamShopFragment)
            lifecycleOwner = this@TeamShopFragment
            return root
        }
        return null
    }

    override fun onResume() {
        super.onResume()
        // The page view is reported on each resume.
        analytics.trackPageView("riverside:shop")
    }

    /**
     * The shopping event is sent before navigation and the web view event after it, both on every
     * call.
     */
    override fun openShop() {
        analytics.trackViewMobileShopping()
        gswActivity?.gswNavigator?.openWebView(
            "",
            "https://shop.riverside.example/" to "https://shop.riverside.example/"
        )
        analytics.trackWebView("Riverside Shop", "Riverside Shop", "https://shop.riverside.example/")
    }
}
