/*
 * Attaches a generic data binding to an empty-state row, setting no variables and ignoring the
 * bound item.
 */
package app.ui.holders

import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.viewmodel.GenericItemViewModel

class NoEventsHolder(private val rootView: View) : BaseBindingViewHolder<GenericItemViewModel>(rootView) {

    override fun bind(item: GenericItemViewModel) {
        DataBindingUtil.bind<ViewDataBinding>(rootView)
    }
}
