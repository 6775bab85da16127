package app.ui.holders

import android.view.View
import androidx.databinding.DataBindingUtil
import app.databinding.SectionBinding
import app.viewmodel.SectionViewModel

class BindingViewHolder(private val view: View) : BaseBindingViewHolder<SectionViewModel>(view) {
    private var binding: SectionBinding? = null
    override fun bind(item: SectionViewModel) {
        // The binding is replaced on every bind. If bind returns null, viewModel stays unset.
        binding = DataBindingUtil.bind(view)
        binding?.viewModel = item
    }
}
