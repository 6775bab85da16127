package databinding

import android.view.View
import android.widget.ProgressBar
import androidx.appcompat.widget.AppCompatImageView
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.google.android.exoplayer2.ui.StyledPlayerView
import com.torsano.R
import com.torsano.ui.customviews.StorytellerAspectLayout

/**
 * View binding of a clip's video (R.layout.st_clip_video_page, included in the clip page): the
 * aspect layout that scales it, the player, the play card shown until it plays and the spinner.
 */
class ClipVideoPageBinding private constructor(
    val storytellerVideoPageAspectLayout: StorytellerAspectLayout,
    val storytellerVideoPagePlayerView: StyledPlayerView,
    val storytellerVideoPagePlaycardImage: AppCompatImageView,
    val storytellerContentProgressBar: ProgressBar,
) : ViewBinding {

    override fun getRoot(): StorytellerAspectLayout = storytellerVideoPageAspectLayout

    companion object {
        /**
         * Binds an inflated clip video; throws when one of its views is missing.
         */
        @JvmStatic
        fun bind(view: View): ClipVideoPageBinding {
            fun <T : View> find(id: Int): T = ViewBindings.findChildViewById<T>(view, id)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
            return ClipVideoPageBinding(
                view as StorytellerAspectLayout,
                find(R.id.storyteller_video_page_player_view),
                find(R.id.storyteller_video_page_playcard_image),
                find(R.id.storyteller_content_progress_bar),
            )
        }
    }
}
