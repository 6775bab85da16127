/*
 * Maps BeaconSession entities to rows of the BEACON_SESSION table for greenDAO. bindValues writes
 * an entity into a statement, and readKey and the two readEntity methods read a cursor row back,
 * all in the column order of Properties. Dates are stored as epoch milliseconds and nullable
 * fields round-trip as SQL NULL. The session-aware constructor lets entities reach their
 * DaoSession, and a cached query lists the beacon sessions of one region session.
 */
package com.radiusnetworks.proximity.analytics.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;
import de.greenrobot.dao.query.Query;
import de.greenrobot.dao.query.QueryBuilder;
import java.util.List;

/**
 * DAO for table "BEACON_SESSION": reads and writes BeaconSession rows for greenDAO.
 */
public class BeaconSessionDao extends AbstractDao<BeaconSession, Long> {

    public static final String TABLENAME = "BEACON_SESSION";

    /** The properties of entity BeaconSession, mapped to the table's columns. */
    public static class Properties {
        /**
         * Ordinals 0 to 7 fix the column order: bindValues binds ordinal n at index n plus 1 and
         * readEntity reads it at offset plus n. Id is the primary key, in column _id.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property FirstDetectedAt = new Property(1, java.util.Date.class, "firstDetectedAt", false, "FIRST_DETECTED_AT");
        public final static Property LastDetectedAt = new Property(2, java.util.Date.class, "lastDetectedAt", false, "LAST_DETECTED_AT");
        public final static Property UploadedAt = new Property(3, java.util.Date.class, "uploadedAt", false, "UPLOADED_AT");
        public final static Property BeaconMajor = new Property(4, Integer.class, "beaconMajor", false, "BEACON_MAJOR");
        public final static Property BeaconMinor = new Property(5, Integer.class, "beaconMinor", false, "BEACON_MINOR");
        public final static Property BeaconUUID = new Property(6, String.class, "beaconUUID", false, "BEACON_UUID");
        public final static Property RegionSessionId = new Property(7, Long.class, "regionSessionId", false, "REGION_SESSION_ID");
    }

    /**
     * Stays null when the config-only constructor is used, and attachEntity then hands entities a
     * null session.
     */
    private DaoSession daoSession;
    /**
     * Built on first use and reused after that.
     */
    private Query<BeaconSession> regionSession_BeaconSessionListQuery;

    public BeaconSessionDao(DaoConfig config) {
        super(config);
    }

    public BeaconSessionDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, BeaconSession entity) {
        // The statement is reused between entities, so clearing it first means a null field stays
        // unbound and is written as SQL NULL, not as the previous entity's value.
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            // A null id is left unbound; after an insert, updateKeyAfterInsert copies the row id
            // into the entity.
            stmt.bindLong(1, id);
        }
        java.util.Date firstDetectedAt = entity.getFirstDetectedAt();
        if (firstDetectedAt != null) {
            // Dates are stored as milliseconds since the epoch from getTime, and readEntity
            // rebuilds them with new Date(long); a date 1000 ms past the epoch is stored as 1000.
            stmt.bindLong(2, firstDetectedAt.getTime());
        }
        java.util.Date lastDetectedAt = entity.getLastDetectedAt();
        if (lastDetectedAt != null) {
            stmt.bindLong(3, lastDetectedAt.getTime());
        }
        java.util.Date uploadedAt = entity.getUploadedAt();
        if (uploadedAt != null) {
            stmt.bindLong(4, uploadedAt.getTime());
        }
        Integer beaconMajor = entity.getBeaconMajor();
        if (beaconMajor != null) {
            // The Integer major and minor are bound as long values and read back with getInt.
            stmt.bindLong(5, beaconMajor);
        }
        Integer beaconMinor = entity.getBeaconMinor();
        if (beaconMinor != null) {
            stmt.bindLong(6, beaconMinor);
        }
        String beaconUUID = entity.getBeaconUUID();
        if (beaconUUID != null) {
            stmt.bindString(7, beaconUUID);
        }
        Long regionSessionId = entity.getRegionSessionId();
        if (regionSessionId != null) {
            stmt.bindLong(8, regionSessionId);
        }
    }

    @Override
    protected void attachEntity(BeaconSession entity) {
        super.attachEntity(entity);
        // Runs after the base class has attached the entity and gives it this DAO's session, which
        // is null with the one-argument constructor.
        entity.__setDaoSession(daoSession);
    }

    @Override
    protected Long readKey(Cursor cursor, int offset) {
        // offset is the index of this table's first column in the cursor row, and the key sits at
        // offset plus 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    protected BeaconSession readEntity(Cursor cursor, int offset) {
        // Each column is checked with isNull first because the cursor getters may return 0 for
        // NULL, which would turn a missing date into the epoch and a missing id into 0.
        return new BeaconSession(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0),
            cursor.isNull(offset + 1) ? null : new java.util.Date(cursor.getLong(offset + 1)),
            cursor.isNull(offset + 2) ? null : new java.util.Date(cursor.getLong(offset + 2)),
            cursor.isNull(offset + 3) ? null : new java.util.Date(cursor.getLong(offset + 3)),
            cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4),
            cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5),
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6),
            cursor.isNull(offset + 7) ? null : cursor.getLong(offset + 7)
        );
    }

    @Override
    protected void readEntity(Cursor cursor, BeaconSession entity, int offset) {
        // Refills an existing entity in place, in the same column order as the constructor form,
        // and sets null wherever a column is NULL.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setFirstDetectedAt(cursor.isNull(offset + 1) ? null : new java.util.Date(cursor.getLong(offset + 1)));
        entity.setLastDetectedAt(cursor.isNull(offset + 2) ? null : new java.util.Date(cursor.getLong(offset + 2)));
        entity.setUploadedAt(cursor.isNull(offset + 3) ? null : new java.util.Date(cursor.getLong(offset + 3)));
        entity.setBeaconMajor(cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4));
        entity.setBeaconMinor(cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5));
        entity.setBeaconUUID(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setRegionSessionId(cursor.isNull(offset + 7) ? null : cursor.getLong(offset + 7));
    }

    @Override
    protected Long updateKeyAfterInsert(BeaconSession entity, long rowId) {
        // The row id SQLite returned for the insert becomes the entity's id and key.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    protected Long getKey(BeaconSession entity) {
        return entity != null ? entity.getId() : null;
    }

    @Override
    protected boolean isEntityUpdateable() {
        return true;
    }

    /** The beacon sessions of one region session, through its "regionSessionId" column. */
    public List<BeaconSession> _queryRegionSession_BeaconSessionList(Long regionSessionId) {
        // The lock only covers building the shared query once. forCurrentThread then gives this
        // thread its own copy, so setting the parameter does not touch other threads' queries.
        synchronized (this) {
            if (regionSession_BeaconSessionListQuery == null) {
                QueryBuilder<BeaconSession> queryBuilder = queryBuilder();
                // eq(null) only reserves parameter 0; setParameter fills in the real region
                // session id before each list call.
                queryBuilder.where(Properties.RegionSessionId.eq(null));
                regionSession_BeaconSessionListQuery = queryBuilder.build();
            }
        }
        Query<BeaconSession> query = regionSession_BeaconSessionListQuery.forCurrentThread();
        query.setParameter(0, regionSessionId);
        return query.list();
    }
}
