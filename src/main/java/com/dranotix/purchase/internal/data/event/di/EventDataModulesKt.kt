/*
 * Koin module with an empty body, so loading it registers nothing.
 */
package com.dranotix.purchase.internal.data.event.di

import org.koin.dsl.module

val eventDataModules = module {
}
