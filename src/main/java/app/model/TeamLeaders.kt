/*
 * Groups the ast, pts and reb Stat entries with a filter string.
 */
package app.model

data class TeamLeaders(
    val ast: Stat, val pts: Stat,
    val reb: Stat, val filter: String
){
    data class Stat(
        val playerName: String, val game: String,
        val score: String, val imageUrl: String,
        val key:String
    ){
        /**
         * Rebuilt on each read, so a key of "PTS" yields "PTS / Game".
         */
        val gameLabel:String
            get() = "$key / Game"
    }

}
