/*
 * Supplies a ViewPager2 with one fragment per story page. onPagesChanged replaces the page list
 * and dispatches a DiffUtil result from PageDiffCallback, so only changed positions are notified.
 * Item ids are hashes of page ids, and containsItem uses the same hash so FragmentStateAdapter can
 * tell which saved fragments still belong. createFragment picks the fragment class by page type
 * and passes scope, story and page ids as arguments.
 */
package app.pager

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.DiffUtil
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.flow.factory.Endpoint
import app.inject.withArguments
import com.torsano.domain.entities.PlaybackMode
import com.torsano.domain.entities.pages.Page
import com.torsano.engagement.EngagementFragment
import com.torsano.engagement.ImagePageFragment
import com.torsano.engagement.QuizFragment
import com.torsano.engagement.StoryPageFragment

class PageFragmentAdapter(
    private val scope: Endpoint,
    private val storyId: String,
    private val playbackMode: PlaybackMode,
    fragment: Fragment,
) : FragmentStateAdapter(fragment.childFragmentManager, fragment.viewLifecycleOwner.lifecycle), PageListListener {

    /**
     * Replaced as a whole in onPagesChanged; the previous value is kept only for diffing.
     */
    var pages: List<Page> = emptyList()

    override fun onPagesChanged(list: List<*>?) {
        @Suppress("UNCHECKED_CAST")
        val pages = list as List<Page>
        val old = this.pages
        // Assigned before dispatch so getItemCount and createFragment, called from the update
        // callbacks, already see the new list.
        this.pages = pages

        val diffCallback = PageDiffCallback(old, pages)
        val diffResult = DiffUtil.calculateDiff(diffCallback)
        diffResult.dispatchUpdatesTo(this)
    }

    override fun containsItem(itemId: Long): Boolean {
        // Must hash exactly like getItemId, or FragmentStateAdapter would discard fragments whose
        // pages are still present; each call maps the whole list.
        return pages.map { it.id.hashCode().toLong() }.contains(itemId)
    }

    override fun createFragment(position: Int): Fragment {
        val page = pages[position]
        // Dispatch on the declaration order of the page type; unknown types get an empty fragment
        return when (page.type.ordinal) {
            // Types 0 and 1 receive scope, story and page ids only.
            0 ->
                StoryPageFragment()
                    .withArguments(
                        "ARG_SCOPE_ID" to scope,
                        "ARG_STORY_ID" to storyId,
                        "ARG_PAGE_ID" to page.id,
                    )

            1 ->
                ImagePageFragment()
                    .withArguments(
                        "ARG_SCOPE_ID" to scope,
                        "ARG_STORY_ID" to storyId,
                        "ARG_PAGE_ID" to page.id,
                    )

            // Types 2 and 3 additionally receive the playback mode value.
            2 ->
                EngagementFragment()
                    .withArguments(
                        "ARG_SCOPE_ID" to scope,
                        "ARG_STORY_ID" to storyId,
                        "ARG_PAGE_ID" to page.id,
                        "ARG_PLAYBACK_MODE" to playbackMode.mode,
                    )

            3 ->
                QuizFragment()
                    .withArguments(
                        "ARG_SCOPE_ID" to scope,
                        "ARG_STORY_ID" to storyId,
                        "ARG_PAGE_ID" to page.id,
                        "ARG_PLAYBACK_MODE" to playbackMode.mode,
                    )

            else -> Fragment()
        }
    }

    override fun getItemCount(): Int {
        return pages.size
    }

    override fun getItemId(position: Int): Long {
        // The page id's hashCode widened to Long stays the same for a page across updates while
        // its id is unchanged.
        return pages[position].id.hashCode().toLong()
    }
}
