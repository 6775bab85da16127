package com.dranotix.tickets.event_tickets

import android.content.Context
import android.content.Intent

/** Builds the intents of the transfer, order and sell web pages of an order. */
interface TransferSellOrderHandler {
    fun transfer(context: Context, eventId: String, encodedOrderId: String?): Intent
    fun order(context: Context, eventId: String, encodedOrderId: String?): Intent
    fun sell(context: Context, eventId: String, encodedOrderId: String?): Intent
}
