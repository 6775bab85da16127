/*
 * Keeps a background service running while beacon triggers keep arriving: onStartCommand registers
 * it on the shared TriggerEvent bus and schedules a self-stop an hour out, and each event or
 * completed update pushes that stop back. A trigger found in the JSON cooldown list in preferences
 * and due by its cooldown makes the service call UpdateSubscription and restamp that entry. Bound
 * clients use LocalBinder to move it between foreground and background.
 */
package com.daltafen.ui.service

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.Binder
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import com.daltafen.ui.receiver.TriggersReceiver.TriggerEvent
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.squareup.otto.Subscribe
import com.belravel.nba.warriors.R
import dagger.android.AndroidInjection
import app.ui.inject.SubscriptionCooldown
import javax.inject.Inject
import logging.Logger2
import prefs.PrefsCache
import app.usecase2.UpdateSubscription
import io.reactivex.observers.DisposableCompletableObserver

class BeaconService : Service() {
    val handler = Handler(Looper.getMainLooper())
    val cooldownMillis = 3600000L // 1 hora
    /**
     * Holds the single pending stop so it can be cancelled and re-posted; null until the first
     * onStartCommand.
     */
    var stopRunnable: Runnable? = null
        private set

    @Inject
    lateinit var setSubscription: UpdateSubscription
    @Inject
    lateinit var sharedPreferences: PrefsCache
    
    override fun onCreate() {
        AndroidInjection.inject(this)
        super.onCreate()
    }

    override fun onDestroy() {
        super.onDestroy()
        Logger2.tag("BeaconService").log("Destroyed")
        TriggerEvent.bus.unregister(this)
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        TriggerEvent.bus.register(this)
        
        // Cancels the earlier stop so a repeated start leaves exactly one pending stop, one hour
        // from now.
        stopRunnable?.let { handler.removeCallbacks(it) }
        stopRunnable = Runnable { stopSelfDelayed(this) }.also {
            handler.postDelayed(it, cooldownMillis)
        }
        return START_NOT_STICKY
    }

    @Subscribe
    fun onTriggerEvent(event: TriggerEvent) {
        // Reiniciar el tiempo de espera cada vez que se recibe un evento
        Logger2.tag("BeaconService").log("Restarting timer")
        // The pending stop is re-armed here and again in CooldownSubscriber.onComplete.
        stopRunnable?.let { handler.removeCallbacks(it); handler.postDelayed(it, cooldownMillis) }

        Logger2.tag("BeaconService").log("Beacon rSSI (Strength): ${event.rssi}")
        // A missing key yields "[]", which parses to an empty list, so no trigger is handled.
        val triggerCooldownJson: String = sharedPreferences.getPrefs().getString("trigger_list_cooldown", "[]") ?: "[]"
        val gson: Gson = GsonBuilder().create()
        val triggerCooldownList: MutableList<SubscriptionCooldown> = gson.fromJson(triggerCooldownJson, Array<SubscriptionCooldown>::class.java).toMutableList()
        // Only triggers already in the stored list are acted on; an unknown trigger name does
        // nothing beyond the log and timer reset.
        val triggerToUpdate = triggerCooldownList.firstOrNull { it.name == event.triggerName }
        val currentTime = System.currentTimeMillis()
        // Flag read from preferences, false when unset; when true it bypasses the cooldown check.
        val initialSubsCall = sharedPreferences.getPrefs().getBoolean("cooldown_first_time", false)
        if (triggerToUpdate != null) {
            // Elapsed time is floored to whole seconds and compared to cooldown in seconds:
            // stamped 5999 ms ago with cooldown 5 gives 5 > 5, false; at 6000 ms it gives 6 > 5,
            // true.
            val isEnabled = (currentTime - triggerToUpdate.timestamp) / 1000 > triggerToUpdate.cooldown
            if (isEnabled || initialSubsCall || triggerToUpdate.activeNotification) {

                // Runs the update asynchronously; the stored timestamp below is rewritten right
                // away, whether the call later completes or fails.
                setSubscription.execute(CooldownSubscriber(), UpdateSubscription.Params.create(
                    event.triggerName,
                    event.macAddress,
                        null
                ))
                // Keeps name and cooldown, stamps now and clears activeNotification, so the next
                // event waits a full cooldown unless the flags say otherwise.
                val newTrigger = SubscriptionCooldown(triggerToUpdate.name, triggerToUpdate.cooldown, currentTime, false)
                // Removes every entry with the same name, so duplicates collapse into this one new
                // entry.
                triggerCooldownList.removeIf { it.isSameTrigger(triggerToUpdate) }
                triggerCooldownList.add(newTrigger)
                Logger2.tag("BeaconService").log("Notification sent: ${event.triggerName}")
                val gson = Gson()
                sharedPreferences.getPrefs().edit().putString("trigger_list_cooldown", gson.toJson(triggerCooldownList).toString()).apply()
            }
        }
    }

    private fun SubscriptionCooldown.isSameTrigger(subscription: SubscriptionCooldown): Boolean {
        return subscription.name == this.name
    }

    override fun onBind(intent: Intent?): IBinder? {
       return binder
    }

    private fun createChannel(channelId: String, channelName: String): String {
        val channel = NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_NONE)
        channel.lightColor = ContextCompat.getColor(applicationContext, R.color.GoldenStateWarriorsPrimary)
        channel.lockscreenVisibility = Notification.VISIBILITY_PRIVATE
        (getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).createNotificationChannel(channel)
        return channelId
    }

    /**
     * Run by stopRunnable once an hour passes with no new start, event or completed update;
     * stopSelf leads to onDestroy, which leaves the bus.
     */
    private fun stopSelfDelayed(service: BeaconService) {
        Logger2.tag("BeaconService").log("Finishing service")
        service.stopSelf()
    }

    fun moveToBackground() {
        Logger2.tag("BeaconService").log("Service running on background. System notification cleared")
        // Passing 1, STOP_FOREGROUND_REMOVE, also removes the ongoing notification.
        stopForeground(1)
    }

    fun moveToForeground() {
        Logger2.tag("BeaconService").log("Service running on foreground. Expect system notification")
        val channelId = createChannel("beacon_service", "System Notifications")
        val notification = NotificationCompat.Builder(this, channelId)
            .setOngoing(true)
            .setSmallIcon(R.drawable.ic_notification)
            .setPriority(NotificationCompat.PRIORITY_MIN)
            .setCategory(NotificationCompat.CATEGORY_SERVICE)
            .setColor(ContextCompat.getColor(applicationContext, R.color.GoldenStateWarriorsPrimary))
            .setContentText("App services are being run in the background to enhance your in-venue experience.")
            .build()

        // Reusing id 101 makes a repeated call replace the same ongoing notification rather than
        // add another.
        startForeground(101, notification)
    }

    private val binder = LocalBinder()

    inner class LocalBinder : Binder() {
        fun getService(): BeaconService = this@BeaconService
    }

    inner class CooldownSubscriber : DisposableCompletableObserver() {
        override fun onError(e: Throwable) {
            Logger2.tag("BeaconService").logError(e)
        }

        override fun onComplete() {
            // On success the idle stop is re-armed from completion. An error keeps the stop
            // scheduled by the event.
            stopRunnable?.let { handler.removeCallbacks(it); handler.postDelayed(it, cooldownMillis) }
        }
    }
}
