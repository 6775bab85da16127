package app.model

import java.text.SimpleDateFormat
import java.util.Locale

data class PlayerOverviewObject(
    val playerId: String, val playerApparelURL: String,
    val hometown: String, val statsDraftPosition: String,
    val stats: Stats, val social: SocialLinks,
    val media: List<Any>,val draftPositionTeam:String
)
{
    data class Stats(
        val weight: String, val height: String,
        val experienceYears: String, val birthday: String,
        val age: String, val school: String,
        val draftYear: String
    ){
        /**
         * Parses birthday as yyyy-MM-dd and rebuilds it on every access, e.g. "1990-03-07" becomes
         * "March 07, 1990" in the default locale. The first letter is capitalized in case the
         * locale gives lowercase month names. A birthday in any other format makes parse throw.
         */
        val formattedBirthday:String
            get() = SimpleDateFormat("yyyy-MM-dd",Locale.getDefault())
                .let { oldFormatter ->
                    SimpleDateFormat("MMMM dd, yyyy", Locale.getDefault())
                        .format(oldFormatter.parse(birthday))
                        .capitalize()
                }


    }

    class SocialLinks(
        val facebook: String, val twitter: String,
        val instagram: String
    )

    // Draft position joined with the drafting team, whichever parts are present
    val position:String
    init {
        // For example "12" and "XYZ" give "12, XYZ"; either one alone is used as is, and both
        // empty give "".
        position = when {
            statsDraftPosition.isNotEmpty()&&draftPositionTeam.isNotEmpty() -> "$statsDraftPosition, $draftPositionTeam"
            statsDraftPosition.isEmpty()&&draftPositionTeam.isNotEmpty() -> draftPositionTeam
            statsDraftPosition.isNotEmpty()&&draftPositionTeam.isEmpty() -> statsDraftPosition
            else -> ""
        }
    }
}
