package app.ui.holders

import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.databinding.GuidelineBinding2
import app.viewmodel.ItemDetailViewModel

class SeriesHolder(private val view: View): BaseBindingViewHolder<ItemDetailViewModel>(view) {

     var binding: GuidelineBinding2? = null
         private set

    override fun bind(item: ItemDetailViewModel) {
        val binding = DataBindingUtil.bind<ViewDataBinding>(view)

        (binding as GuidelineBinding2).apply {
            // Publishes the cast binding through the property so outside code can read it after
            // the first bind.
            this@SeriesHolder.binding = this
            setGuidelineData(item)
        }
    }
}
