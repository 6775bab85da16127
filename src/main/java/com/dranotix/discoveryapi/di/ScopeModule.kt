package com.dranotix.discoveryapi.di

import kotlinx.coroutines.CoroutineDispatcher
import on.j0
import org.koin.core.qualifier.named
import org.koin.dsl.module

private val scopeModule = module {
    // Singletons. These names must match the qualifiers used wherever dispatchers are injected.
    single<CoroutineDispatcher>(named("MainDispatchers")) { j0.c() }
    single<CoroutineDispatcher>(named("IODispatchers")) { j0.b() }
}

fun getScopeModule() = scopeModule
