/*
 * Binds a single-image row whose image tap asks the home listener to dismiss its dialog.
 */
package app.ui.holders

import android.view.View
import androidx.databinding.DataBindingUtil
import app.callback.HomeEventListener
import app.databinding.SingleImageBinding
import app.viewmodel.GameModuleViewModel

class GameModuleViewHolder(private val view: View, private val moduleCallBacker: HomeEventListener?) : BaseBindingViewHolder<GameModuleViewModel>(view) {
    override fun bind(item: GameModuleViewModel) {
        // apply runs even when bind returns null; the safe calls inside then skip setting the
        // listener.
        DataBindingUtil.bind<SingleImageBinding>(view).apply {

            this?.imageView?.setOnClickListener {
                // With no listener given, the tap does nothing.
                moduleCallBacker?.dismissDialog()
            }
        }
    }
}
