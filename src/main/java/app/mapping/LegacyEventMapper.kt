/*
 * Holds a LegacyIdMapper and an EventMapper but declares no members.
 */
package app.mapping

class LegacyEventMapper(
    private val legacyIDMapper: LegacyIdMapper,
    private val eventMapper: EventMapper
)
