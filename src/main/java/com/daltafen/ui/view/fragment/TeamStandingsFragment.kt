/*
 * Shows a standings table split into a names list and a stats grid, with a two-button radio toggle
 * choosing between the west-plus-east conference layout and the grouped istData layout. Standings
 * come from a StandingsViewModel shared with the parent fragment. Its standingsState and the local
 * westernSelected flag both feed the headerEnabled mediator, and each true value it emits rebuilds
 * both lists through refreshStandings. Dependencies are injected in onAttach, before onCreate
 * touches the lazy view models. The recycler views exist only between onCreateView and
 * onDestroyView.
 */
package com.daltafen.ui.view.fragment

import androidx.core.widget.NestedScrollView
import app.ui.adapter.StandingsAdapter
import app.ui.adapter.NbaStandingsAdapter
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import app.data3.intOrZero
import com.daltafen.ui.analytics.Analytics
import com.daltafen.ui.analytics.ImpressionTracking
import com.daltafen.ui.utils.observeWhile
import com.daltafen.ui.view.custom.ScrollableGridLayoutManager
import com.daltafen.ui.view.fragment.base.BaseFragment
import com.daltafen.ui.viewmodel.HomeModuleViewModel
import com.belravel.nba.warriors.R
import app.databinding.RadioSelectionBinding
import app.di5.ViewModelFactory
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject
import app.model.TeamGroup
import app.model.TeamStanding
import com.daltafen.remote.utils.orFalse
import app.viewmodel.StandingsViewModel

class TeamStandingsFragment : BaseFragment() {
    /**
     * Looked up on every access through requireView, so reading it before onCreateView returns or
     * after the view is destroyed throws.
     */
    private val scroll_view: NestedScrollView
        get() = requireView().requireViewById(R.id.scroll_view)

    private val sponsor_logo: View
        get() = requireView().requireViewById(R.id.sponsor_logo)

    @Inject
    lateinit var viewModelFactory: ViewModelFactory
    @Inject
    lateinit var analytics: Analytics
    @Inject
    lateinit var impressionTracking: ImpressionTracking

    private var statsRecyclerView: RecyclerView? = null
    private var namesRecyclerView: RecyclerView? = null
    private var conferenceToggleGroup: RadioGroup? = null
    private var westernButton: RadioButton? = null
    private var easternButton: RadioButton? = null

    private lateinit var teamStandingsStatsAdapter: NbaStandingsAdapter
    private lateinit var teamStandingsNamesAdapter: StandingsAdapter

    /**
     * True selects the two-conference layout. It is seeded from the checked radio button in
     * onCreateView and updated on each toggle.
     */
    private val westernSelected = MutableLiveData<Boolean>(true)
    /**
     * Emits whether the lists should be redrawn. Its two sources post under different rules, set
     * in updateWesternHeader and updateHeaderEnabled.
     */
    private val headerEnabled = MediatorLiveData<Boolean>()
    /**
     * Scoped to the parent fragment, so requireParentFragment throws if this fragment is not
     * nested, and the parent shares the same instance.
     */
    private val viewModel: StandingsViewModel by lazy {
        ViewModelProvider(requireParentFragment(), viewModelFactory).get(StandingsViewModel::class.java)
    }
    private val homeModuleViewModel: HomeModuleViewModel by lazy {
        ViewModelProvider(requireActivity(), viewModelFactory).get(HomeModuleViewModel::class.java)
    }

    override fun onAttach(context: Context) {
        // Injection must come first, because the lazy view models read the lateinit
        // viewModelFactory and would throw UninitializedPropertyAccessException without it.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        gswActivity?.appendClassTrail(TeamStandingsFragment::class.simpleName)
        super.onCreate(savedInstanceState)
        // Copied into the shared model before start() is called, so both values are in place when
        // it runs.
        viewModel.loaded = homeModuleViewModel.liveMode
        viewModel.season = homeModuleViewModel.currentYear
        impressionTracking.register(this)

        teamStandingsStatsAdapter = NbaStandingsAdapter()
        teamStandingsNamesAdapter = StandingsAdapter()
        viewModel.run {
            start()
            headerEnabled.addSource(westernSelected) { updateWesternHeader() }
            headerEnabled.addSource(standingsState) { updateHeaderEnabled() }
            // Observed with the fragment, not its view, as lifecycle owner.
            headerEnabled.observe(this@TeamStandingsFragment) { onStandingsLoaded(it) }

            // Each standingsState emission registers the sponsor logo for scroll-based impression
            // tracking again. The image is read from the app config whenever the lambda is called.
            standingsState.observeWhile(this@TeamStandingsFragment) {
                impressionTracking.trackScrollableViews(
                    listOf(sponsor_logo),
                    scroll_view,
                    { viewModel.appConfigDataHolder.value?.sponsorLogoImageTeamStandings }
                )
                true
            }
        }

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Returns no view if data binding cannot produce a binding.
        val binding = DataBindingUtil.inflate<RadioSelectionBinding>(
            inflater,
            R.layout.fragment_team_standings,
            container,
            false
        ) ?: return null
        binding.lifecycleOwner = this
        binding.radioState = viewModel
        namesRecyclerView = binding.firstList
        statsRecyclerView = binding.secondList

        conferenceToggleGroup = binding.radioGroup
        conferenceToggleGroup?.setOnCheckedChangeListener { group, checkedId ->
            onConferenceChecked(binding, group, checkedId)
        }
        // postValue delivers on a later main-thread pass, so westernSelected.value keeps its
        // previous value, true at first, until then.
        westernSelected.postValue(conferenceToggleGroup?.checkedRadioButtonId == binding.maleButton.id)
        westernButton = binding.maleButton
        easternButton = binding.femaleButton

        setupAdapters()
        setRetryListener(viewModel, binding.root)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The adapters are detached before the references are dropped, because the adapters are
        // fields that outlive this view.
        namesRecyclerView?.adapter = null
        statsRecyclerView?.adapter = null
        statsRecyclerView = null
        namesRecyclerView = null
        conferenceToggleGroup = null
    }

    override fun onResume() {
        super.onResume()
        analytics.trackScreenView(this, "NBA Standings")
        // Records one page view for the current toggle value on each resume. This lambda returns
        // false, where the standings observer in onCreate returns true.
        westernSelected.observeWhile(this) { isChecked ->
            val errorCode = if (isChecked) "warriors:standings:western-conference"
            else "warriors:standings:eastern-conference"
            analytics.trackPageView(errorCode)
            false
        }
    }

    private fun setupAdapters() {
        namesRecyclerView?.adapter = teamStandingsNamesAdapter
        statsRecyclerView?.adapter = teamStandingsStatsAdapter
        // A provisional grid; refreshStandings replaces it once data arrives.
        statsRecyclerView?.layoutManager = ScrollableGridLayoutManager(
            requireActivity(),
            1,
            false,
            4
        )
    }

    /**
     * Rebuilds both lists from the current standingsState value. The names adapter is replaced by
     * a new StandingsAdapter each time, while the stats adapter is kept and switched between full
     * and condensed mode.
     */
    private fun refreshStandings() {
        val isWestern = westernSelected.value.orFalse()
        if (isWestern) {
            viewModel.progressVisibility.postValue(View.VISIBLE)
            viewModel.errorVisibility.postValue(View.GONE)
            // A null state or data yields empty lists rather than an early return, so both headers
            // are still added.
            val conference = (viewModel.standingsState.value)?.data

            namesRecyclerView?.adapter?.let { (it as StandingsAdapter).clearStandings() }
            statsRecyclerView?.adapter?.let { (it as NbaStandingsAdapter).clearAll() }
            namesRecyclerView?.adapter = StandingsAdapter()
            (statsRecyclerView?.adapter as NbaStandingsAdapter).setCondensed(false)

            // Both conferences go into the same adapters, west first and then east, each under its
            // header string. The cast requires westConf to be an ArrayList at runtime.
            val westArray = conference?.let { it.westConf as ArrayList<TeamStanding> } ?: ArrayList()
            (namesRecyclerView?.adapter as StandingsAdapter?)?.addConferenceStandings(westArray, getString(
                R.string.header_western_conference))
            (statsRecyclerView?.adapter as NbaStandingsAdapter?)?.setStandings(westArray)

            val eastArray = conference?.let { it.eastConf as ArrayList<TeamStanding> } ?: ArrayList()
            (namesRecyclerView?.adapter as StandingsAdapter?)?.addConferenceStandings(eastArray, getString(
                R.string.header_eastern_conference))
            (statsRecyclerView?.adapter as NbaStandingsAdapter?)?.setStandings(eastArray)

            // The count is both team totals plus 4, e.g. 15 and 15 teams give 34.
            statsRecyclerView?.layoutManager = ScrollableGridLayoutManager(
                requireContext(),
                westArray.size + eastArray.size + 4,
                false,
                4
            )
        } else {
            val conference = (viewModel.standingsState.value)?.data
            val istTeamsData = conference?.istData
            // Null or empty istData leaves the old lists in place and shows the error view.
            if (!istTeamsData.isNullOrEmpty()) {
                viewModel.progressVisibility.postValue(View.VISIBLE)
                viewModel.errorVisibility.postValue(View.GONE)

                namesRecyclerView?.adapter?.let { (it as StandingsAdapter).clearStandings() }
                statsRecyclerView?.adapter?.let { (it as NbaStandingsAdapter).clearAll() }
                namesRecyclerView?.adapter = StandingsAdapter()
                (statsRecyclerView?.adapter as NbaStandingsAdapter).setCondensed(true)

                // Groups are added in comparator order, each under its group name as header.
                // sortedWith is stable, so groups that compare equal keep their istData order.
                istTeamsData.sortedWith(StandingsConferenceComparator<TeamGroup>()).forEach { teamGroup ->
                    (namesRecyclerView?.adapter as StandingsAdapter?)?.addConferenceStandings(teamGroup.teams as ArrayList<TeamStanding>, teamGroup.group)
                    (statsRecyclerView?.adapter as NbaStandingsAdapter?)?.setStandings(teamGroup.teams as ArrayList<TeamStanding>)
                }

                statsRecyclerView?.let {
                    // The count is two per group plus all teams, e.g. 6 groups of 5 teams give 12
                    // + 30 = 42.
                    it.layoutManager = ScrollableGridLayoutManager(
                        requireActivity(),
                        istTeamsData.size.intOrZero() * 2 + istTeamsData.sumOf { it.teams.size }.intOrZero(),
                        false,
                        4
                    )
                }
            } else {
                viewModel.progressVisibility.postValue(View.GONE)
                viewModel.errorVisibility.postValue(View.VISIBLE)
            }
        }

        (statsRecyclerView?.layoutManager as ScrollableGridLayoutManager?)?.setHorizontalScrollEnabled(true)

    }

    private fun onStandingsLoaded(event: Boolean?) {
        // Only true triggers a rebuild. False and null are ignored, so a failed load leaves the
        // last lists showing.
        if (event == true) {
            refreshStandings()
        } else
            Unit
    }

    private fun onConferenceChecked(binding: RadioSelectionBinding, group: RadioGroup, checkedId: Int) {
        // Each check change posts the new flag, which reaches headerEnabled and so redraws when
        // the state is successful.
        westernSelected.postValue(checkedId == binding.maleButton.id)
        analytics.trackPageView(if (checkedId == binding.maleButton.id) "warriors:standings:western-conference" else "warriors:standings:eastern-conference")
    }

    // Orders groups so that the eastern ones come last.
    private class StandingsConferenceComparator<T> : Comparator<T> {
        /**
         * Trace: a "East A" against b "West" gives 1, so a sorts after b. Two East groups, or two
         * others, give 0. The match is case-sensitive, and both arguments are cast to TeamGroup.
         */
        override fun compare(a: T, b: T): Int {
            if ((a as TeamGroup).group.startsWith("East")) {
                if ((b as TeamGroup).group.startsWith("East"))
                    return 0
                else
                    return 1
            } else if ((b as TeamGroup).group.startsWith("East"))
                return -1
            else
                return 0
        }
    }

    /**
     * After a toggle change only a successful state counts, so switching while loading or failed
     * posts false and redraws nothing.
     */
    private fun updateWesternHeader() {
        headerEnabled.postValue(viewModel.standingsState.value?.isSuccess.orFalse())
    }

    /**
     * After a state change, success or idle posts true. An idle state therefore still runs
     * refreshStandings, which draws from whatever data the state holds.
     */
    private fun updateHeaderEnabled() {
        headerEnabled.postValue(viewModel.standingsState.value?.isSuccess.orFalse() || viewModel.standingsState.value?.isIdle.orFalse())
    }
}
