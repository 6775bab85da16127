/*
 * Error with a fixed no-local-settings message that wraps an optional cause exception.
 */
package com.torsano.domain.entities


data class LocalSettingsNotFoundError(override val cause: Exception?):
    Error("Unable to get settings. No local settings found", cause)
