/*
 * Shows search suggestion strings in a RecyclerView and keeps the shown list in items. On attach
 * it opens a child coroutine scope and collects the view model's suggestions there. For each new
 * list it diffs against items, dispatches the changes to the adapter, then replaces items. Each
 * bound holder gets the same scope. Recycling cancels a holder's bindJob, and detaching cancels
 * the whole scope.
 */
package app.search

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.analytics2.SearchTracker
import app.databinding.SuggestionBinding
import com.torsano.theme.UiTheme
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.transformLatest

class SearchAdapter(
    internal val searchViewModel: SearchViewModel,
    private val parentScope: LifecycleCoroutineScope,
    private val theme: UiTheme.Theme,
    private val tracker: SearchTracker,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    internal val items: ArrayList<String> = ArrayList()
    internal val diffCallback = SuggestionDiffCallback(items, searchViewModel)

    /**
     * Null until the first attach, so onBindViewHolder fails with IllegalStateException if it runs
     * before onAttachedToRecyclerView.
     */
    private var scope: CoroutineScope? = null

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)

        // A reattach cancels the earlier scope, so an older suggestions collector does not keep
        // writing into items.
        scope?.cancel()
        // Child scope of the parent, so this adapter's work can be cancelled on its own
        scope = CoroutineScope(parentScope.coroutineContext + SupervisorJob(parentScope.coroutineContext[Job]))

        // transformLatest cancels the block for a previous list when a newer one arrives, and only
        // the latest list is diffed and applied.
        searchViewModel.suggestions
            .transformLatest { newItems ->
                val callback = object : DiffUtil.Callback() {
                    override fun getOldListSize(): Int = items.size

                    override fun getNewListSize(): Int = newItems.size

                    // Comparisons go to diffCallback, which receives only the old and new
                    // positions, not newItems itself.
                    override fun areItemsTheSame(
                        oldItemPosition: Int,
                        newItemPosition: Int
                    ): Boolean = diffCallback.areItemsTheSame(oldItemPosition, newItemPosition)

                    override fun areContentsTheSame(
                        oldItemPosition: Int,
                        newItemPosition: Int
                    ): Boolean = diffCallback.areContentsTheSame(oldItemPosition, newItemPosition)
                }
                // Passing false turns off move detection, so reorders are reported as removals and
                // insertions.
                val result = DiffUtil.calculateDiff(callback, false)

                result.dispatchUpdatesTo(this@SearchAdapter)

                // items is replaced only after the diff, so getOldListSize and the position
                // lookups see the previous list while the diff is computed.
                items.clear()
                items.addAll(newItems)
                emit(Unit)
            }
            .launchIn(checkNotNull(scope) { "Scope is not attached" })
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val holderSearch = holder as SuggestionViewHolder
        val item = items[position]

        // Holders receive the adapter's scope, so anything they launch in it stops when the
        // adapter detaches.
        holderSearch.bind(checkNotNull(scope) { "Scope is not attached" }, searchViewModel, item)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = SuggestionBinding.inflate(inflater, parent, false)
        return SuggestionViewHolder(binding, theme, tracker)
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        val holderSearch = holder as SuggestionViewHolder
        super.onViewRecycled(holderSearch)
        // Stops the work bind started for the old item before the holder is reused for another
        // position.
        holderSearch.bindJob?.cancel()
    }

    override fun getItemCount(): Int = items.size

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)

        // Ends the suggestions collection and every coroutine launched in scope; a later attach
        // creates a fresh scope.
        scope?.cancel()
    }
}
