/*
 * Forwards each ClipWithLikes downstream as its likeCount, turning a clip flow into an Int flow.
 */
package app.pager

import com.torsano.domain.entities.clips.ClipWithLikes
import kotlinx.coroutines.flow.FlowCollector

class ClipIndexFlowCollector(
  private val downstream: FlowCollector<Int>
) : FlowCollector<ClipWithLikes> {

  override suspend fun emit(value: ClipWithLikes) {
    downstream.emit(value.likeCount)
  }
}
