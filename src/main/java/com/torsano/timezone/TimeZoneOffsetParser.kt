/*
 * Joins regex capture groups 1 and 2 with a colon, so groups "05" and "30" give "05:30". A missing
 * group throws ParseException at offset 0.
 */
package com.torsano.timezone

import java.text.ParseException
import kotlin.text.MatchResult

object TimeZoneOffsetParser: (MatchResult) -> String {
    override fun invoke(match: MatchResult): String {

        val groups = match.groups

        val prefix: String = groups[1]?.value ?: throw ParseException("Invalid time zone format", 0)
        val suffix: String = groups[2]?.value ?: throw ParseException("Invalid time zone format", 0)

        return "$prefix:$suffix"
    }
}
