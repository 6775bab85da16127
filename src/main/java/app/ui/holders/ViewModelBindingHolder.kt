package app.ui.holders

import android.view.View
import androidx.databinding.DataBindingUtil
import app.databinding.SingleValueBinding
import app.viewmodel.PlayByPlayViewModel2

// view holders, encapsulating a display item
class ViewModelBindingHolder(private val view: View) : BaseBindingViewHolder<PlayByPlayViewModel2>(view) {
    override fun bind(item: PlayByPlayViewModel2) {
        // A null binding silently skips the viewModel assignment.
        val binding: SingleValueBinding? = DataBindingUtil.bind(view)
        binding?.setViewModel(item)
    }
}
