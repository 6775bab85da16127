/*
 * Lists the user's parking reservations through a data-bound RecyclerView under a titled top bar.
 * The view model is created lazily after injection and started in onCreate. The binding's
 * viewModel variable is set so the layout reads from it. Tapping an item opens a web view through
 * the activity's navigator.
 */
package com.daltafen.ui.view.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider

import app.ui.adapter.ParkingAdapter
import app.databinding.RecyclerBinding
import dagger.android.support.AndroidSupportInjection
import app.di5.ViewModelFactory
import app.viewmodel.ParkingOrdersViewModel

import com.daltafen.ui.view.fragment.base.BaseTopBarFragment
import com.belravel.nba.warriors.R

import javax.inject.Inject

class ParkingHistoryFragment : BaseTopBarFragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    override fun onAttach(context: Context) {
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    /**
     * Lazy, so the factory is read only after injection in onAttach.
     */
    private val viewModel by lazy {
        ViewModelProvider(this, viewModelFactory).get(ParkingOrdersViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        gswActivity?.appendClassTrail(ParkingHistoryFragment::class.simpleName)

        super.onCreate(savedInstanceState)
        viewModel.start()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val binding = DataBindingUtil.inflate<RecyclerBinding>(
            inflater, R.layout.fragment_parking_history,
            container, false
        )

        binding?.run {
            lifecycleOwner = this@ParkingHistoryFragment

            // Inside binding.run, the bare viewModel is the binding's variable, so the fragment's
            // instance is named explicitly.
            viewModel = this@ParkingHistoryFragment.viewModel

            setupTopBarWithTitleOnly(getString(R.string.parking_reservations), root)

            recyclerView.adapter = ParkingAdapter {
                // The adapter hands back a nullable string. It fills both parts of the pair, with
                // null becoming two empty strings, and the title argument is empty.
                gswActivity?.gswNavigator?.openWebView("", it.orEmpty() to it.orEmpty())
            }
        }
        // Returns null when inflation yields no binding.
        return binding?.root
    }

    override fun onDestroyView() {

        super.onDestroyView()

    }
}
