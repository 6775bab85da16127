/*
 * Binds a GameItemViewModel into a LinkTextBinding layout and makes links in its formatted text
 * tappable.
 */
package app.ui.holders

import android.text.method.LinkMovementMethod
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.databinding.LinkTextBinding
import app.viewmodel.GameItemViewModel

class LinkTextHolder(private val view: View): BaseBindingViewHolder<GameItemViewModel>(view) {

    override fun bind(item: GameItemViewModel) {
        val binding = DataBindingUtil.bind<ViewDataBinding>(view)

        (binding as LinkTextBinding).apply {
            setViewModel(item)
            // Without LinkMovementMethod, link spans in formattedText are drawn but do not respond
            // to taps.
            formattedText.movementMethod = LinkMovementMethod.getInstance()
        }
    }
}
