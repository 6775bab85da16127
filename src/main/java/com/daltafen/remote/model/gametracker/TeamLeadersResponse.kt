/*
 * Holds a parsed JSON team-leaders payload, filled by Gson through the SerializedName keys, with
 * one side for the visiting team and one for the home team. Each side wraps a Team in
 * BaseGSWResponse.ResponseClass, and each Team holds one Leader per statistic plus identifying
 * fields. Setters are private, or fields are private with no getter, so outside code can only read
 * these values after parsing. Each class defines equals, hashCode and toString over all of its own
 * declared fields.
 */
package com.daltafen.remote.model.gametracker

import com.daltafen.remote.model.BaseGSWResponse
import com.google.gson.annotations.SerializedName

class TeamLeadersResponse {
    @SerializedName("visitor")
    var visitor: BaseGSWResponse.ResponseClass<Team>? = null
        /**
         * The private setter only blocks assignment from Kotlin code. Gson writes the backing
         * field by reflection, and a key missing from the JSON leaves the field null.
         */
        private set
        
    @SerializedName("home")
    var home: BaseGSWResponse.ResponseClass<Team>? = null
        private set

    /**
     * Equality of each side depends on ResponseClass's own equals.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TeamLeadersResponse) return false

        if (home != other.home) return false
        if (visitor != other.visitor) return false

        return true
    }

    /**
     * Uses the same two fields as equals, so equal objects hash alike. A null side adds 0 through
     * Kotlin's nullable hashCode. With both sides null, the result is 31 * 0 + 0 = 0, and no
     * exception is thrown.
     */
    override fun hashCode(): Int {
        var result = home.hashCode()
        result = 31 * result + (visitor.hashCode())
        return result
    }

    override fun toString(): String = "TeamLeadersResponse(home=$home, visitor=$visitor)"

    /**
     * teamId, teamName, teamAbbreviation, teamCity and weight are private with no getter, so only
     * equals, hashCode and toString see them. Only the ten Leader properties can be read from
     * outside.
     */
    class Team {
        @SerializedName("teamId")
        private var teamId: Int? = null
        
        @SerializedName("teamName")
        private var teamName: String? = null
        
        @SerializedName("teamAbbreviation")
        private var teamAbbreviation: String? = null
        
        @SerializedName("teamCity")
        private var teamCity: String? = null
        
        @SerializedName("minutes")
        var minutes: Leader? = null
            private set
        
        @SerializedName("points")
        var points: Leader? = null
            private set
        
        @SerializedName("assists")
        var assists: Leader? = null
            private set
        
        @SerializedName("rebounds")
        var rebounds: Leader? = null
            private set
        
        @SerializedName("fieldGoalPct")
        var fieldGoalPercentage: Leader? = null
            private set
        
        @SerializedName("threePointPct")
        var threePointPercentage: Leader? = null
            private set
        
        @SerializedName("freeThrowPct")
        var freeThrowPercentage: Leader? = null
            private set
        
        @SerializedName("blocks")
        var blocks: Leader? = null
            private set
        
        @SerializedName("steals")
        var steals: Leader? = null
            private set
        
        @SerializedName("turnovers")
        var turnovers: Leader? = null
            private set
        
        /**
         * Typed as Number, so equality uses the runtime class's equals. An Integer 1 and a Double
         * 1.0 would compare unequal.
         */
        @SerializedName("weight")
        private var weight: Number? = null

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Team) return false

            if (teamId != other.teamId) return false
            if (teamName != other.teamName) return false
            if (teamAbbreviation != other.teamAbbreviation) return false
            if (teamCity != other.teamCity) return false
            if (minutes != other.minutes) return false
            if (points != other.points) return false
            if (assists != other.assists) return false
            if (rebounds != other.rebounds) return false
            if (fieldGoalPercentage != other.fieldGoalPercentage) return false
            if (threePointPercentage != other.threePointPercentage) return false
            if (freeThrowPercentage != other.freeThrowPercentage) return false
            if (blocks != other.blocks) return false
            if (steals != other.steals) return false
            if (turnovers != other.turnovers) return false
            if (weight != other.weight) return false

            return true
        }

        /**
         * Hashes the same fifteen fields, in the same order, as equals. Each step multiplies the
         * running result by 31 and adds the field's hash, with a null field adding 0.
         */
        override fun hashCode(): Int {
            var result = teamId.hashCode()
            result = 31 * result + (teamName.hashCode())
            result = 31 * result + (teamAbbreviation.hashCode())
            result = 31 * result + (teamCity.hashCode())
            result = 31 * result + (minutes.hashCode())
            result = 31 * result + (points.hashCode())
            result = 31 * result + (assists.hashCode())
            result = 31 * result + (rebounds.hashCode())
            result = 31 * result + (fieldGoalPercentage.hashCode())
            result = 31 * result + (threePointPercentage.hashCode())
            result = 31 * result + (freeThrowPercentage.hashCode())
            result = 31 * result + (blocks.hashCode())
            result = 31 * result + (steals.hashCode())
            result = 31 * result + (turnovers.hashCode())
            result = 31 * result + (weight.hashCode())
            return result
        }

        override fun toString(): String {
            return "Team(teamId=$teamId, teamName=$teamName, teamAbbreviation=$teamAbbreviation, teamCity=$teamCity, minutes=$minutes, points=$points, assists=$assists, rebounds=$rebounds, fieldGoalPercentage=$fieldGoalPercentage, threePointPercentage=$threePointPercentage, freeThrowPercentage=$freeThrowPercentage, blocks=$blocks, steals=$steals, turnovers=$turnovers, weight=$weight)"
        }
    }
    
    /**
     * One player's entry for a single statistic, with the statistic's number held in value.
     */
    class Leader {
        @SerializedName("playerId")
        var playerId: Int? = null
            private set
        
        @SerializedName("firstName")
        var firstName: String? = null
            private set
        
        @SerializedName("lastName")
        var lastName: String? = null
            private set
        
        /**
         * Has no getter, so position shows up only in equals, hashCode and toString.
         */
        @SerializedName("position")
        private var position: String? = null
        
        @SerializedName("value")
        var value: Float? = null
            private set
        
        @SerializedName("image")
        var image: String? = null
            private set

        /**
         * value is compared as a boxed Float. Two NaN values therefore count as equal, while 0.0f
         * and -0.0f do not, unlike the primitive == operator.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Leader) return false

            if (playerId != other.playerId) return false
            if (firstName != other.firstName) return false
            if (lastName != other.lastName) return false
            if (position != other.position) return false
            // boxed equals, not IEEE 754 comparison
            if ((value as Any?) != other.value) return false
            if (image != other.image) return false

            return true
        }

        /**
         * Float's hashCode is bit-based, so it agrees with the boxed equals above. NaN entries
         * hash alike, 0.0f and -0.0f hash differently, and a null value adds 0.
         */
        override fun hashCode(): Int {
            var result = playerId.hashCode()
            result = 31 * result + (firstName.hashCode())
            result = 31 * result + (lastName.hashCode())
            result = 31 * result + (position.hashCode())
            result = 31 * result + (value.hashCode())
            result = 31 * result + (image.hashCode())
            return result
        }

        /**
         * Prints every field, including the private position, so log output shows data the getters
         * do not expose.
         */
        override fun toString(): String {
            return "Leader(playerId=$playerId, firstName=$firstName, lastName=$lastName, position=$position, value=$value, image=$image)"
        }
    }
}
