/*
 * Builds a three-button ticket module for sending, selling and viewing orders, and wires each
 * button to launch an activity for one encoded order id. During build, the constructor's button
 * states are applied to the module's views before any click listener is set. Each button finds its
 * order id directly when its order list holds exactly one order with tickets, and otherwise asks
 * the user through a selection dialog. The intent that the handler returns is then launched
 * through the shared result launcher.
 */
package com.dranotix.tickets

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.FragmentManager
import com.dranotix.tickets.common.isDeviceConnected
import com.dranotix.tickets.event_tickets.ModuleBase
import com.dranotix.tickets.event_tickets.OrderData
import com.dranotix.tickets.event_tickets.SelectOrdersDialogView
import com.dranotix.tickets.event_tickets.TransferSellOrderHandler
import com.dranotix.tickets.event_tickets.filterByResaleElegible
import com.dranotix.tickets.event_tickets.filterByTransferElegible
import com.dranotix.tickets.util.CommonUtils

class TransferSellOrderButtonsModule(
    private val context: Context,
    private val fragmentManager: FragmentManager,
    private val eventId: String,
    private val orderDataList: ArrayList<OrderData>,
    private val transferSellOrderHandler: TransferSellOrderHandler,
    private val intentActivityResultLauncher: ActivityResultLauncher<Intent>,
    vararg buttonsState: ButtonsState
) {

    /**
     * States are applied in the order given, so a later entry for the same button acts after an
     * earlier one.
     */
    private val buttonsStates: Array<out ButtonsState> = buttonsState

    fun build(): ModuleBase = ModuleBase(context).apply {
        setLeftButtonText(context.getString(R.string.tickets_send_tickets))
        setMiddleButtonText(context.getString(R.string.tickets_sell_tickets))
        setRightButtonText(context.getString(R.string.tickets_orders))
        applyButtonStates(this)

        // The left button launches the transfer intent, while the middle and right buttons launch
        // the order intent.
        setLeftClickListener(setModuleLeftListener { encodedOrderId ->
            intentActivityResultLauncher.launch(
                transferSellOrderHandler.transfer(
                    context, eventId, encodedOrderId
                )
            )
        })

        // The resale filter runs once, when the module is built, so later changes to orderDataList
        // do not reach this button.
        setMiddleClickListener(getOrdersClickListener(
            orderDataList.filterByResaleElegible()
        ))

        setRightClickListener(getOrdersClickListener(
            orderDataList
        ))
    }

    /**
     * On both the direct path and the dialog path, the launch waits behind the connectivity check.
     */
    private fun getOrdersClickListener(orders: ArrayList<OrderData>): (View) -> Unit =
        {
            val action: (String) -> Unit = { encodedOrderId ->
                context.isDeviceConnected {
                    intentActivityResultLauncher.launch(
                        transferSellOrderHandler.order(context, eventId, encodedOrderId)
                    )
                }
            }
            if (hasSingleOrderWithTickets(orders)) {
                // Only the first ticket's id is used: a single order with three tickets launches
                // with tickets[0]'s id, or an empty string if that id is null.
                action(orders[0].tickets[0].mEncodedOrderId.orEmpty())
            } else {
                showOrdersDialog(orders, action)
            }
        }

    private fun applyButtonStates(module: ModuleBase) {
        // Button types map to fixed view ids, so any button without an entry keeps its layout
        // defaults.
        buttonsStates.forEach { buttonState ->
            val buttonId = when (buttonState.buttonType) {
                ButtonsState.ButtonType.TRANSFER -> R.id.tickets_module_btn1
                ButtonsState.ButtonType.SELL -> R.id.tickets_module_btn2
                ButtonsState.ButtonType.ORDER -> R.id.tickets_module_btn3
            }

            val view = module.findViewById<View>(buttonId)
            when(buttonState.visibilityType) {

                ButtonsState.VisibilityType.HIDDEN -> {
                    view.visibility = View.GONE
                }
                ButtonsState.VisibilityType.DISABLED -> {
                    CommonUtils.setDisabled(view)
                }
                ButtonsState.VisibilityType.VISIBLE -> {
                    view.visibility = View.VISIBLE
                }
            }
        }
    }

    /**
     * An empty list, or one order with no tickets, returns false, so the dialog opens even when it
     * has nothing or one item to show.
     */
    private fun hasSingleOrderWithTickets(orders: ArrayList<OrderData>) =
        orders.size == 1 && orders[0].tickets.isNotEmpty()

    private fun showOrdersDialog(orders: ArrayList<OrderData>, action: (String) -> Unit) {
        SelectOrdersDialogView.newInstance(context, orders).apply {
            // The listener is attached right after show, on the same dialog instance.
            show(this@TransferSellOrderButtonsModule.fragmentManager, "SelectOrdersDialogView")
            setListener(object : SelectOrdersDialogView.OrderSelectorListener {
                override fun select(orderData: OrderData) {
                    // Prefer the order's id, else the first ticket that carries one
                    val encodedOrderId = orderData.order?.encodedOrderId
                        ?.takeIf { it.isNotBlank() }
                        ?: orderData.tickets.firstOrNull {
                            !it.mEncodedOrderId.isNullOrBlank()
                        }?.mEncodedOrderId

                    // If the order's id and every ticket id are blank, an empty string is passed
                    // to the action.
                    action(encodedOrderId.orEmpty())
                }
            })
        }
    }

    private fun setModuleLeftListener(action: (String) -> Unit): (View) -> Unit = {
        val transferOrderList = orderDataList.filterByTransferElegible()
        if (hasSingleOrderWithTickets(transferOrderList)) {
            val encodedOrderId = transferOrderList[0].tickets[0].mEncodedOrderId.orEmpty()
            // On this direct path, the action runs without the connectivity check that the dialog
            // path adds.
            action(encodedOrderId)
        } else {
            showOrdersDialog(transferOrderList, action = { encodedOrderId ->
                context.isDeviceConnected {
                    action(encodedOrderId)
                }
            })
        }
    }

    data class ButtonsState(
        val buttonType: ButtonType,
        val visibilityType: VisibilityType
    ) {
        enum class ButtonType {
            TRANSFER,
            SELL,
            ORDER
        }

        enum class VisibilityType {
            VISIBLE,
            HIDDEN,
            DISABLED
        }
    }
}
