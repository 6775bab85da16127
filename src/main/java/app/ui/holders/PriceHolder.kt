/*
 * Binds a TitleViewModel's title string into a one-line section title layout as its model. No
 * other part of the view model is used.
 */
package app.ui.holders

import android.view.View
import androidx.databinding.DataBindingUtil
import app.databinding.ItemSectionTitleOneLineBinding
import app.menu.TitleViewModel

class PriceHolder(private val view: View): BaseBindingViewHolder<TitleViewModel>(view) {

    override fun bind(item: TitleViewModel) {
        DataBindingUtil.bind<ItemSectionTitleOneLineBinding>(view)?.run {
            model = item.title
        }
    }
}
