/*
 * Binds an ArenaMenuFields.ArenaMenuField into a ViewStateBinding layout by passing it to
 * setViewState. It sets no click handling, and if the view has no binding the item is not shown.
 */
package app.ui.holders

import android.view.View
import androidx.databinding.DataBindingUtil
import app.databinding.ViewStateBinding
import app.model.ArenaMenuFields

class ActionHolder(private val view: View): BaseBindingViewHolder<ArenaMenuFields.ArenaMenuField>(view) {

    override fun bind(item: ArenaMenuFields.ArenaMenuField) {
        DataBindingUtil.bind<ViewStateBinding>(view)?.run {
            setViewState(item)
        }
    }
}
