package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.appcompat.widget.AppCompatImageView
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.torsano.R

/**
 * View binding of a story's image page (R.layout.storyteller_fragment_image_page): the image and
 * the progress bar shown while it loads.
 */
class ProgressBarBinding private constructor(
    private val rootView: FrameLayout,
    val storytellerImagePageImageView: AppCompatImageView,
    val storytellerContentProgressBar: ProgressBar,
) : ViewBinding {

    override fun getRoot(): FrameLayout = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): ProgressBarBinding {
            val root = inflater.inflate(R.layout.storyteller_fragment_image_page, parent, false)
            if (attachToParent) parent?.addView(root)
            return bind(root)
        }

        /**
         * Binds an inflated image page; throws when one of its views is missing.
         */
        @JvmStatic
        fun bind(view: View): ProgressBarBinding {
            fun <T : View> find(id: Int): T = ViewBindings.findChildViewById<T>(view, id)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
            return ProgressBarBinding(
                view as FrameLayout,
                find(R.id.storyteller_image_page_image_view),
                find(R.id.storyteller_content_progress_bar),
            )
        }
    }
}
