/*
 * A diff callback over two story lists that matches stories by id.
 */
package app.pager

import androidx.recyclerview.widget.DiffUtil
import com.torsano.domain.entities.stories.Story

internal class StoryDiffCallback(
    val oldStories: List<Story>,
    val newStories: List<Story>
) : DiffUtil.Callback() {
    override fun getOldListSize() = oldStories.size
    override fun getNewListSize() = newStories.size

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return oldStories[oldItemPosition].id == newStories[newItemPosition].id
    }

    /**
     * Content equality also compares only ids, so a story whose id is unchanged never counts as
     * changed, even when its other fields differ.
     */
    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return oldStories[oldItemPosition].id == newStories[newItemPosition].id
    }

}
