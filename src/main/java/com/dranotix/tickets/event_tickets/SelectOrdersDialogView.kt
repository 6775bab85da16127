/*
 * Bottom sheet that lets the user pick one order. newInstance saves the orders through the
 * repository before the fragment exists. onViewCreated reads them back from the same preferences,
 * groups each order's seats for display and hands the tapped order to the listener. setListener
 * must be called before any tap, since the listener is lateinit.
 */
package com.dranotix.tickets.event_tickets

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dranotix.tickets.R
import com.dranotix.tickets.base.TmxBaseBottomSheetFragment

class SelectOrdersDialogView : TmxBaseBottomSheetFragment() {

    private lateinit var orderSelectorListener: OrderSelectorListener

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.setHeight(510f);
        return inflater.inflate(R.layout.tickets_select_orders_dialog, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val ordersRecyclerView = view.findViewById<RecyclerView>(R.id.tickets_rv_select_orders)
        ordersRecyclerView.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        val ordersWrapper = SelectOrdersDeps(requireContext()).repository.getOrders()

        // Tickets sharing section, row and GA flag are merged into one entry whose seats are
        // comma-joined; e.g. two tickets in section 101, row C, seats 4 and 5 become key
        // 101_C_false with "4, 5". Null seat labels become empty strings.
        val displayableOrders = ordersWrapper.map { wrapper ->
            val sectionMap: MutableMap<String, String> = mutableMapOf()
            wrapper.tickets.forEach {
                val key = "${it.mSectionLabel}_${it.mRowLabel}_${it.isSeatTypeGA}"
                if (sectionMap[key] == null)
                    sectionMap[key] = it.mSeatLabel ?: ""
                else
                    sectionMap[key] = "${sectionMap[key]}, ${it.mSeatLabel ?: ""}"
            }
            DisplayableOrder(wrapper.order?.legacyOrderId ?: "", sectionMap.toList())
        }
        // The adapter reports a position that indexes ordersWrapper directly, which holds because
        // map keeps displayableOrders in the same order and size.
        val ordersAdapter = OrderSelectorAdapter(displayableOrders) {
            orderSelectorListener.select(ordersWrapper[it])
        }
        ordersRecyclerView.adapter = ordersAdapter
    }

    fun setListener(orderSelectorListener: OrderSelectorListener) {
        this.orderSelectorListener = orderSelectorListener
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        const val TAG = "SelectOrdersDialogView"
        fun newInstance(context: Context, orders: ArrayList<OrderData>): SelectOrdersDialogView {
            SelectOrdersDeps(context).repository.saveOrders(orders)
            return SelectOrdersDialogView()
        }
    }

    interface OrderSelectorListener {
        fun select(orderData: OrderData)
    }
}
