/*
 * Binds a StringViewModel into a ViewModelBaseBinding layout through setViewModel. Nothing happens
 * if the view has no binding.
 */
package app.ui.holders

import android.view.View
import androidx.databinding.DataBindingUtil
import app.databinding.ViewModelBaseBinding
import app.menu.StringViewModel

class TitleHolder(private val view: View): BaseBindingViewHolder<StringViewModel>(view) {

    override fun bind(item: StringViewModel) {
        DataBindingUtil.bind<ViewModelBaseBinding>(view)?.run {
            setViewModel(item)
        }

    }
}
