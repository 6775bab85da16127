/*
 * Koin module with one DomainMapper singleton, built lazily on first injection.
 */
package com.dranotix.purchase.internal.data.domain.di

import domain.DomainMapper
import org.koin.dsl.module

val domainModule = module {
    single<DomainMapper> {
        DomainMapper()
    }
}
