/*
 * Binds a text-pair layout by handing the data module view model to its ticket variable.
 */
package app.ui.holders

import android.view.View
import androidx.databinding.DataBindingUtil
import app.databinding.TextPairBindingBase
import app.viewmodel.DataModuleViewModel

class GenericBindingViewHolder(private val view: View) : BaseBindingViewHolder<DataModuleViewModel>(view) {

    override fun bind(item: DataModuleViewModel) {
        // The !! throws if bind returns null.
        DataBindingUtil.bind<TextPairBindingBase>(view)!!.setTicket(item)
    }
}
