/*
 * Turns each home feed module into a HomeFeedEntity row holding its Gson JSON, an integer
 * moduleType picked by runtime class, and an eventId, and turns such a row back into a module.
 * toCacheEntity and moduleTypeOf make up the write path. toEntity passes the stored code and JSON
 * to deserialize, which picks the class to rebuild. The two when tables share one numbering, so a
 * round trip gives back the same class only when both tables agree on a code.
 */
package com.daltafen.cache.mapper

import app.cache.entity.ArticleCacheContentModuleEntity
import app.cache.entity.CarouselCacheContentModuleEntity
import app.cache.entity.CollectionCacheModuleEntity
import app.cache.entity.HomeFeedEntity
import app.cache.entity.LiveGameCacheContentModuleEntity
import app.model2.ArticleModuleEntity
import app.model2.BioHtmlModel
import app.model2.CalendarEventsData
import app.model2.CroppedLiveGameModuleEntity
import app.model2.CroppedPostGameModuleEntity
import app.model2.EmbedTwitterData
import app.model2.EmptyPlaceholder
import app.model2.EventModuleEntity
import app.model2.FullLiveGameModuleEntity
import app.model2.FullPostGameModuleEntity
import app.model2.ImageLinkOutModuleEntity
import app.model2.ImageModuleEntity
import app.model2.PhotoGalleryModuleEntity
import app.model2.PlayerSpotlightModuleEntity
import app.model2.PlayerStatsModuleEntity
import app.model2.PromotionImageModuleEntity
import app.model2.PullQuoteData
import app.model2.TeamLeadersModuleEntity
import app.model2.UpcomingEventsModuleEntity
import app.model2.UpcomingGameModuleEntity
import app.model2.VideoEntity
import app.model2.VimeoVideoModuleEntity
import app.model2.WesternStanding
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type
import java.util.UUID
import javax.inject.Inject

/**
 * Maps Home feed modules to HomeFeed cache entities.
 * Two-way mapping. Serializers/deserializers use TypeTokens per moduleType.
 */
class HomeFeedModuleMapper @Inject constructor() {

    /**
     * Only EventModuleEntity keeps its own eventId. Every other module gets a fresh random UUID on
     * each call, so mapping the same module twice yields rows with different ids.
     */
    fun toCacheEntity(entity: EmptyPlaceholder): HomeFeedEntity {
        return if (entity is EventModuleEntity) {
            HomeFeedEntity(
                eventId = entity.eventId,
                moduleEntity = Gson().toJson(entity),
                moduleType = moduleTypeOf(entity)
            )
        } else {
            HomeFeedEntity(
                eventId = UUID.randomUUID().toString(),
                moduleEntity = Gson().toJson(entity),
                moduleType = moduleTypeOf(entity)
            )
        }
    }

    fun toEntity(cacheEntity: HomeFeedEntity): EmptyPlaceholder {
        // The JSON carries no type name, so the stored moduleType alone decides which class the
        // row is parsed into.
        return deserialize(cacheEntity.moduleType, cacheEntity.moduleEntity)
    }

    // moduleType values are the ones assigned by moduleTypeOf
    private fun deserialize(moduleType: Int, json: String): EmptyPlaceholder {
        // The TypeToken tells Gson which concrete class to build, since EmptyPlaceholder does not.
        // No branch exists for 9 or for 0, the code moduleTypeOf gives unlisted modules. Such rows
        // reach fromJson with a null Type.
        val typeToken: Type? = when (moduleType) {
            1 -> object : TypeToken<PromotionImageModuleEntity>() {}.type
            2 -> object : TypeToken<ImageLinkOutModuleEntity>() {}.type
            3 -> object : TypeToken<ArticleModuleEntity>() {}.type
            4 -> object : TypeToken<EventModuleEntity>() {}.type
            5 -> object : TypeToken<UpcomingEventsModuleEntity>() {}.type
            6 -> object : TypeToken<FullPostGameModuleEntity>() {}.type
            7 -> object : TypeToken<CroppedPostGameModuleEntity>() {}.type
            8 -> object : TypeToken<UpcomingGameModuleEntity>() {}.type
            // moduleTypeOf writes 10 for both FullLiveGameModuleEntity and
            // LiveGameCacheContentModuleEntity, so either one is read back as
            // LiveGameCacheContentModuleEntity.
            10 -> object : TypeToken<LiveGameCacheContentModuleEntity>() {}.type
            11 -> object : TypeToken<CroppedLiveGameModuleEntity>() {}.type
            12 -> object : TypeToken<CarouselCacheContentModuleEntity>() {}.type
            13 -> object : TypeToken<PlayerSpotlightModuleEntity>() {}.type
            14 -> object : TypeToken<TeamLeadersModuleEntity>() {}.type
            15 -> object : TypeToken<VideoEntity>() {}.type
            16 -> object : TypeToken<PlayerStatsModuleEntity>() {}.type
            17 -> object : TypeToken<WesternStanding>() {}.type
            18 -> object : TypeToken<ImageModuleEntity>() {}.type
            19 -> object : TypeToken<PhotoGalleryModuleEntity>() {}.type
            20 -> object : TypeToken<CalendarEventsData>() {}.type
            21 -> object : TypeToken<BioHtmlModel>() {}.type
            22 -> object : TypeToken<PullQuoteData>() {}.type
            23 -> object : TypeToken<EmbedTwitterData>() {}.type
            24 -> object : TypeToken<CollectionCacheModuleEntity>() {}.type
            25 -> object : TypeToken<ArticleCacheContentModuleEntity>() {}.type
            26 -> object : TypeToken<VimeoVideoModuleEntity>() {}.type
            else -> null
        }
        // The generic T of fromJson is inferred as EmptyPlaceholder here, so the class chosen
        // above has to implement it to be returned.
        return Gson().fromJson(json, typeToken)
    }

    /**
     * Branches are tried top to bottom, and the first matching is check wins, so if one listed
     * class extends another, its place in the list decides the code. For example, a VideoEntity
     * gets 15, and deserialize(15, json) rebuilds a VideoEntity.
     */
    private fun moduleTypeOf(entity: EmptyPlaceholder): Int =
        when (entity) {
            is PromotionImageModuleEntity -> 1
            is ImageLinkOutModuleEntity -> 2
            is ArticleModuleEntity -> 3
            is EventModuleEntity -> 4
            is UpcomingEventsModuleEntity -> 5
            is FullPostGameModuleEntity -> 6
            is CroppedPostGameModuleEntity -> 7
            is UpcomingGameModuleEntity -> 8
            is FullLiveGameModuleEntity -> 10
            is LiveGameCacheContentModuleEntity -> 10
            is CroppedLiveGameModuleEntity -> 11
            is CarouselCacheContentModuleEntity -> 12
            is PlayerSpotlightModuleEntity -> 13
            is TeamLeadersModuleEntity -> 14
            is VideoEntity -> 15
            is PlayerStatsModuleEntity -> 16
            is WesternStanding -> 17
            is ImageModuleEntity -> 18
            is PhotoGalleryModuleEntity -> 19
            is CalendarEventsData -> 20
            is BioHtmlModel -> 21
            is PullQuoteData -> 22
            is EmbedTwitterData -> 23
            is CollectionCacheModuleEntity -> 24
            is ArticleCacheContentModuleEntity -> 25
            is VimeoVideoModuleEntity -> 26
            else -> 0
        }

    companion object
}
