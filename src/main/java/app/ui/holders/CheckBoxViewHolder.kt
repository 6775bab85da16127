/*
 * Binds a checkable card to a cause and makes a tap anywhere on the card toggle its check box.
 */
package app.ui.holders

import android.view.View
import androidx.databinding.DataBindingUtil
import app.databinding.CheckableCardBinding
import app.model.MarchCauses

class CheckBoxViewHolder(val view: View) : BaseBindingViewHolder<MarchCauses.Cause>(view) {
    override fun bind(item: MarchCauses.Cause) {
        DataBindingUtil.bind<CheckableCardBinding>(view)?.apply {
            setItem(item)
            card.setOnClickListener {
                // Setting isChecked does not run the box's click listener, so callOnClick follows
                // to run it with the new state.
                checkBox.isChecked = !checkBox.isChecked
                checkBox.callOnClick()
            }
        }
    }

}
