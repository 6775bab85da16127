/*
 * Declares an injectable class that takes a ContentItemMapper but defines no methods.
 */
package app.mapper2

import com.daltafen.data.mapper.ContentItemMapper
import javax.inject.Inject

class EntityContentMapper @Inject constructor(
    private val moduleMapper: ContentItemMapper
)
