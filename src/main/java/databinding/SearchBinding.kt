/*
 * Collects the search layout's views into typed fields: the bar with its close, clear, filter and
 * submit controls and text field, the suggestions list with its spinner, the results area with a
 * stories row and clips grid, the no-results texts and a results spinner. There is no inflate
 * here, so the layout must already be inflated. bind looks each view up under the given root and
 * hands all twenty to the private constructor, so a binding exists only when every view was found.
 */
package databinding

import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.torsano.R
import com.torsano.ui.list.StorytellerClipsGridView
import com.torsano.ui.list.StorytellerStoriesRowView

/**
 * View binding of the search screen's layout (R.layout.search).
 */
class SearchBinding private constructor(
    private val rootView: LinearLayout,
    val storytellerSearchBar: LinearLayout,
    val storytellerSearchCloseBtn: ImageView,
    val storytellerSearchIcon: ImageView,
    val storytellerSearchFocusHolder: View,
    val storytellerSearchEditText: EditText,
    val storytellerSearchClearBtn: ImageView,
    val storytellerSearchFilterBtn: ImageView,
    val storytellerSearchSubmit: Button,
    val storytellerSuggestionsContainer: View,
    val storytellerSuggestionsList: RecyclerView,
    val storytellerSuggestionsSpinner: ProgressBar,
    val storytellerResultsContainer: View,
    val storytellerStoriesTitle: TextView,
    val storytellerStoriesRow: StorytellerStoriesRowView,
    val storytellerClipsTitle: TextView,
    val storytellerClipsGrid: StorytellerClipsGridView,
    val storytellerNoResults: View,
    val storytellerNoResultsTitle: TextView,
    val storytellerNoResultsSubtitle: TextView,
    val storytellerResultsSpinner: ProgressBar,
) : ViewBinding {

    /**
     * Returns the LinearLayout given to bind, typed more narrowly than ViewBinding's View.
     */
    override fun getRoot(): LinearLayout = rootView

    companion object {
        /**
         * Binds an inflated search layout; throws when one of its views is missing.
         */
        @JvmStatic
        fun bind(view: View): SearchBinding {
            // T comes from the matching constructor parameter, so each lookup returns the type
            // that field declares; a missing id throws with its resource name, such as
            // package:id/storyteller_search_submit.
            fun <T : View> find(id: Int): T = ViewBindings.findChildViewById<T>(view, id)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
            // Arguments run top to bottom, so when several views are missing, the first one in
            // this list is reported; the root must be a LinearLayout or the cast throws.
            return SearchBinding(
                view as LinearLayout,
                find(R.id.storyteller_search_bar),
                find(R.id.storyteller_search_close_btn),
                find(R.id.storyteller_search_icon),
                find(R.id.storyteller_search_focus_holder),
                find(R.id.storyteller_search_edit_text),
                find(R.id.storyteller_search_clear_btn),
                find(R.id.storyteller_search_filter_btn),
                find(R.id.storyteller_search_submit),
                find(R.id.storyteller_suggestions_container),
                find(R.id.storyteller_suggestions_list),
                find(R.id.storyteller_suggestions_spinner),
                find(R.id.storyteller_results_container),
                find(R.id.storyteller_stories_title),
                find(R.id.storyteller_stories_row),
                find(R.id.storyteller_clips_title),
                find(R.id.storyteller_clips_grid),
                find(R.id.storyteller_no_results),
                find(R.id.storyteller_no_results_title),
                find(R.id.storyteller_no_results_subtitle),
                find(R.id.storyteller_results_spinner),
            )
        }
    }
}
