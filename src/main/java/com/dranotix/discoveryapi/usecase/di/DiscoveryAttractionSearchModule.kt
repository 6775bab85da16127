/*
 * Registers the attraction details and search use cases and AttractionRepository inside the
 * TMDiscoveryAPI scope, so each scope instance holds its own single copy of each.
 */
package com.dranotix.discoveryapi.usecase.di

import com.dranotix.discoveryapi.TMDiscoveryAPI
import com.dranotix.discoveryapi.usecase.attraction.GetAttractionDetailsUseCase
import com.dranotix.discoveryapi.usecase.attractionsearch.GetAttractionSearchUseCase
import app.discovery2.AttractionRepository
import org.koin.core.module.dsl.scopedOf
import org.koin.core.qualifier.named
import org.koin.dsl.module

val discoveryAttractionUseCasesModule = module {

    scope<TMDiscoveryAPI> {

        scoped {
            // The unqualified get() calls resolve by type, while the dispatcher is the one bound
            // to the "MainDispatchers" qualifier.
            GetAttractionDetailsUseCase(
                get(),
                get(), get(named("MainDispatchers"))
            )
        }

        scoped {
            // The three get() calls fill the repository and both mappers by type, and the
            // dispatcher is the one bound to "IODispatchers".
            GetAttractionSearchUseCase(
                get(),
                get(),
                get(),
                get(named("IODispatchers"))
            )
        }

        // scopedOf calls the constructor reference and fills each of its parameters from the
        // container.
        scopedOf(::AttractionRepository)
    }
}
