/*
 * Binds an event button view model into a card and turns its two buttons into callback calls,
 * passing the item's data cast to ChaseEventGameObject.
 */
package app.ui.holders

import android.view.View
import androidx.databinding.DataBindingUtil
import app.databinding.CardContentBinding
import app.menu.EventButtonViewModel
import app.model.ChaseEventGameObject
import app.model.Event

class EventButtonsHolder(
    private val rootView: View,
    private val callBack: (Event, Boolean, String) -> Unit
) : BaseBindingViewHolder<EventButtonViewModel>(rootView) {
    override fun bind(item: EventButtonViewModel) {
        val cardBinding = DataBindingUtil.bind<CardContentBinding>(rootView)
        cardBinding?.cardModel = item
        // The secondary button reports true with the fixed tag "details", while the action button
        // reports false with the item's buttonTag.
        cardBinding?.secondaryButton?.setOnClickListener { view ->
            callBack.invoke(item.data as ChaseEventGameObject, true, "details")
        }
        cardBinding?.actionButton?.setOnClickListener { view ->
            callBack.invoke(item.data as ChaseEventGameObject, false, item.buttonTag)
        }
    }
}
