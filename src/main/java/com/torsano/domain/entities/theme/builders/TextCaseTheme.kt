package com.torsano.domain.entities.theme.builders

import kotlinx.serialization.Serializable

/**
 * How themed text is cased: DEFAULT keeps it as given.
 */
@Serializable
enum class TextCaseTheme {
    DEFAULT,
    UPPER,
    LOWER,
}
