package app.ui.holders

import android.view.View
import androidx.databinding.DataBindingUtil
import app.databinding.ModelBinding2
import app.menu.TitleViewModel

class PriceHolder(private val view: View): BaseBindingViewHolder<TitleViewModel>(view) {

    override fun bind(item: TitleViewModel) {
        DataBindingUtil.bind<ModelBinding2>(view)?.run {
            // Only the title string is bound, not the whole view model.
            model = item.title
        }
    }
}
