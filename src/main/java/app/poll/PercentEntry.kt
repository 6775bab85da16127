package app.poll

/**
 * One poll option while its votes are turned into whole percents: its place among the options,
 * the fraction cut off by rounding down, and its percent so far.
 */
class PercentEntry(
    val index: Int,
    val remainder: Float,
    var percent: Int,
)

/** Largest remainder first: these entries get the points still missing to reach 100. */
class PercentEntryByRemainder : Comparator<PercentEntry> {
    override fun compare(a: PercentEntry, b: PercentEntry): Int = b.remainder.compareTo(a.remainder)
}

/** The options' own order. */
class PercentEntryByIndex : Comparator<PercentEntry> {
    override fun compare(a: PercentEntry, b: PercentEntry): Int = a.index.compareTo(b.index)
}
