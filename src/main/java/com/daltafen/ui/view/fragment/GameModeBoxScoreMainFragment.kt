/*
 * Inflates the main box score layout and binds it to the GameModeViewModel owned by the parent
 * fragment, so this page and its sibling pages read the same state. The Dagger injection in
 * onAttach has to run before the lazy view model is first read in onCreateView, because the
 * factory is a lateinit field.
 */
package com.daltafen.ui.view.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import app.databinding.ScoreboardBindingBase
import app.di5.ViewModelFactory
import com.daltafen.ui.view.fragment.base.BaseFragment
import com.daltafen.ui.viewmodel.GameModeViewModel
import com.belravel.nba.warriors.R
import javax.inject.Inject
import dagger.android.support.AndroidSupportInjection

class GameModeBoxScoreMainFragment : BaseFragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    private val gameModeViewModel: GameModeViewModel by lazy {
        ViewModelProvider(requireParentFragment(), viewModelFactory)[GameModeViewModel::class.java]
    }

    override fun onAttach(context: Context) {
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val binding: ScoreboardBindingBase = DataBindingUtil.inflate(
            inflater, R.layout.fragment_game_mode_box_score_main, container, false
        )
        binding.gameModeViewModel = gameModeViewModel
        // With the fragment as lifecycle owner, LiveData bound in the layout updates the views
        // while this fragment is active.
        binding.lifecycleOwner = this
        return binding.root
    }
}
