/*
 * Receives Firebase Cloud Messaging pushes, picks a notification style from the keys in the data
 * payload, and posts a system notification whose tap and dismissal carry analytics fields.
 * onMessageReceived turns the payload into an analytics map with buildAnalyticsMap, then routes it
 * to one of the show methods. Each show method builds a tap PendingIntent, either an activity
 * intent or a navigation-graph deep link, and all of them end in showNotification, which adds the
 * optional picture, the channel and the dismiss intent. Both injected fields are filled in
 * onCreate, and onNewToken stores the refreshed token and reports it to the Adobe SDK.
 */
package com.daltafen.ui.service

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import android.graphics.BitmapFactory
import android.media.RingtoneManager
import android.os.Bundle
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.core.net.toUri
import androidx.core.os.bundleOf
import androidx.navigation.NavDeepLinkBuilder
import dagger.android.AndroidInjection
import logging.Logger2
import app.util.booleanOrFalse
import app.data3.stringOrEmpty
import com.adobe.marketing.mobile.MobileCore
import com.daltafen.ui.analytics.Analytics
import com.daltafen.ui.receiver.NotificationDismissReceiver
import com.daltafen.ui.view.GSWActivity
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.belravel.nba.warriors.R
import java.io.IOException
import java.net.URL
import java.util.Locale
import java.util.Random
import javax.inject.Inject
import prefs.PrefsCache

class GSWFirebaseMessagingService : FirebaseMessagingService() {

  /**
   * Holds the flags this service writes: config_stale, cooldown_first_time and pushIdentifierNull,
   * plus the push token under deviceId.
   */
  @Inject lateinit var sharedPreferences: PrefsCache

  /**
   * Used here only to report beacon arrivals from showLocationNotification.
   */
  @Inject lateinit var analytics: Analytics

  /**
   * Handles Adobe-tagged pushes. The deeplink is matched by substring in the fixed order article,
   * video, url, game-mode, and only the first match adds its extras. So a url= link whose text
   * contains "article" gets only articleId, taken from its contentId parameter. A null deeplink or
   * a link with no match leaves just adobeNotification and analytics on the intent.
   */
  private fun showDeeplinkNotification(
    title: String,
    body: String?,
    deeplink: String?,
    analyticsData: Map<String, String?>?,
    imageURL: String?
  ) {
    val intent = Intent("OPEN_GSW_ACTIVITY")

    if (deeplink != null) {
      val uri = deeplink.toUri()

      if (deeplink.contains("article").booleanOrFalse()) {
        intent.putExtra("articleId", uri.getQueryParameter("contentId").stringOrEmpty())
      } else if (deeplink.contains("video").booleanOrFalse()) {
        intent.putExtra("mediaUrl", uri.getQueryParameter("mediaUrl").stringOrEmpty())
        // Falls back to the notification title when the link has no mediaTitle parameter or an
        // empty one.
        intent.putExtra(
          "mediaTitle",
          if (!uri.getQueryParameter("mediaTitle").isNullOrEmpty())
            uri.getQueryParameter("mediaTitle")
          else title
        )
        intent.putExtra("shareUrl", uri.getQueryParameter("shareUrl").stringOrEmpty())
      } else if (deeplink.contains("url").booleanOrFalse()) {
        val externalURL = uri.getQueryParameter("url").stringOrEmpty()
        // The same external address goes under both the url and site extras.
        intent.putExtra("url", externalURL)
        intent.putExtra("site", externalURL)
      } else if (deeplink.contains("game-mode").booleanOrFalse()) {
        intent.putExtra("game-mode", 0)
      }
    }

    // Unlike the location and web paths, this flag is added even when there are no analytics
    // fields.
    intent.putExtra("adobeNotification", 0)

    if (analyticsData != null) {
      val bundle = Bundle(analyticsData.size)
      for ((key, value) in analyticsData) {
        bundle.putString(key, value)
      }
      intent.putExtra("analytics", bundle)
    }
    // Each notification gets its own request code, so every one keeps its own PendingIntent and
    // tapping an older notification opens with that message's extras.
    val pi =
      PendingIntent.getActivity(
        applicationContext,
        Random().nextInt(),
        intent,
        PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
      )
    showNotification(title, body, pi, createDismissIntent(analyticsData), imageURL, "General Alerts")
  }

  /**
   * Opens gameModeFragment through the navigation graph. With no analytics fields the destination
   * gets an empty argument bundle, so adobeNotification is absent too.
   */
  private fun showGameModeNotification(
    data: Map<String, String?>,
    notification: RemoteMessage.Notification?,
    analyticsData: Map<String, String?>?
  ) {
    val pendingIntent: PendingIntent

    var deepLinkArgs = bundleOf()
    if (analyticsData != null) {
      val analyticsBundle = Bundle(analyticsData.size)
      for ((key, value) in analyticsData) {
        analyticsBundle.putString(key, value)
      }
      deepLinkArgs = bundleOf("adobeNotification" to 0, "analytics" to analyticsBundle)
    }

    pendingIntent =
      NavDeepLinkBuilder(applicationContext)
        .setGraph(R.navigation.gsw_navigation)
        .setDestination(R.id.gameModeFragment)
        .setArguments(deepLinkArgs)
        .createPendingIntent()

    // When the notification has no imageUrl, toString yields the text "null". showNotification
    // cannot open that as a URL, so the notification shows no picture.
    showNotification(
      notification?.title.stringOrEmpty(),
      notification?.body,
      pendingIntent,
      createDismissIntent(analyticsData),
      (notification?.imageUrl).toString(),
      "Game Mode Alerts"
    )
  }

  /**
   * Chooses the game screen from gameState. The value is upper-cased with Locale.US so the device
   * locale cannot change the letters; for example, "live" goes to gameTrackerFragment with
   * ARG_GAME_STATE true.
   */
  private fun showLiveGameNotification(
    data: Map<String, String?>,
    notification: RemoteMessage.Notification?,
    analyticsData: Map<String, String?>?
  ) {
    var deepLinkArgs = bundleOf()
    var pendingIntent: PendingIntent

    if (analyticsData != null) {
      val analyticsBundle = Bundle(analyticsData.size)
      for ((key, value) in analyticsData) {
        analyticsBundle.putString(key, value)
      }
      deepLinkArgs = bundleOf("adobeNotification" to 0, "analytics" to analyticsBundle)
    }
    when (data["gameState"]?.uppercase(Locale.US)) {
      "PRE" -> {
        // putAll copies the analytics arguments in after the game ids. Their keys differ, so
        // nothing is overwritten.
        deepLinkArgs =
          bundleOf("ARG_EVENT_ID" to data["eventId"], "ARG_GAME_ID" to data["gameId"]).apply {
            putAll(deepLinkArgs)
          }
        pendingIntent =
          NavDeepLinkBuilder(applicationContext)
            .setGraph(R.navigation.gsw_navigation)
            .setDestination(R.id.upcomingGameDetailsFragment)
            .setArguments(deepLinkArgs)
            .createPendingIntent()
      }
      "LIVE" -> {
        // LIVE and POST share gameTrackerFragment, and only ARG_GAME_STATE tells them apart: true
        // for a live game, false for a finished one.
        deepLinkArgs =
          bundleOf("ARG_GAME_ID" to data["gameId"], "ARG_GAME_STATE" to true).apply {
            putAll(deepLinkArgs)
          }
        pendingIntent =
          NavDeepLinkBuilder(applicationContext)
            .setGraph(R.navigation.gsw_navigation)
            .setDestination(R.id.gameTrackerFragment)
            .setArguments(deepLinkArgs)
            .createPendingIntent()
      }
      "POST" -> {
        deepLinkArgs =
          bundleOf("ARG_GAME_ID" to data["gameId"], "ARG_GAME_STATE" to false).apply {
            putAll(deepLinkArgs)
          }
        pendingIntent =
          NavDeepLinkBuilder(applicationContext)
            .setGraph(R.navigation.gsw_navigation)
            .setDestination(R.id.gameTrackerFragment)
            .setArguments(deepLinkArgs)
            .createPendingIntent()
      }
      else -> {
        // A missing or unknown state opens the splash screen with no arguments, so analytics
        // fields are not passed on when the notification is tapped.
        pendingIntent =
          NavDeepLinkBuilder(applicationContext)
            .setGraph(R.navigation.gsw_navigation)
            .setDestination(R.id.splashScreenFragment)
            .createPendingIntent()
      }
    }

    showNotification(
      notification?.title.stringOrEmpty(),
      notification?.body,
      pendingIntent,
      createDismissIntent(analyticsData),
      notification?.imageUrl.toString(),
      "Live Game Alerts"
    )
  }

  /**
   * Builds the tap intent for a beacon push from the beaconId, subscription, key and url fields of
   * the payload.
   */
  private fun showLocationNotification(
    data: Map<String, String?>,
    title: String,
    body: String?,
    imageURL: String?,
    analyticsData: Map<String, String?>?
  ) {
    val beaconId = data["beaconId"].stringOrEmpty()
    val subscription = data["subscription"].stringOrEmpty()
    val key = data["key"].stringOrEmpty()
    val url = data["url"].stringOrEmpty()

    val intent = Intent("OPEN_GSW_ACTIVITY")
    intent.putExtra("beaconId", beaconId)
    intent.putExtra("subscription", subscription)
    intent.putExtra("url", url)
    intent.putExtra("key", key)

    // The beacon is reported as soon as the message arrives, before the notification is shown and
    // whether or not it is ever tapped.
    analytics.trackBeaconReceived(beaconId, subscription, url, key)

    if (analyticsData != null) {
      // Here adobeNotification is added only together with analytics fields.
      intent.putExtra("adobeNotification", 0)

      val bundle = Bundle(analyticsData.size)
      for ((k, value) in analyticsData) {
        bundle.putString(k, value)
      }
      intent.putExtra("analytics", bundle)
    }
    val pi =
      PendingIntent.getActivity(
        applicationContext,
        Random().nextInt(),
        intent,
        PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
      )

    showNotification(
      title,
      body,
      pi,
      createDismissIntent(analyticsData),
      imageURL,
      "Location Based Alerts"
    )
  }

  /**
   * Assembles and posts the notification for every path. The category names the channel, while all
   * paths use the same channel id from resources.
   */
  private fun showNotification(
    title: String,
    messageBody: String?,
    pendingIntent: PendingIntent,
    dismissPendingIntent: PendingIntent?,
    imageURL: String?,
    category: String
  ) {
    val channelID = getString(R.string.default_notification_channel_id)
    val defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
    val notificationBuilder =
      NotificationCompat.Builder(this, channelID)
        .setSmallIcon(R.drawable.ic_notification)
        .setColor(ContextCompat.getColor(applicationContext, R.color.GoldenStateWarriorsPrimary))
        .setContentText(messageBody)
        .setAutoCancel(true)
        .setSound(defaultSoundUri)
        .setContentIntent(pendingIntent)

    try {
      // Downloads the picture on the calling thread. An address without a valid protocol, or a
      // failed read, throws an IOException; the catch swallows it so the notification still posts
      // without the big picture.
      URL(imageURL).openStream().use { input ->
        val bitmap = BitmapFactory.decodeStream(input)
        notificationBuilder.setStyle(NotificationCompat.BigPictureStyle().bigPicture(bitmap))
      }
    } catch (e: IOException) {}

    // An empty title leaves the content title unset.
    if (title.isNotEmpty()) {
      notificationBuilder.setContentTitle(title)
    }
    val notificationManager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager

    // Since android Oreo notification channel is needed.
    val channel = NotificationChannel(channelID, category, NotificationManager.IMPORTANCE_DEFAULT)
    // Creating a channel whose id already exists keeps that channel's importance and only updates
    // its name. As a result, the last category passed becomes the channel name users see.
    notificationManager.createNotificationChannel(channel)

    if (dismissPendingIntent != null) {
      notificationBuilder.setDeleteIntent(dismissPendingIntent)
    }
    // A random id means a new notification does not replace an earlier one unless two random ids
    // happen to match.
    notificationManager.notify(Random().nextInt() /* ID of notification */, notificationBuilder.build())
  }

  /**
   * Returns null when there are no analytics fields, so showNotification sets no delete intent.
   * Otherwise each field goes onto the broadcast both as a top-level extra and inside the
   * analytics bundle; for example, c.appTitle=Hi appears twice.
   */
  private fun createDismissIntent(analyticsData: Map<String, String?>?): PendingIntent? {
    var dismissPendingIntent: PendingIntent? = null

    if (analyticsData != null) {
      val dismissIntent = Intent(this, NotificationDismissReceiver::class.java)
      dismissIntent.action = "push_notification_dismiss"

      val bundle = Bundle(analyticsData.size)
      for ((k, value) in analyticsData) {
        bundle.putString(k, value)
        dismissIntent.putExtra(k, value)
      }
      dismissIntent.putExtra("analytics", bundle)

      // Each notification gets its own request code, so FLAG_CANCEL_CURRENT cancels no other
      // notification's dismiss PendingIntent and every dismissal reaches the receiver.
      dismissPendingIntent =
        PendingIntent.getBroadcast(
          this,
          Random().nextInt(),
          dismissIntent,
          PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_MUTABLE
        )
    }

    return dismissPendingIntent
  }

  /**
   * Used for payloads that match no other branch and for notification-only messages, which pass a
   * null deeplink and null analytics.
   */
  private fun showWebNotification(
    title: String,
    messageBody: String?,
    imageURL: String?,
    deeplink: String?,
    analyticsData: Map<String, String?>?
  ) {
    val intent =
      if (deeplink == null || deeplink.contains("https://arena.example/mobile-app-guide")) {
        // No deeplink, or the app-guide link, opens GSWActivity and clears the activities above
        // it. Any other link becomes an ACTION_VIEW intent that the system resolves.
        Intent(this, GSWActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
      } else {
        Intent(Intent.ACTION_VIEW, deeplink.toUri())
      }

    // The url query parameter is copied to the url and site extras, whichever intent was picked.
    if (deeplink?.contains("url").booleanOrFalse()) {
      val externalURL = deeplink!!.toUri().getQueryParameter("url").stringOrEmpty()
      intent.putExtra("url", externalURL)
      intent.putExtra("site", externalURL)
    }

    if (analyticsData != null) {
      intent.putExtra("adobeNotification", 0)

      val bundle = Bundle(analyticsData.size)
      for ((k, value) in analyticsData) {
        bundle.putString(k, value)
      }
      intent.putExtra("analytics", bundle)
    }

    // FLAG_ONE_SHOT lets this PendingIntent be sent only once.
    val pendingIntent =
      PendingIntent.getActivity(
        this,
        Random().nextInt(),
        intent,
        PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_IMMUTABLE
      )

    val deeplinkIntent = Intent(this, GSWActivity::class.java)
    val dismissIntent = Intent(this, NotificationDismissReceiver::class.java)

    deeplinkIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
    val bundle = Bundle()

    val keys = analyticsData?.keys
    keys?.forEach { key -> bundle.putString(key, analyticsData?.get(key)) }

    deeplinkIntent.putExtras(bundle)
    dismissIntent.putExtras(bundle)

    PendingIntent.getActivity(
      this,
      0,
      deeplinkIntent,
      PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE
    )

    PendingIntent.getBroadcast(
      applicationContext,
      0,
      dismissIntent,
      PendingIntent.FLAG_MUTABLE
    )

    showNotification(
      title,
      messageBody,
      pendingIntent,
      createDismissIntent(analyticsData),
      imageURL,
      "General Alerts"
    )
  }

  override fun onCreate() {
    // Fills the lateinit fields before any message or token callback reads them.
    AndroidInjection.inject(this)

    super.onCreate()
  }

  /**
   * Called when message is received.
   *
   * @param remoteMessage Object representing the message received from Firebase Cloud Messaging.
   */
  override fun onMessageReceived(remoteMessage: RemoteMessage) {
    if (remoteMessage.data.isNotEmpty().booleanOrFalse()) {
      val data = remoteMessage.data
      // The analytics map is built once and shared by every branch below.
      val analyticsData = buildAnalyticsMap(data)

      // Data payloads are routed by key in a fixed order: CONFIG_STATE, topic, beaconId, then an
      // Adobe id pair, with the web notification as the fallback. A payload carrying both topic
      // and beaconId takes the topic branch.
      if (data.containsKey("CONFIG_STATE")) {
        // A config-state push shows no notification; it only marks the stored configuration as
        // stale.
        sharedPreferences.getPrefs().edit().putBoolean("config_stale", true).apply()
      } else if (data.containsKey("topic")) {
        // A topic other than these five shows no notification.
        when (data["topic"]) {
          "startOfGame" ->
            showLiveGameNotification(data, remoteMessage.notification, analyticsData)
          "teamUpdates" -> showLiveGameNotification(data, remoteMessage.notification, analyticsData)
          "finalScore" -> showLiveGameNotification(data, remoteMessage.notification, analyticsData)
          "endOfQuarter" ->
            showLiveGameNotification(data, remoteMessage.notification, analyticsData)
          "gameModeQuestions" ->
            showGameModeNotification(data, remoteMessage.notification, analyticsData)
        }
      } else if (data.containsKey("beaconId")) {
        val t = data["title"].stringOrEmpty()
        val b = data["body"]
        val id = data["media-attachment-url"]
        showLocationNotification(data, t, b, id, analyticsData)
        // Written after the notification is posted, on every beacon push.
        sharedPreferences.getPrefs().edit().putBoolean("cooldown_first_time", false).apply()
      } else if ((data.containsKey("_dId") || data.containsKey("dmNum")) && data.containsKey("_mId")) {
        val t = data["title"].stringOrEmpty()
        val b = data["body"]
        val id = data["media-attachment-url"]
        val adobeDeeplink = data["uri"]
        showDeeplinkNotification(t, b, adobeDeeplink, analyticsData, id)
      } else {
        val t = data["title"].stringOrEmpty()
        val b = data["body"]
        val id = data["media-attachment-url"]
        val adobeDeeplink = data["uri"]
        showWebNotification(t, b, id, adobeDeeplink, analyticsData)
      }
    } else {
      // Check if message contains a notification payload.
      remoteMessage.notification?.let {
        Logger2.tag("GSWFirebaseMsgService").debug("Message Notification Body: ${it.body}")

        // Notification-only messages open the app with no deeplink and no analytics. A message
        // with neither data nor a notification shows nothing.
        showWebNotification(it.title.stringOrEmpty(), it.body, it.imageUrl.toString(), null, null)
      }
    }
  }

  /**
   * Called when the messaging token is updated.
   */
  override fun onNewToken(token: String) {
    Logger2.tag("GSWFirebaseMsgService").debug("Refreshed token")
    // The token is passed to the Adobe SDK and the topic subscription first, then saved under
    // deviceId.
    updatePushSubscription(token)

    val editor = sharedPreferences.getPrefs().edit()
    editor.putString("deviceId", token)
    editor.apply()
  }

  /**
   * With notifications disabled, the Adobe push identifier is cleared and pushIdentifierNull is
   * recorded. The PUSH_RC topic subscription runs in both cases.
   */
  private fun updatePushSubscription(token: String) {
    if (!NotificationManagerCompat.from(this).areNotificationsEnabled()) {
      MobileCore.setPushIdentifier(null)
      sharedPreferences.getPrefs().edit().putBoolean("pushIdentifierNull", true).apply()
    } else {
      MobileCore.setPushIdentifier(token)
    }
    FirebaseMessaging.getInstance().subscribeToTopic("PUSH_RC")
  }

  // Maps the push payload fields to analytics context keys; null when there are none.
  private fun buildAnalyticsMap(data: Map<String, String?>): Map<String, String?>? {
    // Config-state pushes never produce analytics. Keys are added in the fixed order below, which
    // LinkedHashMap keeps; for example, {_mId: m1, title: Hi} gives {c.appBroadLogId: m1,
    // c.appTitle: Hi}. A payload with none of the seven fields returns null.
    if (!data.containsKey("CONFIG_STATE")) {
      val analyticsData = LinkedHashMap<String, String?>()

      if (data["_dId"] != null) {
        analyticsData["c.appDeliveryId"] = data["_dId"].stringOrEmpty()
      }

      if (data["_mId"] != null) {
        analyticsData["c.appBroadLogId"] = data["_mId"].stringOrEmpty()
      }

      if (data["dmNum"] != null) {
        analyticsData["c.appDmNum"] = data["dmNum"].stringOrEmpty()
      }

      if (data["trackingCode"] != null) {
        analyticsData["c.appTrackingCode"] = data["trackingCode"].stringOrEmpty()
      }

      if (data["body"] != null) {
        analyticsData["c.appBody"] = data["body"].stringOrEmpty()
      }

      if (data["from"] != null) {
        analyticsData["c.appFrom"] = data["from"].stringOrEmpty()
      }

      if (data["title"] != null) {
        analyticsData["c.appTitle"] = data["title"].stringOrEmpty()
      }

      if (!analyticsData.isEmpty()) {
        return analyticsData
      }
    }
    return null
  }

  companion object {}
}
