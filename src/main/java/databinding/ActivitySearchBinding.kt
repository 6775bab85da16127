/*
 * Inflates the search activity's layout with no parent and keeps its root and the search
 * fragment's container. If the container id is missing, the lookup's null fails the non-null
 * parameter and inflate throws.
 */
package databinding

import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.viewbinding.ViewBinding
import com.torsano.R

/**
 * View binding of the search activity's layout (R.layout.storyteller_activity_search): the
 * container that holds the search fragment.
 */
class ActivitySearchBinding private constructor(
    private val rootView: FrameLayout,
    val fragmentContainer: FrameLayout,
) : ViewBinding {

    override fun getRoot(): FrameLayout = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): ActivitySearchBinding {
            val root = inflater.inflate(R.layout.storyteller_activity_search, null, false) as FrameLayout
            return ActivitySearchBinding(root, root.findViewById(R.id.storyteller_search_fragment_container))
        }
    }
}
