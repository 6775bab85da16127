/*
 * Binds an event date-time view model into a label card and keeps the binding in a field; nothing
 * is set if bind yields null.
 */
package app.ui.holders

import android.view.View
import androidx.databinding.DataBindingUtil
import app.databinding.LabelCardBinding
import app.menu.EventDateTimeViewModel

class ContentItemHolder(val rootView: View) : BaseBindingViewHolder<EventDateTimeViewModel>(rootView) {

    private var contentBinding: LabelCardBinding? = null
    override fun bind(item: EventDateTimeViewModel) {
        contentBinding = DataBindingUtil.bind(rootView)
        contentBinding?.item = item
    }
}
