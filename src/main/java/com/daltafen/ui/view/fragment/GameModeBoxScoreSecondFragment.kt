/*
 * Builds the second game mode box score page by inflating a layout bound to a BoxScoreViewModel
 * and a GameModeViewModel. Both models are owned by the parent fragment, so sibling pages share
 * them. The team radio toggle writes into the shared model's awayToggle, and the three lists get
 * their adapters here while the layout binding supplies their data. Injection in onAttach has to
 * come before the first read of either lazy view model.
 */
package com.daltafen.ui.view.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import app.databinding.FragmentGameModeBoxScoreSecondBinding
import app.di5.ViewModelFactory
import app.ui.adapter.DnpAdapter
import app.ui.adapter.StatsTableAdapter3
import app.viewmodel.BoxScoreViewModel
import com.daltafen.ui.view.custom.ScrollableGridLayoutManager
import com.daltafen.ui.view.fragment.base.BaseFragment
import com.daltafen.ui.viewmodel.GameModeViewModel
import com.belravel.nba.warriors.R
import javax.inject.Inject
import dagger.android.support.AndroidSupportInjection

class GameModeBoxScoreSecondFragment : BaseFragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    private val viewModel: BoxScoreViewModel by lazy {
        ViewModelProvider(requireParentFragment(), viewModelFactory)[BoxScoreViewModel::class.java]
    }
    private val gameModeViewModel: GameModeViewModel by lazy {
        ViewModelProvider(requireParentFragment(), viewModelFactory)[GameModeViewModel::class.java]
    }

    override fun onAttach(context: Context) {
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        gswActivity?.appendClassTrail(GameModeBoxScoreSecondFragment::class.simpleName)
        super.onCreate(savedInstanceState)

        // These observers use the fragment itself as owner, so they stay registered until
        // onDestroy rather than following the view's shorter lifecycle.
        viewModel.refreshTrigger.observe(this, ::onUnitObserved)
        viewModel.rowCount.observe(this, ::onIntegerObserved)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val binding: FragmentGameModeBoxScoreSecondBinding =
            DataBindingUtil.inflate(
                inflater,
                R.layout.fragment_game_mode_box_score_second,
                container,
                false
            )
        binding.gameModeViewModel = gameModeViewModel
        binding.gameModeData = viewModel
        binding.lifecycleOwner = this

        binding.teamToggle.setOnCheckedChangeListener { group, checkedId ->
            onRadioChecked(
                this, binding, group, checkedId
            )
        }

        // The left list keeps sticky columns, while the right list scrolls sideways with four
        // columns visible at a time. Both lists show a footer.
        binding.leftList.adapter = StatsTableAdapter3(
            stickyColumns = true,
            footerEnabled = true,
            gameMode = true
        )

        binding.rightList.layoutManager =
            ScrollableGridLayoutManager(requireActivity(), visibleColumns = 4)
        binding.rightList.adapter =
            StatsTableAdapter3(
                stickyColumns = false,
                footerEnabled = true,
                gameMode = true
            )

        binding.benchList.adapter =
            DnpAdapter(gameMode = true)

        return binding.root
    }

    private fun onUnitObserved(unit: Unit){

    }

    private fun onIntegerObserved(value: Int?){

    }

    private fun onRadioChecked(
        fragment: GameModeBoxScoreSecondFragment,
        binding: FragmentGameModeBoxScoreSecondBinding,
        group: RadioGroup?,
        checkedId: Int
    ){
        // The posted value is true only when the left radio button is checked, so checking any
        // other button posts false. postValue delivers it later on the main thread.
        fragment.viewModel.awayToggle.postValue(checkedId == binding.leftRadio.id)
    }
}
