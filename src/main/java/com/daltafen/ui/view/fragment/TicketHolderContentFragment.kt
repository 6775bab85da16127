/*
 * Shows season ticket holder content as a list of modules under a title-only top bar. The view
 * model is obtained through the parent fragment; onCreate connects its error listener, builds one
 * ModuleAdapter from the modules held at that moment, then starts the view model. onCreateView
 * binds the view model, sets up the top bar and attaches that adapter, so the same adapter serves
 * each recreated view. onResume reports a screen view.
 */
package com.daltafen.ui.view.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.ui.adapter.ModuleAdapter
import com.daltafen.ui.analytics.Analytics
import com.daltafen.ui.view.custom.callbacker.HomeModuleCallBacker
import com.daltafen.ui.view.fragment.base.BaseTopBarFragment
import com.belravel.nba.warriors.R
import app.databinding.VideoBinding
import dagger.android.support.AndroidSupportInjection
import app.di5.ViewModelFactory
import app.viewmodel.TicketHolderViewModel
import javax.inject.Inject

class TicketHolderContentFragment : BaseTopBarFragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    @Inject
    lateinit var homeModuleCallBacker: HomeModuleCallBacker

    @Inject
    lateinit var analytics: Analytics

    /**
     * Lazy, so viewModelFactory is injected in onAttach before the first access in onCreate.
     */
    private val contentViewModel by lazy {
        requireParentFragment().appViewModelOf<TicketHolderViewModel>(viewModelFactory)
    }
    lateinit var adapter: ModuleAdapter

    override fun onAttach(context: Context) {
        AndroidSupportInjection.inject(this@TicketHolderContentFragment)
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        gswActivity?.appendClassTrail(TicketHolderContentFragment::class.simpleName)
        super.onCreate(savedInstanceState)
        setErrorListener(contentViewModel.ticketHolderState, contentViewModel)
        // Seeded once from the current homeModules value, or an empty list when it is null.
        adapter = ModuleAdapter(
            contentViewModel.homeModules.get() ?: listOf(),
            homeModuleCallBacker,
            false
        )
        contentViewModel.start()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val v = DataBindingUtil.inflate<VideoBinding>(
            inflater, R.layout.fragment_ticket_holder_content, container, false
        )
        v?.apply {
            // The fragment, not viewLifecycleOwner, is the binding's lifecycle owner.
            lifecycleOwner = this@TicketHolderContentFragment
            viewModel = contentViewModel
            setupTopBarWithTitleOnly(getString(R.string.season_ticket_holder), root)
            // Fixed size tells the list that adapter changes do not alter its own dimensions;
            // nested scrolling stays enabled.
            videoList.setHasFixedSize(true)
            videoList.isNestedScrollingEnabled = true
            videoList.adapter = adapter
        }
        return v?.root
    }

    override fun onResume() {
        super.onResume()
        analytics.trackScreenView(this@TicketHolderContentFragment,"Season Ticket Holder Content Page")

    }

    /**
     * Only calls super; the adapter stays attached.
     */
    override fun onDestroyView() {
        super.onDestroyView()
    }
}
