/*
 * Declares a holder that binds a TitleViewModel's title into a SimpleBinding layout as its data.
 */
package app.ui.holders

import android.view.View
import androidx.databinding.DataBindingUtil
import app.databinding.SimpleBinding
import app.menu.TitleViewModel

class EmptyHolder protected constructor() : BaseBindingViewHolder<TitleViewModel>(null!!) {

    // not set by the constructor
    private var view: View? = null

    /**
     * bind dereferences view with !!, so it throws unless view has been set first.
     */
    override fun bind(item: TitleViewModel) {
        DataBindingUtil.bind<SimpleBinding>(
            view!!
        )?.run {
            data = item.title
        }
    }
}
