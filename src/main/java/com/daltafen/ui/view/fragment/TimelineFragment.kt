/*
 * Shows a paged timeline of engagement widgets from a view model shared with the parent fragment.
 * onCreate observes two LiveData streams. Each content session builds a fresh widget adapter, and
 * each nextWidgets resource updates whichever paged adapter the timeline list holds. onCreateView
 * binds the layout, points the list's paging callback at the next page and puts a kept adapter
 * back when the view is rebuilt. Every onResume asks for the first page again, so paging restarts
 * each time the screen returns.
 */
package com.daltafen.ui.view.fragment

import app.ui.adapter.MelmeTixWidgetAdapter
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DividerItemDecoration
import com.daltafen.ui.analytics.Analytics
import com.daltafen.ui.view.custom.PaginatedRecyclerView
import com.daltafen.ui.view.fragment.base.BaseFragment
import com.daltafen.ui.viewmodel.GameModeViewModel
import com.melmetix.engagementsdk.MelmeTixContentSession
import com.melmetix.engagementsdk.MelmeTixWidget
import com.melmetix.engagementsdk.chat.data.remote.MelmeTixPagination
import com.belravel.nba.warriors.R
import app.data2.Resource
import app.databinding.GameModeListBinding
import app.di5.ViewModelFactory
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject
import app.binding.PagedAdapter
import app.tickets.MelmeTixWidgetHolder
import app.binding.SimpleDividerDecoration

class TimelineFragment : BaseFragment() {
    companion object {
        /**
         * Shorthand used by the lifecycle methods. Calling it triggers the lazy lookup, which
         * needs the factory injected in onAttach.
         */
        private fun TimelineFragment.viewModel(): GameModeViewModel {
            return gameModeViewModel
        }

        private fun TimelineFragment.setupAdapter(viewModel: GameModeViewModel, contentSession: MelmeTixContentSession) {
            // A new adapter replaces both the field and the list's adapter on every
            // content-session emission, with twenty items per page.
            MelmeTixWidgetAdapter(viewModel.melmeTixSDK).also {
                adapter = it
                it.pageSize = 20
                // requireView throws if there is no view. Observers registered in onCreate with
                // the fragment as owner only get values once it is started, which comes after
                // onCreateView.
                requireView().findViewById<PaginatedRecyclerView>(R.id.timelineRecyclerView)
                    .apply {
                        adapter = it
                    }
            }
        }

        private fun TimelineFragment.updateAdapter(resource: Resource<List<MelmeTixWidgetHolder<MelmeTixWidget>>>) {
            requireView().findViewById<PaginatedRecyclerView>(R.id.timelineRecyclerView)
                .adapter
                .let { it as PagedAdapter<MelmeTixWidget>? }
                ?.apply {
                    // Success swaps in the whole list, and a null payload becomes an empty one.
                    // Loading removes the loader, and any other state leaves the list unchanged.
                    when {
                        resource.isSuccess -> replaceItems(resource.data ?: emptyList())
                        resource.isLoading -> removeLoader()
                    }
                }
        }
    }

    @Inject
    lateinit var analytics: Analytics

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    /**
     * Kept across view recreation so onCreateView can put the same adapter on the new list.
     */
    private var adapter: MelmeTixWidgetAdapter? = null

    /**
     * Scoped to the parent fragment, so the parent and this fragment get the same instance.
     * requireParentFragment throws if there is no parent.
     */
    private val gameModeViewModel: GameModeViewModel by lazy {
        requireParentFragment().let {
            ViewModelProvider(it, viewModelFactory).get(GameModeViewModel::class.java)
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Fills viewModelFactory, which the lazy view model needs on first access.
        AndroidSupportInjection.inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Recorded before super.onCreate. If gswActivity is null, nothing is recorded.
        gswActivity?.appendClassTrail(TimelineFragment::class.simpleName)
        super.onCreate(savedInstanceState)
        val viewModel = viewModel()
        viewModel.contentSession.observe(this) { contentSession ->
            setupAdapter(viewModel, contentSession)
        }

        viewModel.nextWidgets.observe(this) { resource ->
            updateAdapter(resource)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return DataBindingUtil.inflate<GameModeListBinding>(
            inflater,
            R.layout.fragment_timeline,
            container,
            false
        )?.also {
            it.gameModeViewModel = gameModeViewModel
            it.lifecycleOwner = this
            (it.recyclerView).apply {
                // The list calls this when it needs more items, and it requests the next page.
                apiCallBack = { viewModel().loadPage(MelmeTixPagination.NEXT) }
                // Reattaches only when widgets are already loaded, the new list has no adapter and
                // an earlier adapter still exists. This happens, for example, when the view is
                // rebuilt while the fragment stays alive.
                if (gameModeViewModel.widgets.value != null && this.adapter == null && this@TimelineFragment.adapter != null) {
                    adapter = this@TimelineFragment.adapter
                }
                val decor = SimpleDividerDecoration(context, DividerItemDecoration.VERTICAL)
                val drawable = this@TimelineFragment.resources.getDrawable(R.drawable.transit_section_separator, null)
                decor.setDrawable(drawable)
                addItemDecoration(decor)
            }
        }?.root
    }

    override fun onResume() {
        super.onResume()
        // Runs on each resume and reloads from the first page.
        viewModel().loadPage(MelmeTixPagination.FIRST)
    }
}
