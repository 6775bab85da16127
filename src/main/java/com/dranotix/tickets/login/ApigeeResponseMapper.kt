package com.dranotix.tickets.login

import com.dranotix.authenticationsdk.TMApigeeConfig
import com.dranotix.tickets.login.config.TMLoginConfiguration

class ApigeeResponseMapper {
    /**
     * Absent nested values become empty strings. The two lists are joined with ", " (for example
     * ["x", "y"] gives "x, y") and stay null when absent.
     */
    fun buildArchticsTMLoginConfiguration(configuration: TMApigeeConfig, teamName: String): TMLoginConfiguration {
        return TMLoginConfiguration(
            configuration.d()?.a()?.b() ?: "",
            configuration.d()?.a()?.c() ?: "",
            configuration.d()?.a()?.d() ?: "",
            configuration.b().l() ?: "",
            configuration.d()?.a()?.a()
                ?: "",
            teamName,
            configuration.b().m()?.joinToString(", "),
            configuration.b().c()?.joinToString(", ")
        )
    }

    /**
     * Uses the same fallback to empty strings. No team name is passed here.
     */
    fun buildHostTMLoginConfiguration(configuration: TMApigeeConfig): TMLoginConfiguration {
        return TMLoginConfiguration(
            configuration.d()?.b()?.b() ?: "",
            configuration.d()?.b()?.c() ?: "",
            configuration.d()?.b()?.d() ?: "",
            configuration.b().l() ?: "",
            configuration.h()?.a() ?: "",
            configuration.h()?.b() ?: ""

        )
    }
}
