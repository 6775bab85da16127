/*
 * Wraps a value collector so callers can push a null emission.
 */
package com.torsano.engagement

import flow.ValueCollector

internal class EmitContinuation
(
  private val collector: ValueCollector
) {
  suspend fun emitNull() {
    collector.emit(null)
  }
}
