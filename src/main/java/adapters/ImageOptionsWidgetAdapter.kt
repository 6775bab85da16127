/*
 * Binds each PredictionOption to a text row or an image tile, chosen once by `image`, and finds
 * that row's views through the companion's id maps. The flags and selectedId are read only while a
 * row binds, and the setters do not notify, so a change shows only once the caller rebinds the
 * list. A tap runs the click listener, which checks locked and enabled, stores selectedId, rebinds
 * every row and then calls onOptionClick.
 */
package adapters

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.belravel.nba.warriors.R
import com.bumptech.glide.Glide

/**
 * The options of a prediction, quiz or follow-up, as text rows or image tiles. A tap selects an
 * option and hands it to onOptionClick, unless the list is locked; while not enabled the first
 * choice can't be changed. Revealed rows show each option's share and mark the correct ones.
 */
class ImageOptionsWidgetAdapter(
    private val context: Context,
    private val image: Boolean,
    options: List<PredictionOption>,
    private val onOptionClick: (PredictionOption) -> Unit
) : RecyclerView.Adapter<ImageOptionsWidgetAdapter.OptionViewHolder>() {

    /**
     * Holds no view references; each bind looks its views up by id again.
     */
    class OptionViewHolder(v: View) : RecyclerView.ViewHolder(v)

    var list: List<PredictionOption> = options
        private set
    /**
     * Compared with option.id at bind time; null means no row is drawn as selected.
     */
    var selectedId: String? = null
    private var enabled = true
    private var revealed = false
    private var locked = false

    /**
     * None of these setters triggers a rebind, so rows already on screen keep their old look until
     * the adapter is notified.
     */
    fun setEnabled(enabled: Boolean) {
        this.enabled = enabled
    }

    fun setRevealed(revealed: Boolean) {
        this.revealed = revealed
    }

    fun setLocked(locked: Boolean) {
        this.locked = locked
    }

    fun updateOptions(options: List<PredictionOption>) {
        list = options
    }

    /**
     * The layout picked here must match the id map that find() uses for the same `image` value.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OptionViewHolder =
        OptionViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(if (image) R.layout.poll_image_list_item else R.layout.poll_text_list_item, parent, false)
        )

    override fun onBindViewHolder(holder: OptionViewHolder, position: Int) {
        val option = list[position]
        val view = holder.itemView
        // getValue throws NoSuchElementException for a name missing from the active map, so both
        // maps must hold the same keys.
        fun <T : View> find(name: String): T =
            view.findViewById(if (image) imageIds.getValue(name) else textIds.getValue(name))
        if (image) {
            // Only image tiles load a picture; optionImage is looked up directly because it is not
            // in the id maps.
            Glide.with(context).load(option.imageUrl).into(view.findViewById<ImageView>(R.id.optionImage))
        }
        val selected = option.id == selectedId
        find<TextView>("description").apply {
            // A revealed correct option is prefixed with a check mark, as in "✓ Paris".
            text = if (revealed && option.isCorrect) "\u2713 ${option.description}" else option.description
            setTextColor(if (selected) Color.WHITE else Color.BLACK)
        }
        val share = option.progressBar
        find<ProgressBar>("progress").apply {
            // INVISIBLE rather than GONE keeps the row's layout the same before and after the
            // reveal.
            visibility = if (revealed && share != null) View.VISIBLE else View.INVISIBLE
            // A null share draws as 0; a share of 42 fills the bar to 42 and the label reads "42
            // %".
            progress = share ?: 0
            // Set on every bind because recycled rows would otherwise keep the drawable of the
            // option they showed before.
            progressDrawable = ContextCompat.getDrawable(
                context,
                if (selected) R.drawable.custom_progress_color_options_selected else R.drawable.custom_progress_color_options
            )
        }
        find<TextView>("percent").apply {
            visibility = if (revealed && share != null) View.VISIBLE else View.INVISIBLE
            text = "${share ?: 0} %"
            setTextColor(if (selected) Color.WHITE else Color.BLACK)
        }
        find<ConstraintLayout>("container").apply {
            setBackgroundResource(
                if (selected) R.drawable.image_option_background_selected_drawable
                else R.drawable.image_option_background_stroke_drawable
            )
            // The listener is installed again on each bind so that it captures this row's option.
            setOnClickListener {
                // Locked ignores every tap; not enabled ignores taps only once a choice exists.
                // With enabled false and selectedId null, the first tap is still accepted.
                if (locked || (!enabled && selectedId != null)) return@setOnClickListener
                selectedId = option.id
                // Rebinds all rows, so the row selected before also loses its highlight.
                notifyDataSetChanged()
                // Called after the state changes, so the callback already sees the new selection.
                onOptionClick(option)
            }
        }
    }

    override fun getItemCount(): Int = list.size

    private companion object {
        val imageIds = mapOf(
            "description" to R.id.imageOptionDescription,
            "progress" to R.id.imageOptionProgress,
            "percent" to R.id.imageOptionPercent,
            "container" to R.id.imageOptionContainer
        )
        val textIds = mapOf(
            "description" to R.id.textOptionDescription,
            "progress" to R.id.textOptionProgress,
            "percent" to R.id.textOptionPercent,
            "container" to R.id.textOptionContainer
        )
    }
}
