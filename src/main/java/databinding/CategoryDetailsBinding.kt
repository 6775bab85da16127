package databinding

import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.viewbinding.ViewBinding
import com.torsano.R
import com.torsano.ui.list.StorytellerClipsView
import com.torsano.ui.list.StorytellerStoriesView

/**
 * View binding of the category details screen. The activity inflates
 * R.layout.storyteller_activity_category_details (toolbar, title, follow button, background and
 * the fragment's container); its fragment binds R.layout.category_details (the clip and story
 * lists and their title, subtitle, spinner, empty and error views). Each view is looked up in the
 * root when it is read, so only the views of the bound layout may be read.
 */
class CategoryDetailsBinding(private val rootView: View) : ViewBinding {

    override fun getRoot(): View = rootView

    val toolbar: Toolbar get() = rootView.findViewById(R.id.toolbar)
    val title: TextView get() = rootView.findViewById(R.id.title)
    val followButton: ImageButton get() = rootView.findViewById(R.id.followButton)
    val followButtonWord: TextView get() = rootView.findViewById(R.id.followButtonWord)
    val background: View get() = rootView.findViewById(R.id.background)
    val fragmentContainer: FrameLayout get() = rootView.findViewById(R.id.fragmentContainer)

    val clipsView: StorytellerClipsView get() = rootView.findViewById(R.id.clipsView)
    val storiesView: StorytellerStoriesView get() = rootView.findViewById(R.id.storiesView)
    val titleView: TextView get() = rootView.findViewById(R.id.titleView)
    val subtitleView: TextView get() = rootView.findViewById(R.id.subtitleView)
    val storytellerResultsSpinner: ProgressBar get() = rootView.findViewById(R.id.storytellerResultsSpinner)
    val emptyView: View get() = rootView.findViewById(R.id.emptyView)
    val errorView: View get() = rootView.findViewById(R.id.errorView)

    companion object {
        fun inflate(inflater: LayoutInflater): CategoryDetailsBinding =
            CategoryDetailsBinding(inflater.inflate(R.layout.storyteller_activity_category_details, null, false))

        fun bind(view: View): CategoryDetailsBinding = CategoryDetailsBinding(view)
    }
}
