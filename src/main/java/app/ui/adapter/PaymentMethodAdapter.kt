/*
 * Shows saved payment cards in a RecyclerView, binding each CardViewModel into a
 * PaymentMethodViewHolder that reports selection to the injected CardSelectListener. New lists
 * arrive through setData and are applied with DiffUtil rather than a full refresh.
 */
package app.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.menu.CardViewModel
import app.ui.DiffCallback
import app.ui.holders.PaymentMethodViewHolder
import app.ui.inject.CardSelectListener
import com.belravel.nba.warriors.R
import javax.inject.Inject

class PaymentMethodAdapter @Inject constructor(
    private val itemHandler: CardSelectListener
) : RecyclerView.Adapter<PaymentMethodViewHolder>(), DataReceiver<List<CardViewModel>?> {

    private val items = ArrayList<CardViewModel>()

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: PaymentMethodViewHolder, position: Int) =
        holder.bind(items[position])

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        PaymentMethodViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.item_payment_method_w_delete, parent, false),
            itemHandler
        )

    override fun setData(data: List<CardViewModel>?) {
        data?.let {
            // The diff is computed against the old items before they are replaced, and dispatched
            // only after the list holds the new data, so bind calls read the updated items; a null
            // list leaves everything unchanged.
            DiffUtil.calculateDiff(DiffCallback(items, data))
                .let { diffResult ->
                    items.clear()
                    items.addAll(data)
                    diffResult.dispatchUpdatesTo(this)
                }
        }
    }
}
