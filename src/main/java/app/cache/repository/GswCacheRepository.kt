/*
 * A local cache behind the AppCache interface that spreads app data over three stores: the
 * preferences object from PrefsCache holds timestamps, small strings and one JSON blob;
 * GswMemoryCache holds app settings and both calendar-event sets; and the GSWDatabase DAOs hold
 * the user, app config, home feed and home tray, with mapper classes converting between domain and
 * cache forms. Freshness is tracked apart from content: a caller saves content, records a time
 * with the matching setLast...CacheTime method, and later asks the isXCached and isXCacheExpired
 * pair. The event flag setters patch one event in memory and in the database rows so the stores
 * agree. Work wrapped in defer, fromCallable or fromAction runs on subscription; the other methods
 * read or write when they are called.
 */
package app.cache.repository

import app.cache.entity.ArticleCacheContentModuleEntity
import app.cache.entity.CarouselCacheContentModuleEntity
import app.cache.entity.CollectionCacheModuleEntity
import app.cache.entity.LiveGameCacheContentModuleEntity
import app.cache.mapper.ContentItemMapper
import app.cache.mapper.ArticleModuleMapper
import app.cache.mapper.CarouselCacheContentMapper
import app.cache.mapper.CollectionCacheContentMapper
import app.cache.mapper.ContentCardMapper
import app.cache.mapper.ScoreboardMapper
import app.cache.memory.GswMemoryCache
import app.data.AppCache
import app.util.booleanOrFalse
import app.util.stringOrEmpty
import app.data3.stringOrEmpty
import com.daltafen.cache.database.GSWDatabase
import com.daltafen.cache.mapper.HomeFeedModuleMapper
import com.daltafen.cache.mapper.HomeTrayEventMapper
import com.daltafen.cache.mapper.HomeTrayFoodMapper
import com.daltafen.cache.mapper.HomeTrayParkingMapper
import com.google.gson.Gson
import io.reactivex.Completable
import io.reactivex.Single
import app.cache.entity.AppConfigEntity
import app.model2.AppSettingsEntity
import app.model2.ArticleModuleEntity
import app.model2.CalendarEventEntity
import app.model2.CarouselModuleEntity
import app.model2.CollectionsModuleEntity
import app.model2.EventModuleEntity
import app.model2.EventsEntity
import app.model2.FanProfileEntity
import app.model2.FavoritePlayersEntity2
import app.model2.FoodBevEntity
import app.model2.FullLiveGameModuleEntity
import app.model2.GeoCodeEntity
import app.model2.HomeFeedEntity
import app.model2.HomeTrayEntity
import app.model2.InterestsEntity2
import app.model2.ParkingPass
import app.model2.StreamingToken
import javax.inject.Inject
import org.threeten.bp.Instant
import org.threeten.bp.ZoneId
import org.threeten.bp.ZonedDateTime
import org.threeten.bp.temporal.ChronoUnit
import prefs.PrefsCache

/**
 * Every store is injected, so this class keeps no state of its own. Content and its timestamps
 * live in different stores, so clearing one never resets the other.
 */
class GswCacheRepository @Inject constructor(
    private val gswSharedPrefs: PrefsCache,
    private val gswMemoryCache: GswMemoryCache,
    private val gswDatabase: GSWDatabase,
    private val userMapper: ScoreboardMapper,
    private val appConfigMapper: ContentItemMapper,
    private val homeFeedModuleMapper: HomeFeedModuleMapper,
    private val homeTrayParkingModuleMapper: HomeTrayParkingMapper,
    private val homeTrayFoodModuleMapper: HomeTrayFoodMapper,
    private val homeTrayEventModuleMapper: HomeTrayEventMapper,
    private val carouselCacheContentMapper: CarouselCacheContentMapper,
    private val collectionCacheContentMapper: CollectionCacheContentMapper,
    private val articleCacheContentMapper: ArticleModuleMapper,
    private val liveGameCacheContentMapper: ContentCardMapper
) : AppCache {
    /**
     * The current time is taken when this method is called, but the stored time is read only on
     * subscription. A missing key defaults to 0, so the check reports expired until
     * setLastFeaturedCalendarEventsCacheTime has run. Example: stored 10:00:00.000, checked
     * 11:00:01.000, difference 3,601,000 ms > 3,600,000 ms (one hour), so the result is true.
     */
    override fun isFeaturedCalendarEventsCacheExpired(): Single<Boolean> {
        val currentTime = System.currentTimeMillis()
        return Single.defer {
            val lastCacheTime = gswSharedPrefs.prefs.getLong("lastFeaturedCalendarEventsCacheTime", 0)
            Single.just((currentTime - lastCacheTime) > (60 * 60 * 1000))
        }
    }

    /**
     * Same one-hour rule as the featured check, read from the key that
     * setLastCalendarEventsCacheTime writes.
     */
    override fun isCalendarEventsCacheExpired(): Single<Boolean> {
        val currentTime = System.currentTimeMillis()
        return Single.defer {
            val lastCacheTime = gswSharedPrefs.prefs.getLong("lastCalendarEventsCacheTime", 0)
            Single.just((currentTime - lastCacheTime) > (60 * 60 * 1000))
        }
    }

    /**
     * The value is stored as given; isUserSettingsCacheExpired subtracts it from
     * System.currentTimeMillis(), so callers must pass epoch milliseconds.
     */
    override fun setLastUserSettingsCacheTime(lastCache: Long): Completable {
        return Completable.defer {
            gswSharedPrefs.prefs.edit().apply {
                putLong("userSettingsCacheTime", lastCache)
            }.apply()
            Completable.complete()
        }
    }

    /**
     * Only the in-memory field changes; no timestamp is written, so callers pair this with
     * setLastFeaturedCalendarEventsCacheTime.
     */
    override fun saveFeaturedEvent(featuredCalendarEventEntity: EventsEntity): Completable {
        return Completable.defer {
            gswMemoryCache.featuredCalendarEventsEntity = featuredCalendarEventEntity
            Completable.complete()
        }
    }

    /**
     * Replaces the whole in-memory object; the setEvent* methods later change flags on the
     * CalendarEvent entries inside this same object.
     */
    override fun saveCalendarEvents(calendarEventEntity: CalendarEventEntity): Completable {
        return Completable.defer {
            gswMemoryCache.calendarEventsEntity = calendarEventEntity
            Completable.complete()
        }
    }

    /**
     * Read by isAppConfigCacheExpired, which allows a two-hour window.
     */
    override fun setLastAppConfigCacheTime(lastCache: Long): Completable {
        return Completable.defer {
            gswSharedPrefs.prefs.edit().apply {
                putLong("appConfigCacheTime", lastCache)
            }.apply()
            Completable.complete()
        }
    }

    /**
     * Read by isHomeTrayCacheExpired under the same key name.
     */
    override fun setLastHomeTrayCacheTime(lastCache: Long): Completable {
        return Completable.defer {
            gswSharedPrefs.prefs.edit().apply {
                putLong("lastHomeTrayCacheTime", lastCache)
            }.apply()
            Completable.complete()
        }
    }

    override fun setLastFeaturedCalendarEventsCacheTime(lastCache: Long): Completable {
        return Completable.defer {
            gswSharedPrefs.prefs.edit().apply {
                putLong("lastFeaturedCalendarEventsCacheTime", lastCache)
            }.apply()
            Completable.complete()
        }
    }

    /**
     * The key must match the one isCalendarEventsCacheExpired reads, or the calendar would always
     * look expired.
     */
    override fun setLastCalendarEventsCacheTime(lastCache: Long): Completable {
        return Completable.defer {
            gswSharedPrefs.prefs.edit().apply {
                putLong("lastCalendarEventsCacheTime", lastCache)
            }.apply()
            Completable.complete()
        }
    }

    /**
     * True only when exactly one user row exists, so zero or several rows both count as not
     * cached. forceRefresh = true always yields false without judging the count.
     */
    override fun isUserCached(forceRefresh: Boolean): Single<Boolean> {
        return Single.defer {
            Single.just(!forceRefresh && gswDatabase.getUserDao().countUsers() == 1)
        }
    }

    /**
     * Read by isStreamingTokenCacheExpired, which allows a four-minute window.
     */
    override fun setLastStreamingTokenCacheTime(time: Long): Completable {
        return Completable.defer {
            gswSharedPrefs.prefs.edit().apply {
                putLong("streamingTokenCacheTime", time)
                commit()
            }.apply()
            Completable.complete()
        }
    }

    /**
     * The key "UserCacheTime" is read by isUserCacheExpired, and its spelling and case must match
     * there.
     */
    override fun setLastCacheTime(lastCache: Long): Completable {
        return Completable.defer {
            gswSharedPrefs.prefs.edit().apply {
                putLong("UserCacheTime", lastCache)
            }.apply()
            Completable.complete()
        }
    }

    override fun setLastHomeFeedCacheTime(lastCache: Long): Completable {
        return Completable.defer {
            gswSharedPrefs.prefs.edit().apply {
                putLong("lastHomeFeedCacheTime", lastCache)
            }.apply()
            Completable.complete()
        }
    }

    /**
     * Any row at all counts, unlike the user and config checks that require exactly one.
     */
    override fun isHomeTrayCached(forceRefresh: Boolean): Single<Boolean> {
        return Single.defer {
            Single.just(!forceRefresh && gswDatabase.getHomeTrayDao().countModules() > 0)
        }
    }

    /**
     * Deletes rows only; the tray timestamp stays, so the expiry check and the cached check can
     * disagree until the time is reset.
     */
    override fun clearHomeTray(): Completable {
        return Completable.defer {
            gswDatabase.getHomeTrayDao().deleteAll()
            Completable.complete()
        }
    }

    /**
     * Not deferred: the field is read when this method is called, not on subscription.
     */
    override fun isAppSettingsCached(forceRefresh: Boolean): Single<Boolean> {
        return Single.just(!forceRefresh && gswMemoryCache.appSettingsEntity != null)
    }

    /**
     * Like isUserCached, this demands exactly one stored config row.
     */
    override fun isAppConfigCached(forceRefresh: Boolean): Single<Boolean> {
        return Single.defer {
            Single.just(!forceRefresh && gswDatabase.getAppConfigDao().countConfigs() == 1)
        }
    }

    /**
     * Converts the DAO's stored row into the domain AppConfigEntity on emission.
     */
    override fun getAppConfig(): Single<AppConfigEntity> {
        return gswDatabase.getAppConfigDao().getConfig().map {
            appConfigMapper.toDomain(it)
        }
    }

    /**
     * Clears the in-memory app settings as well, so isAppSettingsCached turns false together with
     * the user row.
     */
    override fun clearUser(): Completable {
        return Completable.defer {
            gswDatabase.getUserDao().deleteAll()
            gswMemoryCache.appSettingsEntity = null
            Completable.complete()
        }
    }

    override fun saveAppSettings(entity: AppSettingsEntity): Completable {
        return Completable.defer {
            gswMemoryCache.appSettingsEntity = entity
            Completable.complete()
        }
    }

    override fun isFeaturedCalendarEventsCached(forceRefresh: Boolean): Single<Boolean> {
        return Single.just(!forceRefresh && gswMemoryCache.featuredCalendarEventsEntity != null)
    }

    /**
     * Timestamps are left alone here as well; only the rows go.
     */
    override fun clearHomeFeed(): Completable {
        return Completable.defer {
            gswDatabase.getHomeFeedDao().deleteAll()
            Completable.complete()
        }
    }

    override fun isCalendarEventsCached(forceRefresh: Boolean): Single<Boolean> {
        return Single.just(!forceRefresh && gswMemoryCache.calendarEventsEntity != null)
    }

    // Interests are not cached locally.
    override fun saveInterests(interests: InterestsEntity2): Completable {
        return Completable.defer {
            Completable.complete()
        }
    }

    // Players are not cached locally.
    override fun savePlayers(players: FavoritePlayersEntity2): Completable {
        return Completable.defer {
            Completable.complete()
        }
    }

    /**
     * The appConfigCacheTime entry survives, so isAppConfigCacheExpired still measures from the
     * last recorded save.
     */
    override fun clearAppConfig(): Completable {
        return Completable.defer {
            gswDatabase.getAppConfigDao().deleteAll()
            Completable.complete()
        }
    }

    /**
     * Read at call time; returns 0 if saveUserStepsTaken has never run.
     */
    override fun getUserStepsTaken(): Single<Int> {
        val stepsTaken = gswSharedPrefs.prefs.getInt("userStepsTaken", 0)
        return Single.just(stepsTaken)
    }

    /**
     * Clears the in-memory key and overwrites the "key" preference entry. The "userFKey" entry
     * that saveKey writes is a separate key and is left as it is.
     */
    override fun clearSession(): Completable {
        return Completable.defer {
            gswMemoryCache.cachedKey = null
            gswSharedPrefs.prefs.edit().apply { putString("key", "") }.apply()
            Completable.complete()
        }
    }

    /**
     * Reads the row count on subscription; forceRefresh short-circuits to false.
     */
    override fun isHomeFeedCached(forceRefresh: Boolean): Single<Boolean> {
        return Single.defer {
            Single.just(!forceRefresh && gswDatabase.getHomeFeedDao().countModules() > 0)
        }
    }

    /**
     * A full replace: deleting first means no row from an older tray survives. Rows are then
     * inserted in three groups, parking, food and events, each through its own mapper. Example: 2
     * parking passes, 1 food item and 3 events give 6 rows; all-empty input leaves the tray empty,
     * so isHomeTrayCached then reports false.
     */
    override fun saveHomeTray(homeTrayEntity: HomeTrayEntity): Completable {
        return Completable.defer {
            gswDatabase.getHomeTrayDao().deleteAll()
            homeTrayEntity.parkingPass.forEach {
                gswDatabase.getHomeTrayDao().insertModule(homeTrayParkingModuleMapper.toCacheEntity(it))
            }
            homeTrayEntity.foodBev.forEach {
                gswDatabase.getHomeTrayDao().insertModule(homeTrayFoodModuleMapper.toCacheEntity(it))
            }
            // eventItems is a map keyed by event id; only its values are stored, in the map's
            // iteration order.
            homeTrayEntity.ticket.eventItems.values.toList().forEach {
                gswDatabase.getHomeTrayDao().insertModule(homeTrayEventModuleMapper.toCacheEntity(it))
            }
            Completable.complete()
        }
    }

    /**
     * Replaces every home feed row. Known module subtypes first go through their own mapper into a
     * cache form, then homeFeedModuleMapper wraps the result as a row; getHome reverses this by
     * moduleType.
     */
    override fun saveHome(homeEntity: HomeFeedEntity): Completable {
        return Completable.defer {
            gswDatabase.getHomeFeedDao().deleteAll()
            homeEntity.modules.forEach { contentCard ->
                val data = when (contentCard) {
                    is FullLiveGameModuleEntity -> {
                        liveGameCacheContentMapper.toCache(contentCard)
                    }

                    is CarouselModuleEntity -> {
                        carouselCacheContentMapper.toCache(contentCard)
                    }

                    is CollectionsModuleEntity -> {
                        collectionCacheContentMapper.toCache(contentCard)
                    }

                    is ArticleModuleEntity -> {
                        articleCacheContentMapper.toCache(contentCard)
                    }

                    else -> {
                        // Modules of other types are stored unchanged through homeFeedModuleMapper
                        // alone.
                        contentCard
                    }
                }
                // Rows are inserted in the order of homeEntity.modules.
                gswDatabase.getHomeFeedDao().insertModule(homeFeedModuleMapper.toCacheEntity(data))
            }
            Completable.complete()
        }
    }

    /**
     * Returns the DAO's own Completable, so the insert runs on subscription; no config timestamp
     * is written here.
     */
    override fun saveAppConfig(entity: AppConfigEntity): Completable {
        return gswDatabase.getAppConfigDao().insertConfig(appConfigMapper.toCache(entity))
    }

    /**
     * Both reads happen at call time. 2 * 60 * 60 * 1000 = 7,200,000 ms, a two-hour window; a
     * missing key reads 0 and so counts as expired.
     */
    override fun isAppConfigCacheExpired(): Single<Boolean> {
        val keyExistsTime =
            System.currentTimeMillis() - gswSharedPrefs.prefs.getLong("appConfigCacheTime", 0)
        return Single.just(keyExistsTime > (2 * 60 * 60 * 1000))
    }

    override fun getUserTeam(): Single<String> {
        return Single.just(gswSharedPrefs.prefs.getString("userTeam", ""))
    }

    /**
     * Sets isBookmarked in three places: the in-memory calendar entry, any matching featured
     * event, and each home feed row for the event. The work runs when this method is called, and
     * the returned Completable is already complete.
     */
    override fun setEventSaved(eventID: String, save: Boolean): Completable {
        // booleanOrFalse turns a missing calendar or map into false, so the cast below runs only
        // when the id is present.
        if (gswMemoryCache.calendarEventsEntity?.eventItems?.containsKey(eventID).booleanOrFalse()) {
            (gswMemoryCache.calendarEventsEntity?.eventItems?.get(eventID)
                    as CalendarEventEntity.CalendarEvent).isBookmarked = save
        }
        // Every featured event with a matching id is updated, not just the first.
        gswMemoryCache.featuredCalendarEventsEntity?.events?.forEach {
            if (it.eventId == eventID) {
                it.isBookmarked = save
            }
        }

        // Each row goes through a round trip, row to domain and back. Only EventModuleEntity gets
        // the flag; other module types are written back unchanged through insertModule.
        gswDatabase.getHomeFeedDao().getModuleByEventId(eventID).forEach { module ->
            val updatedItem = when (val domainObject = homeFeedModuleMapper.toEntity(module)) {
                is EventModuleEntity -> {
                    domainObject.isBookmarked = save
                    domainObject
                }
                else -> {
                    domainObject
                }
            }
            gswDatabase.getHomeFeedDao().insertModule(homeFeedModuleMapper.toCacheEntity(updatedItem))
        }
        return Completable.complete()
    }

    /**
     * Same three-place pattern as setEventSaved, for isReminded. The home tray is not touched
     * here; only setEventAttending updates tray rows.
     */
    override fun setEventReminder(eventID: String, remind: Boolean): Completable {
        if (gswMemoryCache.calendarEventsEntity?.eventItems?.containsKey(eventID).booleanOrFalse()) {
            (gswMemoryCache.calendarEventsEntity?.eventItems?.get(eventID)
                    as CalendarEventEntity.CalendarEvent).isReminded = remind
        }
        gswMemoryCache.featuredCalendarEventsEntity?.events?.forEach {
            if (it.eventId == eventID) {
                it.isReminded = remind
            }
        }
        gswDatabase.getHomeFeedDao().getModuleByEventId(eventID).forEach { module ->
            val updatedItem = when (val domainObject = homeFeedModuleMapper.toEntity(module)) {
                is EventModuleEntity -> {
                    domainObject.isReminded = remind
                    domainObject
                }
                else -> {
                    domainObject
                }
            }
            gswDatabase.getHomeFeedDao().insertModule(homeFeedModuleMapper.toCacheEntity(updatedItem))
        }
        return Completable.complete()
    }

    /**
     * Updates the calendar entry, featured events and home feed rows like setEventSaved, and then
     * also the home tray. It runs when called, not on subscription.
     */
    override fun setEventAttending(eventID: String, attending: Boolean): Completable {
        if (gswMemoryCache.calendarEventsEntity?.eventItems?.containsKey(eventID).booleanOrFalse()) {
            (gswMemoryCache.calendarEventsEntity?.eventItems?.get(eventID)
                    as CalendarEventEntity.CalendarEvent).isAttending = attending
        }

        gswMemoryCache.featuredCalendarEventsEntity?.events?.forEach {
            if (it.eventId == eventID) {
                it.isAttending = attending
            }
        }
        gswDatabase.getHomeFeedDao().getModuleByEventId(eventID).forEach { module ->
            val updatedItem = when (val domainObject = homeFeedModuleMapper.toEntity(module)) {
                is EventModuleEntity -> {
                    domainObject.isAttending = attending
                    domainObject
                }

                else -> {
                    domainObject
                }
            }
            // Home feed rows here are written with updateModuleData keyed by eventID, not with
            // insertModule as the save and reminder setters do.
            gswDatabase.getHomeFeedDao().updateModuleData(eventID, homeFeedModuleMapper.toCacheEntity(updatedItem).moduleEntity)
        }
        // Attending adds the event to the tray if it is missing; not attending only changes the
        // flag on rows already there.
        if (attending) {
            // Stays false when the tray holds no row for this event, which triggers the insert
            // from memory below.
            var isSaved = false
            gswDatabase.getHomeTrayDao().getModuleByEventId(eventID).forEach { module ->
                val updatedItem = when (val domainObject = homeTrayEventModuleMapper.toEntity(module)) {
                    is CalendarEventEntity.CalendarEvent -> {
                        domainObject.isAttending = attending
                        domainObject
                    }

                    else -> {
                        domainObject
                    }
                }
                gswDatabase.getHomeTrayDao().insertModule(homeTrayEventModuleMapper.toCacheEntity(updatedItem))
                isSaved = true
            }
            // Event not yet in the home tray: insert it from the in-memory calendar.
            if (!isSaved) {
                // The in-memory entry was already set to attending at the start of this method, so
                // the inserted row carries the new flag. Example: event e1, no tray row, e1 in the
                // calendar: one tray row is added; if e1 is not in memory either, nothing is
                // inserted.
                if (gswMemoryCache.calendarEventsEntity?.eventItems?.containsKey(eventID).booleanOrFalse()) {
                    gswDatabase.getHomeTrayDao().insertModule(
                        homeTrayEventModuleMapper
                            .toCacheEntity(
                                gswMemoryCache.calendarEventsEntity?.eventItems?.get(eventID)
                                        as CalendarEventEntity.CalendarEvent
                            )
                    )
                }
            }
        } else {
            // Rows stay in the tray with isAttending set to false; nothing is deleted.
            gswDatabase.getHomeTrayDao().getModuleByEventId(eventID).forEach { module ->
                val updatedItem = when (val domainObject = homeTrayEventModuleMapper.toEntity(module)) {
                    is CalendarEventEntity.CalendarEvent -> {
                        domainObject.isAttending = attending
                        domainObject
                    }

                    else -> {
                        domainObject
                    }
                }
                gswDatabase.getHomeTrayDao().insertModule(homeTrayEventModuleMapper.toCacheEntity(updatedItem))
            }
        }
        return Completable.complete()
    }

    /**
     * Read on subscription from the key saveEncryptedKeyCodeIV writes.
     */
    override fun getEncryptedKeyCodeIV(): Single<String> {
        return Single.defer {
            Single.just(gswSharedPrefs.prefs.getString("encryptedKeyCodeIV", ""))
        }
    }

    /**
     * Returns the DAO's Completable; no user timestamp is written, so callers use setLastCacheTime
     * for that.
     */
    override fun saveUser(entity: FanProfileEntity): Completable {
        return gswDatabase.getUserDao().insertUser(userMapper.toCache(entity))
    }

    /**
     * Reads the stored time as epoch milliseconds and places it in the system default zone, the
     * same zone ZonedDateTime.now() uses. That keeps isSameDay comparing like with like.
     */
    override fun getSeatSection(): Single<Pair<Int, String>> {
        return Single.fromCallable {
            val lastDate: Long = gswSharedPrefs.prefs.getLong("userSeatSectionCacheTime", 0)
            val now = ZonedDateTime.now()

            val saved = ZonedDateTime.ofInstant(Instant.ofEpochMilli(lastDate), ZoneId.systemDefault())
            // When isSameDay holds, this returns Pair(0, "UNKNOWN") without reading the stored
            // section. Otherwise it returns the stored section and status.
            when (isSameDay(saved, now)) {
                true -> {
                    Pair(0, "UNKNOWN")
                }
                else -> {
                    val value = gswSharedPrefs.prefs.getInt("userSeatSection", 0)
                    // Null from getString falls back to "UNKNOWN" as well, so the status is never
                    // null.
                    val status = gswSharedPrefs.prefs.getString("userSeatSectionStatus", "UNKNOWN") ?: "UNKNOWN"
                    Pair(value, status)
                }
            }
        }
    }

    override fun saveEmail(email: String): Completable {
        return Completable.defer {
            val sharedPreferences = gswSharedPrefs.prefs
            sharedPreferences.edit().apply {
                putString("email", email)
                apply()
            }
            return@defer Completable.complete()
        }
    }

    /**
     * Rebuilds a HomeTrayEntity by sorting rows on moduleType: 1 goes to parking, 2 to food, 3 to
     * events. Rows with any other type are dropped. Example: types [1, 3, 3, 2], where both type-3
     * rows share one eventId, give 1 parking pass, 1 food item and 1 event.
     */
    override fun getHomeTray(): Single<HomeTrayEntity> {
        return gswDatabase.getHomeTrayDao().getAllModules().map { modules ->
            val parking = arrayListOf<ParkingPass>()
            val food = arrayListOf<FoodBevEntity>()
            // linkedMapOf keeps rows in the DAO's order. A repeated eventId keeps its first
            // position but the value from the last row.
            val event = linkedMapOf<String, CalendarEventEntity.CalendarEvent>()

            modules.forEach { module ->
                when (module.moduleType) {
                    1 -> {
                        parking.add(homeTrayParkingModuleMapper.toEntity(module))
                    }

                    2 -> {
                        food.add(homeTrayFoodModuleMapper.toEntity(module))
                    }

                    3 -> {
                        val cal = homeTrayEventModuleMapper.toEntity(module)
                        event[cal.eventId] = cal
                    }
                }
            }

            HomeTrayEntity(
                parking,
                food,
                CalendarEventEntity(event)
            )
        }
    }

    /**
     * Both strings are read at call time, not on subscription.
     */
    override fun getStreamingToken(): Single<StreamingToken> {
        val token = gswSharedPrefs.prefs.getString("streamingToken", "")
        val timeStamp = gswSharedPrefs.prefs.getString("streamingTimeStamp", "")
        return Single.just(StreamingToken(token.stringOrEmpty(), timeStamp.stringOrEmpty()))
    }

    /**
     * Section and status are written in one edit; the time follows in a second edit. That time is
     * ZonedDateTime.now().toEpochSecond(), which is epoch seconds.
     */
    override fun saveSeatSection(seatSection: Pair<Int, String>): Completable {
        return Completable.fromAction {
            gswSharedPrefs.prefs.edit().apply {
                putInt("userSeatSection", seatSection.first)
                putString("userSeatSectionStatus", seatSection.second)
            }.apply()

            val cacheTime = ZonedDateTime.now().toEpochSecond()
            gswSharedPrefs.prefs.edit().apply {
                putLong("userSeatSectionCacheTime", cacheTime)
            }.apply()
            Completable.complete()
        }
    }

    /**
     * Maps the DAO's stored user row to FanProfileEntity on emission.
     */
    override fun getUser(): Single<FanProfileEntity> {
        return gswDatabase.getUserDao().getUser().map { module ->
                userMapper.toDomain(module)
        }
    }

    /**
     * RxJava's Single.just rejects null, and defer turns that into an error, so this errors when
     * no calendar is held. Callers check isCalendarEventsCached first.
     */
    override fun getCalendarEvents(): Single<CalendarEventEntity> {
        return Single.defer {
            Single.just(gswMemoryCache.calendarEventsEntity)
        }
    }

    /**
     * Errors the same way when no featured events are held; check isFeaturedCalendarEventsCached
     * first.
     */
    override fun getFeaturedCalendarEvents(): Single<EventsEntity> {
        return Single.defer {
            Single.just(gswMemoryCache.featuredCalendarEventsEntity)
        }
    }

    /**
     * Errors when the settings are null, for example after clearUser; check isAppSettingsCached
     * first.
     */
    override fun getAppSettings(): Single<AppSettingsEntity> {
        return Single.defer {
            Single.just(gswMemoryCache.appSettingsEntity)
        }
    }

    /**
     * 4 * 60 * 1000 = 240,000 ms, so a token saved at 12:00:00 counts as expired from just after
     * 12:04:00.
     */
    override fun isStreamingTokenCacheExpired(): Single<Boolean> {
        val keyExistsTime =
            System.currentTimeMillis() - gswSharedPrefs.prefs.getLong("streamingTokenCacheTime", 0)
        return Single.just(keyExistsTime > (4 * 60 * 1000))
    }

    override fun saveKey(key: String): Completable {
        return Completable.defer {
            gswSharedPrefs.prefs.edit().apply { putString("userFKey", key) }.apply()
            Completable.complete()
        }
    }

    override fun savePhoneCarrier(phoneCarrier: String): Completable {
        return Completable.defer {
            gswSharedPrefs.prefs.edit().apply { putString("phoneCarrier", phoneCarrier) }.apply()
            Completable.complete()
        }
    }

    /**
     * Reads the JSON that saveGeoCode writes and parses it with Gson. A missing key yields a
     * default GeoCodeEntity. A parse failure is thrown inside defer and reaches subscribers as an
     * error.
     */
    override fun getGeoCode(): Single<GeoCodeEntity> {
        return Single.defer {
            val stringValue = gswSharedPrefs.prefs.getString("geoCodedObject", null)
            if (stringValue != null) {
                Single.just(Gson().fromJson(stringValue, GeoCodeEntity::class.java))
            } else {
                Single.just(GeoCodeEntity())
            }
        }
    }

    override fun saveEncryptedKeyCodeIV(keyString: String): Completable {
        return Completable.defer {
            gswSharedPrefs.prefs.edit().apply { putString("encryptedKeyCodeIV", keyString) }.apply()
            Completable.complete()
        }
    }

    /**
     * Like the calendar checks, now is captured at call time and the stored time on subscription;
     * 1 * 60 * 60 * 1000 is one hour.
     */
    override fun isUserSettingsCacheExpired(): Single<Boolean> {
        val currentTime = System.currentTimeMillis()
        return Single.defer {
            val lastCacheTime = gswSharedPrefs.prefs.getLong("userSettingsCacheTime", 0)
            Single.just((currentTime - lastCacheTime) > (1 * 60 * 60 * 1000))
        }
    }

    override fun saveEncryptedKeyCode(keyString: String): Completable {
        return Completable.defer {
            gswSharedPrefs.prefs.edit().apply { putString("encryptedKeyCode", keyString) }.apply()
            Completable.complete()
        }
    }

    /**
     * Writes at call time; subscribing to the result does nothing more.
     */
    override fun saveUserStepsTaken(steps: Int): Completable {
        gswSharedPrefs.prefs.edit().apply {
            putInt("userStepsTaken", steps)
            commit()
        }.apply()
        return Completable.complete()
    }

    /**
     * Writes at call time; getUserTeam reads the same key and returns an empty string when it was
     * never written.
     */
    override fun saveUserTeam(team: String): Completable {
        gswSharedPrefs.prefs.edit().apply {
            putString("userTeam", team)
            commit()
        }.apply()
        return Completable.complete()
    }

    /**
     * One-hour window measured from setLastHomeFeedCacheTime; both reads happen at call time.
     */
    override fun isHomeFeedCacheExpired(): Single<Boolean> {
        val keyExistsTime =
            System.currentTimeMillis() - gswSharedPrefs.prefs.getLong("lastHomeFeedCacheTime", 0)
        return Single.just(keyExistsTime > (1 * 60 * 60 * 1000))
    }

    override fun isHomeTrayCacheExpired(): Single<Boolean> {
        val keyExistsTime =
            System.currentTimeMillis() - gswSharedPrefs.prefs.getLong("lastHomeTrayCacheTime", 0)
        return Single.just(keyExistsTime > (1 * 60 * 60 * 1000))
    }

    /**
     * The default is null, so this is true whenever saveStreamingToken has written the key,
     * whatever its value. It does not check token age; isStreamingTokenCacheExpired does that.
     */
    override fun hasStreamingToken(): Single<Boolean> {
        return Single.just(gswSharedPrefs.prefs.getString("streamingToken", null) != null)
    }

    /**
     * 1 * 60 * 1000 = 60,000 ms, the shortest window in this class; it measures from
     * setLastCacheTime.
     */
    override fun isUserCacheExpired(): Single<Boolean> {
        val keyExistsTime =
            System.currentTimeMillis() - gswSharedPrefs.prefs.getLong("UserCacheTime", 0)
        return Single.just(keyExistsTime > (1 * 60 * 1000))
    }

    override fun getEmail(): Single<String> {
        return Single.defer {
            Single.just(gswSharedPrefs.prefs.getString("email", ""))
        }
    }

    override fun getPhoneCarrier(): Single<String> {
        return Single.defer {
            Single.just(gswSharedPrefs.prefs.getString("phoneCarrier", ""))
        }
    }

    override fun getEncryptedKeyCode(): Single<String> {
        return Single.defer {
            Single.just(gswSharedPrefs.prefs.getString("encryptedKeyCode", ""))
        }
    }

    /**
     * Reverses saveHome. Types 10, 12, 24 and 25 are cast to their cache module classes and
     * converted back by the same mappers saveHome used. Each cast needs
     * homeFeedModuleMapper.toEntity to return that class for that type, or a ClassCastException
     * ends the Single with an error. Unlike getHomeTray, no row is dropped: other types pass
     * through as is.
     */
    override fun getHome(): Single<HomeFeedEntity> {
        return gswDatabase.getHomeFeedDao().getAllModules().map { modules ->
            HomeFeedEntity(
                modules.map { module ->
                    when (module.moduleType) {
                        10 -> {
                            liveGameCacheContentMapper.toDomain(homeFeedModuleMapper.toEntity(module) as LiveGameCacheContentModuleEntity)
                        }

                        12 -> {
                            carouselCacheContentMapper.toDomain(homeFeedModuleMapper.toEntity(module)
                                    as CarouselCacheContentModuleEntity)
                        }

                        24 -> {
                            collectionCacheContentMapper.toDomain(homeFeedModuleMapper.toEntity(module)
                                    as CollectionCacheModuleEntity)
                        }

                        25 -> {
                            articleCacheContentMapper.toDomain(homeFeedModuleMapper.toEntity(module)
                                    as ArticleCacheContentModuleEntity)
                        }
                        else -> {
                            homeFeedModuleMapper.toEntity(module)
                        }
                    }
                }
            )
        }
    }

    /**
     * truncatedTo(DAYS) keeps the zone, and ZonedDateTime equality also compares offset and zone,
     * so both values must share a zone. Example: 09:00 and 23:59 on the same date in one zone both
     * truncate to 00:00, so the result is true.
     */
    fun isSameDay(date1: ZonedDateTime, date2: ZonedDateTime): Boolean =
        date1.truncatedTo(ChronoUnit.DAYS) ==
                date2.truncatedTo(ChronoUnit.DAYS)

    /**
     * Serializes with Gson and writes at call time; getGeoCode parses this JSON back.
     */
    override fun saveGeoCode(geoCodeEntity: GeoCodeEntity): Completable {
        val json = Gson().toJson(geoCodeEntity)
        gswSharedPrefs.prefs.edit().apply {
            putString("geoCodedObject", json)
            commit()
        }.apply()
        return Completable.complete()
    }

    /**
     * Writes the token and its time stamp at call time. No streamingTokenCacheTime is written, so
     * callers pair this with setLastStreamingTokenCacheTime.
     */
    override fun saveStreamingToken(entity: StreamingToken): Completable {
        gswSharedPrefs.prefs.edit().apply {
            putString("streamingToken", entity.token)
            putString("streamingTimeStamp", entity.timeStamp)
            commit()
        }.apply()
        return Completable.complete()
    }
}
