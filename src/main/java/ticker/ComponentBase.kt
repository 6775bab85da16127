package ticker

/**
 * A page's progress timer: every tick adds one period to the elapsed time and tells the listener,
 * and progress is the elapsed share of the duration.
 */
abstract class ComponentBase {

    internal abstract val period: Long

    var elapsedMillis = 0L

    var durationMillis = 0L

    internal var onTick: (() -> Unit)? = null

    fun setDuration(durationMillis: Long) {
        this.durationMillis = durationMillis
    }

    fun reset() {
        elapsedMillis = 0L
    }

    fun setListener(listener: () -> Unit) {
        onTick = listener
    }

    /** From 0 to 1; a timer without a duration counts as done. */
    fun progress(): Float =
        if (durationMillis <= 0L) 1f else (elapsedMillis.toFloat() / durationMillis).coerceIn(0f, 1f)

    protected fun emit(tick: Unit) {
        elapsedMillis += period
        onTick?.invoke()
    }
}
