/*
 * Maps RegionSession entities to rows of the REGION_SESSION table for greenDAO, with the beacon
 * session layout rules but no link column. bindValues writes an entity's fields into a statement,
 * and readKey and both readEntity methods read them back from a cursor, all in Properties order.
 * Nullable fields round-trip as SQL NULL and dates are stored as epoch milliseconds.
 */
package com.radiusnetworks.proximity.analytics.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/**
 * DAO for table "REGION_SESSION": reads and writes RegionSession rows for greenDAO.
 */
public class RegionSessionDao extends AbstractDao<RegionSession, Long> {

    public static final String TABLENAME = "REGION_SESSION";

    /** The properties of entity RegionSession, mapped to the table's columns. */
    public static class Properties {
        /**
         * Ordinals 0 to 6 fix the column order: bindValues binds ordinal n at index n plus 1 and
         * readEntity reads it at offset plus n.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property EnteredAt = new Property(1, java.util.Date.class, "enteredAt", false, "ENTERED_AT");
        public final static Property ExitedAt = new Property(2, java.util.Date.class, "exitedAt", false, "EXITED_AT");
        public final static Property UploadedAt = new Property(3, java.util.Date.class, "uploadedAt", false, "UPLOADED_AT");
        public final static Property RegionMajor = new Property(4, Integer.class, "regionMajor", false, "REGION_MAJOR");
        public final static Property RegionMinor = new Property(5, Integer.class, "regionMinor", false, "REGION_MINOR");
        public final static Property RegionUUID = new Property(6, String.class, "regionUUID", false, "REGION_UUID");
    }

    /**
     * Null when the config-only constructor is used; attachEntity passes it on as it is.
     */
    private DaoSession daoSession;

    public RegionSessionDao(DaoConfig config) {
        super(config);
    }

    public RegionSessionDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, RegionSession entity) {
        // The statement is reused between entities, so clearing it leaves each field that is null
        // here as SQL NULL rather than the previous row's value.
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        java.util.Date enteredAt = entity.getEnteredAt();
        if (enteredAt != null) {
            // Times are written as getTime milliseconds and rebuilt with new Date(long) on read;
            // an entry 1000 ms past the epoch is stored as 1000.
            stmt.bindLong(2, enteredAt.getTime());
        }
        java.util.Date exitedAt = entity.getExitedAt();
        if (exitedAt != null) {
            stmt.bindLong(3, exitedAt.getTime());
        }
        java.util.Date uploadedAt = entity.getUploadedAt();
        if (uploadedAt != null) {
            stmt.bindLong(4, uploadedAt.getTime());
        }
        Integer regionMajor = entity.getRegionMajor();
        if (regionMajor != null) {
            // Major and minor are bound as long values and read back with getInt.
            stmt.bindLong(5, regionMajor);
        }
        Integer regionMinor = entity.getRegionMinor();
        if (regionMinor != null) {
            stmt.bindLong(6, regionMinor);
        }
        String regionUUID = entity.getRegionUUID();
        if (regionUUID != null) {
            stmt.bindString(7, regionUUID);
        }
    }

    @Override
    protected void attachEntity(RegionSession entity) {
        super.attachEntity(entity);
        entity.__setDaoSession(daoSession);
    }

    @Override
    protected Long readKey(Cursor cursor, int offset) {
        // The key sits at offset plus 0; a NULL key reads as null, not 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    protected RegionSession readEntity(Cursor cursor, int offset) {
        // isNull is checked per column because the cursor getters may give 0 for NULL, which would
        // turn a missing date into the epoch.
        return new RegionSession(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0),
            cursor.isNull(offset + 1) ? null : new java.util.Date(cursor.getLong(offset + 1)),
            cursor.isNull(offset + 2) ? null : new java.util.Date(cursor.getLong(offset + 2)),
            cursor.isNull(offset + 3) ? null : new java.util.Date(cursor.getLong(offset + 3)),
            cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4),
            cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5),
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6)
        );
    }

    @Override
    protected void readEntity(Cursor cursor, RegionSession entity, int offset) {
        // Overwrites every field of an existing entity from the row, including setting null where
        // a column is NULL.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setEnteredAt(cursor.isNull(offset + 1) ? null : new java.util.Date(cursor.getLong(offset + 1)));
        entity.setExitedAt(cursor.isNull(offset + 2) ? null : new java.util.Date(cursor.getLong(offset + 2)));
        entity.setUploadedAt(cursor.isNull(offset + 3) ? null : new java.util.Date(cursor.getLong(offset + 3)));
        entity.setRegionMajor(cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4));
        entity.setRegionMinor(cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5));
        entity.setRegionUUID(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
    }

    @Override
    protected Long updateKeyAfterInsert(RegionSession entity, long rowId) {
        // The row id SQLite returned for the insert becomes the entity's id and key.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    protected Long getKey(RegionSession entity) {
        return entity != null ? entity.getId() : null;
    }

    @Override
    protected boolean isEntityUpdateable() {
        return true;
    }
}
