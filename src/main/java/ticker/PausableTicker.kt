/*
 * Forwards ticks from a coroutine ticker channel to emit from ComponentBase unless paused. The
 * secondary constructor ticks every 20 ms at a fixed period in the given scope, and init starts
 * consuming at once.
 */
package ticker

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.channels.TickerMode
import kotlinx.coroutines.channels.consumeEach
import kotlinx.coroutines.launch

class PausableTicker(
  private val scope: CoroutineScope,
  override val period: Long,
  internal val ticker: ReceiveChannel<Unit>
) : ComponentBase() {

  constructor(scope: CoroutineScope) : this(
    scope = scope,
    period = 20,
    ticker = kotlinx.coroutines.channels.ticker(
      delayMillis = 20,
      initialDelayMillis = 20,
      context = scope.coroutineContext,
      mode = TickerMode.FIXED_PERIOD
    )
  )

  internal val pauseSignals = Channel<Boolean>(Channel.CONFLATED)
  internal var paused = false

  init {
    startTicker()
  }

  /**
   * paused is set before signaling; the conflated channel keeps only the latest value, and trySend
   * never suspends.
   */
  fun setPaused(value: Boolean) {
    paused = value
    pauseSignals.trySend(value)
  }

  internal fun startTicker() {
    scope.launch {
      ticker.consumeEach {
        // When paused, the loop suspends until a false arrives; queued true values keep it
        // waiting.
        if (!paused) {
          emit(Unit)
        } else {
          // Wait until a resume signal arrives
          while (pauseSignals.receive()) {
          }
        }
      }
    }
  }
}
