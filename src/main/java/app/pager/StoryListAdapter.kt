/*
 * Supplies an activity-hosted ViewPager2 with one PagerFragment per story. It swaps the story list
 * in onPagesChanged and dispatches a StoryDiffCallback DiffUtil result. Hashed story ids serve as
 * item ids, and stories without pages get an empty placeholder fragment.
 */
package app.pager

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.DiffUtil
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.flow.factory.Endpoint
import app.inject.withArguments
import com.torsano.domain.entities.PlaybackMode
import com.torsano.domain.entities.stories.Story
import com.torsano.pager.PagerFragment

class StoryListAdapter(
    private val scope: Endpoint,
    private val playbackMode: PlaybackMode,
    fragmentActivity: FragmentActivity,
) : FragmentStateAdapter(fragmentActivity), PageListListener {

    /**
     * Replaced as a whole on each update; the old list is used only for diffing.
     */
    internal var stories: List<Story> = emptyList()

    override fun onPagesChanged(list: List<*>?) {
        @Suppress("UNCHECKED_CAST")
        val pages = list as List<Story>
        val old = this.stories
        // Set before dispatch so the adapter callbacks see the new size and contents.
        this.stories = pages

        val diffCallback = StoryDiffCallback(old, pages)
        val diffResult = DiffUtil.calculateDiff(diffCallback)
        diffResult.dispatchUpdatesTo(this)
    }

    override fun containsItem(itemId: Long): Boolean {
        // Must match getItemId's hashing so saved fragments of surviving stories are kept.
        return stories.map { it.id.hashCode().toLong() }.contains(itemId)
    }

    override fun createFragment(position: Int): Fragment {
        val story = stories[position]
        return when {
            // A story with no pages gets a bare Fragment, so that slot shows nothing.
            story.pages.isEmpty() -> Fragment()

            else -> PagerFragment()
                .withArguments(
                    "ARG_SCOPE_ID" to scope,
                    "ARG_STORY_ID" to story.id,
                    "ARG_PLAYBACK_MODE" to playbackMode.mode,
                )
        }
    }

    override fun getItemCount(): Int {
        return stories.size
    }

    override fun getItemId(position: Int): Long {
        // The story id's hashCode as Long, stable while the story's id is unchanged.
        return stories[position].id.hashCode().toLong()
    }
}
