/*
 * Binds a PlayByPlayHeaderViewModel to a view by setting it as the data binding's view model; no
 * model is set when bind returns null.
 */
package app.ui.holders

import android.view.View
import androidx.databinding.DataBindingUtil
import app.databinding.SingleValueBinding
import app.viewmodel.PlayByPlayHeaderViewModel

// view holders, encapsulating a display item
class ViewModelBindingHolder(private val view: View) : BaseBindingViewHolder<PlayByPlayHeaderViewModel>(view) {
    override fun bind(item: PlayByPlayHeaderViewModel) {
        val binding: SingleValueBinding? = DataBindingUtil.bind(view)
        binding?.setViewModel(item)
    }
}
