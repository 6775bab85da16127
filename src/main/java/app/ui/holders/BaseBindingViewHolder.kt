/*
 * Row holder base whose subclasses fill their view from one item of type T in bind.
 */
package app.ui.holders

import android.view.View
import androidx.recyclerview.widget.RecyclerView

abstract class BaseBindingViewHolder<T>(view:View): RecyclerView.ViewHolder(view) {
    abstract fun bind(item:T)
}
