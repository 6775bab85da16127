/*
 * Gson-annotated data classes that map a JSON response made of typed blocks: each module class
 * describes one kind of block, and the classes nested inside it describe that block's sub-objects.
 * Every property has @SerializedName, so the JSON key decides what is read, not the Kotlin name.
 * Many sub-objects arrive wrapped in a "data" object, modelled by Nested<T>, so a reader steps
 * through .data at each level. For example, the home score is
 * event?.data?.game?.data?.results?.data?.home?.score. Most properties are nullable, so callers
 * null-check each step.
 */
package com.daltafen.remote.model

import com.daltafen.remote.model.body.BaseResponseModule
import com.google.gson.annotations.SerializedName

/**
 * Declares no properties of its own and acts only as a namespace for the types below. Because they
 * are nested classes rather than inner classes, each one can be built without an outer instance
 * and is referred to as HomeResponse.Name.
 */
class HomeResponse: BaseResponseModule() {
  // Wrapper for payloads that the API nests under a "data" key.
  data class Nested<T>(
    @SerializedName("data")
    val data: T?,
  ) : BaseClass

  /**
   * Reads the same "data" key as Nested, but with a fixed NotableStatistic type and no BaseClass
   * supertype. PlayerStatsModule.notableStatistics holds these, so its first statistic is reached
   * as notableStatistics?.firstOrNull()?.data.
   */
  data class NotableStatisticContainer(
    @SerializedName("data")
    val data: NotableStatistic,
  )

  /**
   * The JSON key statisticName fills the property statisticTitle, while a separate title key fills
   * title. Renaming a Kotlin property leaves parsing unchanged, but editing an annotation string
   * changes which key is read. statisticValue arrives as a string, so numeric use needs parsing.
   */
  data class NotableStatistic(
    @SerializedName("statisticDescription")
    val statisticDescription: String?,
    @SerializedName("statisticLabel")
    val statisticLabel: String?,
    @SerializedName("statisticName")
    val statisticTitle: String?,
    @SerializedName("statisticValue")
    val statisticValue: String?,
    @SerializedName("title")
    val title: String?,
  ) : BaseClass

  data class NbaConferenceStandingsModule(
    @SerializedName("east")
    val easternStandings: List<ConferenceStanding>?,
    @SerializedName("west")
    val westernStandings: List<ConferenceStanding>?,
    @SerializedName("playoffsUrl")
    val playoffsUrl: String?,
    @SerializedName("weight")
    val weight: Number?,
    @SerializedName("homeFeedFilter")
    val homeFeedFilter: String?,
  ) : BaseClass

  /**
   * Each short property reads only the key named in its annotation, for example see from seed and
   * gb from gamesBack. The types are mixed: gamesBack and gamesBackDivision are Number, while
   * gamesBackLeague is a String, and records such as homeRecord and last10games are strings.
   * Arithmetic on any of the string fields therefore needs parsing first.
   */
  data class ConferenceStanding(
    @SerializedName("teamId")
    val tid: Number?,
    @SerializedName("seed")
    val see: Number?,
    @SerializedName("clinchedPlayoff")
    val cli: Boolean?,
    @SerializedName("clinchedDivision")
    val clid: Boolean?,
    @SerializedName("clinchedConf")
    val clic: Boolean?,
    @SerializedName("eliminated")
    val elim: Boolean?,
    @SerializedName("streak")
    val str: String?,
    @SerializedName("last10games")
    val l10: String?,
    @SerializedName("divisionRecords")
    val dr: String?,
    @SerializedName("confRecord")
    val cr: String?,
    @SerializedName("losses")
    val l: Number?,
    @SerializedName("wins")
    val w: Number?,
    @SerializedName("homeRecord")
    val hr: String?,
    @SerializedName("awayRecord")
    val ar: String?,
    @SerializedName("gamesBack")
    val gb: Number?,
    @SerializedName("gamesBackDivision")
    val gbd: Number?,
    @SerializedName("gamesBackLeague")
    val gbl: String?,
    @SerializedName("teamAbbr")
    val ta: String?,
    @SerializedName("teamName")
    val tn: String?,
    @SerializedName("teamCity")
    val tc: String?,
    @SerializedName("logoAndroid")
    val logoAndroid: String?,
    @SerializedName("logoIos")
    val logoIos: String?,
  ) : BaseClass

  /**
   * Team identity keys sit beside ten statistic keys, each mapped to its own TeamLeader. A
   * statistic block absent from the JSON leaves its nullable property null, for example pts ==
   * null when there is no points key.
   */
  data class TeamLeadersModule(
    @SerializedName("teamId")
    val tid: Number?,
    @SerializedName("teamAbbreviation")
    val ta: String?,
    @SerializedName("teamName")
    val tn: String?,
    @SerializedName("teamCity")
    val tc: String?,
    @SerializedName("minutes")
    val min: TeamLeader,
    @SerializedName("points")
    val pts: TeamLeader?,
    @SerializedName("assists")
    val ast: TeamLeader?,
    @SerializedName("rebounds")
    val reb: TeamLeader?,
    @SerializedName("fieldGoalPct")
    val fgp: TeamLeader?,
    @SerializedName("freeThrowPct")
    val ftp: TeamLeader?,
    @SerializedName("threePointPct")
    val tpp: TeamLeader?,
    @SerializedName("blocks")
    val blk: TeamLeader?,
    @SerializedName("steals")
    val stl: TeamLeader?,
    @SerializedName("turnovers")
    val tov: TeamLeader?,
    @SerializedName("weight")
    val weight: Number?,
    @SerializedName("homeFeedFilter")
    val homeFeedFilter: String?,
  ) : BaseClass {
    /**
     * The value key is read as Double?, so a whole-number statistic such as 12 is held as 12.0.
     * The name arrives as separate firstName and lastName keys, and this class offers no combined
     * name.
     */
    data class TeamLeader(
      @SerializedName("position")
      val pos: String?,
      @SerializedName("playerId")
      val pid: Number?,
      @SerializedName("lastName")
      val ln: String?,
      @SerializedName("firstName")
      val fn: String?,
      @SerializedName("value")
      val mval: Double?,
      @SerializedName("image")
      val image: String?,
    ) : BaseClass
  }

  /**
   * playerId is a String here but a Number in PlayerSpotlightModule. Matching the same player
   * across the two modules therefore needs a conversion, for example "23" against 23. Each
   * notableStatistics entry carries its own "data" wrapper.
   */
  data class PlayerStatsModule(
    @SerializedName("firstName")
    val firstName: String?,
    @SerializedName("imageUrl")
    val imageUrl: String?,
    @SerializedName("jerseyNumUrl")
    val jerseyNumUrl: String?,
    @SerializedName("lastName")
    val lastName: String?,
    @SerializedName("notableStatistics")
    val notableStatistics: List<NotableStatisticContainer>?,
    @SerializedName("playerId")
    val playerId: String?,
    @SerializedName("position")
    val position: String?,
    @SerializedName("socialMediaHandle")
    val socialMediaHandle: String?,
    @SerializedName("homeFeedFilter")
    val homeFeedFilter: String?,
    @SerializedName("tags")
    val tags: List<String>?,
    @SerializedName("weight")
    val weight: Number?,
  ) : BaseClass

  /**
   * Two jersey keys are easy to mix up: jerseyNumUrl fills jerseyNum, while jerseyNumber fills
   * number. facts is a single string, not a list. Unlike several other modules, this one has no
   * weight key.
   */
  data class PlayerSpotlightModule(
    @SerializedName("firstName")
    val firstName: String?,
    @SerializedName("lastName")
    val lastName: String?,
    @SerializedName("position")
    val position: String?,
    @SerializedName("jerseyNumUrl")
    val jerseyNum: String?,
    @SerializedName("playerId")
    val playerId: Number?,
    @SerializedName("facts")
    val facts: String?,
    @SerializedName("imageUrl")
    val imageUrl: String?,
    @SerializedName("jerseyNumber")
    val number: String?,
    @SerializedName("socialMediaHandle")
    val socialMediaHandle: String?,
    @SerializedName("homeFeedFilter")
    val homeFeedFilter: String?,
  ) : BaseClass

  /**
   * events keeps the order of its JSON array. Each entry pairs a dataType string with its payload.
   */
  data class UpcomingEventsModule(
    @SerializedName("title")
    val title: String?,
    @SerializedName("events")
    val events: List<Event>,
    @SerializedName("tags")
    val tags: List<String>?,
    @SerializedName("homeFeedFilter")
    val homeFeedFilter: String?,
    @SerializedName("sponsorLogoImage")
    val sponsorLogoImage: String?,
  ) : BaseClass {
    /**
     * data is declared as CalendarEventResponse? whatever dataType holds, and nothing in this
     * class branches on dataType. A caller that treats kinds of event differently must check
     * dataType itself.
     */
    data class Event(
      @SerializedName("dataType")
      val dataType: String?,
      @SerializedName("data")
      val data: CalendarEventResponse?,
    ) : BaseClass
  }

  /**
   * The event is wrapped in its own "data" object, so reading it takes event?.data. Either the
   * wrapper or its contents may be null.
   */
  data class GameEventDetailsModule(
    @SerializedName("weight")
    val weight: Number?,
    @SerializedName("homeFeedFilter")
    val homeFeedFilter: String?,
    @SerializedName("event")
    val event: Nested<GameEvent>?,
  ) : BaseClass {

    /**
     * Carries its own gameId, state and weight, apart from the copies inside game, and nothing
     * here checks that they agree. ticketRequired, ticketAvailable and ticketSoldOut are
     * independent booleans with no enforced consistency. date and dateDescription stay unparsed
     * strings, and duration is a Number the caller must convert.
     */
    data class GameEvent(
      @SerializedName("eventId")
      val eventId: String?,
      @SerializedName("type")
      val type: String?,
      @SerializedName("title")
      val title: String?,
      @SerializedName("subtitle")
      val subTitle: String?,
      @SerializedName("description")
      val description: String?,
      @SerializedName("locationName")
      val locationName: String?,
      @SerializedName("date")
      val date: String?,
      @SerializedName("duration")
      val duration: Number?,
      @SerializedName("state")
      val state: String?,
      @SerializedName("weight")
      val weight: Number?,
      @SerializedName("categoryId")
      val categoryId: String?,
      @SerializedName("heroImage")
      val heroImage: String?,
      @SerializedName("homeModuleImage")
      val homeModuleImage: String?,
      @SerializedName("pregameContentImage")
      val pregameContentImage: String?,
      @SerializedName("sponsorLogoImage")
      val sponsorLogoImage: String?,
      @SerializedName("utilityTrayImage")
      val utilityTrayImage: String?,
      @SerializedName("ticketImage")
      val ticketImage: String?,
      @SerializedName("gameId")
      val gameId: String?,
      @SerializedName("gameSeasonYear")
      val gameSeasonYear: Int?,
      @SerializedName("gameStreamingImage")
      val gameStreamingImage: String?,
      @SerializedName("thumbnail")
      val thumbnail: String?,
      @SerializedName("ticketRequired")
      val ticketRequired: Boolean?,
      @SerializedName("ticketAvailable")
      val ticketAvailable: Boolean?,
      @SerializedName("ticketSoldOut")
      val ticketSoldOut: Boolean?,
      @SerializedName("ticketProviderEventId")
      val ticketProviderEventId: String?,
      @SerializedName("ticketsUrl")
      val ticketsUrl: String?,
      @SerializedName("artist")
      val artist: String?,
      @SerializedName("tags")
      val tags: List<String>?,
      @SerializedName("homeFeedFilter")
      val homeFeedFilter: String?,
      @SerializedName("bookmarked")
      val bookmarked: Boolean?,
      @SerializedName("attending")
      val attending: Boolean?,
      @SerializedName("reminder")
      val reminder: Boolean?,
      @SerializedName("dateDescription")
      val dateDescription: String?,
      @SerializedName("ticketPrice")
      val ticketPrice: String?,
      @SerializedName("ticketInfo")
      val ticketInfo: String?,
      @SerializedName("about")
      val about: String?,
      @SerializedName("locationDescription")
      val locationDescription: String?,
      @SerializedName("venueImage")
      val venueImage: String?,
      @SerializedName("shareUrl")
      val shareUrl: String?,
      @SerializedName("game")
      val game: Nested<GameDetails>?,
    ) : BaseClass

    /**
     * info, stream and results each come wrapped in "data", but plays is a plain list of
     * RecentPlay with no wrapper. homeContent is declared with BaseResponseModule, the same
     * supertype HomeResponse extends.
     */
    data class GameDetails(
      @SerializedName("gameId")
      val gameId: String?,
      @SerializedName("sponsorLogoImage")
      val sponsorLogoImage: String?,
      @SerializedName("gameHighlightsSponsor")
      val gameHighlightsSponsor: String?,
      @SerializedName("info")
      val gameInfo: Nested<GameInfo>?,
      @SerializedName("stream")
      val streamingOptions: Nested<NbaStreamingOptions>?,
      @SerializedName("results")
      val results: Nested<NbaGameResults>?,
      @SerializedName("plays")
      val plays: List<RecentPlay>?,
      @SerializedName("homeContent")
      val homeContent: BaseResponseModule?,
    ) : BaseClass {

      /**
       * The home and visitor teams are each wrapped, so a team name is read as
       * gameInfo?.data?.home?.data?.name.
       */
      data class GameInfo(
        @SerializedName("date")
        val date: String?,
        @SerializedName("state")
        val state: String?,
        @SerializedName("gameId")
        val gameId: String?,
        @SerializedName("home")
        val home: Nested<TeamInfo>?,
        @SerializedName("visitor")
        val visitor: Nested<TeamInfo>?,
      ) : BaseClass {

        /**
         * teamId, wins and losses are Int? here, unlike the Number? team ids in ConferenceStanding
         * and TeamLeadersModule. Both colour keys arrive as strings and are not parsed here.
         */
        data class TeamInfo(
          @SerializedName("teamId")
          val teamId: Int?,
          @SerializedName("abbreviation")
          val abbreviation: String?,
          @SerializedName("name")
          val name: String?,
          @SerializedName("wins")
          val wins: Int?,
          @SerializedName("losses")
          val losses: Int?,
          @SerializedName("logoUrl")
          val logoUrl: String?,
          @SerializedName("glowLogoUrl")
          val glowLogoUrl: String?,
          @SerializedName("primaryColor")
          val primaryColor: String?,
          @SerializedName("highlightColor")
          val highlightColor: String?,
        ) : BaseClass
      }

      /**
       * options is a list whose elements are each wrapped, so the url of the first option is
       * options.firstOrNull()?.data?.url.
       */
      data class NbaStreamingOptions(
        @SerializedName("gameId")
        val gameId: String?,
        @SerializedName("seasonYear")
        val seasonYear: Int?,
        @SerializedName("gameStreamingImage")
        val gameStreamingImage: String?,
        @SerializedName("options")
        val options: List<Nested<StreamingOption>>,
      ) : BaseClass {

        /**
         * type and area are free strings, and nothing in this class limits their values.
         */
        data class StreamingOption(
          @SerializedName("title")
          val title: String?,
          @SerializedName("type")
          val type: String?,
          @SerializedName("url")
          val url: String?,
          @SerializedName("icon")
          val icon: String?,
          @SerializedName("description")
          val description: String?,
          @SerializedName("androidPlayStoreUrl")
          val androidPlayStoreUrl: String?,
          @SerializedName("area")
          val area: String?,
        ) : BaseClass
      }

      /**
       * quarter is Int? but totalQuarters is a String?, so comparing quarter 4 with "4" needs
       * totalQuarters?.toIntOrNull() first. gameClock and timeFromGameStart stay unparsed strings.
       */
      data class NbaGameResults(
        @SerializedName("state")
        val state: String?,
        @SerializedName("gameId")
        val gameId: String?,
        @SerializedName("gameClock")
        val gameClock: String?,
        @SerializedName("quarter")
        val quarter: Int?,
        @SerializedName("totalQuarters")
        val totalQuarters: String?,
        @SerializedName("timeFromGameStart")
        val timeFromGameStart: String?,
        @SerializedName("home")
        val home: Team?,
        @SerializedName("visitor")
        val visitor: Team?,
      ) : BaseClass {

        /**
         * Only the score key is mapped, and Gson by default ignores any other keys in the home or
         * visitor object.
         */
        data class Team(
          @SerializedName("score")
          val score: Int?,
        ) : BaseClass
      }
    }

    /**
     * Each property reads the identically named key. The numeric ones are Number?, so a caller
     * chooses toInt() or toLong() before comparing or using them as ids.
     */
    data class RecentPlay(
      @SerializedName("cl")
      val cl: String?,
      @SerializedName("de")
      val de: String?,
      @SerializedName("etype")
      val etype: Number?,
      @SerializedName("evt")
      val evt: Number?,
      @SerializedName("hs")
      val hs: Number?,
      @SerializedName("pid")
      val pid: Number?,
      @SerializedName("tid")
      val tid: Number?,
      @SerializedName("vs")
      val vs: Number?,
    ) : BaseClass
  }
}
