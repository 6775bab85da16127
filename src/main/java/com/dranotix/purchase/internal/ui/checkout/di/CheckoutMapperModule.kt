/*
 * Koin module that gives a fresh OrderDataMapper and PurchaseOrderMapper on each injection.
 */
package com.dranotix.purchase.internal.ui.checkout.di

import mapper.OrderDataMapper
import mapper.PurchaseOrderMapper
import org.koin.dsl.module

val checkoutMapperModule = module {
    factory { OrderDataMapper() }
    factory { PurchaseOrderMapper() }
}
