/*
 * Bottom sheet that renders one of three states from a shared view model: search results, details
 * of a single location, or step-by-step directions. The view model is scoped to the parent
 * fragment, so the sheet and its host read and write the same state. Injection in onAttach has to
 * happen before the lazy view model is first read in onCreateView. LiveData observers set up in
 * onViewCreated redraw the sheet on each new state. The sheet closes itself on a reset event, or
 * when refresh logs a click and asks the view model to select the current location.
 */
package com.daltafen.ui.view.dialog

import app.ui.adapter.GetHereSearchResultAdapter
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.storyteller.callbacks.Refreshable
import com.daltafen.ui.analytics.Analytics
import com.daltafen.ui.utils.fromHtml
import com.daltafen.ui.viewmodel.ChaseGetHereViewModel
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.belravel.nba.warriors.R
import app.databinding.ChaseGetHereBinding
import app.di5.ViewModelFactory
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

class GetHereDialogFragment : BottomSheetDialogFragment(), Refreshable {

    private lateinit var binding: ChaseGetHereBinding

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    /**
     * Uses the parent fragment as the store owner, so the state outlives this sheet;
     * requireParentFragment throws if the sheet has no parent fragment.
     */
    private val viewModel: ChaseGetHereViewModel by lazy {
        ViewModelProvider(this.requireParentFragment(), viewModelFactory).get(
            ChaseGetHereViewModel::class.java
        )
    }

    @Inject
    lateinit var analytics: Analytics

    override fun onAttach(context: Context) {
        // Must run before the viewModel delegate is first evaluated, because that lookup needs
        // viewModelFactory to be set.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater, R.layout.fragment_item_list_dialog, container, false
        )
        binding.viewModel = viewModel
        binding.state = this

        // Without a lifecycle owner, LiveData expressions in the layout would not update.
        binding.lifecycleOwner = this
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.list.layoutManager = LinearLayoutManager(context)
        // Both observers use the fragment, not its view lifecycle, as owner, so they stay
        // registered until the fragment itself is destroyed.
        viewModel.bottomSheetInfo.observe(this) { handleUiState(it) }
        viewModel.resetEvent.observe(this) { dismiss() }
    }


    /**
     * Each branch sets only its own views, so values written by an earlier state, such as the list
     * adapter or infoText, stay until another branch overwrites them.
     */
    private fun handleUiState(state: ChaseGetHereViewModel.BottomSheetState) {

        when (state) {
            is ChaseGetHereViewModel.BottomSheetState.SearchResults -> {
                binding.list.adapter =
                    GetHereSearchResultAdapter(
                        state.results,
                        onItemClick = viewModel::selectPointById
                    )

                binding.subtitleText.text =
                    getString(R.string.get_here_no_search_results, state.query)
                // The no-results text is always formatted with the query, but it only shows when
                // the list is empty: zero results show it, three results hide it.
                binding.subtitleText.visibility =
                    if (state.results.isNotEmpty()) View.GONE else View.VISIBLE
            }

            is ChaseGetHereViewModel.BottomSheetState.LocationDetails -> {
                val location = state.location

                // Subtitle and description are optional, and a null one clears its view; the title
                // is always resolved.
                binding.infoText.text = location.subtitle?.resolve(requireContext())
                binding.footerText.text = location.description?.resolve(requireContext())
                binding.titleText.text = location.title.resolve(requireContext())
            }
            is ChaseGetHereViewModel.BottomSheetState.StepByStepDetails -> {
                // Directions are plain strings that ItemAdapter parses as HTML.
                binding.list.adapter = ItemAdapter(state.directions)
                binding.infoText.text = getString(R.string.directions)
            }
        }
    }

    /**
     * Called through Refreshable; records the click before it switches to the current location and
     * closes the sheet.
     */
    override fun refresh() {
        analytics.trackButtonClick("get directions")

        viewModel.selectCurrentLocation()
        dismiss()
    }

    private inner class ItemAdapter(
        private val items: List<String>
    ) : RecyclerView.Adapter<ItemViewHolder>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {

            val view: View = LayoutInflater.from(requireContext()).inflate(
                R.layout.fragment_item_list_dialog_item, parent, false
            )

            return ItemViewHolder(view)
        }

        override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {

            // Alternate row backgrounds
            if (position % 2 == 0) {
                holder.itemView.setBackgroundColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.gswPrimaryColor
                    )
                )
            } else {
                holder.itemView.setBackgroundColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.backgroundGrayColor
                    )
                )
            }

            // Parsing as HTML means markup in a direction step is rendered instead of shown as raw
            // tags.
            holder.textView.text = fromHtml(items[position])
        }

        override fun getItemCount(): Int = items.size
    }

    private inner class ItemViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        private val container: View = view
        /**
         * The root of the item layout must be a TextView, or this cast throws when a row is
         * created.
         */
        val textView: TextView = view as TextView
    }

    companion object {

    }
}
