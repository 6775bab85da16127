/*
 * Registers the main and IO coroutine dispatchers as singletons, with qualifiers keeping the two
 * same-typed bindings apart; the module is reached only through its getter.
 */
package com.dranotix.discoveryapi.di

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import org.koin.core.qualifier.named
import org.koin.dsl.module

private val scopeModule = module {
    single<CoroutineDispatcher>(named("MainDispatchers")) { Dispatchers.Main }
    single<CoroutineDispatcher>(named("IODispatchers")) { Dispatchers.IO }
}

fun getScopeModule() = scopeModule
