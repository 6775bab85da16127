package app.flow.factory

/**
 * The use case that StoriesWithAdsMerger holds to merge ad stories into the list; nothing calls a
 * member of it.
 */
class MergeStoriesWithAdsUseCase
