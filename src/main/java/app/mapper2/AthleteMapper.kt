/*
 * Turns a stored player overview entity into the domain PlayerOverview. Most fields are copied as
 * they are, weight and age get unit text added, and the content list is handed to the injected
 * ContentItemMapper.
 */
package app.mapper2

import app.model.PlayerOverview
import com.daltafen.data.mapper.ContentItemMapper
import javax.inject.Inject

class AthleteMapper @Inject constructor(private val moduleMapper: ContentItemMapper) {

    /**
     * Weight and age become display strings through string templates, so a weight of 210 reads
     * "210 lbs" and an age of 27 reads "27 years".
     */
    fun toDomain(entity: app.model2.PlayerOverviewEntity) = PlayerOverview(
        playerId = entity.playerId,
        apparelUrl = entity.playerApparelURL,
        hometown = entity.hometown,
        draftPositionRound = entity.draftPositionRound,
        stats = PlayerOverview.PlayerStats(
            weight = "${entity.stats.weight} lbs",
            height = entity.stats.height,
            age = "${entity.stats.age} years",
            draftYear = entity.stats.draftYear,
            experienceYears = entity.stats.experienceYears,
            school = entity.stats.school,
            birthday = entity.stats.birthday
        ),
        social = PlayerOverview.SocialLinks(
            facebook = entity.social.facebook,
            instagram = entity.social.instagram,
            twitter = entity.social.twitter
        ),
        content = moduleMapper.mapContent(entity.content),
        draftPositionTeam = entity.draftPositionTeam
    )
}
