/*
 * Builds and checks the SQLite schema behind GSWDatabase: four cache tables (user, appconfig,
 * homefeed, hometray) plus room_master_table, which stores the schema identity hash.
 * createOpenHelper hands a RoomOpenHelper delegate to the configured helper factory; its callbacks
 * create, drop, open and validate those tables at schema version 16. createInvalidationTracker
 * registers the same four names so observers hear of writes, and clearAllTables empties them in
 * one transaction. The DAO getters each build one DAO per database under a lock they share. Table
 * and column definitions must stay in step across createAllTables, dropAllTables,
 * onValidateSchema, createInvalidationTracker and clearAllTables.
 */
package com.daltafen.cache.database;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.cache.dao.AppConfigDao;
import app.cache.dao.AppConfigDaoImpl;
import app.cache.dao.HomeFeedDao;
import app.cache.dao.HomeFeedDaoImpl;
import app.cache.dao.HomeTrayDao;
import app.cache.dao.HomeTrayDaoImpl;
import app.cache.dao.UserDao;
import app.cache.dao.UserDaoImpl;

/**
 * Concrete database that supplies the open helper, invalidation tracker and DAO instances the
 * abstract GSWDatabase declares. Each DAO receives this instance, so all of them share one open
 * helper and one transaction state.
 */
public final class GSWDatabase_Impl extends GSWDatabase {
  /**
   * Stays null until getUserDao first runs. It is volatile so that the unlocked read in the getter
   * sees a fully constructed DAO published by another thread.
   */
  private volatile UserDao userDao;

  /**
   * Filled lazily by getAppConfigDao; volatile for the same double-checked read as userDao.
   */
  private volatile AppConfigDao appConfigDao;

  /**
   * Filled lazily by getHomeFeedDao; volatile for the same double-checked read as userDao.
   */
  private volatile HomeFeedDao homeFeedDao;

  /**
   * Filled lazily by getHomeTrayDao; volatile for the same double-checked read as userDao.
   */
  private volatile HomeTrayDao homeTrayDao;

  /**
   * Builds the open helper from the builder's configuration. The helper itself opens nothing here;
   * the delegate callbacks below run later, when the database is first opened, created or
   * migrated.
   */
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The delegate's 16 is the schema version the helper opens at. The first hash passed after the
    // delegate must equal the one inserted into room_master_table; on open RoomOpenHelper compares
    // the stored hash against it, and the second string is an alternate hash it also accepts.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(16) {
      // Runs on a fresh database, and again after dropAllTables during a destructive migration. IF
      // NOT EXISTS keeps a second run from failing on tables that are already there.
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Only the last seven columns, from melmeTixExistingUser on, allow NULL. The notNull flags
        // in onValidateSchema must match this statement column by column.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `user` (`user_id` INTEGER NOT NULL, `id` TEXT NOT NULL, `firstName` TEXT NOT NULL, `lastName` TEXT NOT NULL, `email` TEXT NOT NULL, `phoneNumber` TEXT NOT NULL, `zipCode` TEXT NOT NULL, `mediaMember` TEXT NOT NULL, `country` TEXT NOT NULL, `tmArchticsId` TEXT NOT NULL, `tmEmailAddress` TEXT NOT NULL, `tmTeamAccount` TEXT NOT NULL, `tmLastSync` TEXT NOT NULL, `accountNumber` TEXT NOT NULL, `accountRepName` TEXT NOT NULL, `accountRepPhone` TEXT NOT NULL, `accountRepEmail` TEXT NOT NULL, `carrier` TEXT NOT NULL, `deviceModel` TEXT NOT NULL, `ecid` TEXT NOT NULL, `createTime` TEXT NOT NULL, `updatedTime` TEXT NOT NULL, `melmeTixToken` TEXT NOT NULL, `melmeTixProfileId` TEXT NOT NULL, `melmeTixNickname` TEXT NOT NULL, `melmeTixExistingUser` INTEGER, `accountManagerNumber` TEXT, `accountManager` TEXT, `accountEmail` TEXT, `accountAudience` TEXT, `accountManagerFirstName` TEXT, `accountManagerLastName` TEXT, PRIMARY KEY(`user_id`))");
        // Every appconfig column is NOT NULL, so each insert must supply all 41 values. The
        // single-column key appconfig_id is declared in this statement and matched by position 1
        // in onValidateSchema.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `appconfig` (`appconfig_id` INTEGER NOT NULL, `api_version` TEXT NOT NULL, `default_seat` INTEGER NOT NULL, `discount_food` TEXT NOT NULL, `discount_parking` TEXT NOT NULL, `login_image_cc` TEXT NOT NULL, `login_image_gsw` TEXT NOT NULL, `hero_image` TEXT NOT NULL, `uber_partner_code` TEXT NOT NULL, `welcome_image_cc` TEXT NOT NULL, `welcome_image_gsw` TEXT NOT NULL, `chase_discount_legal` TEXT NOT NULL, `chase_offer_terms_discount` TEXT NOT NULL, `chase_to_of_wallet` TEXT NOT NULL, `sponsor_logo_image_team_standings` TEXT NOT NULL, `chase_pay_settings` TEXT NOT NULL, `open_source_libraries` TEXT NOT NULL, `sponsor_logo_image_arena_feedback` TEXT NOT NULL, `sponsor_logo_image_event_calendar` TEXT NOT NULL, `sponsor_logo_image_game_box_score` TEXT NOT NULL, `sponsor_logo_image_game_overview` TEXT NOT NULL, `sponsor_logo_image_game_play_by_play` TEXT NOT NULL, `sponsor_logo_image_my_events` TEXT NOT NULL, `sponsor_logo_image_player_biography` TEXT NOT NULL, `sponsor_logo_image_player_overview` TEXT NOT NULL, `sponsor_logo_image_spotlight_module` TEXT NOT NULL, `sponsor_logo_image_player_stats` TEXT NOT NULL, `sponsor_logo_image_player_stats_module` TEXT NOT NULL, `sponsor_logo_image_saved_events` TEXT NOT NULL, `sponsor_logo_image_standings_module` TEXT NOT NULL, `sponsor_logo_image_team_about` TEXT NOT NULL, `sponsor_logo_image_team_roster` TEXT NOT NULL, `sponsor_logo_image_team_schedule` TEXT NOT NULL, `sponsor_logo_image_team_stats` TEXT NOT NULL, `sponsor_logo_image_team_stats_module` TEXT NOT NULL, `sponsor_logo_image_ticket_support` TEXT NOT NULL, `sponsor_logo_image_welcome_screen` TEXT NOT NULL, `do_not_sell_my_pi_url` TEXT NOT NULL, `enable_stats_leaders_module` INTEGER NOT NULL, `enable_standings_module` INTEGER NOT NULL, `ticket_upgrade_url` TEXT NOT NULL, PRIMARY KEY(`appconfig_id`))");
        // The homefeed key is the text event_id, so a second row with the same event_id collides
        // with the first instead of adding a new row.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `homefeed` (`event_id` TEXT NOT NULL, `home_feed_module_entity` TEXT NOT NULL, `module_type` INTEGER NOT NULL, PRIMARY KEY(`event_id`))");
        // Same layout as homefeed, but the payload column is named home_tray_module. The validator
        // below checks that exact name.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `hometray` (`event_id` TEXT NOT NULL, `home_tray_module` TEXT NOT NULL, `module_type` INTEGER NOT NULL, PRIMARY KEY(`event_id`))");
        // Holds the identity hash that RoomOpenHelper reads back on every open to confirm the file
        // matches this schema.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE keeps a single row under the fixed id, so rerunning after a
        // destructive migration overwrites the hash instead of adding a duplicate.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'd5f6443787329ff013ce2f9d0fa8caeb')");
      }

      // Called when the builder allows destructive migration and no migration path exists. Data in
      // these four tables is discarded, and createAllTables then rebuilds them.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // room_master_table is not dropped; createAllTables replaces its row afterwards.
        _db.execSQL("DROP TABLE IF EXISTS `user`");
        _db.execSQL("DROP TABLE IF EXISTS `appconfig`");
        _db.execSQL("DROP TABLE IF EXISTS `homefeed`");
        _db.execSQL("DROP TABLE IF EXISTS `hometray`");
        // Registered callbacks are told of the data loss only after all four drops have run. A
        // null list means the builder registered none.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      // Forwards the first-time creation event to any registered callbacks, after the tables
      // exist.
      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        // Same null guard as in dropAllTables; with no callbacks this method does nothing.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      // Runs each time the database opens, after any create or migrate step.
      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // Stores the open handle in the base class before the tracker is set up, since later
        // database calls go through this field.
        mDatabase = _db;
        // Prepares the invalidation tracker on this connection. It has to run before user
        // callbacks see the database so that writes made from onOpen are already observed.
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // Runs before any migration step. Any full-text sync triggers are removed so a migration can
      // change tables without them firing.
      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // None of the four tables here are full-text tables, so only sync triggers already present
        // in the file are affected.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      // Nothing is needed after migration; the next step is schema validation.
      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      // After a migration, compares the actual table layout with the expected one and returns the
      // first mismatch. Tables are checked in the order user, appconfig, homefeed, hometray, so a
      // failure on user means the later tables are not read.
      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // The initial capacity of 32 equals the number of user columns put below, so the map does
        // not resize while it is filled.
        final HashMap<String, TableInfo.Column> _columnsUser = new HashMap<String, TableInfo.Column>(32);
        // Column arguments are name, type affinity, NOT NULL flag, position in the primary key (1
        // for the single key column, 0 for the rest), default value and origin. user_id is the
        // only key column.
        _columnsUser.put("user_id", new TableInfo.Column("user_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("id", new TableInfo.Column("id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("firstName", new TableInfo.Column("firstName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("lastName", new TableInfo.Column("lastName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("email", new TableInfo.Column("email", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("phoneNumber", new TableInfo.Column("phoneNumber", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("zipCode", new TableInfo.Column("zipCode", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("mediaMember", new TableInfo.Column("mediaMember", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("country", new TableInfo.Column("country", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("tmArchticsId", new TableInfo.Column("tmArchticsId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("tmEmailAddress", new TableInfo.Column("tmEmailAddress", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("tmTeamAccount", new TableInfo.Column("tmTeamAccount", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("tmLastSync", new TableInfo.Column("tmLastSync", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("accountNumber", new TableInfo.Column("accountNumber", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("accountRepName", new TableInfo.Column("accountRepName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("accountRepPhone", new TableInfo.Column("accountRepPhone", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("accountRepEmail", new TableInfo.Column("accountRepEmail", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("carrier", new TableInfo.Column("carrier", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("deviceModel", new TableInfo.Column("deviceModel", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("ecid", new TableInfo.Column("ecid", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("createTime", new TableInfo.Column("createTime", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("updatedTime", new TableInfo.Column("updatedTime", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("melmeTixToken", new TableInfo.Column("melmeTixToken", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("melmeTixProfileId", new TableInfo.Column("melmeTixProfileId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("melmeTixNickname", new TableInfo.Column("melmeTixNickname", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("melmeTixExistingUser", new TableInfo.Column("melmeTixExistingUser", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("accountManagerNumber", new TableInfo.Column("accountManagerNumber", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("accountManager", new TableInfo.Column("accountManager", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("accountEmail", new TableInfo.Column("accountEmail", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("accountAudience", new TableInfo.Column("accountAudience", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("accountManagerFirstName", new TableInfo.Column("accountManagerFirstName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("accountManagerLastName", new TableInfo.Column("accountManagerLastName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // The empty sets mean the expected table declares no foreign keys and no indices, and the
        // comparison takes them into account.
        final HashSet<TableInfo.ForeignKey> _foreignKeysUser = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUser = new HashSet<TableInfo.Index>(0);
        // This expected description has to agree with the CREATE TABLE statement for user in
        // createAllTables.
        final TableInfo _infoUser = new TableInfo("user", _columnsUser, _foreignKeysUser, _indicesUser);
        // Reads the live table's columns, keys and indices from the open database so the two
        // descriptions can be compared.
        final TableInfo _existingUser = TableInfo.read(_db, "user");
        // A false result makes the open helper refuse the database and raise an error carrying
        // this message.
        if (!_infoUser.equals(_existingUser)) {
          // The message names the table and its entity class, then prints the expected and found
          // descriptions so the differing column can be found by comparison.
          return new RoomOpenHelper.ValidationResult(false, "user(com.daltafen.cache.model.CacheUserEntity).\n"
                  + " Expected:\n" + _infoUser + "\n"
                  + " Found:\n" + _existingUser);
        }
        // Capacity 41 equals the appconfig column count; every one of them is NOT NULL, including
        // the two INTEGER flags near the end.
        final HashMap<String, TableInfo.Column> _columnsAppconfig = new HashMap<String, TableInfo.Column>(41);
        // appconfig_id is the sole primary key column (position 1).
        _columnsAppconfig.put("appconfig_id", new TableInfo.Column("appconfig_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppconfig.put("api_version", new TableInfo.Column("api_version", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppconfig.put("default_seat", new TableInfo.Column("default_seat", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppconfig.put("discount_food", new TableInfo.Column("discount_food", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppconfig.put("discount_parking", new TableInfo.Column("discount_parking", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppconfig.put("login_image_cc", new TableInfo.Column("login_image_cc", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppconfig.put("login_image_gsw", new TableInfo.Column("login_image_gsw", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppconfig.put("hero_image", new TableInfo.Column("hero_image", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppconfig.put("uber_partner_code", new TableInfo.Column("uber_partner_code", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppconfig.put("welcome_image_cc", new TableInfo.Column("welcome_image_cc", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppconfig.put("welcome_image_gsw", new TableInfo.Column("welcome_image_gsw", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppconfig.put("chase_discount_legal", new TableInfo.Column("chase_discount_legal", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppconfig.put("chase_offer_terms_discount", new TableInfo.Column("chase_offer_terms_discount", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppconfig.put("chase_to_of_wallet", new TableInfo.Column("chase_to_of_wallet", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppconfig.put("sponsor_logo_image_team_standings", new TableInfo.Column("sponsor_logo_image_team_standings", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppconfig.put("chase_pay_settings", new TableInfo.Column("chase_pay_settings", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppconfig.put("open_source_libraries", new TableInfo.Column("open_source_libraries", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppconfig.put("sponsor_logo_image_arena_feedback", new TableInfo.Column("sponsor_logo_image_arena_feedback", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppconfig.put("sponsor_logo_image_event_calendar", new TableInfo.Column("sponsor_logo_image_event_calendar", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppconfig.put("sponsor_logo_image_game_box_score", new TableInfo.Column("sponsor_logo_image_game_box_score", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppconfig.put("sponsor_logo_image_game_overview", new TableInfo.Column("sponsor_logo_image_game_overview", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppconfig.put("sponsor_logo_image_game_play_by_play", new TableInfo.Column("sponsor_logo_image_game_play_by_play", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppconfig.put("sponsor_logo_image_my_events", new TableInfo.Column("sponsor_logo_image_my_events", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppconfig.put("sponsor_logo_image_player_biography", new TableInfo.Column("sponsor_logo_image_player_biography", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppconfig.put("sponsor_logo_image_player_overview", new TableInfo.Column("sponsor_logo_image_player_overview", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppconfig.put("sponsor_logo_image_spotlight_module", new TableInfo.Column("sponsor_logo_image_spotlight_module", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppconfig.put("sponsor_logo_image_player_stats", new TableInfo.Column("sponsor_logo_image_player_stats", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppconfig.put("sponsor_logo_image_player_stats_module", new TableInfo.Column("sponsor_logo_image_player_stats_module", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppconfig.put("sponsor_logo_image_saved_events", new TableInfo.Column("sponsor_logo_image_saved_events", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppconfig.put("sponsor_logo_image_standings_module", new TableInfo.Column("sponsor_logo_image_standings_module", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppconfig.put("sponsor_logo_image_team_about", new TableInfo.Column("sponsor_logo_image_team_about", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppconfig.put("sponsor_logo_image_team_roster", new TableInfo.Column("sponsor_logo_image_team_roster", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppconfig.put("sponsor_logo_image_team_schedule", new TableInfo.Column("sponsor_logo_image_team_schedule", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppconfig.put("sponsor_logo_image_team_stats", new TableInfo.Column("sponsor_logo_image_team_stats", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppconfig.put("sponsor_logo_image_team_stats_module", new TableInfo.Column("sponsor_logo_image_team_stats_module", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppconfig.put("sponsor_logo_image_ticket_support", new TableInfo.Column("sponsor_logo_image_ticket_support", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppconfig.put("sponsor_logo_image_welcome_screen", new TableInfo.Column("sponsor_logo_image_welcome_screen", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppconfig.put("do_not_sell_my_pi_url", new TableInfo.Column("do_not_sell_my_pi_url", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppconfig.put("enable_stats_leaders_module", new TableInfo.Column("enable_stats_leaders_module", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppconfig.put("enable_standings_module", new TableInfo.Column("enable_standings_module", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppconfig.put("ticket_upgrade_url", new TableInfo.Column("ticket_upgrade_url", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAppconfig = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAppconfig = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAppconfig = new TableInfo("appconfig", _columnsAppconfig, _foreignKeysAppconfig, _indicesAppconfig);
        final TableInfo _existingAppconfig = TableInfo.read(_db, "appconfig");
        if (!_infoAppconfig.equals(_existingAppconfig)) {
          return new RoomOpenHelper.ValidationResult(false, "appconfig(com.daltafen.cache.model.CacheAppConfigEntity).\n"
                  + " Expected:\n" + _infoAppconfig + "\n"
                  + " Found:\n" + _existingAppconfig);
        }
        // homefeed has three columns; event_id, a TEXT column, is its key at position 1.
        final HashMap<String, TableInfo.Column> _columnsHomefeed = new HashMap<String, TableInfo.Column>(3);
        _columnsHomefeed.put("event_id", new TableInfo.Column("event_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHomefeed.put("home_feed_module_entity", new TableInfo.Column("home_feed_module_entity", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHomefeed.put("module_type", new TableInfo.Column("module_type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysHomefeed = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesHomefeed = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoHomefeed = new TableInfo("homefeed", _columnsHomefeed, _foreignKeysHomefeed, _indicesHomefeed);
        final TableInfo _existingHomefeed = TableInfo.read(_db, "homefeed");
        if (!_infoHomefeed.equals(_existingHomefeed)) {
          return new RoomOpenHelper.ValidationResult(false, "homefeed(com.daltafen.cache.model.CacheHomeFeedModuleEntity).\n"
                  + " Expected:\n" + _infoHomefeed + "\n"
                  + " Found:\n" + _existingHomefeed);
        }
        // hometray mirrors homefeed except that its payload column is home_tray_module.
        final HashMap<String, TableInfo.Column> _columnsHometray = new HashMap<String, TableInfo.Column>(3);
        _columnsHometray.put("event_id", new TableInfo.Column("event_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHometray.put("home_tray_module", new TableInfo.Column("home_tray_module", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHometray.put("module_type", new TableInfo.Column("module_type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysHometray = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesHometray = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoHometray = new TableInfo("hometray", _columnsHometray, _foreignKeysHometray, _indicesHometray);
        final TableInfo _existingHometray = TableInfo.read(_db, "hometray");
        if (!_infoHometray.equals(_existingHometray)) {
          return new RoomOpenHelper.ValidationResult(false, "hometray(com.daltafen.cache.model.CacheHomeTrayModuleEntity).\n"
                  + " Expected:\n" + _infoHometray + "\n"
                  + " Found:\n" + _existingHometray);
        }
        // Reached only when all four tables matched. The null message goes with a passing result.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "d5f6443787329ff013ce2f9d0fa8caeb", "c9b1c3e61bed50aff9f78f8234bb2e9b");
    // Packs the context, database name and the callback above into the helper configuration. The
    // factory from the builder decides which SQLite implementation backs it.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The returned helper has not opened the file yet; the callbacks run on first access to a
    // readable or writable database.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  /**
   * Creates the tracker that tells observers when any of the four tables change.
   */
  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Both maps are empty: no full-text tables need shadow mapping and no views depend on these
    // tables.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // These names must be the exact table names from createAllTables; a table left off this list
    // would change without telling its observers.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "user","appconfig","homefeed","hometray");
  }

  /**
   * Deletes every row in the four tables while keeping their structure and the identity hash.
   */
  @Override
  public void clearAllTables() {
    // Throws if called on the main thread, since the deletes and VACUUM block on disk I/O.
    super.assertNotMainThread();
    // Getting the writable database opens it first if needed, which runs the create, migrate or
    // open callbacks above.
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All four deletes share one transaction, so either every table is emptied or, on failure,
      // none is.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `user`");
      _db.execSQL("DELETE FROM `appconfig`");
      _db.execSQL("DELETE FROM `homefeed`");
      _db.execSQL("DELETE FROM `hometray`");
      // Without this mark, endTransaction rolls the deletes back.
      super.setTransactionSuccessful();
    } finally {
      // Runs on success and failure alike, so the transaction is always closed before the cleanup
      // steps.
      super.endTransaction();
      // A FULL write-ahead-log checkpoint pushes committed changes into the main file so VACUUM
      // can shrink it. The cursor is closed at once because its rows are not needed.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite rejects VACUUM inside a transaction. If the caller already held an outer
      // transaction, the nested one above leaves it open, so the file is not compacted.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  /**
   * Maps each DAO interface to the converter classes its implementation needs. The base class
   * checks this map against the converters supplied on the builder.
   */
  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Every DAO getter below has an entry, keyed by its interface rather than its implementation
    // class.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(UserDao.class, UserDaoImpl.getRequiredConverters());
    // AppConfigDaoImpl supplies its list through emptyClassList instead of getRequiredConverters,
    // unlike the other three.
    _typeConvertersMap.put(AppConfigDao.class, AppConfigDaoImpl.emptyClassList());
    _typeConvertersMap.put(HomeFeedDao.class, HomeFeedDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(HomeTrayDao.class, HomeTrayDaoImpl.getRequiredConverters());
    return _typeConvertersMap;
  }

  /**
   * Returns an empty set because no automatic migration specs are declared.
   */
  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  /**
   * Returns no automatic migrations and ignores the spec map, so a version change relies on
   * migrations or fallback set on the builder.
   */
  @Override
  public List<Migration> getAutoMigrations(
      @NonNull Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    return Arrays.asList();
  }

  /**
   * Lazily creates the DAO with double-checked locking. The unlocked volatile read skips the lock
   * once the DAO exists, and the second check inside the lock stops two threads from each making
   * one.
   */
  @Override
  public AppConfigDao getAppConfigDao() {
    // After first creation, each call returns the same instance without taking the lock.
    if (appConfigDao != null) {
      return appConfigDao;
    } else {
      // The lock is this database object, shared by all four getters, so creating one DAO briefly
      // blocks first use of another.
      synchronized(this) {
        if(appConfigDao == null) {
          appConfigDao = new AppConfigDaoImpl(this);
        }
        return appConfigDao;
      }
    }
  }

  /**
   * Same double-checked creation as getAppConfigDao, for the homefeed DAO.
   */
  @Override
  public HomeFeedDao getHomeFeedDao() {
    if (homeFeedDao != null) {
      return homeFeedDao;
    } else {
      synchronized(this) {
        if(homeFeedDao == null) {
          homeFeedDao = new HomeFeedDaoImpl(this);
        }
        return homeFeedDao;
      }
    }
  }

  /**
   * Same double-checked creation as getAppConfigDao, for the hometray DAO.
   */
  @Override
  public HomeTrayDao getHomeTrayDao() {
    if (homeTrayDao != null) {
      return homeTrayDao;
    } else {
      synchronized(this) {
        if(homeTrayDao == null) {
          homeTrayDao = new HomeTrayDaoImpl(this);
        }
        return homeTrayDao;
      }
    }
  }

  /**
   * Same double-checked creation as getAppConfigDao, for the user DAO. Later calls return the
   * cached instance.
   */
  @Override
  public UserDao getUserDao() {
    if (userDao != null) {
      return userDao;
    } else {
      synchronized(this) {
        if(userDao == null) {
          userDao = new UserDaoImpl(this);
        }
        return userDao;
      }
    }
  }
}
