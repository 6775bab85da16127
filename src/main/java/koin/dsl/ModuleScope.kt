/*
 * Holds a scope qualifier together with a KoinModule, both read-only.
 */
package koin.dsl

import modules.KoinModule
import qualifiers.ScopeQualifier

class ModuleScope(
    val scopeQualifier: ScopeQualifier,
    val module: KoinModule
)
