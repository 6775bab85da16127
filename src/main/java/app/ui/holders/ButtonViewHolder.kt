/*
 * Binds an action row to a ScreenViewModel built from the march item and wires the row's button to
 * hand that same item to the click listener.
 */
package app.ui.holders

import android.view.View
import android.widget.Button
import androidx.databinding.DataBindingUtil
import app.databinding.ActionRowBinding
import app.model.MarchByCityObject
import com.belravel.nba.warriors.R
import app.viewmodel.ScreenViewModel

class ButtonViewHolder(private val view: View, private val clickListener: (MarchByCityObject.MarchByCity) -> Unit) : BaseBindingViewHolder<MarchByCityObject.MarchByCity>(view) {
    override fun bind(item: MarchByCityObject.MarchByCity) {
        // The !! throws if bind returns null, so this row only works with a view that has a
        // data-binding layout.
        DataBindingUtil.bind<ActionRowBinding>(view)!!.apply {
            setActionData(ScreenViewModel(item))
        }
        // The listener is replaced on every bind, so a recycled row reports its latest item.
        view.findViewById<Button>(R.id.actionButton).setOnClickListener {
            clickListener.invoke(item)
        }
    }
}
