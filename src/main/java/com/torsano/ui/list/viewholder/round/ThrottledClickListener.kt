/*
 * Drops clicks within interval milliseconds of the last accepted one; accepted clicks reset the
 * holder's views and pass the view's story id tag to action.
 */
package com.torsano.ui.list.viewholder.round

import android.os.SystemClock
import android.view.View
import com.torsano.R

internal class ThrottledClickListener(
    private val interval: Long,
    private val holder: StoryItemRoundViewHolder,
    private val action: (storyId: String, containerView: View) -> Unit,
) : View.OnClickListener {
    /**
     * Starts at zero, so the first click passes.
     */
    private var lastClickTime: Long = 0

    override fun onClick(v: View) {
        val now = SystemClock.elapsedRealtime()
        if (now - lastClickTime < interval) {
            return // Ignore if not enough time has passed
        }
        holder.resetViews()
        (v.getTag(R.id.storyteller_story_id_tag) as? String)?.let { storyId ->
            action(storyId, holder.containerView)
        }
        // Set even without a String tag; rejected clicks never extend the window.
        lastClickTime = now
    }
}
