package app.mapper2

import com.daltafen.domain.model.Availability

/**
 * Reads a garage's availability text by the state's name, in any case. Text that names no state
 * reads as UNAVAILABLE.
 */
object AvailabilityMapper {
    fun parse(availability: String): Availability =
        Availability.values().firstOrNull { it.name.equals(availability.trim(), ignoreCase = true) }
            ?: Availability.UNAVAILABLE
}
