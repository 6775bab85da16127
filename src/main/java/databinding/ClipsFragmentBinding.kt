package databinding

import android.view.View
import android.widget.FrameLayout
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.torsano.ui.customviews.StorytellerPtr
import com.torsano.ui.pager.ClipsScrollContainer
import sdk.R

/**
 * View binding of the clips fragment (R.layout.clips_fragment): the pull-to-refresh root and the
 * container that holds the clip pager fragment.
 */
class ClipsFragmentBinding private constructor(
    val ptr: StorytellerPtr,
    val scroll: ClipsScrollContainer,
    val fragmentContainer: FrameLayout,
) : ViewBinding {

    override fun getRoot(): View = ptr

    companion object {
        /**
         * Binds an inflated clips fragment; throws when one of its views is missing.
         */
        @JvmStatic
        fun bind(view: View): ClipsFragmentBinding {
            fun <T : View> find(id: Int): T = ViewBindings.findChildViewById<T>(view, id)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
            return ClipsFragmentBinding(view as StorytellerPtr, find(R.id.scroll), find(R.id.content))
        }
    }
}
