package com.radiusnetworks.campaignkit;

import android.support.annotation.GuardedBy;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.TimeUnit;

/**
 * Simple timer that triggers geofence campaigns at a regular interval and for
 * campaigns that start in the future.
 */
class GeofenceCampaignTimer {

    /**
     * Recurring triggers never run more often than every 2 minutes.
     */
    private static final long MIN_INTERVAL_SECS = TimeUnit.MINUTES.toSeconds(2);

    @NonNull
    private final WeakReference<CampaignKitManager> managerWeakReference;

    @GuardedBy("this")
    @Nullable
    private Timer taskTimer;

    /**
     * Long.MAX_VALUE means no recurring trigger.
     */
    @GuardedBy("this")
    private long interval = Long.MAX_VALUE;

    /**
     * Create a instance with a {@link WeakReference} to the provided manager.
     */
    GeofenceCampaignTimer(@NonNull CampaignKitManager manager) {
        super();
        this.managerWeakReference = new WeakReference<>(manager);
    }

    /**
     * Schedules campaigns to start at a given date
     * Schedules then to recur at a regular interval when requested
     *
     * @param campaigns Not-<code>null</code> list of current campaigns
     */
    synchronized void schedule(@NonNull final Collection<Campaign> campaigns) {
        // Stopping first makes each call replace the previous schedule. An empty collection leaves
        // nothing scheduled.
        this.stop();
        if (campaigns.isEmpty()) return;

        // processCampaigns also sets this.interval, so the check below must come after it.
        final Collection<Campaign> cams = processCampaigns(campaigns);
        if (cams.isEmpty() && Long.MAX_VALUE == this.interval) return;

        this.taskTimer = new Timer("GeofenceCampaignTimer");

        // schedule any delayed starts
        for (Campaign campaign: cams) {
            this.taskTimer.schedule(new TimerTask() {
                @Override
                public void run() {
                    CampaignKitManager manager = GeofenceCampaignTimer.this.managerWeakReference.get();
                    if (null == manager) {
                        GeofenceCampaignTimer.this.stop();
                        return;
                    }
                    manager.triggerActiveGeofenceCampaigns();
                }
            }, campaign.getStartAt());
        }

        // schedule recurring presentations
        if (Long.MAX_VALUE != this.interval) {
            // The first run comes one interval after scheduling, then it repeats every interval.
            this.taskTimer.schedule(new TimerTask() {
                @Override
                public void run() {
                    CampaignKitManager manager = GeofenceCampaignTimer.this.managerWeakReference.get();
                    if (null == manager) {
                        GeofenceCampaignTimer.this.stop();
                        return;
                    }
                    manager.triggerActiveGeofenceCampaigns();
                }
            }, this.interval, this.interval);
        }
    }

    /**
     * Cancels any timer tasks
     * The timer instance used will be replaced.
     */
    synchronized void stop() {
        if (null != this.taskTimer) {
            this.taskTimer.cancel();
            this.taskTimer = null;
        }
    }

    /**
     * Sorts out start delays, recurring campaigns, and the interval of recurrence.
     * This is only done once when the campaigns are provided.
     * The shortest interval used.
     *
     * @param campaigns Current geofence campaigns
     * @return New list of geofence campaigns with start dates
     */
    private Collection<Campaign> processCampaigns(@NonNull final Collection<Campaign> campaigns) {
        Collection<Campaign> cams = new ArrayList<>();
        long interval = Long.MAX_VALUE;
        for (Campaign campaign : campaigns) {
            // expired campaigns are not taken into consideration
            if (campaign.isExpired()) continue;

            // Use the shortest recurrence for the schedule
            final Long recur = campaign.getMinRecurSecs();
            // -1 means the campaign does not recur. The smallest remaining value wins.
            if ((null != recur) &&
                    (-1 != recur) && (recur < interval)) {
                interval = recur;
            }

            final boolean isActive = campaign.isActive();
            // Save off inactive campaigns with a future startAt
            if (!isActive && (campaign.getStartAt() != null)) {
                cams.add(campaign);
            }
        }
        // toMillis saturates, so Long.MAX_VALUE stays the "no recurrence" marker. A 30 s
        // recurrence gives 30000 ms, which setInterval raises to 120000.
        this.setInterval(TimeUnit.SECONDS.toMillis(interval));
        return cams;
    }

    private synchronized void setInterval(long interval) {
        // interval is in milliseconds
        final long minInterval = TimeUnit.SECONDS.toMillis(MIN_INTERVAL_SECS);
        this.interval = minInterval > interval ? minInterval : interval;
    }
}
