package app.search

import androidx.recyclerview.widget.DiffUtil

/**
 * Diff callback comparing the old suggestions with the view model's current ones.
 *
 * @param oldList The old list of suggestions.
 * @param viewModel The view model to provide the new list of suggestions.
 */
class SuggestionDiffCallback(
    oldList: ArrayList<String>,
    private val viewModel: SearchViewModel,
) : DiffUtil.Callback() {
    /**
     * The new list is read from viewModel.suggestions on every call, so it must stay unchanged
     * while the diff runs.
     */
    private val oldList: List<String> = oldList

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return oldList[oldItemPosition] == viewModel.suggestions.value[newItemPosition]
    }

    /**
     * Suggestions carry no id, so both item identity and content comparisons use plain string
     * equality.
     */
    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return oldList[oldItemPosition] == viewModel.suggestions.value[newItemPosition]
    }

    override fun getNewListSize(): Int {
        return viewModel.suggestions.value.size
    }

    override fun getOldListSize(): Int {
        return oldList.size
    }
}
