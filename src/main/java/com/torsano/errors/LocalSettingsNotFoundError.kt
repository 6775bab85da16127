package com.torsano.errors

import com.torsano.domain.entities.Error

/**
 * The message is fixed. cause may be null when no underlying exception exists.
 */
data class LocalSettingsNotFoundError(override val cause: Exception?):
    Error(message = "Unable to get settings. No local settings found", cause = cause)
