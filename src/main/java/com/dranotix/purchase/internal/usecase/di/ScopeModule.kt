/*
 * Registers the main and IO coroutine dispatchers as Koin singletons under string qualifiers, for
 * loading through getScopeModule.
 */
package com.dranotix.purchase.internal.usecase.di

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.dsl.module

private val scopeModule: Module = module {
    // Each qualifier string must match the named() lookup exactly.
    single<CoroutineDispatcher>(named("MainDispatchers")) { Dispatchers.Main }
    single<CoroutineDispatcher>(named("IODispatchers")) { Dispatchers.IO }
}

internal fun getScopeModule() = scopeModule
