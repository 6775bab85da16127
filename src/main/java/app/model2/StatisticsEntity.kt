/*
 * Bundles team facts, game recaps and team leader stats into one value whose equality, hash and
 * text form are written out by hand over those three properties.
 */
package app.model2

class StatisticsEntity(
    val teamStatsEntity: TeamFacts,
    val gameRecapEntity: List<GameEntity>,
    val teamLeadersEntity: LeaderStatsEntity,
) {
   /**
    * The recap list compares element by element in order, so the same games in another order are
    * unequal.
    */
   override fun equals(other: Any?): Boolean {
       if (this === other) return true
       if (other !is StatisticsEntity) return false

       if (teamStatsEntity != other.teamStatsEntity) return false
       if (gameRecapEntity != other.gameRecapEntity) return false
       if (teamLeadersEntity != other.teamLeadersEntity) return false

       return true
   }

   override fun hashCode(): Int {
       var result = teamStatsEntity.hashCode()
       result = 31 * result + gameRecapEntity.hashCode()
       result = 31 * result + teamLeadersEntity.hashCode()
       return result
   }

   override fun toString(): String {
       return "StatisticsEntity(teamStatsEntity=$teamStatsEntity, gameRecapEntity=$gameRecapEntity, teamLeadersEntity=$teamLeadersEntity)"
   }
}
