/*
 * Shows poll answer options in a RecyclerView as either image or text rows, fixed per adapter by
 * isImage, which picks both the inflated layout and the view ids that onBindViewHolder touches.
 * Callers fill optionIdCount with per-option counts, and a row shows its share only once its id is
 * a key there. A tap, accepted only when isTimeLine is false, stores the row position in
 * selectedIndex, reports the option id to the listener and rebinds every row so that only the
 * tapped row is styled as selected.
 */
package app.ui.poll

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
import com.bumptech.glide.Glide
import com.melmetix.engagementsdk.OptionsItem
import com.belravel.nba.warriors.R
import com.bumptech.glide.load.resource.bitmap.RoundedCorners

class PollOptionsAdapter(
    private val context: Context,
    private val isImage: Boolean,
    private val list: ArrayList<OptionsItem>,
    private val isTimeLine: Boolean
) : RecyclerView.Adapter<PollOptionsAdapter.PollViewHolder>() {
    /**
     * Optional callback; when null, taps still move the highlight but report nothing.
     */
    private var listener: OnOptionSelectedListener? = null
    /**
     * Adapter position of the chosen option; -1 matches no row, so nothing starts highlighted.
     */
    private var selectedIndex = -1
    /**
     * Counts keyed by option id, written by callers; the adapter only reads it, and rows reflect
     * changes only when they are rebound.
     */
    val optionIdCount = HashMap<String, Int>()

    /**
     * Receives the id of the option the user taps.
     */
    interface OnOptionSelectedListener {
        fun onOptionSelected(id: String)
    }

    class PollViewHolder(v: View) : RecyclerView.ViewHolder(v)

    fun setOnOptionSelectedListener(listener: OnOptionSelectedListener?) {
        this.listener = listener
    }

    /**
     * Reads adapterPosition at click time instead of the bound index, so the position is current
     * even if rows moved; notifyDataSetChanged then rebinds all rows so the previous selection
     * loses its highlight.
     */
    private fun onImageOptionClick(holder: PollViewHolder, item: OptionsItem, view: View?) {
        selectedIndex = holder.adapterPosition
        listener?.onOptionSelected(item.id!!)
        notifyDataSetChanged()
    }

    /**
     * Text-layout counterpart of onImageOptionClick, performing the same steps.
     */
    private fun onTextOptionClick(holder: PollViewHolder, item: OptionsItem, view: View?) {
        selectedIndex = holder.adapterPosition
        listener?.onOptionSelected(item.id!!)
        notifyDataSetChanged()
    }

    /**
     * Every visual property is set in both branches because a recycled holder keeps the styling of
     * the row it showed before.
     */
    override fun onBindViewHolder(holder: PollViewHolder, index: Int) {
        val item = list[index]
        if (isImage) {
            Glide.with(context)
                .load(item.imageUrl)
                .transform(RoundedCorners(holder.itemView.resources.getDimensionPixelSize(R.dimen.rounded_corner_box_radius)))
                .into(holder.itemView.findViewById<ImageView>(R.id.optionImage))
            // Shares appear only for ids present in optionIdCount; the map is then non-empty, so
            // the reduce below always has a value to start from.
            if (optionIdCount.containsKey(item.id)) {
                holder.itemView.findViewById<ProgressBar>(R.id.imageOptionProgress).visibility = View.VISIBLE
                holder.itemView.findViewById<TextView>(R.id.imageOptionPercent).visibility = View.VISIBLE
                val sum = optionIdCount.values.reduce { acc, i -> acc + i }
                // Share of the total as a float percentage: counts 3 and 1 give 75.0 for the first
                // option; an all-zero total yields 0 instead of dividing by zero.
                val percent: Float = if (sum > 0) ((optionIdCount.get(item.id!!)!! / sum.toFloat() * 100)) else 0f

                // toInt truncates, so a share of 66.7 fills the bar to 66 while the label shows
                // the unrounded float.
                holder.itemView.findViewById<ProgressBar>(R.id.imageOptionProgress).progress = percent.toInt()
                holder.itemView.findViewById<TextView>(R.id.imageOptionPercent).text = "$percent %"
            } else {
                holder.itemView.findViewById<ProgressBar>(R.id.imageOptionProgress).visibility = View.INVISIBLE
                holder.itemView.findViewById<TextView>(R.id.imageOptionPercent).visibility = View.GONE
            }
            holder.itemView.findViewById<TextView>(R.id.imageOptionDescription).text = item.description.toString()
            // The selected row switches to the filled background, selected progress drawable and
            // white text; all others revert to the stroked background and black text.
            if (selectedIndex == index) {
                holder.itemView.findViewById<ConstraintLayout>(R.id.imageOptionContainer)
                    .setBackgroundResource(R.drawable.image_option_background_selected_drawable)
                holder.itemView.findViewById<ProgressBar>(R.id.imageOptionProgress).progressDrawable =
                    ContextCompat.getDrawable(
                        context,
                        R.drawable.custom_progress_color_options_selected
                    )
                holder.itemView.findViewById<TextView>(R.id.imageOptionPercent)
                    .setTextColor(Color.WHITE)
                holder.itemView.findViewById<TextView>(R.id.imageOptionDescription)
                    .setTextColor(Color.WHITE)
            } else {
                holder.itemView.findViewById<ConstraintLayout>(R.id.imageOptionContainer)
                    .setBackgroundResource(R.drawable.image_option_background_stroke_drawable)
                holder.itemView.findViewById<ProgressBar>(R.id.imageOptionProgress).progressDrawable =
                    ContextCompat.getDrawable(context, R.drawable.custom_progress_color_options)
                holder.itemView.findViewById<TextView>(R.id.imageOptionPercent).setTextColor(Color.BLACK)
                holder.itemView.findViewById<TextView>(R.id.imageOptionDescription).setTextColor(Color.BLACK)
            }
            // Timeline rows are display-only, so no click listener is attached.
            if (!isTimeLine) {
                holder.itemView.findViewById<ConstraintLayout>(R.id.imageOptionContainer)
                    .setOnClickListener { view: View? ->
                        onImageOptionClick(
                            holder,
                            item,
                            view
                        )
                    }
            }
        } else {
            // Same share calculation as the image branch, applied to the text layout's views.
            if (optionIdCount.containsKey(item.id)) {
                holder.itemView.findViewById<TextView>(R.id.textOptionPercent).visibility = View.VISIBLE
                holder.itemView.findViewById<ProgressBar>(R.id.textOptionProgress).visibility = View.VISIBLE
                val sum = optionIdCount.values.reduce { acc, i -> acc + i }
                val percent: Float = if (sum > 0) ((optionIdCount.get(item.id!!)!! / sum.toFloat() * 100)) else 0f
                holder.itemView.findViewById<TextView>(R.id.textOptionPercent).text = "$percent %"
                holder.itemView.findViewById<ProgressBar>(R.id.textOptionProgress).progress =
                    percent.toInt()
            } else {
                // INVISIBLE keeps the row's height unchanged, whereas the image branch hides its
                // label with GONE.
                holder.itemView.findViewById<TextView>(R.id.textOptionPercent).visibility = View.INVISIBLE
                holder.itemView.findViewById<ProgressBar>(R.id.textOptionProgress).visibility =
                    View.INVISIBLE
            }
            holder.itemView.findViewById<TextView>(R.id.textOptionDescription).text = item.description.toString()
            if (selectedIndex == index) {
                holder.itemView.findViewById<ConstraintLayout>(R.id.textOptionContainer)
                    .setBackgroundResource(R.drawable.image_option_background_selected_drawable)
                holder.itemView.findViewById<TextView>(R.id.textOptionDescription)
                    .setTextColor(Color.WHITE)
                holder.itemView.findViewById<TextView>(R.id.textOptionPercent)
                    .setTextColor(Color.WHITE)
                holder.itemView.findViewById<ProgressBar>(R.id.textOptionProgress).progressDrawable =
                    ContextCompat.getDrawable(
                        context,
                        R.drawable.custom_progress_color_options_selected
                    )
            } else {
                holder.itemView.findViewById<ConstraintLayout>(R.id.textOptionContainer)
                    .setBackgroundResource(R.drawable.image_option_background_stroke_drawable)
                holder.itemView.findViewById<TextView>(R.id.textOptionDescription).setTextColor(Color.BLACK)
                holder.itemView.findViewById<TextView>(R.id.textOptionPercent).setTextColor(Color.BLACK)
                holder.itemView.findViewById<ProgressBar>(R.id.textOptionProgress).progressDrawable =
                    ContextCompat.getDrawable(context, R.drawable.custom_progress_color_options)
            }
            // As in the image branch, taps are accepted only outside the timeline.
            if (!isTimeLine) {
                holder.itemView.findViewById<ConstraintLayout>(R.id.textOptionContainer)
                    .setOnClickListener { view: View? ->
                        onTextOptionClick(
                            holder,
                            item,
                            view
                        )
                    }
            }
        }
    }

    /**
     * viewType is ignored; every row uses the layout picked by isImage, whose view ids must match
     * those read in onBindViewHolder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PollViewHolder {
        val v = LayoutInflater.from(parent.context!!)
            .inflate(if (isImage) R.layout.poll_image_list_item else R.layout.poll_text_list_item, parent, false)
        return PollViewHolder(v)
    }

    override fun getItemCount(): Int {
        return list.size
    }
}
