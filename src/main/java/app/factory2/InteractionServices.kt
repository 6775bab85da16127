/*
 * Groups the preference service, the content status repository and the in-memory vote, clip-share
 * and clip-like caches into one object, so they can be passed around together.
 */
package app.factory2

import app.stories.AttributesCache
import app.stories.ClipShareService
import app.stories.CollectionCache
import app.stories.ContentStatusRepository
import storyteller.prefs.PreferenceService

class InteractionServices(val preferenceService: PreferenceService, val statusRepo: ContentStatusRepository, val inMemoryVotesService: CollectionCache,
                          val inMemoryClipShareService: ClipShareService, val inMemoryClipLikeService: AttributesCache)
