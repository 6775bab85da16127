/*
 * Holds a round story tile's views as typed fields: the image container and main image, three
 * border views, the live indicator container with its image and text, a snapshot image and the
 * title views. There is no bind or inflate here; the public constructor takes each view already
 * found under the custom root.
 */
package databinding

import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import com.torsano.ui.common.StorytellerListTextView
import com.torsano.ui.customviews.StoryRoundItemConstraintLayout

/**
 * View binding of a round story tile (R.layout.storyteller_story_item_round).
 */
class StoryItemRoundBinding(
    private val rootView: StoryRoundItemConstraintLayout,
    val storytellerStoryItemImageBorderLive: View,
    val storytellerStoryItemImageBorderPlaceholder: View,
    val storytellerStoryItemImageBorderUnread: View,
    val storytellerStoryItemImageContainer: ConstraintLayout,
    val storytellerStoryItemImageMain: AppCompatImageView,
    val storytellerStoryItemLiveIndicatorContainer: RelativeLayout,
    val storytellerStoryItemLiveIndicatorImage: AppCompatImageView,
    val storytellerStoryItemLiveIndicatorText: StorytellerListTextView,
    val storytellerStoryItemSnapshot: AppCompatImageView,
    val storytellerStoryItemTitlePlaceholderGroup: LinearLayout,
    val storytellerStoryItemTitleText: StorytellerListTextView,
) : ViewBinding {

    /**
     * Returns the custom root type so callers need no cast.
     */
    override fun getRoot(): StoryRoundItemConstraintLayout = rootView
}
