package app.quiz.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.google.android.exoplayer2.ui.StyledPlayerView
import com.torsano.R

/**
 * View binding of the engagement page layout (R.layout.storyteller_fragment_engagement): the
 * background image, the player view and the container the poll or quiz is shown in.
 */
class QuizEngagementBinding private constructor(
    private val rootView: FrameLayout,
    val storytellerEngagementBackgroundImage: AppCompatImageView,
    val storytellerEngagementPlayerView: StyledPlayerView,
    val storytellerEngagementOverlayContainer: FrameLayout,
) : ViewBinding {

    override fun getRoot(): FrameLayout = rootView

    companion object {
        @JvmStatic
        @JvmOverloads
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean = false): QuizEngagementBinding {
            val root = inflater.inflate(R.layout.storyteller_fragment_engagement, parent, false)
            if (attachToParent) parent?.addView(root)
            return bind(root)
        }

        /**
         * Binds an inflated engagement layout; throws when one of its views is missing.
         */
        @JvmStatic
        fun bind(view: View): QuizEngagementBinding {
            fun <T : View> find(id: Int): T = ViewBindings.findChildViewById<T>(view, id)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
            return QuizEngagementBinding(
                view as FrameLayout,
                find(R.id.storyteller_engagement_background_image),
                find(R.id.storyteller_engagement_player_view),
                find(R.id.storyteller_engagement_overlay_container),
            )
        }
    }
}
