package app.data

import io.reactivex.Single
import io.reactivex.Completable

import app.cache.entity.AppConfigEntity
import app.model2.AppSettingsEntity
import app.model2.CalendarEventEntity
import app.model2.EventsEntity
import app.model2.FanProfileEntity
import app.model2.FavoritePlayersEntity2
import app.model2.GeoCodeEntity
import app.model2.HomeFeedEntity
import app.model2.HomeTrayEntity
import app.model2.InterestsEntity2
import app.model2.StreamingToken

/**
 * This interface defines the contract for caching app data.
 */
interface AppCache {

  /**
   * This is the read side of saveEmail. The setter returns Completable and sends no value back.
   */
  fun getEmail(): Single<String>
  /**
   * Saves the email for the current fan
   */
  fun saveEmail(email: String) : Completable

  /**
   * Exposes the same FanProfileEntity type that saveUser takes.
   */
  fun getUser(): Single<FanProfileEntity>
  /**
   * Saves the current fan's information
   */
  fun saveUser(entity: FanProfileEntity): Completable

  fun isUserSettingsCacheExpired(): Single<Boolean>
  /**
   * Whether the home tray cache is older than its lifetime
   */
  fun isHomeTrayCacheExpired(): Single<Boolean>

  /**
   * The Pair holds an Int first and a String second. saveSeatSection below takes the same shape.
   */
  fun getSeatSection(): Single<Pair<Int,String>>
  fun saveSeatSection(seatSection: Pair<Int,String>): Completable

  /**
   * Get the app settings
   */
  fun getAppSettings(): Single<AppSettingsEntity>

  /**
   * Save the app settings
   */
  fun saveAppSettings(entity: AppSettingsEntity): Completable

  /**
   * Get the app config from the local cache
   */
  fun getAppConfig(): Single<AppConfigEntity>

  /**
   * Get the geocode from cache
   */
  fun getGeoCode(): Single<GeoCodeEntity>

  /**
   * save the geoCode to cache
   * @param geoCodeEntity the geocode entity
   */
  fun saveGeoCode(geoCodeEntity: GeoCodeEntity): Completable

  /**
   * Save the app config locally
   */
  fun saveAppConfig(entity: AppConfigEntity): Completable

  /**
   * Whether the user cache is older than its lifetime
   */
  fun isUserCacheExpired(): Single<Boolean>

  /**
   * Get the user's steps taken
   */
  fun getUserStepsTaken(): Single<Int>

  /**
   * Get the cached streaming token
   */
  fun getStreamingToken(): Single<StreamingToken>
  /**
   * Stores the same StreamingToken type that getStreamingToken exposes.
   */
  fun saveStreamingToken(entity: StreamingToken): Completable
  /**
   * This returns Single<Boolean> rather than Completable, so callers get a Boolean back
   * from the check. The caller passes forceRefresh in.
   */
  fun isCalendarEventsCached(forceRefresh: Boolean): Single<Boolean>
  /**
   * Each event flag setter takes a Boolean, so one call either sets or clears that flag for the
   * given event ID.
   */
  fun setEventSaved(eventID: String, save: Boolean): Completable
  fun setEventReminder(eventID: String, remind: Boolean): Completable
  fun setEventAttending(eventID: String, attending: Boolean): Completable

  fun clearAppConfig(): Completable

  /**
   * Set the last time (ms) the cache was updated
   * @param lastCache the cache time
   */
  fun setLastCacheTime(lastCache: Long): Completable


  /**
   * Setter for the most recent user settings cache time
   * @param time - The time that the cache was refreshed in millis
   * */
  fun setLastUserSettingsCacheTime(time: Long): Completable

  /**
   * The cached home feed
   * */
  fun getHome(): Single<HomeFeedEntity>

  /**
   * Takes the same HomeFeedEntity type that home exposes.
   */
  fun saveHome(homeEntity: HomeFeedEntity): Completable

  fun getCalendarEvents(): Single<CalendarEventEntity>

  fun getFeaturedCalendarEvents(): Single<EventsEntity>

  /**
   * Takes the type that calendarEvents exposes. The featured event uses EventsEntity instead.
   */
  fun saveCalendarEvents(calendarEventEntity: CalendarEventEntity): Completable

  fun saveFeaturedEvent(featuredCalendarEventEntity: EventsEntity): Completable

  /**
   * Has the same Boolean-returning shape as the other cached checks.
   */
  fun isHomeTrayCached(forceRefresh: Boolean): Single<Boolean>


  /**
   * Setter for the most recent home tray cache time
   * @param lastCache - The time that the cache was refreshed in millis
   * */
  fun setLastHomeTrayCacheTime(lastCache: Long): Completable


  /**
   * Setter for the most recent cache time
   * @param lastCache - The time that the streaming token cache was refreshed in millis
   * */
  fun setLastStreamingTokenCacheTime(lastCache: Long): Completable

  /**
   * Setter for the most recent cache time
   * @param lastCache - The time that the home feed was last refreshed in millis
   * */
  fun setLastHomeFeedCacheTime(lastCache: Long): Completable

  fun hasStreamingToken(): Single<Boolean>

  /**
   * Saves the device id
   * @param key: the device id
   */
  fun saveKey(key: String): Completable

  /**
   * Paired with saveEncryptedKeyCodeIV.
   */
  fun getEncryptedKeyCodeIV(): Single<String>

  /**
   * Whether the streaming token cache is older than its lifetime
   */
  fun isStreamingTokenCacheExpired(): Single<Boolean>

  /**
   * Whether the app config cache is older than its lifetime
   */
  fun isAppConfigCacheExpired(): Single<Boolean>

  /**
   * Clears the cached home feed
   */
  fun clearHomeFeed(): Completable

  /**
   * Erases the cached home tray
   */
  fun clearHomeTray(): Completable

  fun isCalendarEventsCacheExpired(): Single<Boolean>
  fun isFeaturedCalendarEventsCacheExpired(): Single<Boolean>

  /**
   * Takes FavoritePlayersEntity2, not FavoritePlayersEntity.
   */
  fun savePlayers(players: FavoritePlayersEntity2): Completable
  fun clearUser(): Completable
  /**
   * Clears the session key. Like the other clear methods it returns Completable and carries no
   * value.
   */
  fun clearSession(): Completable
  /**
   * Whether the app settings are cached
   */
  fun isAppSettingsCached(forceRefresh: Boolean): Single<Boolean>

  /**
   * Takes forceRefresh and returns a Boolean, like isAppSettingsCached and isFeaturedCalendarEventsCached.
   */
  fun isHomeFeedCached(forceRefresh: Boolean): Single<Boolean>

  /**
   * Sets the calendar events cache time
   * @param lastCache the cache time
   */
  fun setLastCalendarEventsCacheTime(lastCache: Long): Completable

  fun isHomeFeedCacheExpired(): Single<Boolean>

  /**
   * Whether the user is cached
   */
  fun isUserCached(forceRefresh: Boolean): Single<Boolean>

  /**
   * Sets the app config cache time
   */
  fun setLastAppConfigCacheTime(lastCache: Long): Completable

  /**
   * Set the users interests
   */
  fun saveInterests(interests: InterestsEntity2): Completable

  /**
   * Sets the featured calendar events cache time
   */
  fun setLastFeaturedCalendarEventsCacheTime(lastCache: Long): Completable

  /**
   * Whether the featured calendar events are cached
   * @param forceRefresh force refresh parameter versus relying on the timer
   */
  fun isFeaturedCalendarEventsCached(forceRefresh: Boolean): Single<Boolean>

  /**
   * Get the current auth token
   */
  fun getEncryptedKeyCode(): Single<String>

  /**
   * Sets the user auth token
   * @param keyString the auth token
   */
  fun saveEncryptedKeyCode(keyString: String): Completable

  /**
   * Set the the current user's auth token
   * @param keyString the keychain key
   */
  fun saveEncryptedKeyCodeIV(keyString: String): Completable

  /**
   * Paired with savePhoneCarrier, which takes the carrier as a String.
   */
  fun getPhoneCarrier(): Single<String>

  /**
   * Paired with saveUserTeam. The team is held as a plain String.
   */
  fun getUserTeam(): Single<String>

  fun saveUserTeam(team: String): Completable

  /**
   * Saves the phone carrier
   */
  fun savePhoneCarrier(phoneCarrier: String): Completable

  /**
   * Set the current user's steps
   */
  fun saveUserStepsTaken(steps: Int): Completable

  /**
   * The cached home tray
   * */
  fun getHomeTray(): Single<HomeTrayEntity>

  /**
   * Takes the same HomeTrayEntity type that homeTray exposes.
   */
  fun saveHomeTray( homeTrayEntity: HomeTrayEntity): Completable

  /**
   * Whether the app config is cached
   * */
  fun isAppConfigCached(forceRefresh: Boolean): Single<Boolean>
}
