package app.ui.holders

import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.databinding.SponsorFooterBindingBase

class StringListHolder(private val rootView: View) : BaseBindingViewHolder<List<String>>(rootView) {
    override fun bind(item: List<String>) {
        // The layout binds to the holder itself, not to the list
        val binding = DataBindingUtil.bind<ViewDataBinding>(rootView)!! as SponsorFooterBindingBase
        binding.simpleState = this
    }

}
