/*
 * Copies a StreamingToken's token and timestamp into the domain StreamingTokenObject without
 * changing either value.
 */
package app.mapper2

import app.model.StreamingTokenObject
import app.model2.StreamingToken
import javax.inject.Inject

class LinkMapper @Inject constructor(
) {
    fun toDomain(entity: StreamingToken): StreamingTokenObject = StreamingTokenObject(
        token = entity.token,
        timeStamp = entity.timeStamp,
    )
}
