/*
 * Fills a keyed list slot with a view that bind leaves unchanged.
 */
package app.ui.holders

import android.view.View
import model.KeyedListItem

class PlaceholderHolder(private val rootView: View) : BaseBindingViewHolder<KeyedListItem>(rootView) {
    override fun bind(item: KeyedListItem) {
    }
}
