package com.radiusnetworks.campaignkit;

import android.annotation.SuppressLint;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.VisibleForTesting;
import android.util.Log;

import com.radiusnetworks.api.Timestamps;
import com.radiusnetworks.campaignkit.tools.MyLifecycleHandler;
import com.radiusnetworks.campaignkit.tools.NullAwareJSONArray;
import com.radiusnetworks.campaignkit.tools.NullAwareJSONObject;
import com.radiusnetworks.proximity.ProximityKitBeacon;
import com.radiusnetworks.proximity.ProximityRegion;

import java.io.Serializable;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Campaign models a Campaign that is retrieved from the Radius Networks Beacon
 * Data Cloud Service via the {@link CampaignKitManager}.
 */
public class Campaign implements Serializable {

    /**
     * Default serialization id.
     */
    private static final long serialVersionUID = -6204087693226673636L;

    /**
     * The stamp used when logging information.
     */
    @NonNull
    protected static final String TAG = "Campaign";

    /**
     * represents a constant for minimum recur secs time of 'One detection only'
     **/
    static final long ONE_TIME_DETECTION = -1;

    /**
     * id assigned to the {@link Campaign}.
     */
    private String id;

    /**
     * The {@link Date} time in which the campaign begins.
     */
    private Date startAt;

    /**
     * The {@link Date} time in which the campaign ends.
     */
    private Date endAt;

    /**
     * If true the custom campaign content is only delivered when in foreground, otherwise content delivered even when in background
     */
    private boolean foregroundOnly;

    /**
     * minimum seconds in between re-detections of the same campaign for the same user
     **/
    private Long minRecurSecs;

    /**
     * The campaign trigger distance
     */
    private Double triggerDistance;

    /**
     * The current detected at time form the Campaign
     */
    private Long detectedAt;

    /**
     * The current can detect after date from campaign
     */
    private Date canDetectAfter;

    /**
     * All {@link Place} ids the campaign has been assigned to.
     */
    private ArrayList<Integer> places;

    /**
     * All fulfillment {@link Place} ids of the campaign.
     */
    private ArrayList<Integer> redemptionPlaces;

    /**
     * The {@link Content} this a campaign represents.
     */
    private Content content;

    /**
     * The {@link Place} information for the location where the campaign was
     * found.
     */
    private Place foundAt;

    /**
     * Is true if the campaign was found.
     */
    private boolean isFound;

    /**
     * Is true if the campaign view event has been signaled.
     */
    private boolean isViewed;

    /**
     * Keeps track of an accurate view count per callbacks on view
     */
    private int viewCount;

    /**
     * Is true if campaign has been fulfilled by user.
     */
    private boolean isFulfilled;

    /**
     * Builds a campaign from server JSON, where dates are ISO 8601 strings. Any exception is
     * logged and swallowed, so a failure leaves the fields read before it set and the rest at
     * their defaults.
     */
    public Campaign(JSONObject jsonCampaign, JSONArray jsonContent) {
        try {
            Log.d(TAG, "Creating Campaign with JSON: " + jsonCampaign + " and content: " + jsonContent);

            NullAwareJSONObject nullAwareJSONObject = new NullAwareJSONObject(jsonCampaign);
            id = nullAwareJSONObject.getString("id");
            startAt = dateFromString(nullAwareJSONObject.getString("start_at"));
            endAt = dateFromString(nullAwareJSONObject.getString("end_at"));
            foregroundOnly = nullAwareJSONObject.optBoolean("foreground_only", false);
            // Unlike the attribute constructor, no one-time default is applied to min_recur_secs
            // here.
            minRecurSecs = nullAwareJSONObject.getLong("min_recur_secs");
            triggerDistance = nullAwareJSONObject.getDouble("trigger_distance");
            // The lists are created before the links check so they are empty, not null, when links
            // is absent.
            places = new ArrayList<Integer>();
            redemptionPlaces = new ArrayList<Integer>();

            NullAwareJSONObject nullAwareLinksJSONObject = nullAwareJSONObject.getNullAwareJSONObject("links");
            if (nullAwareLinksJSONObject == null) {
                // Without links the campaign has no places, no fulfillment places and no content.
                return;
            }
            JSONArray placesArray = nullAwareLinksJSONObject.getJSONArray("places");
            if (placesArray != null) {
                for (int i = 0; i < placesArray.length(); i++) {
                    places.add(placesArray.getInt(i));
                }
            }
            Integer contentId = nullAwareLinksJSONObject.getInteger("content");
            if (jsonContent != null && null != contentId) {
                for (int i = 0, max = jsonContent.length(); i < max; i++) {
                    // The loop does not stop at a match, so if several entries share the id the
                    // last one wins. contentId is unboxed for the comparison.
                    if (jsonContent.getJSONObject(i).getInt("id") == contentId) {
                        content = new Content(jsonContent.getJSONObject(i));
                    }
                }
            }
            JSONArray fulfillPlaces = nullAwareLinksJSONObject.getJSONArray("fulfillment_places");
            if (fulfillPlaces != null) {
                for (int i = 0; i < fulfillPlaces.length(); i++) {
                    redemptionPlaces.add(fulfillPlaces.getInt(i));
                }
            }
        } catch (JSONException e) {
            Log.w(TAG, "JSONException in Campaign constructor:\nJSON: " + jsonCampaign + "\nContent Data: " + jsonContent + "\nError: ", e);

        } catch (Exception e) {
            Log.e(TAG, "Error in Campaign constructor", e);
        }
    }

    /**
     * Stored attributes hold dates as epoch milliseconds; a null value stays null.
     */
    @Nullable
    private static final Date dateFromLong(Long date) {
        if (date == null) {
            return null;
        }
        return new Date(date);
    }

    @Nullable
    private Date dateFromString(@Nullable String date) {
        // Empty and unparseable strings both become null, which makes isActive and isExpired
        // return false.
        if (date == null || date.isEmpty()) {
            return null;
        }
        try {
            return Timestamps.parseDate(date);
        } catch (ParseException e) {
            Log.w(TAG, "Parse Error while converting Date from String sent by server.");
            return null;
        }
    }

    /**
     * Rebuilds a campaign from stored attributes, resolving its place and content by id against
     * the given collections. Each collection is iterated only when the matching id is present.
     */
    private Campaign(JSONObject attributes, Collection<Content> contentSet, Collection<Place> placeSet) throws JSONException {
        NullAwareJSONObject attrs = new NullAwareJSONObject(attributes);
        id = attrs.getString("id");
        startAt = dateFromLong(attrs.getLong("start_at"));
        endAt = dateFromLong(attrs.getLong("end_at"));
        foregroundOnly = attrs.optBoolean("foreground_only", false);
        // A missing min_recur_secs means the campaign can be detected only once.
        minRecurSecs = attrs.optLong("min_recur_secs", ONE_TIME_DETECTION);
        triggerDistance = attrs.getDouble("trigger_distance");
        places = new ArrayList<Integer>();
        redemptionPlaces = new ArrayList<Integer>();
        detectedAt = attrs.getLong("detected_at");
        isViewed = attrs.optBoolean("viewed", false);
        isFulfilled = attrs.optBoolean("fulfilled", false);
        viewCount = attrs.optInt("view_count", 0);

        // The limit is detection time plus the interval: detectedAt 1,000,000 ms and 60 s give
        // 1,060,000 ms. For detected one-time campaigns it is the maximum date.
        if (ONE_TIME_DETECTION != minRecurSecs && null != detectedAt) {
            canDetectAfter = new Date(detectedAt + TimeUnit.SECONDS.toMillis(minRecurSecs));
        } else if (null != detectedAt) {
            canDetectAfter = new Date(Long.MAX_VALUE);
        }

        String placePK = attrs.getString("place");
        if (null != placePK) {
            // Ids are compared as strings and the first equal place wins; isFound follows from
            // this match.
            for (Place place : placeSet) {
                if (placePK.equals(place.getId())) {
                    foundAt = place;
                    break;
                }
            }
        }

        NullAwareJSONArray placesAttr = attrs.getNullAwareJSONArray("places");
        if (null != placesAttr) {
            for (int i = 0, length = placesAttr.length(); i < length; i++) {
                places.add(placesAttr.getInteger(i));
            }
        }

        NullAwareJSONArray redemptionPlacesAttr = attrs.getNullAwareJSONArray("fulfillment_places");
        if (null != redemptionPlacesAttr) {
            for (int i = 0, length = redemptionPlacesAttr.length(); i < length; i++) {
                redemptionPlaces.add(redemptionPlacesAttr.getInteger(i));
            }
        }

        String contentPK = attrs.getString("content");
        if (null != contentPK) {
            for (Content item : contentSet) {
                // item.getId() is dereferenced, so every content in contentSet needs a non-null
                // id.
                if (item.getId().equals(contentPK)) {
                    content = item;
                    break;
                }
            }
        }
    }

    static final Campaign fromAttributes(JSONObject attributes, Collection<Content> contentList, Collection<Place> places) throws JSONException {
        return new Campaign(attributes, contentList, places);
    }

    /**
     * Copies the information of another Campaign into this one.
     *
     * @param newCampaign the campaign to take the values from.
     */
    @Deprecated
    protected void updateCampaign(@NonNull Campaign newCampaign) {
        if (newCampaign == null) {
            throw new NullPointerException("newCampaign cannot be null");
        }
        Log.d(TAG, "updatingCampaign " + newCampaign);
        id = newCampaign.getId();
        startAt = newCampaign.getStartAt();
        endAt = newCampaign.getEndAt();
        places = newCampaign.getPlaces();
        content = newCampaign.getContent();
        triggerDistance = newCampaign.triggerDistance;
        // The previous interval is kept to tell whether the recurrence limit must be recomputed.
        Long oldMinRecurSecs = this.minRecurSecs;
        minRecurSecs = newCampaign.minRecurSecs;

        // Order matters: an absent limit takes the new campaign's, a removed interval clears it, a
        // one-time interval blocks forever, and a changed interval is recomputed from the last
        // detection. An unchanged interval keeps the current limit.
        if (null == canDetectAfter) {
            canDetectAfter = newCampaign.canDetectAfter;

        } else if (null == minRecurSecs) {
            canDetectAfter = null;

        } else if (ONE_TIME_DETECTION == minRecurSecs) {
            canDetectAfter = new Date(Long.MAX_VALUE);

        } else if (!oldMinRecurSecs.equals(minRecurSecs)) {
            // The existing Date is changed in place, so anyone holding it from getCanDetectAfter
            // sees the new time. detectedAt 5,000 ms and 30 s give 35,000 ms.
            canDetectAfter.setTime(detectedAt + minRecurSecs * 1000);
        }

        redemptionPlaces = newCampaign.getRedemptionPlaces();
        foregroundOnly = newCampaign.isForegroundOnly();
    }

    /**
     * Gets the campaign id as an int
     *
     * @return int value of campaign id
     */
    public int getIdAsInt() {
        try {
            // A null or non-numeric id yields 0 after the stack trace is printed.
            return Integer.parseInt(id);
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * getId - Returns the id associated with this campaign
     *
     * @return id of the campaign.
     */
    @Nullable
    public String getId() {
        return id;
    }

    /**
     * getEndAt - the listed end time
     *
     * @return the Date time of the campaign end time.
     */
    @Nullable
    public java.util.Date getEndAt() {
        return endAt;
    }

    /**
     * getStartAt - the listed start time
     *
     * @return the Date time of the campaign start time.
     */
    @Nullable
    public java.util.Date getStartAt() {
        return startAt;
    }

    /**
     * equals - tests this object for equality to another object by comparing
     * the id's of both objects.
     *
     * @param object another object to compare as being a strict instance of
     */
    @Override
    public boolean equals(Object object) {
        // Equality rests on id alone, which keeps it consistent with hashCode.
        return !(object instanceof Campaign) ? false : ((Campaign) object).id
                .equals(this.id);
    }

    /**
     * Overrides method hash code result, derived from the id.
     *
     * @return a hash-code used to be used to organize this object in a
     * collection
     */
    @Override
    public int hashCode() {
        // The constant offset shifts every hash equally. hashCode must keep depending on id alone
        // to agree with equals.
        return id.hashCode() + 109399;
    }

    /**
     * Returns the {@link Content} that the campaign is associated with.
     *
     * @return The content connected to this campaign.
     */
    @Nullable
    Content getContent() {
        return content;
    }

    /**
     * Returns the minimum recurrence time in seconds for the campaign
     */
    @Nullable
    Long getMinRecurSecs() {
        return minRecurSecs;
    }

    /**
     * Returns the point in time after which the campaign can be detected, or triggered
     */
    @Nullable
    Date getCanDetectAfter() {
        return canDetectAfter;
    }

    /**
     * The list of fulfillment Place ids connected to this Campaign.
     */
    @Nullable
    ArrayList<Integer> getRedemptionPlaces() {
        return redemptionPlaces;
    }

    /**
     * The list of Place ids connected to this Campaign.
     *
     * @return The Integer list of {@link Place} id's -- if the Campaign does
     * not have any defined Places return <em>null</em>.
     */
    @Nullable
    ArrayList<Integer> getPlaces() {
        return places;
    }

    /**
     * If set {@true}, custom campaign content may only be delivered when in
     * foreground, otherwise content may be delivered in the background
     *
     * @return {@true} if campaign may only be shown to user when in forground,
     * {@false} otherwise
     */
    public boolean isForegroundOnly() {
        return foregroundOnly;
    }

    /**
     * Returns the descriptive title associated with the {@link Content} this
     * Campaign contains.
     *
     * @return The title that can be used by the application to represent the
     * campaign this Campaign represents.
     */
    @Nullable
    public String getTitle() {
        return content == null ? null : content.getTitle();
    }

    /**
     * Returns the message associated with the {@link Content} this Campaign
     * contains.
     *
     * @return The message that can be used by the application to represent the
     * campaign this Campaign represents.
     */
    @Nullable
    public String getMessage() {
        return content == null ? null : content.getMessage();
    }

    /**
     * Returns the body associated with the {@link Content} this Campaign
     * contains.
     *
     * @return The body that can be used by the application to represent the
     * campaign this Campaign represents.
     */
    @Nullable
    public String getBody() {
        return content == null ? null : content.getBody();
    }

    /**
     * Returns the attributes connected to this Campaign.
     *
     * @return A read only Map of the attributes associated with Campaigns
     * {@link Content}.
     */
    @NonNull
    public Map<String, String> getAttributes() {
        return content.getAttributes();
    }

    /**
     * Returns a boolean indicating whether the current date lies between the
     * campaign start date and end date.
     *
     * @return <em>true</em> if the campaign time frame is valid, or
     * <em>false</em> if otherwise.
     */
    @SuppressLint("ObsoleteSdkInt")
    // Ignores lint errors if adding the comparative
    // SDK_INT section
    public boolean isActive() {
        boolean isValid = false;
        // Active means start <= now < end. A campaign missing either date is never active.
        if (null != startAt && null != endAt) {
            long now = new Date().getTime();
            isValid = (startAt.getTime() <= now) && (now < endAt.getTime());
            // On API 14 and above, foreground-only campaigns are also inactive while the app is in
            // the background.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
                // anything before ICS is always in the foreground, after ICS
                // check if in foreground
                isValid = isValid && (!foregroundOnly || MyLifecycleHandler.isApplicationInForeground());
            }
        }

        return isValid;
    }

    /**
     * API level of Ice Cream Sandwich.
     */
    private static final int ICE_CREAM_SANDWICH = 14;

    /**
     * Returns a boolean that indicates if the campaign has expired - which is
     * defined as {@link #endAt} time is less than the current System time of
     * the device.
     *
     * @return true if the {@link #endAt} property parameters are valid and
     * ended before the current system time of the device, false if is not
     * expired and will be within the valid 'active' band.
     */
    public boolean isExpired() {
        // At the exact end instant a campaign is neither active nor expired. Both dates must be
        // present for it to count as expired.
        return (startAt != null && endAt != null && endAt.getTime() < System.currentTimeMillis());
    }

    /**
     * Used as a flag to determine whether the campaign was found or not.
     *
     * @return gets a boolean indicating if this campaign has already been 'Found' and
     * reported as such
     */
    public boolean isFound() {
        // Found is true when the isFound field is set or a place was recorded in foundAt.
        return isFound || foundAt != null;
    }

    /**
     * Used as a flag to determine whether the campaign was viewed at least once or not.
     *
     * @return gets a boolean indicating if this campaign has ever been 'viewed' to a the
     * end user.
     */
    public boolean isViewed() {
        return isViewed;
    }

    /**
     * Used as a flag to determine how many times this campaign was viewed
     *
     * @return gets an int containing the total number of times this campaign has been viewed
     */
    public int getViewCount() {
        return viewCount;
    }

    /**
     * Returns a boolean that flags if the campaign has been 'fulfilled' or not
     * by the user.
     *
     * @return true if the campaign is fulfilled, false if other.
     */
    public boolean isFulfilled() {
        return isFulfilled;
    }

    /**
     * Returns the {@link Place} this campaign was influenced by - which
     * represents the location of the campaign.
     *
     * @return a {@link Place} model connected to the campaign, or null if there
     * is none found.
     */
    @Nullable
    public Place foundAt() {
        return isFound() ? foundAt : null;

    }

    /**
     * Gets the last time the campaign was detected
     */
    @Nullable
    Long getDetectedAt() {
        return detectedAt;
    }

    /**
     * Saves an analytics record of the type that has occurred but without a
     * Place.
     *
     * @param type The analytic type, such as
     *             <em>CKAnalyticsType.found</em>
     */
    void saveAnalyticRecord(@NonNull CampaignKitNotifier.CKAnalyticsType type) {
        if (type == null) {
            throw new NullPointerException("type cannot be null.");
        }

        saveAnalyticRecord(type, null);
    }

    /**
     * Saves an analytics event using the reported type.
     * <p/>
     * Depending on the type report, the campaign flags/values will be updated
     * accordingly. For example, reporting the type
     * <em>CKAnalyticsType.found</em> will tell this object that it has been
     * 'found'.
     * <p/>
     * If the place parameter is <em>not</em> null, then the analytics will
     * update with the place information.
     *
     * @param type  The analytic type, such as
     *              <em>CKAnalyticsType.found</em>
     * @param place optional, if not <em>null</em>, you can assign the
     *              {@link Place} that this analytic event occurred at.
     */
    void saveAnalyticRecord(CampaignKitNotifier.CKAnalyticsType type, Place place) {
        // A null type throws NullPointerException from the switch. Each type only sets flags; none
        // clears them.
        switch (type) {
            case found:
                setFound(true);
                if (place != null) {
                    foundAt = place;
                }
                break;
            case viewed:
                // Every viewed record adds one to viewCount, even when the campaign was already
                // viewed.
                setViewed(true);
                break;
            case fulfilled:
                // Falls into default, which only breaks.
                setFulfilled(true);

            default:
                break;

        }
    }

    /**
     * Marks this campaign as having 'expired' by setting its end time to zero.
     */
    void setExpired() {
        if (this.endAt == null) {
            // No end time yet, allocate one locally (won't persist to server)
            // before setting it to zero.
            endAt = new Date();
        }

        // Epoch zero puts endAt in the past, so isExpired returns true when startAt is also set.
        // The Date is changed in place, which affects any holder of the reference from getEndAt.
        endAt.setTime(0L);
    }

    /**
     * Sets this campaign as 'found' based on the state passed in.
     *
     * @param value a boolean value to set the key {@link #isFound} too.
     */
    private void setFound(boolean value) {
        isFound = value;
    }

    /**
     * Sets this campaign as 'viewed' based on the state passed in.
     *
     * @param value a boolean value to set the key {@link #isViewed} too.
     */
    private void setViewed(boolean value) {
        isViewed = value;
        // Clearing the flag keeps viewCount; only setting it counts a view.
        if (value) {
            viewCount += 1;
        }
    }

    /**
     * Sets whether the campaign has been fulfilled or not.
     *
     * @param value a boolean value to set the key {@link #isFulfilled} too.
     */
    private void setFulfilled(boolean value) {
        isFulfilled = value;
    }

    /**
     * Based on the value of {@link #canDetectAfter}.
     *
     * @return true if there is no detection limit or it lies in the past, false otherwise.
     */
    public boolean canDetect() {
        // The limit itself is excluded: detection is allowed only after the current time passes
        // it. A Long.MAX_VALUE limit never passes.
        return canDetectAfter == null || canDetectAfter.getTime() < System.currentTimeMillis();
    }

    /**
     * updates this {@code Campaign} with {@link System#currentTimeMillis()} as the detectedAt time
     * see {@code detect(long}).
     */
    void detect() {
        detect(System.currentTimeMillis());
    }

    /**
     * updates the canDetect time of this campaign based on the minRecurSecs
     * time, and updates the detectedAt value.
     * If minRecurSecs is -1, the canDetectAt becomes {@link Long.MAX_VALUE}
     */
    @VisibleForTesting
    void detect(long time) {
        // With no interval nothing changes, not even detectedAt.
        if (minRecurSecs != null) {
            this.detectedAt = time;
            if (ONE_TIME_DETECTION == minRecurSecs) {
                // One-time campaigns keep their viewed and fulfilled flags.
                canDetectAfter = new Date(Long.MAX_VALUE);

            } else {
                if (null == canDetectAfter) {
                    canDetectAfter = new Date();
                }

                // Each recurring detection starts a new cycle, so viewed and fulfilled reset while
                // viewCount keeps its total.
                setViewed(false);
                setFulfilled(false);

                // A time of 10,000 ms and 300 s give a limit of 310,000 ms. The same Date instance
                // is reused across detections.
                canDetectAfter.setTime(time + TimeUnit.SECONDS.toMillis(minRecurSecs));
            }
        }
    }

    /**
     * Is connected to beacon.
     *
     * @param beacon The {@link ProximityKitBeacon} this campaign was associated with.
     * @return <em>true</em> if campaign is tied too the beacon, or
     * <em>false</em> if otherwise.
     * @throws NullPointerException if the beacon object is <em>null</em>.
     */

    boolean isConnectedToBeacon(@NonNull ProximityKitBeacon beacon) {
        if (beacon == null) {
            throw new NullPointerException("beacon cannot be null.");
        }

        // Matches if any place id in the beacon attributes is one of this campaign's places.
        return checkIsConnectedToPlace(beacon.getAttributes());
    }

    /**
     * @param region The {@link ProximityRegion} this Campaign is connected to.
     * @return <em>true</em> if the campaign belongs at this region, or
     * <em>false</em> if the campaign is not tied to this region.
     * @throws NullPointerException if the <em>region</em> parameter is <em>null</em>.
     */
    boolean isConnectedToRegion(@NonNull ProximityRegion region) {
        if (region == null) {
            throw new NullPointerException("geofence cannot be null");
        }

        return checkIsConnectedToPlace(region.getAttributes());
    }

    /**
     * This method checks the campaign for a connectivity to a place which has a 'fulfillment' property.
     *
     * @param places The places property from either a beacon or geofence
     * @return <em>true</em> if any one of the places are fulfillment places.
     */
    @Deprecated
    protected boolean checkIsConnectedToRedemptionPlace(@Nullable String places) {

        // A null place string never matches a fulfillment place.
        if (places == null) {
            return false;
        }

        for (int i : Utils.parsePlaceIds(places)) {
            // contains boxes i and compares by value, so ids match regardless of Integer identity.
            if (redemptionPlaces.contains(i)) {
                return true;
            }
        }

        return false;

    }

    /**
     * This method checks the campaign for a connectivity to a place which has a 'fulfillment' property.
     *
     * @param beacon The {@link ProximityKitBeacon} associated with the Campaign.
     * @return <em>true</em> if any one of the places are fulfillment places.
     */
    boolean checkIsConnectedToRedemptionPlace(@NonNull ProximityKitBeacon beacon) {
        return checkIsConnectedToRedemptionPlace(beacon.getAttributes());
    }

    /**
     * This method checks the campaign for a connectivity to a place which has a 'fulfillment' property.
     *
     * @param region The {@link ProximityRegion} associated with the Campaign.
     * @return <em>true</em> if any one of the places are fulfillment places.
     */
    boolean checkIsConnectedToRedemptionPlace(@NonNull ProximityRegion region) {
        return checkIsConnectedToRedemptionPlace(region.getAttributes());

    }

    /**
     * This method checks the campaign for a connectivity to a place which has a 'fulfillment' property.
     *
     * @param metaData The meta data attributes from a ProximityKit component.
     * @return <em>true</em> if any one of the places are fulfillment places.
     */
    private boolean checkIsConnectedToRedemptionPlace(@NonNull Map<String, String> metaData) {
        boolean redemptionPlace = false;

        for (int i : Utils.parsePlaceIds(metaData)) {
            if (redemptionPlaces.contains(i)) {

                redemptionPlace = true;

                break;

            }
        }
        return redemptionPlace;
    }

    /**
     * This method checks whether any place id in the given attributes belongs to this campaign.
     *
     * @param metaData The map of keys/values supplied to the ProximityKit lib.
     * @return <em>true</em> if the campaign is associated to one of the places, and
     * <em>false</em> if none are connected with this campaign.
     */
    private boolean checkIsConnectedToPlace(@NonNull Map<String, String> metaData) {
        for (int i : Utils.parsePlaceIds(metaData)) {
            if (places.contains(i)) {
                return true;
            }
        }

        return false;
    }

    /**
     * Builds present object as a String.
     *
     * @return a descriptive String showing the id and title of this campaign.
     */

    @Override
    public String toString() {
        return "[Campaign: " + "[id : " + getId() + "]," + " [title : "
                + getTitle() + "]"

                + "]";
    }

    /**
     * Returns the raw <code>Double</code> value of the trigger distance.
     *
     * @return value in meters represented by a <code>java.util.Double()</code>.
     */
    public Double getTriggerDistance() {
        return triggerDistance;
    }

}
