/*
 * Binds an ItemDetailViewModel into a TransitOptionBindingBase layout through setGuidelineData. It
 * keeps the binding in a property that others may read but not set.
 */
package app.ui.holders

import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.databinding.TransitOptionBindingBase
import app.viewmodel.ItemDetailViewModel

class SeriesHolder(private val view: View): BaseBindingViewHolder<ItemDetailViewModel>(view) {

     var binding: TransitOptionBindingBase? = null
         private set

    override fun bind(item: ItemDetailViewModel) {
        val binding = DataBindingUtil.bind<ViewDataBinding>(view)

        (binding as TransitOptionBindingBase).apply {
            // The property is stored before the data is set, so it always holds the binding used
            // for the latest item.
            this@SeriesHolder.binding = this
            setGuidelineData(item)
        }
    }
}
