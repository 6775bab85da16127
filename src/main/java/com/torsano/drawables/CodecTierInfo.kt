/*
 * Formats a profile code, tier flag, level and constraint bytes as one line of text.
 */
package com.torsano.drawables

class CodecTierInfo(
    profileCode: String,
    tier: Boolean,
    levelIdc: Int,
    constraintBytes: ArrayList<Int>
) {
    val constraints: List<Int> = constraintBytes

    val profileName = when (profileCode) {
        "1" -> "Main"
        else -> "Unknow"
    }

    /**
     * tier true with levelIdc 93 gives "high tier Lvl=9.3".
     */
    val tierLevel = "${if (tier) "high" else "main"}${" tier Lvl=%.1f".format(levelIdc / 10.0f)}"

    override fun toString(): String {
        // Constraint bytes print in hex, so [144, 0] gives "90,0".
        return "$profileName@$tierLevel constraints=${constraints.joinToString(",") { it.toString(16) }}"
    }

    companion object
}
