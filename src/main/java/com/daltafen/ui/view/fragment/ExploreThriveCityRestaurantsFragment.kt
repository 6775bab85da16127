/*
 * Lists restaurants and bars from a fragment-scoped view model bound as the layout's
 * feedViewModel. The view model is created lazily with the injected factory and started in
 * onCreate. Each row tap is logged, then a remote config flag decides between opening the
 * restaurant's info and showing the preorder-disabled notice. The flag is read on every tap rather
 * than once.
 */
package com.daltafen.ui.view.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import app.databinding.FeedListBinding
import app.di5.ViewModelFactory
import app.ui.adapter.RestaurantRowAdapter
import app.viewmodel.RestaurantsViewModel
import com.daltafen.ui.analytics.Analytics
import com.daltafen.ui.view.fragment.base.BaseTopBarFragment
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.belravel.nba.warriors.R
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

class ExploreThriveCityRestaurantsFragment : BaseTopBarFragment() {

    /**
     * Read inside the row callback at tap time, so a newly activated value takes effect without
     * rebuilding the view.
     */
    @Inject
    lateinit var remoteConfig: FirebaseRemoteConfig

    @Inject
    lateinit var analytics: Analytics

    /**
     * The lazy initializer needs viewModelFactory, which is set only by injection in onAttach; the
     * first access is in onCreate, after that.
     */
    private val exploreThriveCityRestaurantsViewModel by lazy {
        ViewModelProvider(this, viewModelFactory).get(RestaurantsViewModel::class.java)
    }

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    override fun onAttach(context: Context) {
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Adds this class to the activity's trail before the base onCreate runs.
        gswActivity?.appendClassTrail(ExploreThriveCityRestaurantsFragment::class.simpleName)
        super.onCreate(savedInstanceState)
        exploreThriveCityRestaurantsViewModel.start()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return DataBindingUtil.inflate<FeedListBinding>(
            inflater,
            R.layout.fragment_explore_thrive_city_restaurants,
            container,
            false
        )?.let { binding ->
            binding.setLifecycleOwner(this)
            binding.feedViewModel = exploreThriveCityRestaurantsViewModel
            setupTopBarWithTitleOnly(getString(R.string.restaurants_and_bar_title), binding.root)
            setCloseButtonIcon(R.drawable.ic_back_arrow, binding.root)
            // Tells the RecyclerView that adapter changes may change its size, so it lays itself
            // out again when the rows change.
            binding.recyclerView.setHasFixedSize(false)
            // The callback's second argument is ignored; the click is logged before the flag
            // check, so it is recorded whichever screen opens.
            binding.recyclerView.adapter = RestaurantRowAdapter { businessId, _ ->
                analytics.trackButtonClick("Details")
                // FirebaseRemoteConfig.getBoolean returns false when the key has neither a default
                // nor a fetched value, so the disabled notice is shown in that case.
                if (remoteConfig.getBoolean("food_preorder_enabled")) {
                    gswActivity?.gswNavigator?.openRestaurantInfo(businessId)
                } else {
                    gswActivity?.gswNavigator?.showFoodPreorderDisabled()
                }
            }
            setRetryListener(exploreThriveCityRestaurantsViewModel, binding.root)
            binding.root
        }
    }

    override fun onResume() {
        super.onResume()
        analytics.trackScreenView(this, "Food in Explore Thrive City")
        analytics.trackPageView("restaurants-&-bars")
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
