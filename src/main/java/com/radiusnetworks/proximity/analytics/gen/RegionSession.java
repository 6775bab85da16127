/*
 * Models one stay in a beacon region as a greenDAO entity: it is built from an AltBeacon Region on
 * entry, then stored and changed through the RegionSessionDao it is attached to. __setDaoSession
 * must run before any DAO-backed call; until then getBeaconSessionList, delete, update and refresh
 * throw DaoException. toJSON writes the region identifiers and entry and exit times, then reloads
 * the linked BeaconSession rows through the DaoSession and nests their JSON.
 */
package com.radiusnetworks.proximity.analytics.gen;

import android.support.annotation.Nullable;

import com.radiusnetworks.api.Timestamps;

import de.greenrobot.dao.DaoException;

import java.util.Date;
import java.util.List;

import org.altbeacon.beacon.Region;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RegionSession {

  /**
   * Row key, also used as the foreign key when loading beacon sessions; the Region constructor
   * leaves it null.
   */
  private Long id;

  private Date enteredAt;

  private Date exitedAt;

  private Date uploadedAt;

  /**
   * Null when the Region it came from has no second identifier.
   */
  private Integer regionMajor;

  private Integer regionMinor;

  private String regionUUID;

  /** Used to resolve relations */
  private transient DaoSession daoSession;

  /** Used for active entity operations. */
  private transient RegionSessionDao myDao;

  /**
   * Lazily loaded cache of the related rows; null means not loaded yet or reset.
   */
  private List<BeaconSession> beaconSessionList;

  public RegionSession() {
  }

  public RegionSession(Long id) {
    this.id = id;
  }

  public RegionSession(Long id, Date enteredAt, Date exitedAt, Date uploadedAt, Integer regionMajor, Integer regionMinor, String regionUUID) {
    this.id = id;
    this.enteredAt = enteredAt;
    this.exitedAt = exitedAt;
    this.uploadedAt = uploadedAt;
    this.regionMajor = regionMajor;
    this.regionMinor = regionMinor;
    this.regionUUID = regionUUID;
  }

  /** called by internal mechanisms, do not call yourself. */
  public void __setDaoSession(DaoSession daoSession) {
    this.daoSession = daoSession;
    // Detaching with a null session also clears myDao, so delete, update and refresh then throw.
    myDao = daoSession != null ? daoSession.getRegionSessionDao() : null;
  }

  public Long getId() {
    return id;
  }

  public void setId(Long id) {
    this.id = id;
  }

  public Date getEnteredAt() {
    return enteredAt;
  }

  public void setEnteredAt(Date enteredAt) {
    this.enteredAt = enteredAt;
  }

  public Date getExitedAt() {
    return exitedAt;
  }

  public void setExitedAt(Date exitedAt) {
    this.exitedAt = exitedAt;
  }

  public Date getUploadedAt() {
    return uploadedAt;
  }

  public void setUploadedAt(Date uploadedAt) {
    this.uploadedAt = uploadedAt;
  }

  public Integer getRegionMajor() {
    return regionMajor;
  }

  public void setRegionMajor(Integer regionMajor) {
    this.regionMajor = regionMajor;
  }

  public Integer getRegionMinor() {
    return regionMinor;
  }

  public void setRegionMinor(Integer regionMinor) {
    this.regionMinor = regionMinor;
  }

  public String getRegionUUID() {
    return regionUUID;
  }

  public void setRegionUUID(String regionUUID) {
    this.regionUUID = regionUUID;
  }

  /** To-many relationship, resolved on first access (and after reset). Changes to to-many relations are not persisted, make changes to the target entity. */
  public List<BeaconSession> getBeaconSessionList() {
    if (beaconSessionList == null) {
      if (daoSession == null) {
        throw new DaoException("Entity is detached from DAO context");
      }
      // The query runs outside the lock, so two threads may both query. The re-check under the
      // lock keeps whichever list was stored first and drops the other.
      List<BeaconSession> beaconSessionListNew = daoSession.getBeaconSessionDao()._queryRegionSession_BeaconSessionList(id);
      synchronized (this) {
        if(beaconSessionList == null) {
          beaconSessionList = beaconSessionListNew;
        }
      }
    }
    return beaconSessionList;
  }

  /** Resets a to-many relationship, making the next get call to query for a fresh result. */
  public synchronized void resetBeaconSessionList() {
    beaconSessionList = null;
  }

  /** Convenient call for {@link AbstractDao#delete(Object)}. Entity must attached to an entity context. */
  public void delete() {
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

  /**
   * Sets enteredAt to the current time and leaves id unset until the DAO stores the row. Each
   * identifier that the Region leaves null stays null here.
   */
  public RegionSession(Region region) {
    this.enteredAt = new Date();
    this.exitedAt = null;
    this.uploadedAt = null;
    this.regionUUID = (null == region.getId1()) ? null : region.getId1().toString();
    this.regionMajor = (null == region.getId2()) ? null : region.getId2().toInt();
    this.regionMinor = (null == region.getId3()) ? null : region.getId3().toInt();
  }

  public JSONObject toJSON() throws JSONException {
    JSONObject json = new JSONObject();
    json.put("region_uuid", this.getRegionUUID());
    json.put("region_major", this.getRegionMajor());
    json.put("region_minor", this.getRegionMinor());
    // JSONObject.put with a null value removes the key. So a session that has not exited, or a
    // null major or minor, is left out of the JSON rather than written as null.
    json.put("entered_at", formatDate(this.getEnteredAt()));
    json.put("exited_at", formatDate(this.getExitedAt()));

    JSONArray beaconSessionArray = new JSONArray();
    // Resetting first makes the nested array reflect rows stored since the list was last loaded.
    // This also means toJSON throws DaoException on a detached entity.
    this.resetBeaconSessionList();
    List<BeaconSession> beaconSessionList = this.getBeaconSessionList();
    for (BeaconSession beaconSession : beaconSessionList) {
      beaconSessionArray.put(beaconSession.toJSON());
    }
    json.put("beacon_sessions", beaconSessionArray);

    return json;
  }

  @Override
  public boolean equals(Object obj) {
    // Only UUID and major are compared; minor, dates and id are ignored. For example, two sessions
    // with the same UUID and major 1 but minors 2 and 3 are equal.
    if (!(obj instanceof RegionSession)) return false;
    RegionSession other = (RegionSession) obj;
    boolean sameMajor = (other.regionMajor == null) ? this.regionMajor == null : other.regionMajor.equals(this.regionMajor);
    boolean sameUUID = (other.regionUUID == null) ? this.regionUUID == null : other.regionUUID.equals(this.regionUUID);
    if (sameUUID && sameMajor) return true;
    return false;
  }

  /**
   * This overload is chosen only when the argument's static type is Region; a null region fails
   * the instanceof test and returns false. Like equals(Object), it ignores the minor identifier.
   */
  public boolean equals(Region region) {
    if (!(region instanceof Region)) return false;
    String uuid = (null == region.getId1()) ? null : region.getId1().toString();
    Integer major = (null == region.getId2()) ? null : region.getId2().toInt();
    boolean sameUUID = (uuid == null) ? this.regionUUID == null : uuid.equals(this.regionUUID);
    boolean sameMajor = (major == null) ? this.regionMajor == null : major.equals(this.regionMajor);
    if (sameUUID && sameMajor) return true;
    return false;
  }

  @Override
  public String toString() {
    return "regionUUID: " + ((null == regionUUID) ? "null" : regionUUID.toString()) + " " +
           "regionMajor: " + ((null == regionMajor) ? "null" : regionMajor.toString()) + " " +
           "regionMinor: " + ((null == regionMinor) ? "null" : regionMinor.toString()) + " " +
           "enteredAt: " + ((null == enteredAt) ? "null" : enteredAt.toString()) + " " +
           "exitedAt: " + ((null == exitedAt) ? "null" : exitedAt.toString());
  }

  @Nullable
  public String formatDate(Date date) {
    // Returns null when Timestamps.valueOf does, which the null handling in toJSON relies on.
    return Timestamps.valueOf(date);
  }

}
