package app.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.torsano.R

/**
 * View binding of one search suggestion row (R.layout.storyteller_search_suggestion): its badge
 * icon, its text and the button that puts the suggestion into the search field.
 */
class SuggestionBinding private constructor(
    private val rootView: View,
    val icon: ImageView,
    val label: TextView,
    val clearButton: ImageView,
) : ViewBinding {

    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): SuggestionBinding {
            val root = inflater.inflate(R.layout.storyteller_search_suggestion, parent, false)
            if (attachToParent) parent?.addView(root)
            return SuggestionBinding(
                root,
                root.findViewById(R.id.storyteller_suggestion_icon),
                root.findViewById(R.id.storyteller_suggestion_label),
                root.findViewById(R.id.storyteller_suggestion_clear_btn),
            )
        }
    }
}
