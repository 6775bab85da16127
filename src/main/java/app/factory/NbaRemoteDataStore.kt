/*
 * Implements SportsApi by passing every call, with its arguments unchanged, to an injected
 * SportsApi and returning that result as is. Each override is a single expression, so its return
 * type is inferred from the delegate's method.
 */
package app.factory

import app.data.SportsApi
import javax.inject.Inject

class NbaRemoteDataStore
@Inject constructor(
    private val remote: SportsApi
): SportsApi {

    override fun getAsset(assetId: String) = remote.getAsset(assetId)

    // The nullable area is passed on as given, null included, with no default filled in here.
    override fun getGameDetails(
        seasonYear: Number,
        gameId: String,
        area: String? ) = remote.getGameDetails(seasonYear, gameId, area)

    override fun getPlayerStatsList(playerID: Int, seasonYear: String) =
        remote.getPlayerStatsList(playerID, seasonYear)

    override fun getSeasonInfo(season: Int) = remote.getSeasonInfo(season)

    override fun getPlayerProfile(playerID: Int, season: String) = remote.getPlayerProfile(playerID, season)

    override fun getGameSummary(gameId: String, seasonYear: String) = remote.getGameSummary(gameId, seasonYear)

    // Unlike getGameDetails, area here is non-null, and packetNumber is forwarded with no range
    // check.
    override fun getGameEvents(
        gameID: String,
        packetNumber: Int,
        seasonYear: String,
        area: String) = remote.getGameEvents(gameID, packetNumber, seasonYear, area)

    override fun getSeasonSchedule(seasonYear: String) = remote.getSeasonSchedule(seasonYear)

    override fun getPlayerSummary(playerID: Int, season: String) = remote.getPlayerSummary(playerID, season)

    // seasonYear is a Number here but a String or Int in other calls, so callers must match each
    // signature.
    override fun getStandings(seasonYear: Number) = remote.getStandings(seasonYear)

    override fun getArticle(articleId: String) = remote.getArticle(articleId)

    override fun getGameLeaders(gameId: String, seasonYear: String) = remote.getGameLeaders(gameId, seasonYear)

    override fun getLatestScores() = remote.getLatestScores()

    override fun getPlayerGameLog(playerID: Int, season: String) = remote.getPlayerGameLog(playerID, season)

    // The nullable max and after are passed on unchanged; any paging default is left to the
    // delegate.
    override fun getPlays(gameId: String, seasonYear: Int, max: Int?, after: Int?) = remote.getPlays(gameId, seasonYear, max, after)

    override fun getTeamList() = remote.getTeamList()

    override fun getScoreboardUpdates() = remote.getScoreboardUpdates()

    override fun getLeaders(seasonYear: String) = remote.getLeaders(seasonYear)

}
