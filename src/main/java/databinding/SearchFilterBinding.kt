/*
 * Holds the filter sheet's views as typed fields: a confirm button, five date options, three
 * content options, four sort options and four text labels. It has no bind or inflate; the public
 * constructor takes each view already found, and getRoot returns the LinearLayoutCompat passed
 * first.
 */
package databinding

import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.viewbinding.ViewBinding

/**
 * View binding of the search filter sheet (R.layout.storyteller_search_filter_dialog): its filter
 * chips, group labels and confirm button.
 */
class SearchFilterBinding(
    private val rootView: LinearLayoutCompat,
    val confirmButton: AppCompatButton,
    val dateLast24h: AppCompatButton,
    val dateAll: AppCompatButton,
    val dateLastMonth: AppCompatButton,
    val dateLastWeek: AppCompatButton,
    val dateLastYear: AppCompatButton,
    val contentAll: AppCompatButton,
    val contentClips: AppCompatButton,
    val contentStories: AppCompatButton,
    val sortDate: AppCompatButton,
    val sortPopular: AppCompatButton,
    val sortRelevance: AppCompatButton,
    val sortTrending: AppCompatButton,
    val sort: TextView,
    val content: TextView,
    val dateFilter: TextView,
    val title: TextView,
) : ViewBinding {

    override fun getRoot(): LinearLayoutCompat = rootView
}
