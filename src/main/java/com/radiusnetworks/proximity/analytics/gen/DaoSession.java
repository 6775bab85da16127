/*
 * Builds the two analytics DAOs for one database session. Each DAO gets its own copy of the config
 * from the shared map, with an identity scope of the requested type. Both DAOs are then
 * registered, so the session's generic entity methods find them by entity class.
 */
package com.radiusnetworks.proximity.analytics.gen;

import android.database.sqlite.SQLiteDatabase;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.AbstractDaoSession;
import de.greenrobot.dao.identityscope.IdentityScopeType;
import de.greenrobot.dao.internal.DaoConfig;

import java.util.Map;

/**
 * The greenDAO session of the analytics database: one DAO per entity, sharing the identity scope.
 */
public class DaoSession extends AbstractDaoSession {

    private final DaoConfig regionSessionDaoConfig;
    private final DaoConfig beaconSessionDaoConfig;

    private final RegionSessionDao regionSessionDao;
    private final BeaconSessionDao beaconSessionDao;

    public DaoSession(SQLiteDatabase db, IdentityScopeType type,
                      Map<Class<? extends AbstractDao<?, ?>>, DaoConfig> daoConfigMap) {
        super(db);

        // Cloning keeps this session's identity scope out of the shared config map, so other
        // sessions built from the same map get their own scope.
        regionSessionDaoConfig = daoConfigMap.get(RegionSessionDao.class).clone();
        regionSessionDaoConfig.initIdentityScope(type);

        beaconSessionDaoConfig = daoConfigMap.get(BeaconSessionDao.class).clone();
        beaconSessionDaoConfig.initIdentityScope(type);

        regionSessionDao = new RegionSessionDao(regionSessionDaoConfig, this);
        beaconSessionDao = new BeaconSessionDao(beaconSessionDaoConfig, this);

        registerDao(RegionSession.class, regionSessionDao);
        registerDao(BeaconSession.class, beaconSessionDao);
    }

    public RegionSessionDao getRegionSessionDao() {
        return regionSessionDao;
    }

    public BeaconSessionDao getBeaconSessionDao() {
        return beaconSessionDao;
    }
}
