package databinding

import android.view.View
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.appcompat.widget.AppCompatImageView
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.google.android.exoplayer2.ui.StyledPlayerView
import com.torsano.R

/**
 * View binding of a story's video page (R.layout.storyteller_fragment_video_page): the player, the
 * play card shown until it plays, the progress bar and the refresh button.
 */
class VideoPageBinding private constructor(
    private val rootView: FrameLayout,
    val storytellerVideoPagePlayerView: StyledPlayerView,
    val storytellerVideoPagePlaycardImage: AppCompatImageView,
    val storytellerContentProgressBar: ProgressBar,
    val storytellerStoryFragmentRefreshBtn: AppCompatImageView,
) : ViewBinding {

    override fun getRoot(): FrameLayout = rootView

    companion object {
        /**
         * Binds an inflated video page; throws when one of its views is missing.
         */
        @JvmStatic
        fun bind(view: View): VideoPageBinding {
            fun <T : View> find(id: Int): T = ViewBindings.findChildViewById<T>(view, id)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
            return VideoPageBinding(
                view as FrameLayout,
                find(R.id.storyteller_video_page_player_view),
                find(R.id.storyteller_video_page_playcard_image),
                find(R.id.storyteller_content_progress_bar),
                find(R.id.storyteller_story_fragment_refresh_btn),
            )
        }
    }
}
