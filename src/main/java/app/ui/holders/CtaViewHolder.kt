package app.ui.holders

import android.view.View
import androidx.databinding.DataBindingUtil
import app.databinding.TextLayoutBinding
import app.model.TransportationList.Transportation.Cta

class CtaViewHolder(private val view: View, private val ctaCallback: (String, String) -> Unit) : BaseBindingViewHolder<Cta>(view) {
    override fun bind(item: Cta) {
        val binding: TextLayoutBinding? = DataBindingUtil.bind(view)
        binding?.setItem(item)
        // The tap passes the title first, then the link, in the order the callback reads them.
        binding?.rootLayout?.setOnClickListener {
            ctaCallback.invoke(item.fields.title, item.fields.ctaAndroid)
        }
    }
}
