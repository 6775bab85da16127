package koin.dsl

import modules.KoinModule

/**
 Creates a module and applies the declaration to it.
 */
fun createModule(
    createdAtStart: Boolean = false,
    moduleDeclaration: KoinModule.() -> Unit
): KoinModule {
    val module = KoinModule(createdAtStart)
    // The declaration runs at once, so the returned module is fully populated.
    moduleDeclaration(module)
    return module
}
