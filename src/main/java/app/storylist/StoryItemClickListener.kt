/*
 * Callback that receives the tapped Story together with the item view that showed it.
 */
package app.storylist

import android.view.View
import com.torsano.domain.entities.stories.Story

interface StoryItemClickListener {
    fun onItemClick(
        story: Story,
        itemView: View,
    )
}
