/*
 * Copies a streaming token response's token and timestamp into a StreamingToken, passing each
 * through a stringOrEmpty helper.
 */
package app.mapper

import app.model2.StreamingToken
import com.daltafen.remote.model.StreamingTokenResponse
import app.util.stringOrEmpty
import app.data3.stringOrEmpty
import javax.inject.Inject

class StreamingTokenMapper @Inject constructor() {

    fun map(model: StreamingTokenResponse) =
        StreamingToken(
            token = model.token.stringOrEmpty(),
            timeStamp = model.timeStamp.stringOrEmpty(),
        )

}
