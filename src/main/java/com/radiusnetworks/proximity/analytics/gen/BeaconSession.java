/*
 * Represents one beacon's detection within a region session, stored as a row through a DAO session
 * and sent as JSON in analytics uploads. The Beacon constructor records the UUID, major and minor
 * and stamps the first detection time. Equality and hashing use those three identifiers alone, and
 * an overload matches a Region by the same identifiers. Once attached with __setDaoSession, the
 * entity can lazily load its RegionSession by regionSessionId and delete, update or refresh
 * itself. While it is detached, those calls throw DaoException.
 */
package com.radiusnetworks.proximity.analytics.gen;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.radiusnetworks.api.Timestamps;

import de.greenrobot.dao.DaoException;

import java.util.Date;

import org.altbeacon.beacon.Beacon;
import org.altbeacon.beacon.Region;
import org.json.JSONException;
import org.json.JSONObject;

public class BeaconSession {

    /**
     * Row key, left null by the Beacon constructor.
     */
    private Long id;
    private java.util.Date firstDetectedAt;
    private java.util.Date lastDetectedAt;
    /**
     * Starts null and is not sent by toJSON.
     */
    private java.util.Date uploadedAt;
    private Integer beaconMajor;
    private Integer beaconMinor;
    private String beaconUUID;
    /**
     * Key of the owning RegionSession; getRegionSession loads by this value.
     */
    private Long regionSessionId;

    /**
     * Identifiers the beacon lacks are stored as null; last detection and upload times start null.
     */
    public BeaconSession(@NonNull Beacon beacon, @NonNull Long regionSessionId) {
        this.firstDetectedAt = new Date();
        this.lastDetectedAt = null;
        this.uploadedAt = null;
        // Id1 is kept as text, and id2 and id3 as ints, the same conversion equals(Region)
        // applies.
        this.beaconUUID = (beacon.getId1() == null) ? null : beacon.getId1().toString();
        this.beaconMajor = (beacon.getId2() == null) ? null : beacon.getId2().toInt();
        this.beaconMinor = (beacon.getId3() == null) ? null : beacon.getId3().toInt();
        this.regionSessionId = regionSessionId;
    }

    /**
     * Sends only the identifiers and formatted detection times, not id, uploadedAt or
     * regionSessionId. org.json's put removes a key when given null, so a null UUID, major, minor
     * or formatted date is left out rather than sent as null.
     */
    @NonNull
    public JSONObject toJSON() throws JSONException {
        JSONObject object = new JSONObject();
        object.put("beacon_uuid", this.getBeaconUUID());
        object.put("beacon_major", this.getBeaconMajor());
        object.put("beacon_minor", this.getBeaconMinor());
        object.put("first_detected_at", this.formatDate(this.getFirstDetectedAt()));
        object.put("last_detected_at", this.formatDate(this.getLastDetectedAt()));
        return object;
    }

    /**
     * Matches on UUID, major and minor only; id, dates and region session are ignored. A null
     * identifier matches only a null one.
     */
    public boolean equals(Object object) {
        if (!(object instanceof BeaconSession)) {
            return false;
        }

        BeaconSession otherBeacon = (BeaconSession) object;
        return ((otherBeacon.beaconUUID == null ? this.beaconUUID == null : otherBeacon.beaconUUID.equals(this.beaconUUID))
                && (this.beaconMajor == null ? otherBeacon.beaconMajor == null : this.beaconMajor.equals(otherBeacon.beaconMajor))
                && (this.beaconMinor == null ? otherBeacon.beaconMinor == null : this.beaconMinor.equals(otherBeacon.beaconMinor)));
    }

    /**
     * Built from UUID, major and minor only, in step with equals(Object).
     */
    public int hashCode() {
        // Example: a null UUID, major 1 and minor 2 give 0, then 31*0+1 = 1, then 31*1+2 = 33.
        int result = (this.beaconUUID == null) ? 0 : this.beaconUUID.hashCode();
        result = 31 * result + ((this.beaconMajor == null) ? 0 : this.beaconMajor.hashCode());
        result = 31 * result + ((this.beaconMinor == null) ? 0 : this.beaconMinor.hashCode());
        return result;
    }

    /**
     * Chosen only when the argument's static type is Region; a null argument returns false. A
     * missing region id matches only a null one in this session.
     */
    public boolean equals(Region beacon) {
        if (!(beacon instanceof Region)) {
            return false;
        }
        String uuid = (beacon.getId1() == null) ? null : beacon.getId1().toString();
        Integer major = (beacon.getId2() == null) ? null : beacon.getId2().toInt();
        Integer minor = (beacon.getId3() == null) ? null : beacon.getId3().toInt();
        return ((uuid == null ? this.beaconUUID == null : uuid.equals(this.beaconUUID)) &&
                (major == null ? this.beaconMajor == null : major.equals(this.beaconMajor)) &&
                (minor == null ? this.beaconMinor == null : minor.equals(this.beaconMinor)));
    }

    /**
     * Shows identifiers and detection times; id, upload time and region session are not shown.
     */
    public String toString() {
        return "" +
                "beaconUUID" + ": " + ((this.beaconUUID == null) ? "null" : this.beaconUUID.toString()) + " " +
                "beaconMajor" + ": " + ((this.beaconMajor == null) ? "null" : this.beaconMajor.toString()) + " " +
                "beaconMinor" + ": " + ((this.beaconMinor == null) ? "null" : this.beaconMinor.toString()) + " " +
                "firstDetectedAt" + ": " + ((this.firstDetectedAt == null) ? "null" : this.firstDetectedAt.toString()) + " " +
                "lastDetectedAt" + ": " + ((this.lastDetectedAt == null) ? "null" : this.lastDetectedAt.toString());
    }

    @Nullable
    public String formatDate(Date date) {
        return Timestamps.valueOf(date);
    }

    /**
     * Transient, so Java serialization leaves out the DAO links; they are set only through
     * __setDaoSession.
     */
    private transient DaoSession daoSession;
    private transient BeaconSessionDao myDao;

    /**
     * Cached related row, valid only while regionSession__resolvedKey equals regionSessionId.
     */
    private RegionSession regionSession;
    /**
     * Key the cache was last filled for; null counts as not yet loaded.
     */
    private Long regionSession__resolvedKey;

    /**
     * The empty and id-only constructors leave every other field null.
     */
    public BeaconSession() {
    }

    public BeaconSession(Long id) {
        this.id = id;
    }

    /**
     * Takes every stored field in declaration order.
     */
    public BeaconSession(Long id, java.util.Date firstDetectedAt, java.util.Date lastDetectedAt, java.util.Date uploadedAt, Integer beaconMajor, Integer beaconMinor, String beaconUUID, Long regionSessionId) {
        this.id = id;
        this.firstDetectedAt = firstDetectedAt;
        this.lastDetectedAt = lastDetectedAt;
        this.uploadedAt = uploadedAt;
        this.beaconMajor = beaconMajor;
        this.beaconMinor = beaconMinor;
        this.beaconUUID = beaconUUID;
        this.regionSessionId = regionSessionId;
    }

    /** Used for active entity operations. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        // Passing null detaches the entity, after which delete, update, refresh and
        // getRegionSession throw.
        myDao = daoSession != null ? daoSession.getBeaconSessionDao() : null;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public java.util.Date getFirstDetectedAt() {
        return firstDetectedAt;
    }

    public void setFirstDetectedAt(java.util.Date firstDetectedAt) {
        this.firstDetectedAt = firstDetectedAt;
    }

    public java.util.Date getLastDetectedAt() {
        return lastDetectedAt;
    }

    public void setLastDetectedAt(java.util.Date lastDetectedAt) {
        this.lastDetectedAt = lastDetectedAt;
    }

    public java.util.Date getUploadedAt() {
        return uploadedAt;
    }

    public void setUploadedAt(java.util.Date uploadedAt) {
        this.uploadedAt = uploadedAt;
    }

    public Integer getBeaconMajor() {
        return beaconMajor;
    }

    public void setBeaconMajor(Integer beaconMajor) {
        this.beaconMajor = beaconMajor;
    }

    public Integer getBeaconMinor() {
        return beaconMinor;
    }

    public void setBeaconMinor(Integer beaconMinor) {
        this.beaconMinor = beaconMinor;
    }

    public String getBeaconUUID() {
        return beaconUUID;
    }

    public void setBeaconUUID(String beaconUUID) {
        this.beaconUUID = beaconUUID;
    }

    public Long getRegionSessionId() {
        return regionSessionId;
    }

    public void setRegionSessionId(Long regionSessionId) {
        this.regionSessionId = regionSessionId;
    }

    /** To-one relationship, resolved on first access. */
    public RegionSession getRegionSession() {
        Long __key = this.regionSessionId;
        // Reloads when nothing is cached or regionSessionId changed after the last load, e.g.
        // after setRegionSessionId. A null key never counts as resolved, so with a null id every
        // call loads again.
        if (regionSession__resolvedKey == null || !regionSession__resolvedKey.equals(__key)) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            RegionSessionDao targetDao = daoSession.getRegionSessionDao();
            // The load runs outside the lock; only the two assignments are made together under it.
            RegionSession regionSessionNew = targetDao.load(__key);
            synchronized (this) {
                regionSession = regionSessionNew;
            	regionSession__resolvedKey = __key;
            }
        }
        return regionSession;
    }

    /**
     * A non-null session also sets regionSessionId and the resolved key to its id, so
     * getRegionSession returns it without loading. Null clears the id, and the next get loads
     * again.
     */
    public void setRegionSession(RegionSession regionSession) {
        synchronized (this) {
            this.regionSession = regionSession;
            regionSessionId = regionSession == null ? null : regionSession.getId();
            regionSession__resolvedKey = regionSessionId;
        }
    }

    /** Convenient call for {@link AbstractDao#delete(Object)}. Entity must attached to an entity context. */
    public void delete() {
        // myDao is non-null only after __setDaoSession with a non-null session.
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.delete(this);
    }

    /** Convenient call for {@link AbstractDao#update(Object)}. Entity must attached to an entity context. */
    public void update() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.update(this);
    }

    /** Convenient call for {@link AbstractDao#refresh(Object)}. Entity must attached to an entity context. */
    public void refresh() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.refresh(this);
    }

}
