/*
 * Produces a TMAuthentication.Builder on demand from TMAuthenticationParams that the caller passes
 * at resolution time, for example through parametersOf. Resolving without those params throws.
 * Required fields are always set. Each nullable option is applied only when it is non-null,
 * otherwise the builder keeps its own default.
 */
package com.dranotix.purchase.internal.ui.ticket.di

import com.dranotix.authenticationsdk.TMAuthentication
import com.dranotix.foundation.entity.TMAuthenticationParams
import dj.ColorMapper
import org.koin.dsl.module

val tmAuthenticationModule = module {
    // The builder is configured from the TMAuthenticationParams passed when the definition is resolved.
    factory { parameters ->
        val params = parameters.get<TMAuthenticationParams>()

        // `with` makes the new builder the receiver, so each setter below acts on it and their
        // return values are ignored.
        with(TMAuthentication.Builder()) {
            setApiKey(params.apiKey)
            setClientName(params.clientName)
            setRegion(params.region)

            params.environment?.let { setEnvironment(it) }

            // Colors are applied only when both the light and the dark set are given.
            params.lightColors?.let { lightColors ->
                params.darkColors?.let { darkColors ->
                    setColors(
                        TMAuthentication.ThemeColors(
                            lightColors = ColorMapper.map(lightColors),
                            darkColors = ColorMapper.map(darkColors)
                        )
                    )
                }
            }

            params.quickLogin?.let { setModernAccountsQuickLogin(it) }

            params.autoQuickLogin?.let { setAutoQuickLogin(it) }

            params.hostModernLoginParameters?.let { setParameters(it) }

            params.archticsModernLoginParameters?.let { setAdditionalParameters(it) }

            params.forceNewSession?.let { setForceNewSession(it) }

            // The configured builder itself is returned rather than a built object, so the caller
            // decides when to build.
            return@factory this
        }
    }
}
