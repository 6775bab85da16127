/*
 * Shows the first leaderboard of the current game mode in a list. Data arrives through a chain of
 * LiveData observers on a GameModeViewModel shared with the parent fragment. A content session
 * triggers a leaderboard fetch, and a successful result triggers fetches of that board's first
 * entries and of the current user's entry. The resulting entries and profile then fill a new
 * adapter. Observers are tied to the fragment's own lifecycle in onCreate, while the adapter is
 * detached in onDestroyView and reattached in onResume.
 */
package com.daltafen.ui.view.fragment

import androidx.recyclerview.widget.RecyclerView
import app.ui.adapter.LeaderboardAdapter
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.daltafen.ui.analytics.Analytics
import com.daltafen.ui.view.fragment.base.BaseFragment
import com.daltafen.ui.viewmodel.GameModeViewModel
import com.belravel.nba.warriors.R
import app.databinding.GameModeContentBinding
import app.di5.ViewModelFactory
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject
import listener.TermsAndConditionsListener
import app.data3.stringOrEmpty

class LeaderBoardFragment : BaseFragment(), TermsAndConditionsListener {
    /**
     * Looked up by id on every access through requireView, so it throws if read while the fragment
     * has no view.
     */
    private val leaderBoardRecyclerView: RecyclerView
        get() = requireView().requireViewById(R.id.leaderBoardRecyclerView)


    companion object

    @Inject
    lateinit var analytics: Analytics

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    private val gameModeViewModel: GameModeViewModel by lazy {
        // requireParentFragment throws if this fragment is not nested; because it is keyed on the
        // parent, the instance is shared with the parent and its other children.
        ViewModelProvider(requireParentFragment(), viewModelFactory)[GameModeViewModel::class.java]
    }

    private lateinit var leaderBoardAdapter: LeaderboardAdapter

    override fun onAttach(context: Context) {
        super.onAttach(context)
        AndroidSupportInjection.inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        gswActivity?.appendClassTrail(LeaderBoardFragment::class.simpleName)
        super.onCreate(savedInstanceState)
        with(gameModeViewModel) {
            contentSession.observe(this@LeaderBoardFragment) {
                // Example: when gameWithList holds data whose second list starts with an item,
                // that item's programId is used; otherwise the stringOrEmpty fallback is passed.
                fetchLeaderBoards(
                    programId = gameWithList.value?.data?.second?.firstOrNull()?.programId.stringOrEmpty()
                )
            }
            leaderBoards.observe(this@LeaderBoardFragment) {
                // Failed results are ignored, so the entry fetches run only after a successful
                // leaderboard list.
                if (it.isSuccess) {
                    it.data?.firstOrNull()?.id.stringOrEmpty().let { leaderBoardId ->
                        fetchLeaderBoardEntriesFirst(leaderBoardId)
                        fetchCurrentUserLeaderBoardEntry(leaderBoardId)
                    }
                }
            }
            entriesWithProfile.observe(this@LeaderBoardFragment) {
                if (it.first.isNotEmpty()) {
                    // A new adapter is built and attached on every non-empty emission.
                    // onResume attaches the latest one.
                    leaderBoardAdapter = LeaderboardAdapter(it.second)
                    leaderBoardAdapter.setData(it.first)
                    leaderBoardRecyclerView.adapter =
                        leaderBoardAdapter
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val binding: GameModeContentBinding? = DataBindingUtil.inflate(
            inflater, R.layout.fragment_leader_board, container, false
        )
        return binding?.let {
            // Lets LiveData bound in the layout update with this fragment; listener routes the
            // layout's terms action to showTermsAndConditions.
            it.lifecycleOwner = this
            it.listener = this
            it.gameModeViewModel = gameModeViewModel
            it.root
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Detaches the adapter so the list drops it along with the view; the fragment keeps
        // leaderBoardAdapter for onResume.
        leaderBoardRecyclerView.adapter = null
    }

    override fun onResume() {
        super.onResume()
        analytics.trackScreenView(this, "Game Mode - LeaderBoard")
        if (::leaderBoardAdapter.isInitialized) {
            leaderBoardRecyclerView.adapter = leaderBoardAdapter
        }
    }

    override fun showTermsAndConditions() {
        // Passes the same terms link as both halves of the pair.
        gswActivity?.gswNavigator?.openWebView(
            "",
            "https://www.sportsclub.example/app/game-mode-terms-conditions" to
                "https://www.sportsclub.example/app/game-mode-terms-conditions"
        )
    }
}
