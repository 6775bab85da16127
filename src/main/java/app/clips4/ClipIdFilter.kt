package app.clips4

import com.torsano.domain.entities.clips.Clip

class ClipIdFilter(
    private val downstream: sn.b<Boolean>,
    private val clipId: String?
) : sn.b<Clip> {

    override suspend fun emit(value: Clip) {
        // Emits a match flag for every clip instead of dropping the ones that differ.
        downstream.emit(value.id == clipId)
    }
}
