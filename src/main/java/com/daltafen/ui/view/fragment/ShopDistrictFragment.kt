/*
 * Shows the district shop directory. An injected factory builds a ShopListViewModel scoped to this
 * fragment, and onCreate starts it. The data-bound layout receives that view model, a top bar with
 * a back icon, a retry listener and a list adapter. Tapping a list item passes its id to
 * selectShop, which opens the store details through the activity's navigator. Screen and page
 * views are reported on every resume.
 */
package com.daltafen.ui.view.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import app.databinding.ShopDistrictBinding
import com.daltafen.ui.analytics.Analytics
import com.daltafen.ui.view.fragment.base.BaseTopBarFragment
import com.belravel.nba.warriors.R
import app.viewmodel.ShopListViewModel
import app.ui.adapter.ShopDistrictAdapter
import javax.inject.Inject
import app.di5.ViewModelFactory
import dagger.android.support.AndroidSupportInjection

class ShopDistrictFragment : BaseTopBarFragment() {

    @Inject
    lateinit var analytics: Analytics

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    /**
     * Lazy, so the factory is first read after onAttach has injected it.
     */
    private val viewModel by lazy {
        ViewModelProvider(this, viewModelFactory).get(ShopListViewModel::class.java)
    }

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach so the injected fields are set before the rest of
        // the lifecycle can use them.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The class trail is skipped when gswActivity is null.
        gswActivity?.appendClassTrail(ShopDistrictFragment::class.simpleName)
        super.onCreate(savedInstanceState)
        viewModel.start()
    }

    /**
     * Returns null instead of a view if inflation yields no binding.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
            DataBindingUtil.inflate<ShopDistrictBinding>(inflater, R.layout.fragment_district_shopping, container, false)?.apply {
                shopDistrict = viewModel
                fragment = this@ShopDistrictFragment
                lifecycleOwner = this@ShopDistrictFragment

                val topBarTitle = getString(R.string.title_shop)
                setupTopBarWithTitleOnly(topBarTitle, root)
                setCloseButtonIcon(R.drawable.ic_back_arrow, root)
                recyclerView.setHasFixedSize(true)
                // The adapter only reports the tapped item's id; navigation is left to selectShop.
                recyclerView.adapter = ShopDistrictAdapter { eventId ->
                    selectShop(eventId)
                }

                setRetryListener(viewModel, root)
            }?.root

    override fun onResume() {
        super.onResume()
        analytics.trackScreenView(this, "District Shopping Directory")
        analytics.trackPageView("shop")
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Does nothing if either the activity or its navigator is null.
     */
    private fun selectShop(shopId : String) {
        gswActivity?.gswNavigator?.openRetailStoreDetails(shopId)
    }
}
