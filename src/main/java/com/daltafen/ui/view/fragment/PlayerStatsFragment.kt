/*
 * Shows a player's statistics as a styled line chart plus four stats tables, all bound to a
 * PlayerStatsViewModel shared through the parent fragment. Injection happens in onAttach. onCreate
 * starts observing nextPageNumber. onCreateView inflates the layout, binds the view model and
 * gives each RecyclerView its layout manager and adapter. Each non-null nextPageNumber value
 * rebuilds the playerStatsGrid grid with that value as its rows.
 */
package com.daltafen.ui.view.fragment

import app.ui.adapter.StatsTableAdapter
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.daltafen.ui.analytics.Analytics
import com.daltafen.ui.utils.styleLineChart
import com.daltafen.ui.view.custom.ScrollableGridLayoutManager
import com.daltafen.ui.view.fragment.base.BaseFragment
import com.belravel.nba.warriors.R
import app.databinding.StatsChartBinding
import app.di5.ViewModelFactory
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject
import app.viewmodel.GridSpans
import app.viewmodel.PlayerStatsViewModel

class PlayerStatsFragment : BaseFragment() {
    @Inject
    lateinit var analytics: Analytics

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    /**
     * Scoped to the parent fragment, so this fragment shares one instance with it. It is created
     * on first access in onCreate, after onAttach has injected viewModelFactory.
     * requireParentFragment throws if there is no parent fragment.
     */
    private val playerStatsViewModel by lazy {
        ViewModelProvider(
            requireParentFragment(),
            viewModelFactory
        )[PlayerStatsViewModel::class.java]
    }

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach so the injected fields are set before any later
        // lifecycle step reads them.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        gswActivity?.appendClassTrail(PlayerStatsFragment::class.simpleName)
        super.onCreate(savedInstanceState)

        // The fragment itself is the lifecycle owner, so this observer stays registered from
        // onCreate until the fragment is destroyed, not just while the view exists.
        playerStatsViewModel.nextPageNumber.observe(this, Observer { numberOfColumns ->
            updateGridColumns(numberOfColumns)
        })
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding: StatsChartBinding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_player_stats,
            container,
            false
        )

        with(binding) {
            lifecycleOwner = this@PlayerStatsFragment
            chartViewModel = this@PlayerStatsFragment.playerStatsViewModel
            lineChart.styleLineChart()
            // The third and second tables use a fixed two-column vertical grid with sticky-column
            // adapters, and nested scrolling is turned off for them below. The fourth and first
            // use ScrollableGridLayoutManager with four visible columns.
            thirdRecyclerView.layoutManager =
                GridLayoutManager(requireContext(), 2, RecyclerView.VERTICAL, false)
            thirdRecyclerView.adapter =
                StatsTableAdapter(stickyColumns = true, footerEnabled = false, rows = 6)

            fourthRecyclerView.layoutManager =
                ScrollableGridLayoutManager(
                    requireContext(),
                    rows = GridSpans.fullSpan,
                    reverseLayout = false,
                    visibleColumns = 4
                )
            fourthRecyclerView.adapter =
                StatsTableAdapter(stickyColumns = false, footerEnabled = false, rows = GridSpans.fullSpan)

            secondRecyclerView.layoutManager =
                GridLayoutManager(requireContext(), 2, RecyclerView.VERTICAL, false)
            secondRecyclerView.adapter = StatsTableAdapter(stickyColumns = true, footerEnabled = true)

            // span is left at its default here
            firstRecyclerView.layoutManager =
                ScrollableGridLayoutManager(requireContext(), reverseLayout = false, visibleColumns = 4)
            firstRecyclerView.adapter = StatsTableAdapter(stickyColumns = false, footerEnabled = true)

            ViewCompat.setNestedScrollingEnabled(thirdRecyclerView, false)
            ViewCompat.setNestedScrollingEnabled(secondRecyclerView, false)
        }

        return binding.root
    }

    private fun updateGridColumns(numberOfColumns: Int?) {
        // A null emission leaves the grid as it is. Otherwise a new layout manager and a new
        // adapter are both built, e.g. an emission of 3 passes rows = 3 to each.
        numberOfColumns?.let { columns ->
            val rvBackGamesLog: RecyclerView = requireView().findViewById(R.id.playerStatsGrid)
            rvBackGamesLog.apply {
                layoutManager = ScrollableGridLayoutManager(
                    requireContext(),
                    rows = columns,
                    reverseLayout = false,
                    visibleColumns = 4
                )
                adapter = StatsTableAdapter(stickyColumns = false, footerEnabled = false, rows = columns)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Sent on every resume, so each return to this screen is reported again.
        analytics.trackScreenView(this, "Player Statistics")
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
