/*
 * Turns a numeric profile, level and constraint-flag triple into readable text: the profile number
 * picks a name, the level is shown divided by ten, and three flag bits become labels.
 */
package com.torsano.drawables

class AvcProfileInfo(profileIdc: Int, levelIdc: Int, constraintFlags: Int) {

    val constraintFlags: Int = constraintFlags

    val profileName = when (profileIdc) {
        66 -> "Baseline"
        77 -> "Main"
        88 -> "Extended"
        100 -> "High"
        110 -> "High10"
        122 -> "High4:2:2"
        244 -> "High4:4:4 predictive"
        44 -> "CAVLC4:4:4"
        else -> "Unknown"
    }

    /**
     * Level is stored times ten, so levelIdc 31 gives "3.1" and 40 gives "4.0".
     */
    val levelName = String.format("%.1f", levelIdc / 10.0f)
    val constraints = ArrayList<String>()

    /**
     * Labels are added in a fixed order, so flags 72 (bits 64 and 8) give Constrained then
     * Progressive; any other set bits add nothing.
     */
    init {
        if (hasConstraint(1 shl 6))
            constraints.add("Constrained")

        if (hasConstraint(1 shl 3))
            constraints.add("Progressive")

        if (hasConstraint(1 shl 4))
            constraints.add("Intra")
    }

    fun hasConstraint(constraint: Int): Boolean = (constraint and constraintFlags) != 0

    override fun toString(): String {
        return "${constraints.joinToString(",")} $profileName@$levelName"
    }

    companion object
}
