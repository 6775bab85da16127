package app.cache.mapper

import app.cache.entity.LiveGameCacheContentModuleEntity
import app.model2.FullLiveGameModuleEntity
import app.model2.PlayHistory
import javax.inject.Inject

class ContentCardMapper @Inject constructor(
    private val carouselCacheContentMapper: CarouselCacheContentMapper
) {

    /**
     * Arguments are positional: if either RecentPlay constructor reorders two parameters of the
     * same type, values land in the wrong fields with no compile error, so check both classes when
     * editing either.
     */
    private fun toCacheRecentPlay(recentPlay: PlayHistory.RecentPlay): LiveGameCacheContentModuleEntity.RecentPlay =
        LiveGameCacheContentModuleEntity.RecentPlay(recentPlay.cl, recentPlay.de, recentPlay.etype, recentPlay.evt, recentPlay.hs, recentPlay.pid, recentPlay.tid, recentPlay.vs)

    /**
     * Both sides use the same short field names, and both helpers pass them in the same
     * positional order.
     */
    private fun toDomainRecentPlay(recentPlay: LiveGameCacheContentModuleEntity.RecentPlay): PlayHistory.RecentPlay =
        PlayHistory.RecentPlay(recentPlay.cl, recentPlay.de, recentPlay.etype, recentPlay.evt, recentPlay.hs, recentPlay.pid, recentPlay.tid, recentPlay.vs)


    /**
     * The carousel mapper takes a non-null argument, so carousel must be non-null here.
     * recentPlays is mapped in order, so plays a, b, c come back as three plays in that order, and
     * an empty list stays empty.
     */
    fun toDomain(cacheEntity: LiveGameCacheContentModuleEntity): FullLiveGameModuleEntity = with(cacheEntity) {
        FullLiveGameModuleEntity(
            isGameLive = isGameLive,
            filter = filter,
            gameId = gameId,
            seasonYear = seasonYear,
            gameClock = gameClock,
            sponsorshipLogoImg = sponsorshipLogoImg,
            gameHighlightsSponsor = gameHighlightsSponsor,
            date = date,
            awayScore = awayScore,
            awayTeam = awayTeam,
            homeScore = homeScore,
            homeTeam = homeTeam,
            quarter = quarter,
            carousel = carouselCacheContentMapper.toDomain(carousel),
            recentPlays = recentPlays.map { toDomainRecentPlay(it) },
            homeTeamLogo = homeTeamLogo,
            awayTeamLogo = awayTeamLogo,
            homeTeamSeasonRecord = homeTeamSeasonRecord,
            awayTeamSeasonRecord = awayTeamSeasonRecord,
            homeTeamName = homeTeamName,
            awayTeamName = awayTeamName,
            duration = duration,
            eventTitle = eventTitle
        )
    }

    fun toCache(entity: FullLiveGameModuleEntity): LiveGameCacheContentModuleEntity = with(entity) {
        LiveGameCacheContentModuleEntity(
            isGameLive = isGameLive,
            filter = filter,
            gameId = gameId,
            seasonYear = seasonYear,
            gameClock = gameClock,
            sponsorshipLogoImg = sponsorshipLogoImg,
            gameHighlightsSponsor = gameHighlightsSponsor,
            date = date,
            awayScore = awayScore,
            awayTeam = awayTeam,
            homeScore = homeScore,
            homeTeam = homeTeam,
            quarter = quarter,
            carousel = carouselCacheContentMapper.toCache(carousel),
            recentPlays = recentPlays.map { toCacheRecentPlay(it) },
            homeTeamLogo = homeTeamLogo,
            awayTeamLogo = awayTeamLogo,
            homeTeamSeasonRecord = homeTeamSeasonRecord,
            awayTeamSeasonRecord = awayTeamSeasonRecord,
            homeTeamName = homeTeamName,
            awayTeamName = awayTeamName,
            duration = duration,
            eventTitle = eventTitle
        )
    }

}
