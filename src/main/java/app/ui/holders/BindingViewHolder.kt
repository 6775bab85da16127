package app.ui.holders

import android.view.View
import androidx.databinding.DataBindingUtil
import app.databinding.TextItemBindingBase
import app.viewmodel.SectionViewModel

class BindingViewHolder(private val view: View) : BaseBindingViewHolder<SectionViewModel>(view) {
    private var binding: TextItemBindingBase? = null
    override fun bind(item: SectionViewModel) {
        // The binding is replaced on every bind. If bind returns null, textModel stays unset.
        binding = DataBindingUtil.bind(view)
        binding?.textModel = item
    }
}
