/*
 * Binds a GameItemViewModel as the lineViewModel of a two-line layout and makes links in its
 * subtitle tappable.
 */
package app.ui.holders

import android.text.method.LinkMovementMethod
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.databinding.TwoLineBinding
import app.viewmodel.GameItemViewModel

class TextHolder(private val view: View): BaseBindingViewHolder<GameItemViewModel>(view) {

    override fun bind(item: GameItemViewModel) {
        val binding = DataBindingUtil.bind<ViewDataBinding>(view)

        (binding as TwoLineBinding).apply {
            lineViewModel = item
            // This is set on each bind so that link spans in subtitleText respond to taps instead
            // of only being drawn.
            subtitleText.movementMethod = LinkMovementMethod.getInstance()
        }
    }
}
