/*
 * Shows the arena menu as a list and routes each tapped item either to a deep link or to a
 * navigator screen, logging an analytics event each time. The activity-scoped view model is
 * started in onCreate, where the adapter is also built once. Each new view reattaches that same
 * adapter with a fresh layout manager, and onDestroyView detaches it again. An item's action code
 * is tried first as a URL and otherwise matched as a lowercase label.
 */
package com.daltafen.ui.view.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.URLUtil
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.databinding.RecyclerPanelBinding
import app.ui.adapter.FieldListAdapter
import app.viewmodel.ArenaMenuViewModel
import com.daltafen.ui.analytics.Analytics
import com.daltafen.ui.view.fragment.base.BaseTopBarFragment
import com.belravel.nba.warriors.R
import java.util.Locale
import javax.inject.Inject
import app.di5.ViewModelFactory
import dagger.android.support.AndroidSupportInjection

class ArenaFragment : BaseTopBarFragment() {

    @Inject lateinit var viewModelFactory: ViewModelFactory
    @Inject lateinit var analytics: Analytics

    private lateinit var arenaMenuAdapter: FieldListAdapter
    private var arenaRecyclerView: RecyclerView? = null

    private val arenaViewModel: ArenaMenuViewModel by lazy {
        // Scoped to the activity, so the instance and its state outlive this fragment and are
        // shared with other fragments of the same activity.
        ViewModelProvider(requireActivity(), viewModelFactory)[ArenaMenuViewModel::class.java]
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        AndroidSupportInjection.inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        gswActivity?.appendClassTrail(ArenaFragment::class.java.simpleName)
        super.onCreate(savedInstanceState)

        // postValue delivers the value on the main thread later, so the loading flag is not
        // cleared by the time this call returns.
        arenaViewModel.isLoading.postValue(false)

        // A code that URLUtil accepts as a URL opens as a deep link and is logged as a web view
        // with its title. Otherwise, for example, "Dining" lowercases to "dining" and opens the
        // food screen, and a code that matches no label is ignored.
        arenaMenuAdapter = FieldListAdapter { actionCode, title ->
            if(URLUtil.isValidUrl(actionCode)) {
                gswActivity?.gswNavigator?.openDeepLink(actionCode)
                analytics.trackWebView("arena", title, actionCode)
            }
            else {
                // Locale.US makes the lowercasing independent of the device language, so the
                // labels compare the same way in every locale.
                when(actionCode.toLowerCase(Locale.US)) {
                    "account","personal information" -> openProfile()
                    "transit" -> openTransitOptions()
                    "visitor info" -> openVisitorInfo()
                    "feedback" -> openFeedback()
                    "settings" -> openSettings()
                    "dining" -> openFood()
                    "map" -> openDistrictMap()
                    "thrive city" -> openThriveCity()
                }
            }
        }

        // Runs on every onCreate, including when the fragment is recreated, against the same
        // activity-scoped view model.
        arenaViewModel.start()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val binding: RecyclerPanelBinding? = DataBindingUtil.inflate(inflater, R.layout.fragment_arena, container, false)

        binding?.run {
            lifecycleOwner = this@ArenaFragment
            viewModel = arenaViewModel
            // The field must be assigned before setupRecyclerView, which does nothing while it is
            // null.
            arenaRecyclerView = recyclerView
            setupRecyclerView()
            setRetryListener(arenaViewModel, root)
            gswActivity?.setNavVisible(true)
        }
        // If inflation yields no binding, the fragment returns no view.
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The adapter lives as long as the fragment, so detaching it and dropping the view
        // reference lets the destroyed view be released; the next onCreateView attaches the
        // adapter again.
        arenaRecyclerView?.adapter = null
        arenaRecyclerView = null
    }

    override fun onResume() {
        super.onResume()
        analytics.trackScreenView(this, "Arena")
        analytics.trackPageView("arena")
    }

    private fun openProfile() {
        analytics.trackButtonClick("my profile")
        gswActivity?.gswNavigator?.openMyProfileFromArena(arenaViewModel.isSessionValid())
    }

    private fun openFeedback() {
        analytics.trackButtonClick("Arena Feedback/Report a problem")
        gswActivity?.gswNavigator?.openSendFeedbackFromArena(0)
    }

    private fun openSettings() {
        analytics.trackButtonClick("settings")
        gswActivity?.gswNavigator?.openSettingsFromArena()
    }

    private fun openTransitOptions() {
        analytics.trackButtonClick("transit options")
        gswActivity?.gswNavigator?.openChaseInfoFromArena()
    }

    private fun openVisitorInfo() {
        analytics.trackButtonClick("visitor information")
        gswActivity?.gswNavigator?.openVisitorInfoFromArena()
    }

    private fun openDistrictMap() {
        analytics.trackButtonClick("district map")
        gswActivity?.gswNavigator?.openChaseTravelFromArena()
    }

    private fun openFood() {
        analytics.trackButtonClick("open_food")
        gswActivity?.gswNavigator?.openFoodFromArena()
    }

    private fun openThriveCity() {
        analytics.trackButtonClick("Explore thrive city")
        gswActivity?.gswNavigator?.openExploreThriveCityFromArena()
    }

    private fun setupRecyclerView() {
        arenaRecyclerView?.run {
            adapter = arenaMenuAdapter
            // A new layout manager is made for each view because a LayoutManager can be attached
            // to only one RecyclerView at a time.
            layoutManager = LinearLayoutManager(requireContext())
        }
    }
}
