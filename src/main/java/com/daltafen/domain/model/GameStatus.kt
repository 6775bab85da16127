/*
 * Three game phases; fromString matches names in any case and throws IllegalArgumentException for
 * unknown text.
 */
package com.daltafen.domain.model

import java.util.Locale

enum class GameStatus {
    PRE, LIVE, POST;

    companion object {
        fun fromString(value: String): GameStatus {
            return GameStatus.valueOf(value.uppercase(Locale.ROOT))
        }
    }
}
