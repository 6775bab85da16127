/*
 * Feeds ViewPager2 one ClipFragment per entry of currentList, which onPagesChanged rebuilds from
 * the view model's pages and diffs against the old list. Item ids are entry hashes rather than
 * positions. Non-embedded pagers get one cached LoopingScrollListener attached to their
 * RecyclerView.
 */
package app.pager

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.torsano.domain.entities.clips.Clip
import app.flow.factory.Endpoint
import app.inject.withArguments
import com.torsano.pager.ClipFragment

internal class ClipPagerAdapter(
  private val scope: Endpoint,
  private val shouldShowBackButton: Boolean,
  private val isEmbedded: Boolean,
  fragment: Fragment
) : FragmentStateAdapter(fragment), PageListListener {
  var currentList: List<RollingClip> = emptyList()
  private var loopingScrollListener: LoopingScrollListener? = null

  override fun getItemCount(): Int = currentList.size

  /**
   * containsItem must accept exactly the ids getItemId returns, or FragmentStateAdapter discards
   * fragments it still needs.
   */
  override fun getItemId(position: Int): Long = currentList[position].hash

  override fun containsItem(itemId: Long): Boolean {
    return currentList.map(RollingClip::hash).contains(itemId)
  }

  /**
   * A null list counts as empty, and non-Clip elements are dropped.
   */
  override fun onPagesChanged(list: List<*>?) {
    // The view model hands the clips; embedded pagers do not loop, so they get no fake ends.
    val value = RollingClip.of(list.orEmpty().filterIsInstance<Clip>(), looping = !isEmbedded)
    // currentList is swapped before dispatching, so the adapter reads the new list when the diff
    // notifies it.
    val oldList = currentList
    currentList = value
    DiffUtil.calculateDiff(ItemDiffCallback(oldList, currentList)).dispatchUpdatesTo(this)
  }

  override fun createFragment(position: Int): Fragment {
    val clip = currentList[position].clip
    val isFake = currentList[position].isFake
    // All the fragment needs goes into its arguments, so it can be rebuilt from saved state.
    return ClipFragment().withArguments(
      "ARG_SCOPE_ID" to scope,
      "ARG_CLIP_ID" to clip.id,
      "ARG_CLIP_IS_FAKE" to isFake,
      "ARG_CLIP_IS_EMBEDDED" to isEmbedded,
      "ARG_CLIP_IS_BACK_ENABLED" to shouldShowBackButton
    )
  }

  override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
    super.onAttachedToRecyclerView(recyclerView)
    if (!isEmbedded) {
      // The listener is created once, cached and reused; the layout manager must be a
      // LinearLayoutManager.
      recyclerView.addOnScrollListener(loopingScrollListener
        ?: LoopingScrollListener(layoutManager = recyclerView.layoutManager as LinearLayoutManager)
          .also {
            loopingScrollListener = it
          })
    }
  }

  override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
    super.onDetachedFromRecyclerView(recyclerView)
    recyclerView.removeOnScrollListener(loopingScrollListener
      ?: LoopingScrollListener(layoutManager = recyclerView.layoutManager as LinearLayoutManager)
        .also {
          loopingScrollListener = it
        })
  }

  /**
   * Gives the position of the first non-fake entry with the clip's id, or null when there is none.
   */
  fun indexOfClip(clip: Clip) =
    currentList.indexOfFirst { it.clip.id == clip.id && !it.isFake }.takeIf { it != -1 }
}
