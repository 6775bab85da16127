/*
 * Shows one player's detail screen: a three-tab pager with overview, stats and news pages, a
 * loading overlay and an error area. onCreate copies the fragment arguments into the sprite view
 * model, merges four view-model LiveData sources into one combined Resource, and starts every
 * loader. Each season update then drives the bio, overview and stats loads. The combined state is
 * recomputed on every source change and switches the overlay and error views built in
 * onCreateView. Tab changes update the sprite view model's stat and are reported to analytics.
 */
package com.daltafen.ui.view.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager
import app.data2.Resource
import app.databinding.TeamPagerBinding
import app.di5.ViewModelFactory
import app.ui.adapter.PlayerDetailsPagerAdapter
import app.util.booleanOrFalse
import app.viewmodel.PlayerBioViewModel
import app.viewmodel.PlayerSocialViewModel
import app.viewmodel.PlayerSpriteViewModel
import app.viewmodel.PlayerStatsViewModel
import com.daltafen.domain.model.NBASeasonsObject
import com.daltafen.ui.analytics.Analytics
import com.daltafen.ui.view.fragment.base.BaseTopBarFragment
import com.daltafen.ui.viewmodel.HomeModuleViewModel
import com.belravel.nba.warriors.R
import javax.inject.Inject
import dagger.android.support.AndroidSupportInjection

class PlayerDetailsFragment : BaseTopBarFragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    @Inject
    lateinit var analytics: Analytics

    /**
     * Scoped to this fragment, so it lives as long as this screen. Like the other lazy models, it
     * must not be read before injection in onAttach, because the factory is unset until then.
     */
    private val detailsViewModel: PlayerSpriteViewModel by lazy {
        ViewModelProvider(this, viewModelFactory)[PlayerSpriteViewModel::class.java]
    }

    private val statsViewModel: PlayerStatsViewModel by lazy {
        ViewModelProvider(this, viewModelFactory)[PlayerStatsViewModel::class.java]
    }

    private val overviewViewModel: PlayerSocialViewModel by lazy {
        ViewModelProvider(this, viewModelFactory)[PlayerSocialViewModel::class.java]
    }

    private val bioViewModel: PlayerBioViewModel by lazy {
        ViewModelProvider(this, viewModelFactory)[PlayerBioViewModel::class.java]
    }

    /**
     * Scoped to the activity rather than this fragment, so the instance outlives this screen and
     * is shared with other fragments of the same activity.
     */
    private val homeModuleViewModel: HomeModuleViewModel by lazy {
        ViewModelProvider(requireActivity(), viewModelFactory)[HomeModuleViewModel::class.java]
    }

    // Tab to select when the view is created, taken from the arguments
    private var landingPage = 0

    /**
     * Single status built by updateResultState from four sources; only updateVisibility observes
     * it.
     */
    private val combinedState = MediatorLiveData<Resource<Unit>>()

    /**
     * Both views come from the binding in onCreateView and stay null until then, so
     * updateVisibility changes nothing before the view exists.
     */
    private var loadingOverlay: FrameLayout? = null
    private var contentLayout: ConstraintLayout? = null

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach, so viewModelFactory and analytics are set before
        // any lazy view model or tracking call reads them.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        gswActivity?.appendClassTrail(PlayerDetailsFragment::class.simpleName)
        super.onCreate(savedInstanceState)
        // A missing key yields 0 from getInt, so without a landingPage argument the first tab is
        // used.
        arguments?.let {
            landingPage = it.getInt("landingPage")
        }
        // The "playerID" argument is stored in selectedSeason, which updateSeasonData later reads
        // as the player id for every load; if the key is absent, getInt gives 0.
        arguments?.let { detailsViewModel.selectedSeason = it.getInt("playerID") }
        // Each string argument is posted only when present; postValue delivers the value on the
        // main thread later, not during onCreate.
        arguments?.getString("PlayerFirstName")?.let {
            detailsViewModel.heightLiveData.postValue(it)
        }
        arguments?.getString("PlayerLastName")?.let {
            detailsViewModel.weightLiveData.postValue(it)
        }
        arguments?.getString("PlayerPosition")?.let {
            detailsViewModel.draftLiveData.postValue(it)
        }
        arguments?.getString("PlayerStaticImage")?.let {
            detailsViewModel.birthLiveData.postValue(it)
        }
        observeViewModels()
        overviewViewModel.start()
        statsViewModel.start()
        bioViewModel.start()
        detailsViewModel.start()
        // Stat 0 matches the first tab; onPageSelected changes it when another tab is shown.
        detailsViewModel.updateStat(0)
    }

    /**
     * Checks run top to bottom and the first match wins, so any error beats any loading and
     * loading beats success. playerLiveData is checked only for errors. Success needs the image
     * and games to succeed and stats to succeed or still be idle. Example: image success, games
     * loading and stats idle gives loading; once games succeed, it gives success. If no case
     * matches, for instance while a source still has no value, nothing is posted and the last
     * state stays.
     */
    private fun updateResultState() {
        when {
            detailsViewModel.playerLiveData.value?.isError.booleanOrFalse -> {
                // Error states carry an empty Throwable; updateVisibility uses only the error
                // status.
                combinedState.postValue(Resource.error(Throwable("")))
            }
            detailsViewModel.imageLiveData.value?.isError.booleanOrFalse -> {
                combinedState.postValue(Resource.error(Throwable("")))
            }
            bioViewModel.games.value?.isError.booleanOrFalse -> {
                combinedState.postValue(Resource.error(Throwable("")))
            }
            statsViewModel.statsResource.value?.isError.booleanOrFalse -> {
                combinedState.postValue(Resource.error(Throwable("")))
            }
            detailsViewModel.imageLiveData.value?.isLoading.booleanOrFalse -> {
                combinedState.postValue(Resource.loading(Unit))
            }
            bioViewModel.games.value?.isLoading.booleanOrFalse -> {
                combinedState.postValue(Resource.loading(Unit))
            }
            statsViewModel.statsResource.value?.isLoading.booleanOrFalse -> {
                combinedState.postValue(Resource.loading(Unit))
            }
            detailsViewModel.imageLiveData.value?.isSuccess.booleanOrFalse &&
                    bioViewModel.games.value?.isSuccess.booleanOrFalse &&
                    (statsViewModel.statsResource.value?.isSuccess.booleanOrFalse || statsViewModel.statsResource.value?.isIdle.booleanOrFalse) -> {
                combinedState.postValue(Resource.success(Unit))
            }
        }
    }

    private fun observeViewModels() {
        combinedState.addSource(detailsViewModel.playerLiveData, ::onDetailsChanged)
        combinedState.addSource(detailsViewModel.imageLiveData, ::onDetailsNameChanged)
        combinedState.addSource(bioViewModel.games, ::onBioChanged)
        combinedState.addSource(statsViewModel.statsResource, ::onStatsChanged)
        // The mediator forwards source changes only while it is active, so observing it with this
        // fragment as owner is what makes the sources feed it.
        combinedState.observe(this, ::updateVisibility)
        // Each season update starts new loads for bio, overview and stats.
        detailsViewModel.seasonsLiveData.observe(this, ::updateSeasonData)
    }

    /**
     * Idle counts as loading, so the overlay stays up until a first success or error arrives.
     * Example: loading shows the overlay and hides the header container, while error hides the
     * overlay and shows the container.
     */
    private fun updateVisibility(it: Resource<Unit>) {
        loadingOverlay?.visibility =
            if (it.isLoading || it.isIdle) View.VISIBLE else View.GONE
        contentLayout?.visibility =
            if (it.isError) View.VISIBLE else View.GONE
    }

    private fun updateSeasonData(season: Resource<NBASeasonsObject>) {
        // Nothing loads when selectedSeason is null. When season.data is null, toString() turns
        // the missing year into the text "null" for bio and overview, while stats receives a null
        // year.
        detailsViewModel.selectedSeason?.toInt()?.let {
            bioViewModel.loadPlayer(
                playerID = it,
                nbaYear = season.data?.currentYear.toString()
            )
            overviewViewModel.loadOverview(
                playerID = it,
                nbaYear = season.data?.currentYear.toString()
            )
            // Summer league is requested only when isSpecialSeason is exactly true; a null season
            // counts as false.
            statsViewModel.load(
                playerID = it,
                nbaYear = season.data?.currentYear,
                isSummerLeague = season.data?.isSpecialSeason == true
            )
        }
    }

    /**
     * Reports a page view only when both name arguments exist and the position is 0, 1 or 2. The
     * chosen tracker constant is called with "First Last" to build the event.
     */
    private fun trackPageView(position: Int) {
        if (arguments != null) {
            val playerFirstName = arguments?.getString("PlayerFirstName")
            val playerLastName = arguments?.getString("PlayerLastName")
            val playerName = if (playerFirstName != null && playerLastName != null) "$playerFirstName $playerLastName" else null
            val tracker = when (position) {
                0 -> Analytics.ADOBE_PAGE_WARRIORS_PLAYER_DETAILS_OVERVIEW
                1 -> Analytics.ADOBE_PAGE_WARRIORS_PLAYER_DETAILS_STATS
                2 -> Analytics.ADOBE_PAGE_WARRIORS_PLAYER_DETAILS_NEWS

                else -> null
            }
            if (playerName != null && tracker != null) {
                analytics.trackPageView(tracker(playerName))
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Covers the first tab, which is already selected and so not reported by onPageSelected;
        // any other landing tab and later tab changes are tracked from onPageSelected.
        if (landingPage == 0) trackPageView(landingPage)
        // If inflation produces no binding, no view is returned and none of the wiring below runs.
        val binding = DataBindingUtil.inflate<TeamPagerBinding>(inflater, R.layout.fragment_player_details, container, false)
            ?: return null
        binding?.lifecycleOwner = this
        binding?.setTeamModel(detailsViewModel)

        val tabTitles = listOf(
                getString(R.string.overview),
                getString(R.string.stats), getString(R.string.news))

        // Kept in fields so updateVisibility can toggle them whenever the combined state changes.
        this.contentLayout = binding?.headerBinding?.container
        this.loadingOverlay = binding?.contentBinding?.progressContainer

        binding?.teamPager?.adapter = PlayerDetailsPagerAdapter(childFragmentManager, tabTitles)
        // The listener is added before the landing tab is selected below, so choosing a landing
        // tab other than the first reaches updateStat and trackPageView.
        binding?.teamPager?.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            override fun onPageSelected(position: Int) {
                detailsViewModel.updateStat(position)
                trackPageView(position)
            }
        })
        binding?.tabLayout?.setupWithViewPager(binding.teamPager)

        setupTopBarWithTitleOnly(getString(R.string.player_details_title), binding.root)

        // Selects the tab whose index equals landingPage; an out-of-range value selects nothing,
        // and the first tab stays selected.
        binding.apply {
            for (i in 0 until tabLayout.tabCount) {
                if (i == landingPage) {
                    this.tabLayout.getTabAt(i)?.select()
                }
            }
        }

        setErrorListener(detailsViewModel.playerLiveData, detailsViewModel)
        setRetryListener(detailsViewModel, binding.root)
        setRetryListener(bioViewModel, binding.root)
        setRetryListener(statsViewModel, binding.root)
        return binding?.root
    }

    override fun onResume() {
        super.onResume()
        analytics.trackScreenView(this, "Player Details")
    }

    private fun onBioChanged(resource: Resource<*>) {
        updateResultState()
    }

    private fun onStatsChanged(resource: Resource<*>?) {
        updateResultState()
    }

    private fun onDetailsChanged(resource: Resource<*>) {
        updateResultState()
    }

    private fun onDetailsNameChanged(resource: Resource<*>) {
        updateResultState()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
