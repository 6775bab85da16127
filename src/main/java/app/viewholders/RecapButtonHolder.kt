/*
 * Binds a GameScore to a payment-card layout and passes its gameID to recapCallback, if set, when
 * the select button is tapped.
 */
package app.viewholders

import android.view.View
import androidx.databinding.DataBindingUtil
import app.databinding.PaymentCardBinding
import app.model.GameScore
import app.ui.holders.BaseBindingViewHolder

internal class RecapButtonHolder(
    private val view: View,
    private val recapCallback: ((gameId: String) -> Unit)?
) : BaseBindingViewHolder<GameScore>(view) {
    override fun bind(item: GameScore) {
        val binding = DataBindingUtil.bind<PaymentCardBinding>(view)
        // A null binding throws NullPointerException here.
        binding!!.setPaymentMethod(item)
        binding.selectButton.setOnClickListener {
            recapCallback?.invoke(item.gameID)
        }
    }

}
