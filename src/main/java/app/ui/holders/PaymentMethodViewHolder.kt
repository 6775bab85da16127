/*
 * Binds a payment card row to its view model and the card-select listener, then sets the logo
 * image from the payment method type.
 */
package app.ui.holders

import android.view.View
import androidx.databinding.DataBindingUtil
import app.databinding.PlayerCardBinding
import app.databinding2.setPaymentImage
import app.menu.CardViewModel
import app.ui.inject.CardSelectListener
import com.daltafen.ui.payments.PaymentMethod

class PaymentMethodViewHolder(view:View,private val handler: CardSelectListener): BaseBindingViewHolder<CardViewModel>(view) {
    private val rootView : View = view

    private var binding: PlayerCardBinding? = null
    override fun bind(item: CardViewModel) {
        binding = rootView.let { DataBindingUtil.bind<PlayerCardBinding>(it) }
        binding?.setPlayerViewModel(item)
        binding?.setTeamViewModel(handler)

        binding?.logoImage?.let {
            // The third argument is true only when the type string equals GOOGLE_PAY's enum name:
            // a type of "GOOGLE_PAY" gives true, any other type gives false.
            setPaymentImage(it, item.data.type, item.data.type == PaymentMethod.PaymentMethodType.GOOGLE_PAY.name)
        }
    }
}
