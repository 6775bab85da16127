/*
 * Support screen with two tabs, arena feedback and ticket support, in a ViewPager paired with a
 * TabLayout. The starting tab comes from the optional "landingPage" argument, which is read in
 * onCreate before the view is built. The view model is started in onCreate. Its resultState is
 * observed with an empty body, which keeps that LiveData active while the fragment is started.
 */
package com.daltafen.ui.view.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import app.databinding.ViewPagerTabsBinding
import com.daltafen.ui.view.fragment.base.BaseTopBarFragment
import com.belravel.nba.warriors.R
import app.viewmodel.SupportFeedbackViewModel
import app.ui.adapter.SupportPagerAdapter
import javax.inject.Inject
import app.di5.ViewModelFactory
import dagger.android.support.AndroidSupportInjection

class SendFeedbackFragment : BaseTopBarFragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    private val viewModel: SupportFeedbackViewModel by lazy {
        ViewModelProvider(this, viewModelFactory).get(SupportFeedbackViewModel::class.java)
    }
    /**
     * Stays 0, the first tab, when no arguments are passed.
     */
    private var landingPage: Int = 0

    override fun onAttach(context: Context) {
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        gswActivity?.appendClassTrail(SendFeedbackFragment::class.simpleName)
        super.onCreate(savedInstanceState)
        // Bundle.getInt returns 0 when the key is missing, so a bundle without "landingPage" also
        // opens the first tab.
        arguments?.let { landingPage = it.getInt("landingPage") }
        viewModel.resultState.observe(this) { }
        viewModel.start()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        val binding = DataBindingUtil.inflate<ViewPagerTabsBinding>(inflater, R.layout.fragment_send_feedback, container, false)

        binding.apply {
            lifecycleOwner = this@SendFeedbackFragment
            // The qualified this is needed because inside apply the bare name viewModel refers to
            // the binding's property.
            viewModel = this@SendFeedbackFragment.viewModel

            val tabs = listOf(getString(R.string.arena_feedback),
                getString(R.string.ticket_support)
            )

            // The list order fixes the tab positions: 0 is arena feedback and 1 is ticket support.
            // Child pages live in childFragmentManager because they are nested in this fragment.
            viewPager.adapter = SupportPagerAdapter(childFragmentManager, tabs)

            tabLayout.setupWithViewPager(viewPager)

            this@SendFeedbackFragment.setupTopBarWithTitleOnly(getString(R.string.support_title), this.getRoot())
            // Only values of 2 or more are reset. For example, 1 selects ticket support, while 3
            // falls back to arena feedback.
            this.viewPager.currentItem = if(landingPage < 2) landingPage else 0

            this@SendFeedbackFragment.setCloseButtonIcon(R.drawable.ic_back_arrow, this.getRoot())
        }

        return binding.root
    }

}
