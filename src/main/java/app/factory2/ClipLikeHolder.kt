/*
 * Holder built from an AttributesCache passed to its constructor.
 */
package app.factory2

import app.stories.AttributesCache

class ClipLikeHolder(inMemoryClipLikeService: AttributesCache)
