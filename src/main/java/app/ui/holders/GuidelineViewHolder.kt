/*
 * Sets an IndexedView as guidelineData on the view's GuidelineBinding.
 */
package app.ui.holders

import android.view.View
import androidx.databinding.DataBindingUtil
import app.databinding.GuidelineBinding
import app.viewmodel.IndexedView

class GuidelineViewHolder(private val view: View) : BaseBindingViewHolder<IndexedView>(view) {

    override fun bind(item: IndexedView) {

        // The non-null assertion throws if the view has no binding.
        val binding: GuidelineBinding = DataBindingUtil.bind(view)!!
        binding.guidelineData = item


    }


}
