/*
 * Maps a PlayerOverviewResponse to PlayerOverviewEntity, defaulting missing strings to empty and
 * handing the content modules to the injected ModuleMapper.
 */
package app.mapper

import app.model2.PlayerOverviewEntity
import com.daltafen.remote.mapper.ModuleMapper
import com.daltafen.remote.model.PlayerOverviewResponse
import javax.inject.Inject

class PlayerOverviewMapper @Inject constructor(
        private val moduleMapper: ModuleMapper
) {
    fun toPlayerOverview(model: PlayerOverviewResponse): PlayerOverviewEntity {
        // Stats and Social are always built, even when the response has no stats or social block,
        // and every nested field then reads as empty. weight is turned into its string form before
        // defaulting. A null content list becomes empty, and null modules are removed before
        // mapModules sees them.
        return PlayerOverviewEntity(
                playerId = model.playerId.orEmpty(),
                playerApparelURL = model.playerApparelURL.orEmpty(),
                hometown = model.hometown.orEmpty(),
                draftPositionRound = model.draftPositionRound.orEmpty(),
                draftPositionTeam = model.draftPositionTeam.orEmpty(),
                stats = PlayerOverviewEntity.Stats(
                    height = model.stats?.height.orEmpty(),
                    weight = model.stats?.weight?.toString().orEmpty(),
                    experienceYears = model.stats?.experienceYears.orEmpty(),
                    birthday = model.stats?.birthday.orEmpty(),
                    age = model.stats?.age.orEmpty(),
                    school = model.stats?.school.orEmpty(),
                    draftYear = model.stats?.draftYear.orEmpty()
                ),
                social = PlayerOverviewEntity.Social(
                    facebook = model.social?.facebook.orEmpty(),
                    // the x handle wins when present, otherwise the twitter handle is used
                    twitter = if (model.social?.x != null) {
                        model.social.x.orEmpty()
                    } else {
                        model.social?.twitter.orEmpty()
                    },
                    instagram = model.social?.instagram.orEmpty()
                ),
                content = moduleMapper.mapModules(model.content.orEmpty().filterNotNull())
        )
    }
}
