package app.model2

/**
 * The home feed as the data layer passes it on: the modules in feed order. The rows that the
 * cache stores for it are app.cache.entity.HomeFeedEntity.
 */
data class HomeFeedEntity(
    val modules: List<EmptyPlaceholder>
)
