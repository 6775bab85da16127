/*
 * Entry screen for the area, showing a list of sections that open the events, restaurants or shop
 * screens. The fragment binds itself as the layout's contentViewModel, next to its own
 * fragment-scoped view model. The public open methods log a button click and then navigate. List
 * taps reach them by matching a keyword in the tapped item's name. Back presses go to the
 * navigator's stepBack.
 */
package com.daltafen.ui.view.fragment

import android.content.Context
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.databinding.SearchResultsBinding
import app.di5.ViewModelFactory
import app.ui.adapter.ExploreCityAdapter
import app.ui.inject.BackHandler
import app.viewmodel.ExploreThriveCityViewModel
import com.daltafen.ui.analytics.Analytics
import com.daltafen.ui.view.fragment.base.BaseFragment
import com.belravel.nba.warriors.R
import dagger.android.support.AndroidSupportInjection
import java.util.Locale
import javax.inject.Inject

class ExploreThriveCityFragment : BaseFragment(), BackHandler {

    private var recyclerView: RecyclerView? = null

    /**
     * Scoped to this fragment, so it is created again for each new instance of this screen.
     */
    private val exploreThriveCityViewModel by lazy {
        ViewModelProvider(this, viewModelFactory).get(ExploreThriveCityViewModel::class.java)
    }

    /**
     * Public, and the fragment is bound as contentViewModel, so the layout can reach these methods
     * as well as the list callback.
     */
    fun openEvents() {
        analytics.trackButtonClick("events")
        gswActivity?.gswNavigator?.openExploreThriveCityEvents()
    }

    fun openRestaurants() {
        analytics.trackButtonClick("open_food")
        gswActivity?.gswNavigator?.openExploreThriveCityRestaurants()
    }

    fun openShop() {
        analytics.trackButtonClick("shop")
        gswActivity?.gswNavigator?.openExploreThriveCityShop()
    }

    /**
     * Set by the inject call in onAttach; reading either one earlier throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var analytics: Analytics
    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    override fun onAttach(context: Context) {
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        gswActivity?.appendClassTrail(
            ExploreThriveCityFragment::class.simpleName
        )
        super.onCreate(savedInstanceState)
        exploreThriveCityViewModel.start()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return DataBindingUtil.inflate<SearchResultsBinding>(
            inflater,
            R.layout.fragment_explore_thrive_city,
            container,
            false
        )?.let { binding ->
            binding.playerViewModel = exploreThriveCityViewModel
            binding.contentViewModel = this
            binding.setLifecycleOwner(this)

            // Without LinkMovementMethod, links in the footer text would show but not respond to
            // taps.
            binding.footerView.movementMethod = LinkMovementMethod.getInstance()

            setRetryListener(exploreThriveCityViewModel, binding.root)

            recyclerView = binding.listView
            setUpRecyclerView()
            binding.root
        }
    }

    private fun setUpRecyclerView() {
        // Names are lowercased with Locale.US so matching does not depend on the device locale.
        // The checks run in order, so "Shops & Events" becomes "shops & events", matches "shop"
        // first and opens the shop. A name with none of the three words does nothing.
        recyclerView?.adapter = ExploreCityAdapter { itemName ->
            when {
                itemName.lowercase(Locale.US).contains("restaurant") -> {
                    openRestaurants()
                }
                itemName.lowercase(Locale.US).contains("shop") -> {
                    openShop()
                }
                itemName.lowercase(Locale.US).contains("event") -> {
                    openEvents()
                }
            }
        }
        recyclerView?.layoutManager = LinearLayoutManager(requireContext())
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Detaching the adapter before dropping the reference lets the RecyclerView release its
        // adapter along with the destroyed view.
        recyclerView?.adapter = null
        recyclerView = null
    }

    /**
     * Runs on every resume, so the screen and page are reported again each time the user returns
     * here.
     */
    override fun onResume() {
        super.onResume()
        analytics.trackScreenView(this, "Explore Thrive City")
        analytics.trackPageView("explore-thrive-city")
    }

    override fun goBack() {
        gswActivity?.gswNavigator?.stepBack()
    }
}
