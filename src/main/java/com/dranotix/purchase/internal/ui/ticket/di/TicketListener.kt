/*
 * Registers factories that supply a sheet listener and a ticket JavaScript interface, building a
 * new instance on each request.
 */
package com.dranotix.purchase.internal.ui.ticket.di

import app.sheet.SheetListener
import app.sheet.TicketJavaScriptInterface
import app.sheet.TicketJavaScriptInterfaceImpl
import app.sheet.TicketWebViewListenerImpl
import org.koin.dsl.module

val ticketListenerModule = module {
    // Both mappers must be resolvable from a loaded module, or resolving the listener throws.
    factory<SheetListener> {
        TicketWebViewListenerImpl(
            ualPageViewMapper = get(),
            ualUserActionMapper = get()
        )
    }
    factory<TicketJavaScriptInterface> {
        TicketJavaScriptInterfaceImpl(
            ticketWebViewListener = get()
        )
    }
}
