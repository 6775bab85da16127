/*
 * Passes only false values to the downstream collector; true values are dropped.
 */
package app.pager

import kotlinx.coroutines.flow.FlowCollector

class FalseOnlyFlowFilter(private val downstream: FlowCollector<Boolean>) :
  FlowCollector<Boolean> {

  override suspend fun emit(value: Boolean) {
    if (!value) downstream.emit(value)
  }
}
