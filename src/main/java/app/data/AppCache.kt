package app.data

import rx.Observable2
import rx.RxCompletable

import app.model2.AppConfigEntity
import app.model2.AppSettings
import app.model2.CalendarEventEntity
import app.model2.EventsEntity
import app.model2.FanProfileEntity
import app.model2.FavoritePlayersEntity2
import app.model2.GeoCodeEntity
import app.model2.HomeFeedEntity
import app.model2.HomeTray
import app.model2.InterestsEntity2
import app.model2.StreamingToken

/**
 * This interface defines the contract for caching app data.
 */
interface AppCache {

  /**
   * This is the read side of saveEmail. The setter returns RxCompletable and sends no value back.
   */
  val email: Observable2<String>
  /**
   * Saves the email for the current fan
   */
  fun saveEmail(email: String) : RxCompletable

  /**
   * Exposes the same FanProfileEntity type that saveUser takes.
   */
  val user: Observable2<FanProfileEntity>
  /**
   * Saves the current fan's information
   */
  fun saveUser(entity: FanProfileEntity): RxCompletable

  val isOnboardingComplete: Observable2<Boolean>
  /**
   * The user has seen the onboarding experience
   */
  val hasSeenOnboarding:  Observable2<Boolean>

  /**
   * The Pair holds an Int first and a String second. saveSeatSection below takes the same shape.
   */
  val seatSection: Observable2<Pair<Int,String>>
  fun saveSeatSection(seatSection: Pair<Int,String>): RxCompletable

  /**
   * Get the app settings
   */
  val settings: Observable2<AppSettings>

  /**
   * Save the app settings
   */
  fun saveSettings(entity: AppSettings): RxCompletable

  /**
   * Get the app config from the local cache
   */
  val appSettings: Observable2<AppConfigEntity>

  /**
   * Get the geocode from cache
   */
  val geoCode: Observable2<GeoCodeEntity>

  /**
   * save the geoCode to cache
   * @param geoCodeEntity the geocode entity
   */
  fun saveGeoCode(geoCodeEntity: GeoCodeEntity): RxCompletable

  /**
   * Save the app config locally
   */
  fun saveAppSettings(entity: AppConfigEntity): RxCompletable

  /**
   * Check if the cache data is up to date
   */
  val isCacheValid: Observable2<Boolean>

  /**
   * Get the current cache version
   */
  val cacheVersion: Observable2<Int>

  /**
   * Get the event list for the user
   */
  val eventList: Observable2<StreamingToken>
  /**
   * Stores the same StreamingToken type that eventList exposes.
   */
  fun saveEventList(entity: StreamingToken): RxCompletable
  /**
   * This returns Observable2<Boolean> rather than RxCompletable, so callers get a Boolean back
   * from the refresh. The caller passes forceRefresh in.
   */
  fun refreshEventCache(forceRefresh: Boolean): Observable2<Boolean>
  /**
   * Each event flag setter takes a Boolean, so one call either sets or clears that flag for the
   * given event ID.
   */
  fun setEventSaved(eventID: String, save: Boolean): RxCompletable
  fun setEventReminder(eventID: String, remind: Boolean): RxCompletable
  fun setEventAttending(eventID: String, attending: Boolean): RxCompletable

  fun clearCalendar(): RxCompletable

  /**
   * Set the last time (ms) the cache was updated
   * @param lastCache the cache time
   */
  fun setLastCacheTime(lastCache: Long): RxCompletable


  /**
   * Setter for the most recent cache time for home
   * @param time - The time that the cache was refreshed in millis
   * */
  fun setLastHomeCacheTime(time: Long): RxCompletable

  /**
   * The cached home feed
   * */
  val home: Observable2<HomeFeedEntity>

  /**
   * Takes the same HomeFeedEntity type that home exposes.
   */
  fun saveHome(homeEntity: HomeFeedEntity): RxCompletable

  val calendarEvents: Observable2<CalendarEventEntity>

  val featuredCalendarEvent: Observable2<EventsEntity>

  /**
   * Takes the type that calendarEvents exposes. The featured event uses EventsEntity instead.
   */
  fun saveCalendarEvent(calendarEventEntity: CalendarEventEntity): RxCompletable

  fun saveFeaturedEvent(featuredCalendarEventEntity: EventsEntity): RxCompletable

  /**
   * Has the same Boolean-returning shape as the other refresh methods.
   */
  fun refreshCalendar(forceRefresh: Boolean): Observable2<Boolean>


  /**
   * Setter for the most recent event cache time
   * @param lastCache - The time that the cache was refreshed in millis
   * */
  fun setLastEventCacheTime(lastCache: Long): RxCompletable


  /**
   * Setter for the most recent cache time
   * @param lastCache - The time that the tray cache was refreshed in millis
   * */
  fun setLastTrayCacheTime(lastCache: Long): RxCompletable

  /**
   * Setter for the most recent cache time
   * @param lastCache - The time that the user object was last refreshed in millis
   * */
  fun setLastUserCacheTime(lastCache: Long): RxCompletable

  val isSyncPending: Observable2<Boolean>

  /**
   * Saves the device id
   * @param key: the device id
   */
  fun saveKey(key: String): RxCompletable

  /**
   * Paired with saveKey, which stores the device id as a String.
   */
  val deviceId: Observable2<String>

  /**
   * Notifications setting
   */
  val isNotificationsEnabled: Observable2<Boolean>

  /**
   * Declared apart from isNotificationsEnabled, although both are Boolean streams.
   */
  val isPushEnabled: Observable2<Boolean>

  /**
   * Clears the cache
   */
  fun clearCache(): RxCompletable

  /**
   * Erases all cached data
   */
  fun clearAll(): RxCompletable

  val isPlayersCached: Observable2<Boolean>
  val isSignedIn: Observable2<Boolean>

  /**
   * Takes FavoritePlayersEntity2, not FavoritePlayersEntity.
   */
  fun savePlayers(players: FavoritePlayersEntity2): RxCompletable
  fun clearPlayers(): RxCompletable
  /**
   * Declared next to clearCache, clearAll and clearPlayers. Each of them returns RxCompletable and
   * carries no value.
   */
  fun logout(): RxCompletable
  /**
   * Refreshes the cached settings
   */
  fun refreshSettings(forceRefresh: Boolean): Observable2<Boolean>

  /**
   * Takes forceRefresh and returns a Boolean, like refreshSettings and refreshInterests.
   */
  fun refreshHome(forceRefresh: Boolean): Observable2<Boolean>

  /**
   * Sets the current settings cache time
   * @param lastCache the cache time
   */
  fun setLastSettingsCacheTime(lastCache: Long): RxCompletable

  val hasCachedEvents: Observable2<Boolean>

  /**
   * Refreshes the cached players
   */
  fun refreshPlayers(forceRefresh: Boolean): Observable2<Boolean>

  /**
   * Sets the players cache time
   */
  fun setLastPlayersCacheTime(lastCache: Long): RxCompletable

  /**
   * Set the users interests
   */
  fun saveInterests(interests: InterestsEntity2): RxCompletable

  /**
   * Sets the interests cache time
   */
  fun setLastInterestsCacheTime(lastCache: Long): RxCompletable

  /**
   * Refreshes the cached interests
   * @param forceRefresh force refresh parameter versus relying on the timer
   */
  fun refreshInterests(forceRefresh: Boolean): Observable2<Boolean>

  /**
   * Get the current auth token
   */
  val authToken: Observable2<String>

  /**
   * Sets the user auth token
   * @param keyString the auth token
   */
  fun saveKeyString(keyString: String): RxCompletable

  /**
   * Set the the current user's auth token
   * @param keyString the keychain key
   */
  fun cacheKeyString(keyString: String): RxCompletable

  /**
   * Paired with savePhoneCarrier, which takes the carrier as a String.
   */
  val carrier: Observable2<String>

  /**
   * Paired with saveTeam. The team is held as a plain String.
   */
  val team: Observable2<String>

  fun saveTeam(team: String): RxCompletable

  /**
   * Saves the phone carrier
   */
  fun savePhoneCarrier(phoneCarrier: String): RxCompletable

  /**
   * Set the current user's steps
   */
  fun saveSteps(steps: Int): RxCompletable

  /**
   * The cached home tray
   * */
  val homeTray: Observable2<HomeTray>

  /**
   * Takes the same HomeTray type that homeTray exposes.
   */
  fun saveHomeTray( homeTrayEntity: HomeTray): RxCompletable

  /**
   * Refreshes the cached home tray
   * */
  fun refreshHomeTray(forceRefresh: Boolean): Observable2<Boolean>
}
