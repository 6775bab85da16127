/*
 * Binds a two-text row to a play-event view model as its state model, and does nothing when bind
 * returns null.
 */
package app.ui.holders

import android.view.View
import androidx.databinding.DataBindingUtil
import app.databinding.TwoTextBinding
import app.viewmodel.PlayEventViewModel

class SimpleViewHolder(view:View): BaseBindingViewHolder<PlayEventViewModel>(view) {

    private val rootView : View = view


    override fun bind(item: PlayEventViewModel) {
        rootView.let { DataBindingUtil.bind<TwoTextBinding>(it)}?.apply {
            setStateModel(item)
        }
    }
}
