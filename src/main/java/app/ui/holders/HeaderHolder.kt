/*
 * Binds a MarchCauses.Cause into an ImageBinding layout through setItem. It adds no listeners and
 * does nothing if the view has no binding.
 */
package app.ui.holders

import android.view.View
import androidx.databinding.DataBindingUtil
import app.databinding.ImageBinding
import app.model.MarchCauses

class HeaderHolder(private val view: View): BaseBindingViewHolder<MarchCauses.Cause>(view) {

    override fun bind(item: MarchCauses.Cause) {
        DataBindingUtil.bind<ImageBinding>(view)?.run {
            this.setItem(item)
        }
    }
}
