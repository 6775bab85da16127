package app.ui.holders

import android.view.View
import androidx.appcompat.widget.AppCompatButton
import androidx.databinding.DataBindingUtil
import app.databinding.ButtonTextBinding
import app.menu.ResourceViewModel
import app.model.Event
import com.belravel.nba.warriors.R

class NoEventButtonHolder(
    private val rootView: View,
    private val callBack: (Event?, Boolean, String) -> Unit
) : BaseBindingViewHolder<ResourceViewModel>(rootView) {


    override fun bind(item: ResourceViewModel) {
        val buttonBinding = DataBindingUtil.bind<ButtonTextBinding>(rootView)
        buttonBinding?.setButtonData(item)
        // The layout must contain R.id.noEventButton or this throws; clicks report no event,
        // true and "noEvent", whatever the bound item.
        rootView.findViewById<AppCompatButton>(R.id.noEventButton).setOnClickListener(
            { view ->
                callBack.invoke(null, true, "noEvent")
            }
        )
    }
}
