/*
 * Copies a Vimeo video module response field by field into VimeoVideoModuleEntity, passing each
 * value through the null-handling helper that matches its type.
 */
package app.mapper

import app.model2.VimeoVideoModuleEntity
import com.daltafen.remote.model.VimeoVideoModuleResponse
import com.daltafen.remote.utils.booleanOrFalse
import com.daltafen.remote.utils.intOrZero
import com.daltafen.remote.utils.listOrEmpty
import com.daltafen.remote.utils.numberOrZero
import com.daltafen.remote.utils.stringOrEmpty
import javax.inject.Inject

class VimeoVideoModuleMapper @Inject constructor() {
    fun map(model: VimeoVideoModuleResponse) = with(model) {
        VimeoVideoModuleEntity(
            title = title.stringOrEmpty(),
            eventId = eventId.numberOrZero(),
            subtitle =  subtitle.stringOrEmpty(),
            heroImage = heroImage.stringOrEmpty(),
            url = url.stringOrEmpty(),
            startTime = startTime.stringOrEmpty(),
            endTime = endTime.stringOrEmpty(),
            weight = weight.intOrZero(),
            isLive = isLive.booleanOrFalse(),
            tags = tags.listOrEmpty().map { it.stringOrEmpty() },
            updatedAt = updatedAt.stringOrEmpty()
        )
    }
}
