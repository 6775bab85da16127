/*
 * Shows the discount history screen. It injects a factory and uses it to get a DiscountsViewModel
 * scoped to this fragment, which it starts once in onCreate. The view model is then bound to a
 * list layout with a title-only top bar and a DiscountAdapter whose click handler does nothing.
 */
package com.daltafen.ui.view.fragment

import app.ui.adapter.DiscountAdapter
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.daltafen.ui.view.fragment.base.BaseTopBarFragment
import com.belravel.nba.warriors.R
import app.databinding.ListLayoutBinding
import app.di5.ViewModelFactory
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject
import app.viewmodel.DiscountsViewModel

class DiscountHistoryFragment : BaseTopBarFragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    /**
     * Created on first access, which happens in onCreate, after onAttach has injected
     * viewModelFactory.
     */
    private val discountHistoryViewModel by lazy {
        ViewModelProvider(this, viewModelFactory).get(DiscountsViewModel::class.java)
    }

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach, so viewModelFactory is set before anything reads
        // the lazy view model.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        gswActivity?.appendClassTrail(DiscountHistoryFragment::class.simpleName)
        super.onCreate(savedInstanceState)
        // Started in onCreate rather than onCreateView, so it runs once per fragment instance even
        // when the view is rebuilt.
        discountHistoryViewModel.start()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val binding = DataBindingUtil.inflate<ListLayoutBinding>(
            inflater,
            R.layout.fragment_discount_history,
            container,
            false
        )

        binding?.apply {
            // The binding needs a lifecycle owner before it can observe LiveData exposed by the
            // bound view model.
            lifecycleOwner = this@DiscountHistoryFragment
            listViewModel = discountHistoryViewModel

            setupTopBarWithTitleOnly(
                title = getString(R.string.promotion_history),
                rootView = root
            )

            val discountAdapter = DiscountAdapter {}

            list.adapter = discountAdapter
        }

        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
