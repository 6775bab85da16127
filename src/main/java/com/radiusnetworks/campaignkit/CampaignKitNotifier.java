package com.radiusnetworks.campaignkit;

import android.support.annotation.NonNull;

/**
 * CampaignKitNotifier is used as a callback mechanism to provide institutions with the ability
 * to notify a component when a campaign or geo-fence event has occurred
 */
public interface CampaignKitNotifier {

    /**
     * Campaign Kit Event Type is used to inform the notified that a ProximityKit
     * event has been reported. For example, did range beacons, entered a region,
     * or exited a region.
     */
    public enum CKEventType {

        /**
         * Indicates the BeaconManager has reported RangedBeacons
         */
        CKEventDidRangeBeacons,

        /**
         * Indicates the BeaconManager has reported a monitoring enter event
         */
        CKEventDidEnterRegion,

        /**
         * Indicates the BeaconManager has reported a monitoring exit event
         */
        CKEventDidExitRegion,

        /**
         * Indicates the BeaconManager has reported a monitoring device inside state
         */
        CKEventDidDetectStateInside,
        /**
         * Indicates the BeaconManager has reported a monitoring device outside state
         */
        CKEventDidDetectStateOutside,

        /**
         * Indicates the BeaconManager has reported a monitoring device UNKNOWN state
         */
        CKEventDidDetectStateUnknown
    }

    /**
     * Kinds of analytic events recorded by Campaign.saveAnalyticRecord. found records the place
     * when one is given, viewed sets the flag and adds to the view count, and fulfilled sets the
     * flag. AnalyticsEvent is Serializable and holds one of these constants. Java serializes enum
     * constants by name, so renaming a constant breaks reading events stored earlier, while
     * reordering them does not.
     */
    public enum CKAnalyticsType {
        /**
         * Is an Analytic type describing the when the Content (Campaign) has been found.
         * <p/>
         * The found type is when the {@link com.radiusnetworks.proximity.ProximityRegion} or beacon
         * is relative to the parent Place where the Campaign belongs.
         */
        found,

        /**
         * The Content (Campaign) has been viewed by the user.
         */
        viewed,

        /**
         * The Content (Campaign) has been fulfilled by the user.
         */
        fulfilled,


    }


    /**
     * Called when the library determines the user is in a known beacon region
     * defined via the web service.
     *
     * @param campaign The campaign that has has been found
     */
    void didFindCampaign(@NonNull Campaign campaign);

    /**
     * Is called when a Place is detected.
     *
     * @param place a {@link Place} object that contains useful information like
     *              city, state, address.
     * @param type  The type of event detected. Event is informing you that you
     *              have detected a place.
     */
    void didDetectPlace(@NonNull Place place, @NonNull CKEventType type);

    /**
     * Called when a synchronization has completed.
     */
    void didSync();

    /**
     * Called when a synchronization of the campaigns fails.
     *
     * @param e A possible synchronization error.
     */
    void didFailSync(@NonNull Exception e);

}
