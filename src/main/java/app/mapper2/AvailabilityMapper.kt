/*
 * Turns text into an Availability constant by its English upper-cased form.
 */
package app.mapper2

import com.daltafen.domain.model.Availability
import java.util.Locale

fun parse(s: String): Availability = s.toAvailability()

private fun String.toAvailability(): Availability {
    return uppercase(Locale.ENGLISH).let {
        // enumValueOf throws IllegalArgumentException when no constant has the upper-cased name.
        enumValueOf<Availability>(it)
    }
}
