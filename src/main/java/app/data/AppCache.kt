package app.data

import io.reactivex.Single
import io.reactivex.Completable

import app.cache.entity.AppConfigEntity
import app.model2.AppSettings
import app.model2.CalendarEventEntity
import app.model2.EventsEntity
import app.model2.FanProfileEntity
import app.model2.FavoritePlayersEntity2
import app.model2.GeoCodeEntity
import app.cache.entity.HomeFeedEntity
import app.model.HomeTray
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

  fun isOnboardingComplete(): Single<Boolean>
  /**
   * The user has seen the onboarding experience
   */
  fun hasSeenOnboarding(): Single<Boolean>

  /**
   * The Pair holds an Int first and a String second. saveSeatSection below takes the same shape.
   */
  fun getSeatSection(): Single<Pair<Int,String>>
  fun saveSeatSection(seatSection: Pair<Int,String>): Completable

  /**
   * Get the app settings
   */
  fun getSettings(): Single<AppSettings>

  /**
   * Save the app settings
   */
  fun saveSettings(entity: AppSettings): Completable

  /**
   * Get the app config from the local cache
   */
  fun getAppSettings(): Single<AppConfigEntity>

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
  fun saveAppSettings(entity: AppConfigEntity): Completable

  /**
   * Check if the cache data is up to date
   */
  fun isCacheValid(): Single<Boolean>

  /**
   * Get the current cache version
   */
  fun getCacheVersion(): Single<Int>

  /**
   * Get the event list for the user
   */
  fun getEventList(): Single<StreamingToken>
  /**
   * Stores the same StreamingToken type that eventList exposes.
   */
  fun saveEventList(entity: StreamingToken): Completable
  /**
   * This returns Single<Boolean> rather than Completable, so callers get a Boolean back
   * from the refresh. The caller passes forceRefresh in.
   */
  fun refreshEventCache(forceRefresh: Boolean): Single<Boolean>
  /**
   * Each event flag setter takes a Boolean, so one call either sets or clears that flag for the
   * given event ID.
   */
  fun setEventSaved(eventID: String, save: Boolean): Completable
  fun setEventReminder(eventID: String, remind: Boolean): Completable
  fun setEventAttending(eventID: String, attending: Boolean): Completable

  fun clearCalendar(): Completable

  /**
   * Set the last time (ms) the cache was updated
   * @param lastCache the cache time
   */
  fun setLastCacheTime(lastCache: Long): Completable


  /**
   * Setter for the most recent cache time for home
   * @param time - The time that the cache was refreshed in millis
   * */
  fun setLastHomeCacheTime(time: Long): Completable

  /**
   * The cached home feed
   * */
  fun getHome(): Single<HomeFeedEntity>

  /**
   * Takes the same HomeFeedEntity type that home exposes.
   */
  fun saveHome(homeEntity: HomeFeedEntity): Completable

  fun getCalendarEvents(): Single<CalendarEventEntity>

  fun getFeaturedCalendarEvent(): Single<EventsEntity>

  /**
   * Takes the type that calendarEvents exposes. The featured event uses EventsEntity instead.
   */
  fun saveCalendarEvent(calendarEventEntity: CalendarEventEntity): Completable

  fun saveFeaturedEvent(featuredCalendarEventEntity: EventsEntity): Completable

  /**
   * Has the same Boolean-returning shape as the other refresh methods.
   */
  fun refreshCalendar(forceRefresh: Boolean): Single<Boolean>


  /**
   * Setter for the most recent event cache time
   * @param lastCache - The time that the cache was refreshed in millis
   * */
  fun setLastEventCacheTime(lastCache: Long): Completable


  /**
   * Setter for the most recent cache time
   * @param lastCache - The time that the tray cache was refreshed in millis
   * */
  fun setLastTrayCacheTime(lastCache: Long): Completable

  /**
   * Setter for the most recent cache time
   * @param lastCache - The time that the user object was last refreshed in millis
   * */
  fun setLastUserCacheTime(lastCache: Long): Completable

  fun isSyncPending(): Single<Boolean>

  /**
   * Saves the device id
   * @param key: the device id
   */
  fun saveKey(key: String): Completable

  /**
   * Paired with saveKey, which stores the device id as a String.
   */
  fun getDeviceId(): Single<String>

  /**
   * Notifications setting
   */
  fun isNotificationsEnabled(): Single<Boolean>

  /**
   * Declared apart from isNotificationsEnabled, although both are Boolean streams.
   */
  fun isPushEnabled(): Single<Boolean>

  /**
   * Clears the cache
   */
  fun clearCache(): Completable

  /**
   * Erases all cached data
   */
  fun clearAll(): Completable

  fun isPlayersCached(): Single<Boolean>
  fun isSignedIn(): Single<Boolean>

  /**
   * Takes FavoritePlayersEntity2, not FavoritePlayersEntity.
   */
  fun savePlayers(players: FavoritePlayersEntity2): Completable
  fun clearPlayers(): Completable
  /**
   * Declared next to clearCache, clearAll and clearPlayers. Each of them returns Completable and
   * carries no value.
   */
  fun logout(): Completable
  /**
   * Refreshes the cached settings
   */
  fun refreshSettings(forceRefresh: Boolean): Single<Boolean>

  /**
   * Takes forceRefresh and returns a Boolean, like refreshSettings and refreshInterests.
   */
  fun refreshHome(forceRefresh: Boolean): Single<Boolean>

  /**
   * Sets the current settings cache time
   * @param lastCache the cache time
   */
  fun setLastSettingsCacheTime(lastCache: Long): Completable

  fun hasCachedEvents(): Single<Boolean>

  /**
   * Refreshes the cached players
   */
  fun refreshPlayers(forceRefresh: Boolean): Single<Boolean>

  /**
   * Sets the players cache time
   */
  fun setLastPlayersCacheTime(lastCache: Long): Completable

  /**
   * Set the users interests
   */
  fun saveInterests(interests: InterestsEntity2): Completable

  /**
   * Sets the interests cache time
   */
  fun setLastInterestsCacheTime(lastCache: Long): Completable

  /**
   * Refreshes the cached interests
   * @param forceRefresh force refresh parameter versus relying on the timer
   */
  fun refreshInterests(forceRefresh: Boolean): Single<Boolean>

  /**
   * Get the current auth token
   */
  fun getAuthToken(): Single<String>

  /**
   * Sets the user auth token
   * @param keyString the auth token
   */
  fun saveKeyString(keyString: String): Completable

  /**
   * Set the the current user's auth token
   * @param keyString the keychain key
   */
  fun cacheKeyString(keyString: String): Completable

  /**
   * Paired with savePhoneCarrier, which takes the carrier as a String.
   */
  fun getCarrier(): Single<String>

  /**
   * Paired with saveTeam. The team is held as a plain String.
   */
  fun getTeam(): Single<String>

  fun saveTeam(team: String): Completable

  /**
   * Saves the phone carrier
   */
  fun savePhoneCarrier(phoneCarrier: String): Completable

  /**
   * Set the current user's steps
   */
  fun saveSteps(steps: Int): Completable

  /**
   * The cached home tray
   * */
  fun getHomeTray(): Single<HomeTray>

  /**
   * Takes the same HomeTray type that homeTray exposes.
   */
  fun saveHomeTray( homeTrayEntity: HomeTray): Completable

  /**
   * Refreshes the cached home tray
   * */
  fun refreshHomeTray(forceRefresh: Boolean): Single<Boolean>
}
