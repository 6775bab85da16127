/*
 * Declares a Room database over four entity tables at schema version 16, fifteen one-step
 * migrations that bring an existing file from any version 1 through 15 up to 16, and one shared
 * instance per process. Every migration rebuilds the appconfig table, the user table, or both, in
 * the same way: create new_appconfig or new_user with the target columns, copy the kept columns
 * with INSERT ... SELECT, drop the old table, then rename the copy. Any column left out of the
 * copy takes its DEFAULT. getDatabase creates the instance once through buildDatabase, which
 * registers every step.
 */
package com.daltafen.cache.database

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import app.cache.dao.AppConfigDao
import app.cache.dao.HomeFeedDao
import app.cache.dao.HomeTrayDao
import app.cache.dao.UserDao
import app.cache.entity.AppConfigEntity
import app.cache.entity.HomeFeedEntity
import app.cache.entity.HomeTrayEntity
import app.cache.entity.UserEntity

/**
 * The version here must equal the end of the last registered migration, 15 to 16. If it is raised
 * to 17 without a 16 to 17 step, Room finds no path for files stored at 16. Because of
 * fallbackToDestructiveMigration, it then drops and recreates every table instead of failing.
 * After a migration, Room checks the resulting tables against these four entity classes and throws
 * if they differ. Any column a migration creates must therefore match what the entities declare.
 */
@Database(entities = arrayOf(UserEntity::class, AppConfigEntity::class, HomeFeedEntity::class, HomeTrayEntity::class), version = 16)
abstract class GSWDatabase  : RoomDatabase(){

    /**
     * Room generates the body of this accessor and the three below in a subclass it writes at
     * build time. Which queries each one runs is decided by the DAO interface, not by this class.
     */
    abstract fun getHomeFeedDao() : HomeFeedDao
    abstract fun getAppConfigDao() : AppConfigDao
    abstract fun getHomeTrayDao() : HomeTrayDao
    /**
     * Like the other three accessors, it is abstract so the generated subclass can supply it.
     * Nothing in this class calls any of them.
     */
    abstract fun getUserDao() : UserDao

    /**
     * Holds the one shared instance and all fifteen migration objects. The companion object itself
     * is also the lock that getDatabase synchronizes on.
     */
    companion object{
        /**
         * Volatile, so a thread that reads INSTANCE without the lock in getDatabase sees a
         * completely constructed database object once another thread has stored it, never a stale
         * null or a partial reference.
         */
        @Volatile
        private var INSTANCE : GSWDatabase? = null

        /**
         * Step from version 1 to 2 on appconfig. The target has 14 columns. The 13 that version 1
         * must already have are copied, and the last declared column, which did not exist before,
         * is filled from its DEFAULT. If a version 1 file lacks any of the 13 named columns, the
         * SELECT fails and the upgrade stops with an exception. The destructive fallback does not
         * apply, because a migration path does exist.
         */
        val migration1to2 : Migration = object : Migration(1, 2) {
                // Room calls this only while opening a file stored at version 1. The four
                // statements run in order on the same connection. The platform's upgrade step
                // wraps the whole upgrade in one transaction, so a failure partway through leaves
                // the old table as it was.
                override fun migrate(database: SupportSQLiteDatabase) {
                    // The new table is built beside the old one under a temporary name, because
                    // appconfig still exists and still holds the rows to copy. NOT NULL with
                    // DEFAULT 'Not Available' on the added column lets existing rows be copied
                    // without naming it. Without the DEFAULT, the insert below would fail on the
                    // first row with a NOT NULL error. trimMargin only strips the leading | and
                    // indentation, which SQLite would ignore anyway.
                    database.execSQL("""CREATE TABLE new_appconfig (
                        |    appconfig_id INTEGER PRIMARY KEY NOT NULL,
                        |    api_version TEXT NOT NULL,
                        |    default_seat INTEGER NOT NULL,
                        |    discount_food TEXT NOT NULL,
                        |    discount_parking TEXT NOT NULL,
                        |    login_image_cc TEXT NOT NULL,
                        |    login_image_gsw TEXT NOT NULL,
                        |    hero_image TEXT NOT NULL,
                        |    uber_partner_code TEXT NOT NULL,
                        |    welcome_image_cc TEXT NOT NULL,
                        |    welcome_image_gsw TEXT NOT NULL,
                        |    chase_discount_legal TEXT NOT NULL,
                        |    chase_to_of_wallet TEXT NOT NULL,
                        |    chase_offer_terms_discount TEXT DEFAULT 'Not Available' NOT NULL
                        |)""".trimMargin())

                    // Values pass by position between the INSERT column list and the SELECT list,
                    // so both must name the same columns in the same order. The added column is
                    // absent from both and takes its DEFAULT. Example: a version 1 row with
                    // appconfig_id 1 arrives in new_appconfig with its 13 values unchanged and
                    // 'Not Available' in the fourteenth column. An empty appconfig simply copies
                    // zero rows.
                    database.execSQL("""INSERT INTO new_appconfig (
                        |    appconfig_id,
                        |    api_version,
                        |    default_seat,
                        |    discount_food,
                        |    discount_parking,
                        |    login_image_cc,
                        |    login_image_gsw,
                        |    hero_image,
                        |    uber_partner_code,
                        |    welcome_image_cc,
                        |    welcome_image_gsw,
                        |    chase_discount_legal,
                        |    chase_to_of_wallet
                        |)
                        |SELECT appconfig_id,
                        |    api_version,
                        |    default_seat,
                        |    discount_food,
                        |    discount_parking,
                        |    login_image_cc,
                        |    login_image_gsw,
                        |    hero_image,
                        |    uber_partner_code,
                        |    welcome_image_cc,
                        |    welcome_image_gsw,
                        |    chase_discount_legal,
                        |    chase_to_of_wallet
                        |FROM appconfig""".trimMargin())

                    // The drop must come after the copy, because the SELECT above reads from this
                    // table. Dropping first would lose every row.
                    database.execSQL("DROP TABLE appconfig")
                    // The rename must follow the drop: while appconfig still exists, renaming
                    // new_appconfig to that name fails because the name is taken. Afterwards the
                    // table is back under the name appconfig, which the 2 to 3 step reads from.
                    database.execSQL("ALTER TABLE new_appconfig RENAME TO appconfig")
                }
            }

        /**
         * Step from version 2 to 3 on appconfig, with 15 target columns. The column added in 1 to
         * 2 is redeclared NOT NULL without its DEFAULT, so from here on only explicit inserts fill
         * it. One more TEXT column is added last, with DEFAULT 'Not Available'.
         */
        val migration2to3 : Migration = object : Migration(2, 3) {
                // Runs for files stored at version 2. It also runs directly after 1 to 2, in the
                // same upgrade, for files stored at version 1.
                override fun migrate(database: SupportSQLiteDatabase) {
                    // Dropping the DEFAULT on the redeclared column loses no data, because the
                    // copy below names it and every copied row brings its own value. Only the one
                    // column the copy omits needs a DEFAULT.
                    database.execSQL("""CREATE TABLE new_appconfig (
                        |    appconfig_id INTEGER PRIMARY KEY NOT NULL,
                        |    api_version TEXT NOT NULL,
                        |    default_seat INTEGER NOT NULL,
                        |    discount_food TEXT NOT NULL,
                        |    discount_parking TEXT NOT NULL,
                        |    login_image_cc TEXT NOT NULL,
                        |    login_image_gsw TEXT NOT NULL,
                        |    hero_image TEXT NOT NULL,
                        |    uber_partner_code TEXT NOT NULL,
                        |    welcome_image_cc TEXT NOT NULL,
                        |    welcome_image_gsw TEXT NOT NULL,
                        |    chase_discount_legal TEXT NOT NULL,
                        |    chase_to_of_wallet TEXT NOT NULL,
                        |    chase_offer_terms_discount TEXT NOT NULL,
                        |    chase_pay_settings TEXT DEFAULT 'Not Available' NOT NULL
                        |)""".trimMargin())

                    // Copies 14 columns; the fifteenth takes 'Not Available'. A file that started
                    // at version 1 has already been through 1 to 2 in this upgrade. The column
                    // that step added therefore exists here and holds 'Not Available' for every
                    // row that step copied.
                    database.execSQL("""INSERT INTO new_appconfig (
                            |    appconfig_id,
                            |    api_version,
                            |    default_seat,
                            |    discount_food,
                            |    discount_parking,
                            |    login_image_cc,
                            |    login_image_gsw,
                            |    hero_image,
                            |    uber_partner_code,
                            |    welcome_image_cc,
                            |    welcome_image_gsw,
                            |    chase_discount_legal,
                            |    chase_to_of_wallet,
                            |    chase_offer_terms_discount
                            |)
                            |SELECT appconfig_id,
                            |    api_version,
                            |    default_seat,
                            |    discount_food,
                            |    discount_parking,
                            |    login_image_cc,
                            |    login_image_gsw,
                            |    hero_image,
                            |    uber_partner_code,
                            |    welcome_image_cc,
                            |    welcome_image_gsw,
                            |    chase_discount_legal,
                            |    chase_to_of_wallet,
                            |    chase_offer_terms_discount
                            |FROM appconfig""".trimMargin())

                    // Same order as every step: drop only after the copy has read the old rows.
                    database.execSQL("DROP TABLE appconfig")
                    // Restores the name appconfig, which 3 to 4 selects from.
                    database.execSQL("ALTER TABLE new_appconfig RENAME TO appconfig")
                }
            }

        /**
         * Step from version 3 to 4 adds 22 TEXT columns to appconfig in one step, raising the
         * count from 15 to 37. Twenty-one of them carry the sponsor_logo_image_ prefix, plus
         * open_source_libraries. Every new column carries DEFAULT 'Not Available', because none of
         * them appears in the copy.
         */
        val migration3to4 : Migration = object : Migration(3, 4) {
                // Expects appconfig in its version 3 layout. If any of the 15 copied columns is
                // missing, the SELECT errors and the whole upgrade aborts.
                override fun migrate(database: SupportSQLiteDatabase) {
                    // The column order in the CREATE does not have to follow the old table,
                    // because the INSERT names its columns. open_source_libraries sits between two
                    // sponsor columns and is still filled by name.
                    database.execSQL("""CREATE TABLE new_appconfig (
                        |    appconfig_id INTEGER PRIMARY KEY NOT NULL,
                        |    api_version TEXT NOT NULL,
                        |    default_seat INTEGER NOT NULL,
                        |    discount_food TEXT NOT NULL,
                        |    discount_parking TEXT NOT NULL,
                        |    login_image_cc TEXT NOT NULL,
                        |    login_image_gsw TEXT NOT NULL,
                        |    hero_image TEXT NOT NULL,
                        |    uber_partner_code TEXT NOT NULL,
                        |    welcome_image_cc TEXT NOT NULL,
                        |    welcome_image_gsw TEXT NOT NULL,
                        |    chase_discount_legal TEXT NOT NULL,
                        |    chase_to_of_wallet TEXT NOT NULL,
                        |    chase_offer_terms_discount TEXT NOT NULL,
                        |    chase_pay_settings TEXT NOT NULL,
                        |    sponsor_logo_image_team_standings TEXT DEFAULT 'Not Available' NOT NULL,
                        |    open_source_libraries TEXT DEFAULT 'Not Available' NOT NULL,
                        |    sponsor_logo_image_arena_feedback TEXT DEFAULT 'Not Available' NOT NULL,
                        |    sponsor_logo_image_event_calendar TEXT DEFAULT 'Not Available' NOT NULL,
                        |    sponsor_logo_image_game_box_score TEXT DEFAULT 'Not Available' NOT NULL,
                        |    sponsor_logo_image_game_overview TEXT DEFAULT 'Not Available' NOT NULL,
                        |    sponsor_logo_image_game_play_by_play TEXT DEFAULT 'Not Available' NOT NULL,
                        |    sponsor_logo_image_my_events TEXT DEFAULT 'Not Available' NOT NULL,
                        |    sponsor_logo_image_player_biography TEXT DEFAULT 'Not Available' NOT NULL,
                        |    sponsor_logo_image_player_overview TEXT DEFAULT 'Not Available' NOT NULL,
                        |    sponsor_logo_image_spotlight_module TEXT DEFAULT 'Not Available' NOT NULL,
                        |    sponsor_logo_image_player_stats TEXT DEFAULT 'Not Available' NOT NULL,
                        |    sponsor_logo_image_player_stats_module TEXT DEFAULT 'Not Available' NOT NULL,
                        |    sponsor_logo_image_saved_events TEXT DEFAULT 'Not Available' NOT NULL,
                        |    sponsor_logo_image_standings_module TEXT DEFAULT 'Not Available' NOT NULL,
                        |    sponsor_logo_image_team_about TEXT DEFAULT 'Not Available' NOT NULL,
                        |    sponsor_logo_image_team_roster TEXT DEFAULT 'Not Available' NOT NULL,
                        |    sponsor_logo_image_team_schedule TEXT DEFAULT 'Not Available' NOT NULL,
                        |    sponsor_logo_image_team_stats TEXT DEFAULT 'Not Available' NOT NULL,
                        |    sponsor_logo_image_team_stats_module TEXT DEFAULT 'Not Available' NOT NULL,
                        |    sponsor_logo_image_ticket_support TEXT DEFAULT 'Not Available' NOT NULL,
                        |    sponsor_logo_image_welcome_screen TEXT DEFAULT 'Not Available' NOT NULL
                        |)""".trimMargin())

                    // Copies the 15 columns of version 3. After this step every existing row holds
                    // 'Not Available' in all 22 new columns. Other values can arrive there only
                    // through later writes.
                    database.execSQL("""INSERT INTO new_appconfig (
                            |    appconfig_id,
                            |    api_version,
                            |    default_seat,
                            |    discount_food,
                            |    discount_parking,
                            |    login_image_cc,
                            |    login_image_gsw,
                            |    hero_image,
                            |    uber_partner_code,
                            |    welcome_image_cc,
                            |    welcome_image_gsw,
                            |    chase_discount_legal,
                            |    chase_to_of_wallet,
                            |    chase_offer_terms_discount,
                            |    chase_pay_settings
                            |)
                            |SELECT appconfig_id,
                            |    api_version,
                            |    default_seat,
                            |    discount_food,
                            |    discount_parking,
                            |    login_image_cc,
                            |    login_image_gsw,
                            |    hero_image,
                            |    uber_partner_code,
                            |    welcome_image_cc,
                            |    welcome_image_gsw,
                            |    chase_discount_legal,
                            |    chase_to_of_wallet,
                            |    chase_offer_terms_discount,
                            |    chase_pay_settings
                            |FROM appconfig""".trimMargin())

                    // The version 3 table is dropped only after its 15 columns have been copied.
                    database.execSQL("DROP TABLE appconfig")
                    // Leaves appconfig with 37 columns under its usual name for 4 to 5.
                    database.execSQL("ALTER TABLE new_appconfig RENAME TO appconfig")
                }
            }

        /**
         * Step from version 4 to 5 rebuilds appconfig with 38 columns. The 22 columns from the
         * previous step lose their DEFAULT and become plain NOT NULL, and do_not_sell_my_pi_url is
         * added last with DEFAULT 'Not Available'.
         */
        val migration4to5 : Migration = object : Migration(4, 5) {
                // Same four-statement shape as every other step; only the column lists differ.
                override fun migrate(database: SupportSQLiteDatabase) {
                    // SQLite's ALTER TABLE cannot change an existing column's definition, so the
                    // rebuild is what removes these DEFAULTs. From this version on, an insert that
                    // omits any of the 22 columns fails with a NOT NULL error instead of storing
                    // 'Not Available'.
                    database.execSQL("""CREATE TABLE new_appconfig (
                        |    appconfig_id INTEGER PRIMARY KEY NOT NULL,
                        |    api_version TEXT NOT NULL,
                        |    default_seat INTEGER NOT NULL,
                        |    discount_food TEXT NOT NULL,
                        |    discount_parking TEXT NOT NULL,
                        |    login_image_cc TEXT NOT NULL,
                        |    login_image_gsw TEXT NOT NULL,
                        |    hero_image TEXT NOT NULL,
                        |    uber_partner_code TEXT NOT NULL,
                        |    welcome_image_cc TEXT NOT NULL,
                        |    welcome_image_gsw TEXT NOT NULL,
                        |    chase_discount_legal TEXT NOT NULL,
                        |    chase_to_of_wallet TEXT NOT NULL,
                        |    chase_offer_terms_discount TEXT NOT NULL,
                        |    chase_pay_settings TEXT NOT NULL,
                        |    sponsor_logo_image_team_standings TEXT NOT NULL,
                        |    open_source_libraries TEXT NOT NULL,
                        |    sponsor_logo_image_arena_feedback TEXT NOT NULL,
                        |    sponsor_logo_image_event_calendar TEXT NOT NULL,
                        |    sponsor_logo_image_game_box_score TEXT NOT NULL,
                        |    sponsor_logo_image_game_overview TEXT NOT NULL,
                        |    sponsor_logo_image_game_play_by_play TEXT NOT NULL,
                        |    sponsor_logo_image_my_events TEXT NOT NULL,
                        |    sponsor_logo_image_player_biography TEXT NOT NULL,
                        |    sponsor_logo_image_player_overview TEXT NOT NULL,
                        |    sponsor_logo_image_spotlight_module TEXT NOT NULL,
                        |    sponsor_logo_image_player_stats TEXT NOT NULL,
                        |    sponsor_logo_image_player_stats_module TEXT NOT NULL,
                        |    sponsor_logo_image_saved_events TEXT NOT NULL,
                        |    sponsor_logo_image_standings_module TEXT NOT NULL,
                        |    sponsor_logo_image_team_about TEXT NOT NULL,
                        |    sponsor_logo_image_team_roster TEXT NOT NULL,
                        |    sponsor_logo_image_team_schedule TEXT NOT NULL,
                        |    sponsor_logo_image_team_stats TEXT NOT NULL,
                        |    sponsor_logo_image_team_stats_module TEXT NOT NULL,
                        |    sponsor_logo_image_ticket_support TEXT NOT NULL,
                        |    sponsor_logo_image_welcome_screen TEXT NOT NULL,
                        |    do_not_sell_my_pi_url TEXT DEFAULT 'Not Available' NOT NULL
                        |)""".trimMargin())

                    // The copy now names all 37 columns of version 4. Only do_not_sell_my_pi_url
                    // is left to its DEFAULT.
                    database.execSQL("""INSERT INTO new_appconfig (
                            |    appconfig_id,
                            |    api_version,
                            |    default_seat,
                            |    discount_food,
                            |    discount_parking,
                            |    login_image_cc,
                            |    login_image_gsw,
                            |    hero_image,
                            |    uber_partner_code,
                            |    welcome_image_cc,
                            |    welcome_image_gsw,
                            |    chase_discount_legal,
                            |    chase_to_of_wallet,
                            |    chase_offer_terms_discount,
                            |    chase_pay_settings,
                            |    sponsor_logo_image_team_standings,
                            |    open_source_libraries,
                            |    sponsor_logo_image_arena_feedback,
                            |    sponsor_logo_image_event_calendar,
                            |    sponsor_logo_image_game_box_score,
                            |    sponsor_logo_image_game_overview,
                            |    sponsor_logo_image_game_play_by_play,
                            |    sponsor_logo_image_my_events,
                            |    sponsor_logo_image_player_biography,
                            |    sponsor_logo_image_player_overview,
                            |    sponsor_logo_image_spotlight_module,
                            |    sponsor_logo_image_player_stats,
                            |    sponsor_logo_image_player_stats_module,
                            |    sponsor_logo_image_saved_events,
                            |    sponsor_logo_image_standings_module,
                            |    sponsor_logo_image_team_about,
                            |    sponsor_logo_image_team_roster,
                            |    sponsor_logo_image_team_schedule,
                            |    sponsor_logo_image_team_stats,
                            |    sponsor_logo_image_team_stats_module,
                            |    sponsor_logo_image_ticket_support,
                            |    sponsor_logo_image_welcome_screen
                            |)
                            |SELECT appconfig_id,
                            |    api_version,
                            |    default_seat,
                            |    discount_food,
                            |    discount_parking,
                            |    login_image_cc,
                            |    login_image_gsw,
                            |    hero_image,
                            |    uber_partner_code,
                            |    welcome_image_cc,
                            |    welcome_image_gsw,
                            |    chase_discount_legal,
                            |    chase_to_of_wallet,
                            |    chase_offer_terms_discount,
                            |    chase_pay_settings,
                            |    sponsor_logo_image_team_standings,
                            |    open_source_libraries,
                            |    sponsor_logo_image_arena_feedback,
                            |    sponsor_logo_image_event_calendar,
                            |    sponsor_logo_image_game_box_score,
                            |    sponsor_logo_image_game_overview,
                            |    sponsor_logo_image_game_play_by_play,
                            |    sponsor_logo_image_my_events,
                            |    sponsor_logo_image_player_biography,
                            |    sponsor_logo_image_player_overview,
                            |    sponsor_logo_image_spotlight_module,
                            |    sponsor_logo_image_player_stats,
                            |    sponsor_logo_image_player_stats_module,
                            |    sponsor_logo_image_saved_events,
                            |    sponsor_logo_image_standings_module,
                            |    sponsor_logo_image_team_about,
                            |    sponsor_logo_image_team_roster,
                            |    sponsor_logo_image_team_schedule,
                            |    sponsor_logo_image_team_stats,
                            |    sponsor_logo_image_team_stats_module,
                            |    sponsor_logo_image_ticket_support,
                            |    sponsor_logo_image_welcome_screen
                            |FROM appconfig""".trimMargin())

                    // Dropped after the 37-column copy has run.
                    database.execSQL("DROP TABLE appconfig")
                    // appconfig now has its version 5 layout. It stays that way through the five
                    // user-only steps until 9 to 10.
                    database.execSQL("ALTER TABLE new_appconfig RENAME TO appconfig")
                }
            }

        /**
         * Step from version 5 to 6 is the first on the user table and leaves appconfig alone. user
         * grows from 17 to 18 columns, with carrier added last under DEFAULT 'Not Available'.
         */
        val migration5to6 : Migration = object : Migration(5, 6) {
                // The copy below needs all 17 version 5 columns in user. If one is missing, the
                // statement errors and the upgrade aborts.
                override fun migrate(database: SupportSQLiteDatabase) {
                    // user_id is declared INTEGER PRIMARY KEY, which SQLite treats as the rowid.
                    // Copying it keeps each row's key, so rows keep the same identity across the
                    // rebuild. The same holds for appconfig_id in the appconfig steps.
                    database.execSQL("""CREATE TABLE new_user(
                        |    user_id INTEGER PRIMARY KEY NOT NULL,
                        |    id TEXT NOT NULL,
                        |    firstName TEXT NOT NULL,
                        |    lastName TEXT NOT NULL,
                        |    email TEXT NOT NULL,
                        |    phoneNumber TEXT NOT NULL,
                        |    zipCode TEXT NOT NULL,
                        |    mediaMember TEXT NOT NULL,
                        |    country TEXT NOT NULL,
                        |    tmArchticsId TEXT NOT NULL,
                        |    tmEmailAddress TEXT NOT NULL,
                        |    tmLastSync TEXT NOT NULL,
                        |    accountNumber TEXT NOT NULL,
                        |    accountRepName TEXT NOT NULL,
                        |    accountRepPhone TEXT NOT NULL,
                        |    accountRepEmail TEXT NOT NULL,
                        |    chasePaySignedIn INTEGER NOT NULL,
                        |    carrier TEXT DEFAULT 'Not Available' NOT NULL
                        |)""".trimMargin())

                    // The 17 listed columns are all that version 5 has, in matching order on both
                    // sides. Example: a row with user_id 7 comes across with its 17 values and
                    // 'Not Available' in carrier. If user is empty, nothing is copied and the
                    // DEFAULT never comes into play.
                    database.execSQL("""INSERT INTO new_user(
                            |    user_id,
                            |    id,
                            |    firstName,
                            |    lastName,
                            |    email,
                            |    phoneNumber,
                            |    zipCode,
                            |    mediaMember,
                            |    country,
                            |    tmArchticsId,
                            |    tmEmailAddress,
                            |    tmLastSync,
                            |    accountNumber,
                            |    accountRepName,
                            |    accountRepPhone,
                            |    accountRepEmail,
                            |    chasePaySignedIn
                            |)
                            |SELECT
                            |    user_id,
                            |    id,
                            |    firstName,
                            |    lastName,
                            |    email,
                            |    phoneNumber,
                            |    zipCode,
                            |    mediaMember,
                            |    country,
                            |    tmArchticsId,
                            |    tmEmailAddress,
                            |    tmLastSync,
                            |    accountNumber,
                            |    accountRepName,
                            |    accountRepPhone,
                            |    accountRepEmail,
                            |    chasePaySignedIn
                            |FROM user""".trimMargin())

                    // Removes the version 5 table after its rows have been copied.
                    database.execSQL("DROP TABLE user")
                    // From here the user table keeps its usual name, which 6 to 7 selects from.
                    database.execSQL("ALTER TABLE new_user RENAME TO user")
                }
            }
        /**
         * Step from version 6 to 7 on user. carrier loses the DEFAULT it got in the previous step,
         * and deviceModel is added after it with DEFAULT 'Not Available', giving 19 columns.
         */
        val migration6to7 : Migration = object : Migration(6, 7) {
                // The SELECT needs carrier in the stored table. If it is missing, the statement
                // errors and the upgrade stops.
                override fun migrate(database: SupportSQLiteDatabase) {
                    database.execSQL("""CREATE TABLE new_user(
                        |    user_id INTEGER PRIMARY KEY NOT NULL,
                        |    id TEXT NOT NULL,
                        |    firstName TEXT NOT NULL,
                        |    lastName TEXT NOT NULL,
                        |    email TEXT NOT NULL,
                        |    phoneNumber TEXT NOT NULL,
                        |    zipCode TEXT NOT NULL,
                        |    mediaMember TEXT NOT NULL,
                        |    country TEXT NOT NULL,
                        |    tmArchticsId TEXT NOT NULL,
                        |    tmEmailAddress TEXT NOT NULL,
                        |    tmLastSync TEXT NOT NULL,
                        |    accountNumber TEXT NOT NULL,
                        |    accountRepName TEXT NOT NULL,
                        |    accountRepPhone TEXT NOT NULL,
                        |    accountRepEmail TEXT NOT NULL,
                        |    chasePaySignedIn INTEGER NOT NULL,
                        |    carrier TEXT NOT NULL,
                        |    deviceModel TEXT DEFAULT 'Not Available' NOT NULL
                        |)""".trimMargin())

                    // Copies 18 columns, including carrier. A row that came through 5 to 6 keeps
                    // its stored 'Not Available' there, even though the new table no longer
                    // declares that DEFAULT.
                    database.execSQL("""INSERT INTO new_user(
                            |    user_id,
                            |    id,
                            |    firstName,
                            |    lastName,
                            |    email,
                            |    phoneNumber,
                            |    zipCode,
                            |    mediaMember,
                            |    country,
                            |    tmArchticsId,
                            |    tmEmailAddress,
                            |    tmLastSync,
                            |    accountNumber,
                            |    accountRepName,
                            |    accountRepPhone,
                            |    accountRepEmail,
                            |    chasePaySignedIn,
                            |    carrier
                            |)
                            |SELECT
                            |    user_id,
                            |    id,
                            |    firstName,
                            |    lastName,
                            |    email,
                            |    phoneNumber,
                            |    zipCode,
                            |    mediaMember,
                            |    country,
                            |    tmArchticsId,
                            |    tmEmailAddress,
                            |    tmLastSync,
                            |    accountNumber,
                            |    accountRepName,
                            |    accountRepPhone,
                            |    accountRepEmail,
                            |    chasePaySignedIn,
                            |    carrier
                            |FROM user""".trimMargin())

                    // Drops the 18-column table once the copy has finished.
                    database.execSQL("DROP TABLE user")
                    // Rename back to user, ready for 7 to 8.
                    database.execSQL("ALTER TABLE new_user RENAME TO user")
                }
            }

        /**
         * Step from version 7 to 8 on user. deviceModel loses its DEFAULT, and ecid is added last
         * with DEFAULT 'Not Available', giving 20 columns.
         */
        val migration7to8 : Migration = object : Migration(7, 8) {
                // Still only user; none of the steps from 5 to 6 through 8 to 9 change appconfig.
                override fun migrate(database: SupportSQLiteDatabase) {
                    database.execSQL("""CREATE TABLE new_user(
                        |    user_id INTEGER PRIMARY KEY NOT NULL,
                        |    id TEXT NOT NULL,
                        |    firstName TEXT NOT NULL,
                        |    lastName TEXT NOT NULL,
                        |    email TEXT NOT NULL,
                        |    phoneNumber TEXT NOT NULL,
                        |    zipCode TEXT NOT NULL,
                        |    mediaMember TEXT NOT NULL,
                        |    country TEXT NOT NULL,
                        |    tmArchticsId TEXT NOT NULL,
                        |    tmEmailAddress TEXT NOT NULL,
                        |    tmLastSync TEXT NOT NULL,
                        |    accountNumber TEXT NOT NULL,
                        |    accountRepName TEXT NOT NULL,
                        |    accountRepPhone TEXT NOT NULL,
                        |    accountRepEmail TEXT NOT NULL,
                        |    chasePaySignedIn INTEGER NOT NULL,
                        |    carrier TEXT NOT NULL,
                        |    deviceModel TEXT NOT NULL,
                        |    ecid TEXT DEFAULT 'Not Available' NOT NULL
                        |)""".trimMargin())

                    // Copies 19 columns. A file opened at version 5 runs 5 to 6, 6 to 7 and this
                    // step back to back in one upgrade. Each of its rows therefore ends with 'Not
                    // Available' in carrier, deviceModel and ecid.
                    database.execSQL("""INSERT INTO new_user(
                            |    user_id,
                            |    id,
                            |    firstName,
                            |    lastName,
                            |    email,
                            |    phoneNumber,
                            |    zipCode,
                            |    mediaMember,
                            |    country,
                            |    tmArchticsId,
                            |    tmEmailAddress,
                            |    tmLastSync,
                            |    accountNumber,
                            |    accountRepName,
                            |    accountRepPhone,
                            |    accountRepEmail,
                            |    chasePaySignedIn,
                            |    carrier,
                            |    deviceModel
                            |)
                            |SELECT
                            |    user_id,
                            |    id,
                            |    firstName,
                            |    lastName,
                            |    email,
                            |    phoneNumber,
                            |    zipCode,
                            |    mediaMember,
                            |    country,
                            |    tmArchticsId,
                            |    tmEmailAddress,
                            |    tmLastSync,
                            |    accountNumber,
                            |    accountRepName,
                            |    accountRepPhone,
                            |    accountRepEmail,
                            |    chasePaySignedIn,
                            |    carrier,
                            |    deviceModel
                            |FROM user""".trimMargin())

                    // Drops the 19-column table after the copy.
                    database.execSQL("DROP TABLE user")
                    // user is back under its usual name for 8 to 9.
                    database.execSQL("ALTER TABLE new_user RENAME TO user")
                }
            }

        /**
         * Step from version 8 to 9 on user. ecid loses its DEFAULT, and two TEXT columns,
         * createTime and updatedTime, are added. Each new column gets DEFAULT 'Not Available',
         * bringing user to 22 columns.
         */
        val migration8to9 : Migration = object : Migration(8, 9) {
                // Both new columns come only from their DEFAULT in this step, so they need it to
                // satisfy NOT NULL.
                override fun migrate(database: SupportSQLiteDatabase) {
                    database.execSQL("""CREATE TABLE new_user(
                        |    user_id INTEGER PRIMARY KEY NOT NULL,
                        |    id TEXT NOT NULL,
                        |    firstName TEXT NOT NULL,
                        |    lastName TEXT NOT NULL,
                        |    email TEXT NOT NULL,
                        |    phoneNumber TEXT NOT NULL,
                        |    zipCode TEXT NOT NULL,
                        |    mediaMember TEXT NOT NULL,
                        |    country TEXT NOT NULL,
                        |    tmArchticsId TEXT NOT NULL,
                        |    tmEmailAddress TEXT NOT NULL,
                        |    tmLastSync TEXT NOT NULL,
                        |    accountNumber TEXT NOT NULL,
                        |    accountRepName TEXT NOT NULL,
                        |    accountRepPhone TEXT NOT NULL,
                        |    accountRepEmail TEXT NOT NULL,
                        |    chasePaySignedIn INTEGER NOT NULL,
                        |    carrier TEXT NOT NULL,
                        |    deviceModel TEXT NOT NULL,
                        |    ecid TEXT NOT NULL,
                        |    createTime TEXT DEFAULT 'Not Available' NOT NULL,
                        |    updatedTime TEXT DEFAULT 'Not Available' NOT NULL
                        |)""".trimMargin())

                    // Copies 20 columns. createTime and updatedTime start as the text 'Not
                    // Available' in every existing row, not as a time value.
                    database.execSQL("""INSERT INTO new_user(
                            |    user_id,
                            |    id,
                            |    firstName,
                            |    lastName,
                            |    email,
                            |    phoneNumber,
                            |    zipCode,
                            |    mediaMember,
                            |    country,
                            |    tmArchticsId,
                            |    tmEmailAddress,
                            |    tmLastSync,
                            |    accountNumber,
                            |    accountRepName,
                            |    accountRepPhone,
                            |    accountRepEmail,
                            |    chasePaySignedIn,
                            |    carrier,
                            |    deviceModel,
                            |    ecid
                            |)
                            |SELECT
                            |    user_id,
                            |    id,
                            |    firstName,
                            |    lastName,
                            |    email,
                            |    phoneNumber,
                            |    zipCode,
                            |    mediaMember,
                            |    country,
                            |    tmArchticsId,
                            |    tmEmailAddress,
                            |    tmLastSync,
                            |    accountNumber,
                            |    accountRepName,
                            |    accountRepPhone,
                            |    accountRepEmail,
                            |    chasePaySignedIn,
                            |    carrier,
                            |    deviceModel,
                            |    ecid
                            |FROM user""".trimMargin())

                    // Drops the 20-column table after the copy.
                    database.execSQL("DROP TABLE user")
                    // Leaves user at 22 columns; the next step touches appconfig only.
                    database.execSQL("ALTER TABLE new_user RENAME TO user")
                }
            }

        /**
         * Step from version 9 to 10 returns to appconfig after four user-only steps.
         * do_not_sell_my_pi_url loses its DEFAULT. Two INTEGER columns,
         * enable_stats_leaders_module and enable_standings_module, are added with DEFAULT 1,
         * giving 40 columns.
         */
        val migration9to10 : Migration = object : Migration(9, 10) {
                // user is not touched here and stays at its version 9 layout with 22 columns.
                override fun migrate(database: SupportSQLiteDatabase) {
                    // These are the first appconfig columns with a numeric DEFAULT. Example: every
                    // row copied from version 9 ends with 1 in both new columns, while its 38
                    // copied columns keep their values.
                    database.execSQL("""CREATE TABLE new_appconfig (
                        |    appconfig_id INTEGER PRIMARY KEY NOT NULL,
                        |    api_version TEXT NOT NULL,
                        |    default_seat INTEGER NOT NULL,
                        |    discount_food TEXT NOT NULL,
                        |    discount_parking TEXT NOT NULL,
                        |    login_image_cc TEXT NOT NULL,
                        |    login_image_gsw TEXT NOT NULL,
                        |    hero_image TEXT NOT NULL,
                        |    uber_partner_code TEXT NOT NULL,
                        |    welcome_image_cc TEXT NOT NULL,
                        |    welcome_image_gsw TEXT NOT NULL,
                        |    chase_discount_legal TEXT NOT NULL,
                        |    chase_to_of_wallet TEXT NOT NULL,
                        |    chase_offer_terms_discount TEXT NOT NULL,
                        |    chase_pay_settings TEXT NOT NULL,
                        |    sponsor_logo_image_team_standings TEXT NOT NULL,
                        |    open_source_libraries TEXT NOT NULL,
                        |    sponsor_logo_image_arena_feedback TEXT NOT NULL,
                        |    sponsor_logo_image_event_calendar TEXT NOT NULL,
                        |    sponsor_logo_image_game_box_score TEXT NOT NULL,
                        |    sponsor_logo_image_game_overview TEXT NOT NULL,
                        |    sponsor_logo_image_game_play_by_play TEXT NOT NULL,
                        |    sponsor_logo_image_my_events TEXT NOT NULL,
                        |    sponsor_logo_image_player_biography TEXT NOT NULL,
                        |    sponsor_logo_image_player_overview TEXT NOT NULL,
                        |    sponsor_logo_image_spotlight_module TEXT NOT NULL,
                        |    sponsor_logo_image_player_stats TEXT NOT NULL,
                        |    sponsor_logo_image_player_stats_module TEXT NOT NULL,
                        |    sponsor_logo_image_saved_events TEXT NOT NULL,
                        |    sponsor_logo_image_standings_module TEXT NOT NULL,
                        |    sponsor_logo_image_team_about TEXT NOT NULL,
                        |    sponsor_logo_image_team_roster TEXT NOT NULL,
                        |    sponsor_logo_image_team_schedule TEXT NOT NULL,
                        |    sponsor_logo_image_team_stats TEXT NOT NULL,
                        |    sponsor_logo_image_team_stats_module TEXT NOT NULL,
                        |    sponsor_logo_image_ticket_support TEXT NOT NULL,
                        |    sponsor_logo_image_welcome_screen TEXT NOT NULL,
                        |    do_not_sell_my_pi_url TEXT NOT NULL,
                        |    enable_stats_leaders_module INTEGER DEFAULT 1 NOT NULL,
                        |    enable_standings_module INTEGER DEFAULT 1 NOT NULL
                        |)""".trimMargin())

                    // Copies all 38 columns of version 9 by name. The two INTEGER columns are
                    // omitted and take 1.
                    database.execSQL("""INSERT INTO new_appconfig (
                            |    appconfig_id,
                            |    api_version,
                            |    default_seat,
                            |    discount_food,
                            |    discount_parking,
                            |    login_image_cc,
                            |    login_image_gsw,
                            |    hero_image,
                            |    uber_partner_code,
                            |    welcome_image_cc,
                            |    welcome_image_gsw,
                            |    chase_discount_legal,
                            |    chase_to_of_wallet,
                            |    chase_offer_terms_discount,
                            |    chase_pay_settings,
                            |    sponsor_logo_image_team_standings,
                            |    open_source_libraries,
                            |    sponsor_logo_image_arena_feedback,
                            |    sponsor_logo_image_event_calendar,
                            |    sponsor_logo_image_game_box_score,
                            |    sponsor_logo_image_game_overview,
                            |    sponsor_logo_image_game_play_by_play,
                            |    sponsor_logo_image_my_events,
                            |    sponsor_logo_image_player_biography,
                            |    sponsor_logo_image_player_overview,
                            |    sponsor_logo_image_spotlight_module,
                            |    sponsor_logo_image_player_stats,
                            |    sponsor_logo_image_player_stats_module,
                            |    sponsor_logo_image_saved_events,
                            |    sponsor_logo_image_standings_module,
                            |    sponsor_logo_image_team_about,
                            |    sponsor_logo_image_team_roster,
                            |    sponsor_logo_image_team_schedule,
                            |    sponsor_logo_image_team_stats,
                            |    sponsor_logo_image_team_stats_module,
                            |    sponsor_logo_image_ticket_support,
                            |    sponsor_logo_image_welcome_screen,
                            |    do_not_sell_my_pi_url
                            |)
                            |SELECT appconfig_id,
                            |    api_version,
                            |    default_seat,
                            |    discount_food,
                            |    discount_parking,
                            |    login_image_cc,
                            |    login_image_gsw,
                            |    hero_image,
                            |    uber_partner_code,
                            |    welcome_image_cc,
                            |    welcome_image_gsw,
                            |    chase_discount_legal,
                            |    chase_to_of_wallet,
                            |    chase_offer_terms_discount,
                            |    chase_pay_settings,
                            |    sponsor_logo_image_team_standings,
                            |    open_source_libraries,
                            |    sponsor_logo_image_arena_feedback,
                            |    sponsor_logo_image_event_calendar,
                            |    sponsor_logo_image_game_box_score,
                            |    sponsor_logo_image_game_overview,
                            |    sponsor_logo_image_game_play_by_play,
                            |    sponsor_logo_image_my_events,
                            |    sponsor_logo_image_player_biography,
                            |    sponsor_logo_image_player_overview,
                            |    sponsor_logo_image_spotlight_module,
                            |    sponsor_logo_image_player_stats,
                            |    sponsor_logo_image_player_stats_module,
                            |    sponsor_logo_image_saved_events,
                            |    sponsor_logo_image_standings_module,
                            |    sponsor_logo_image_team_about,
                            |    sponsor_logo_image_team_roster,
                            |    sponsor_logo_image_team_schedule,
                            |    sponsor_logo_image_team_stats,
                            |    sponsor_logo_image_team_stats_module,
                            |    sponsor_logo_image_ticket_support,
                            |    sponsor_logo_image_welcome_screen,
                            |    do_not_sell_my_pi_url
                            |FROM appconfig""".trimMargin())

                    // Drops the 38-column table after the copy.
                    database.execSQL("DROP TABLE appconfig")
                    // appconfig now has 40 columns under its usual name.
                    database.execSQL("ALTER TABLE new_appconfig RENAME TO appconfig")
                }
            }

        /**
         * Step from version 10 to 11 is the only step that rebuilds both tables, user first and
         * then appconfig. The two rebuilds share no statements or tables, so swapping their order
         * would not change the result.
         */
        val migration10to11 : Migration = object : Migration(10, 11) {
                // Both rebuilds run inside this one migrate call, so they commit or roll back
                // together with the rest of the upgrade.
                override fun migrate(database: SupportSQLiteDatabase) {
                    // The user table goes from 22 columns at version 10 to 21 here.
                    // chasePaySignedIn is not declared. createTime and updatedTime keep their
                    // DEFAULT from version 9.
                    database.execSQL("""CREATE TABLE new_user(
                        |    user_id INTEGER PRIMARY KEY NOT NULL,
                        |    id TEXT NOT NULL,
                        |    firstName TEXT NOT NULL,
                        |    lastName TEXT NOT NULL,
                        |    email TEXT NOT NULL,
                        |    phoneNumber TEXT NOT NULL,
                        |    zipCode TEXT NOT NULL,
                        |    mediaMember TEXT NOT NULL,
                        |    country TEXT NOT NULL,
                        |    tmArchticsId TEXT NOT NULL,
                        |    tmEmailAddress TEXT NOT NULL,
                        |    tmLastSync TEXT NOT NULL,
                        |    accountNumber TEXT NOT NULL,
                        |    accountRepName TEXT NOT NULL,
                        |    accountRepPhone TEXT NOT NULL,
                        |    accountRepEmail TEXT NOT NULL,
                        |    carrier TEXT NOT NULL,
                        |    deviceModel TEXT NOT NULL,
                        |    ecid TEXT NOT NULL,
                        |    createTime TEXT DEFAULT 'Not Available' NOT NULL,
                        |    updatedTime TEXT DEFAULT 'Not Available' NOT NULL
                        |)""".trimMargin())

                    // The copy lists 21 columns. chasePaySignedIn is left out, so its stored
                    // values are discarded with the old table. createTime and updatedTime are
                    // copied, so their stored values survive.
                    database.execSQL("""INSERT INTO new_user(
                            |    user_id,
                            |    id,
                            |    firstName,
                            |    lastName,
                            |    email,
                            |    phoneNumber,
                            |    zipCode,
                            |    mediaMember,
                            |    country,
                            |    tmArchticsId,
                            |    tmEmailAddress,
                            |    tmLastSync,
                            |    accountNumber,
                            |    accountRepName,
                            |    accountRepPhone,
                            |    accountRepEmail,
                            |    carrier,
                            |    deviceModel,
                            |    ecid,
                            |    createTime,
                            |    updatedTime
                            |)
                            |SELECT
                            |    user_id,
                            |    id,
                            |    firstName,
                            |    lastName,
                            |    email,
                            |    phoneNumber,
                            |    zipCode,
                            |    mediaMember,
                            |    country,
                            |    tmArchticsId,
                            |    tmEmailAddress,
                            |    tmLastSync,
                            |    accountNumber,
                            |    accountRepName,
                            |    accountRepPhone,
                            |    accountRepEmail,
                            |    carrier,
                            |    deviceModel,
                            |    ecid,
                            |    createTime,
                            |    updatedTime
                            |FROM user""".trimMargin())

                    // No later user copy lists the INTEGER column left out above, so from here on
                    // it is gone from every path to version 16.
                    database.execSQL("DROP TABLE user")
                    database.execSQL("ALTER TABLE new_user RENAME TO user")
                    // Second half of this step. appconfig grows from 40 to 41 columns: the two
                    // INTEGER columns from 9 to 10 lose their DEFAULT 1, and ticket_upgrade_url is
                    // added last with DEFAULT 'Not Available'.
                    database.execSQL("""CREATE TABLE new_appconfig (
                        |    appconfig_id INTEGER PRIMARY KEY NOT NULL,
                        |    api_version TEXT NOT NULL,
                        |    default_seat INTEGER NOT NULL,
                        |    discount_food TEXT NOT NULL,
                        |    discount_parking TEXT NOT NULL,
                        |    login_image_cc TEXT NOT NULL,
                        |    login_image_gsw TEXT NOT NULL,
                        |    hero_image TEXT NOT NULL,
                        |    uber_partner_code TEXT NOT NULL,
                        |    welcome_image_cc TEXT NOT NULL,
                        |    welcome_image_gsw TEXT NOT NULL,
                        |    chase_discount_legal TEXT NOT NULL,
                        |    chase_to_of_wallet TEXT NOT NULL,
                        |    chase_offer_terms_discount TEXT NOT NULL,
                        |    chase_pay_settings TEXT NOT NULL,
                        |    sponsor_logo_image_team_standings TEXT NOT NULL,
                        |    open_source_libraries TEXT NOT NULL,
                        |    sponsor_logo_image_arena_feedback TEXT NOT NULL,
                        |    sponsor_logo_image_event_calendar TEXT NOT NULL,
                        |    sponsor_logo_image_game_box_score TEXT NOT NULL,
                        |    sponsor_logo_image_game_overview TEXT NOT NULL,
                        |    sponsor_logo_image_game_play_by_play TEXT NOT NULL,
                        |    sponsor_logo_image_my_events TEXT NOT NULL,
                        |    sponsor_logo_image_player_biography TEXT NOT NULL,
                        |    sponsor_logo_image_player_overview TEXT NOT NULL,
                        |    sponsor_logo_image_spotlight_module TEXT NOT NULL,
                        |    sponsor_logo_image_player_stats TEXT NOT NULL,
                        |    sponsor_logo_image_player_stats_module TEXT NOT NULL,
                        |    sponsor_logo_image_saved_events TEXT NOT NULL,
                        |    sponsor_logo_image_standings_module TEXT NOT NULL,
                        |    sponsor_logo_image_team_about TEXT NOT NULL,
                        |    sponsor_logo_image_team_roster TEXT NOT NULL,
                        |    sponsor_logo_image_team_schedule TEXT NOT NULL,
                        |    sponsor_logo_image_team_stats TEXT NOT NULL,
                        |    sponsor_logo_image_team_stats_module TEXT NOT NULL,
                        |    sponsor_logo_image_ticket_support TEXT NOT NULL,
                        |    sponsor_logo_image_welcome_screen TEXT NOT NULL,
                        |    do_not_sell_my_pi_url TEXT NOT NULL,
                        |    enable_stats_leaders_module INTEGER NOT NULL,
                        |    enable_standings_module INTEGER NOT NULL,
                        |    ticket_upgrade_url TEXT DEFAULT 'Not Available' NOT NULL
                        |)""".trimMargin())

                    // Copies the 40 columns of version 10, including both INTEGER columns. Each
                    // row keeps the value stored there, which is 1 for any row that came through 9
                    // to 10 unchanged.
                    database.execSQL("""INSERT INTO new_appconfig (
                            |    appconfig_id,
                            |    api_version,
                            |    default_seat,
                            |    discount_food,
                            |    discount_parking,
                            |    login_image_cc,
                            |    login_image_gsw,
                            |    hero_image,
                            |    uber_partner_code,
                            |    welcome_image_cc,
                            |    welcome_image_gsw,
                            |    chase_discount_legal,
                            |    chase_to_of_wallet,
                            |    chase_offer_terms_discount,
                            |    chase_pay_settings,
                            |    sponsor_logo_image_team_standings,
                            |    open_source_libraries,
                            |    sponsor_logo_image_arena_feedback,
                            |    sponsor_logo_image_event_calendar,
                            |    sponsor_logo_image_game_box_score,
                            |    sponsor_logo_image_game_overview,
                            |    sponsor_logo_image_game_play_by_play,
                            |    sponsor_logo_image_my_events,
                            |    sponsor_logo_image_player_biography,
                            |    sponsor_logo_image_player_overview,
                            |    sponsor_logo_image_spotlight_module,
                            |    sponsor_logo_image_player_stats,
                            |    sponsor_logo_image_player_stats_module,
                            |    sponsor_logo_image_saved_events,
                            |    sponsor_logo_image_standings_module,
                            |    sponsor_logo_image_team_about,
                            |    sponsor_logo_image_team_roster,
                            |    sponsor_logo_image_team_schedule,
                            |    sponsor_logo_image_team_stats,
                            |    sponsor_logo_image_team_stats_module,
                            |    sponsor_logo_image_ticket_support,
                            |    sponsor_logo_image_welcome_screen,
                            |    do_not_sell_my_pi_url,
                            |    enable_stats_leaders_module,
                            |    enable_standings_module
                            |)
                            |SELECT appconfig_id,
                            |    api_version,
                            |    default_seat,
                            |    discount_food,
                            |    discount_parking,
                            |    login_image_cc,
                            |    login_image_gsw,
                            |    hero_image,
                            |    uber_partner_code,
                            |    welcome_image_cc,
                            |    welcome_image_gsw,
                            |    chase_discount_legal,
                            |    chase_to_of_wallet,
                            |    chase_offer_terms_discount,
                            |    chase_pay_settings,
                            |    sponsor_logo_image_team_standings,
                            |    open_source_libraries,
                            |    sponsor_logo_image_arena_feedback,
                            |    sponsor_logo_image_event_calendar,
                            |    sponsor_logo_image_game_box_score,
                            |    sponsor_logo_image_game_overview,
                            |    sponsor_logo_image_game_play_by_play,
                            |    sponsor_logo_image_my_events,
                            |    sponsor_logo_image_player_biography,
                            |    sponsor_logo_image_player_overview,
                            |    sponsor_logo_image_spotlight_module,
                            |    sponsor_logo_image_player_stats,
                            |    sponsor_logo_image_player_stats_module,
                            |    sponsor_logo_image_saved_events,
                            |    sponsor_logo_image_standings_module,
                            |    sponsor_logo_image_team_about,
                            |    sponsor_logo_image_team_roster,
                            |    sponsor_logo_image_team_schedule,
                            |    sponsor_logo_image_team_stats,
                            |    sponsor_logo_image_team_stats_module,
                            |    sponsor_logo_image_ticket_support,
                            |    sponsor_logo_image_welcome_screen,
                            |    do_not_sell_my_pi_url,
                            |    enable_stats_leaders_module,
                            |    enable_standings_module
                            |FROM appconfig""".trimMargin())

                    // These are the last statements on appconfig in the whole chain. No later step
                    // rebuilds it, so the 41-column layout declared above is the one Room checks
                    // at version 16.
                    database.execSQL("DROP TABLE appconfig")
                    // Final rename for appconfig; the remaining steps change only user.
                    database.execSQL("ALTER TABLE new_appconfig RENAME TO appconfig")
                }
            }

        /**
         * Step from version 11 to 12 on user. tmTeamAccount is added with DEFAULT 'Not Available',
         * and createTime and updatedTime are redeclared without their DEFAULT, giving 22 columns.
         */
        val migration11to12 : Migration = object : Migration(11, 12) {
                override fun migrate(database: SupportSQLiteDatabase) {
                    // tmTeamAccount is declared between tmEmailAddress and tmLastSync rather than
                    // last. The copy fills columns by name, so the position does no harm there. It
                    // does shift the position of every later column in results that select all
                    // columns.
                    database.execSQL("""CREATE TABLE new_user(
                        |    user_id INTEGER PRIMARY KEY NOT NULL,
                        |    id TEXT NOT NULL,
                        |    firstName TEXT NOT NULL,
                        |    lastName TEXT NOT NULL,
                        |    email TEXT NOT NULL,
                        |    phoneNumber TEXT NOT NULL,
                        |    zipCode TEXT NOT NULL,
                        |    mediaMember TEXT NOT NULL,
                        |    country TEXT NOT NULL,
                        |    tmArchticsId TEXT NOT NULL,
                        |    tmEmailAddress TEXT NOT NULL,
                        |    tmTeamAccount TEXT DEFAULT 'Not Available' NOT NULL,
                        |    tmLastSync TEXT NOT NULL,
                        |    accountNumber TEXT NOT NULL,
                        |    accountRepName TEXT NOT NULL,
                        |    accountRepPhone TEXT NOT NULL,
                        |    accountRepEmail TEXT NOT NULL,
                        |    carrier TEXT NOT NULL,
                        |    deviceModel TEXT NOT NULL,
                        |    ecid TEXT NOT NULL,
                        |    createTime TEXT NOT NULL,
                        |    updatedTime TEXT NOT NULL
                        |)""".trimMargin())

                    // createTime and updatedTime are copied here, so the DEFAULT on them no longer
                    // applies. The version 11 table still declares that DEFAULT.
                    database.execSQL("""INSERT INTO new_user(
                            |    user_id,
                            |    id,
                            |    firstName,
                            |    lastName,
                            |    email,
                            |    phoneNumber,
                            |    zipCode,
                            |    mediaMember,
                            |    country,
                            |    tmArchticsId,
                            |    tmEmailAddress,
                            |    tmLastSync,
                            |    accountNumber,
                            |    accountRepName,
                            |    accountRepPhone,
                            |    accountRepEmail,
                            |    carrier,
                            |    deviceModel,
                            |    ecid,
                            |    createTime,
                            |    updatedTime
                            |)
                            |SELECT
                            |    user_id,
                            |    id,
                            |    firstName,
                            |    lastName,
                            |    email,
                            |    phoneNumber,
                            |    zipCode,
                            |    mediaMember,
                            |    country,
                            |    tmArchticsId,
                            |    tmEmailAddress,
                            |    tmLastSync,
                            |    accountNumber,
                            |    accountRepName,
                            |    accountRepPhone,
                            |    accountRepEmail,
                            |    carrier,
                            |    deviceModel,
                            |    ecid,
                            |    createTime,
                            |    updatedTime
                            |FROM user""".trimMargin())

                    // Drops the 21-column table after the copy.
                    database.execSQL("DROP TABLE user")
                    // user now has tmTeamAccount filled with 'Not Available' for every copied row.
                    database.execSQL("ALTER TABLE new_user RENAME TO user")
                }
            }

        /**
         * Step from version 12 to 13, again on user only.
         */
        val migration12to13 : Migration = object : Migration(12, 13) {
                // Keeps the same create, copy, drop, rename order as every other step.
                override fun migrate(database: SupportSQLiteDatabase) {
                    // The user table grows to 23 columns. tmTeamAccount drops its DEFAULT because
                    // its values are copied below. melmeTixToken is the one new column and the
                    // only one needing a DEFAULT.
                    database.execSQL("""CREATE TABLE new_user(
                        |    user_id INTEGER PRIMARY KEY NOT NULL,
                        |    id TEXT NOT NULL,
                        |    firstName TEXT NOT NULL,
                        |    lastName TEXT NOT NULL,
                        |    email TEXT NOT NULL,
                        |    phoneNumber TEXT NOT NULL,
                        |    zipCode TEXT NOT NULL,
                        |    mediaMember TEXT NOT NULL,
                        |    country TEXT NOT NULL,
                        |    tmArchticsId TEXT NOT NULL,
                        |    tmEmailAddress TEXT NOT NULL,
                        |    tmTeamAccount TEXT NOT NULL,
                        |    tmLastSync TEXT NOT NULL,
                        |    accountNumber TEXT NOT NULL,
                        |    accountRepName TEXT NOT NULL,
                        |    accountRepPhone TEXT NOT NULL,
                        |    accountRepEmail TEXT NOT NULL,
                        |    carrier TEXT NOT NULL,
                        |    deviceModel TEXT NOT NULL,
                        |    ecid TEXT NOT NULL,
                        |    createTime TEXT NOT NULL,
                        |    updatedTime TEXT NOT NULL,
                        |    melmeTixToken TEXT DEFAULT 'Not Available' NOT NULL
                        |)""".trimMargin())

                    // Copies 22 columns, now including tmTeamAccount. Example: a file opened at
                    // version 11 passes 11 to 12 and this step in one upgrade. Each of its rows
                    // ends with 'Not Available' in both tmTeamAccount and melmeTixToken.
                    database.execSQL("""INSERT INTO new_user(
                            |    user_id,
                            |    id,
                            |    firstName,
                            |    lastName,
                            |    email,
                            |    phoneNumber,
                            |    zipCode,
                            |    mediaMember,
                            |    country,
                            |    tmArchticsId,
                            |    tmEmailAddress,
                            |    tmTeamAccount,
                            |    tmLastSync,
                            |    accountNumber,
                            |    accountRepName,
                            |    accountRepPhone,
                            |    accountRepEmail,
                            |    carrier,
                            |    deviceModel,
                            |    ecid,
                            |    createTime,
                            |    updatedTime
                            |)
                            |SELECT
                            |    user_id,
                            |    id,
                            |    firstName,
                            |    lastName,
                            |    email,
                            |    phoneNumber,
                            |    zipCode,
                            |    mediaMember,
                            |    country,
                            |    tmArchticsId,
                            |    tmEmailAddress,
                            |    tmTeamAccount,
                            |    tmLastSync,
                            |    accountNumber,
                            |    accountRepName,
                            |    accountRepPhone,
                            |    accountRepEmail,
                            |    carrier,
                            |    deviceModel,
                            |    ecid,
                            |    createTime,
                            |    updatedTime
                            |FROM user""".trimMargin())

                    // Drops the 22-column table after the copy.
                    database.execSQL("DROP TABLE user")
                    // user now has 23 columns.
                    database.execSQL("ALTER TABLE new_user RENAME TO user")
                }
            }

        /**
         * Step from version 13 to 14 on user, raising it from 23 to 25 columns.
         */
        val migration13to14 : Migration = object : Migration(13, 14) {
                // melmeTixToken, new in the previous step, is redeclared here without a DEFAULT,
                // since the copy brings its value.
                override fun migrate(database: SupportSQLiteDatabase) {
                    // Two NOT NULL columns are added at once, and both need a DEFAULT because the
                    // copy fills neither. Copied rows hold 'Not Available' in melmeTixProfileId
                    // and melmeTixNickname.
                    database.execSQL("""CREATE TABLE new_user(
                        |    user_id INTEGER PRIMARY KEY NOT NULL,
                        |    id TEXT NOT NULL,
                        |    firstName TEXT NOT NULL,
                        |    lastName TEXT NOT NULL,
                        |    email TEXT NOT NULL,
                        |    phoneNumber TEXT NOT NULL,
                        |    zipCode TEXT NOT NULL,
                        |    mediaMember TEXT NOT NULL,
                        |    country TEXT NOT NULL,
                        |    tmArchticsId TEXT NOT NULL,
                        |    tmEmailAddress TEXT NOT NULL,
                        |    tmTeamAccount TEXT NOT NULL,
                        |    tmLastSync TEXT NOT NULL,
                        |    accountNumber TEXT NOT NULL,
                        |    accountRepName TEXT NOT NULL,
                        |    accountRepPhone TEXT NOT NULL,
                        |    accountRepEmail TEXT NOT NULL,
                        |    carrier TEXT NOT NULL,
                        |    deviceModel TEXT NOT NULL,
                        |    ecid TEXT NOT NULL,
                        |    createTime TEXT NOT NULL,
                        |    updatedTime TEXT NOT NULL,
                        |    melmeTixToken TEXT NOT NULL,
                        |    melmeTixProfileId TEXT DEFAULT 'Not Available' NOT NULL,
                        |    melmeTixNickname TEXT DEFAULT 'Not Available' NOT NULL
                        |)""".trimMargin())

                    // The copy ends at melmeTixToken. The two columns added in this step come only
                    // from their DEFAULT.
                    database.execSQL("""INSERT INTO new_user(
                            |    user_id,
                            |    id,
                            |    firstName,
                            |    lastName,
                            |    email,
                            |    phoneNumber,
                            |    zipCode,
                            |    mediaMember,
                            |    country,
                            |    tmArchticsId,
                            |    tmEmailAddress,
                            |    tmTeamAccount,
                            |    tmLastSync,
                            |    accountNumber,
                            |    accountRepName,
                            |    accountRepPhone,
                            |    accountRepEmail,
                            |    carrier,
                            |    deviceModel,
                            |    ecid,
                            |    createTime,
                            |    updatedTime,
                            |    melmeTixToken
                            |)
                            |SELECT
                            |    user_id,
                            |    id,
                            |    firstName,
                            |    lastName,
                            |    email,
                            |    phoneNumber,
                            |    zipCode,
                            |    mediaMember,
                            |    country,
                            |    tmArchticsId,
                            |    tmEmailAddress,
                            |    tmTeamAccount,
                            |    tmLastSync,
                            |    accountNumber,
                            |    accountRepName,
                            |    accountRepPhone,
                            |    accountRepEmail,
                            |    carrier,
                            |    deviceModel,
                            |    ecid,
                            |    createTime,
                            |    updatedTime,
                            |    melmeTixToken
                            |FROM user""".trimMargin())

                    // Drops the 23-column table after the copy.
                    database.execSQL("DROP TABLE user")
                    // user now has 25 columns, all NOT NULL.
                    database.execSQL("ALTER TABLE new_user RENAME TO user")
                }
            }

        /**
         * Step from version 14 to 15 on user, giving 26 columns. melmeTixProfileId and
         * melmeTixNickname are redeclared without the DEFAULT they got in 13 to 14.
         */
        val migration14to15 : Migration = object : Migration(14, 15) {
                // Still only user; appconfig has kept its version 11 layout since 10 to 11.
                override fun migrate(database: SupportSQLiteDatabase) {
                    // melmeTixExistingUser is the first user column added without NOT NULL. Copied
                    // rows get 0 from the DEFAULT, but a later insert may still store NULL there.
                    database.execSQL("""CREATE TABLE new_user(
                        |    user_id INTEGER PRIMARY KEY NOT NULL,
                        |    id TEXT NOT NULL,
                        |    firstName TEXT NOT NULL,
                        |    lastName TEXT NOT NULL,
                        |    email TEXT NOT NULL,
                        |    phoneNumber TEXT NOT NULL,
                        |    zipCode TEXT NOT NULL,
                        |    mediaMember TEXT NOT NULL,
                        |    country TEXT NOT NULL,
                        |    tmArchticsId TEXT NOT NULL,
                        |    tmEmailAddress TEXT NOT NULL,
                        |    tmTeamAccount TEXT NOT NULL,
                        |    tmLastSync TEXT NOT NULL,
                        |    accountNumber TEXT NOT NULL,
                        |    accountRepName TEXT NOT NULL,
                        |    accountRepPhone TEXT NOT NULL,
                        |    accountRepEmail TEXT NOT NULL,
                        |    carrier TEXT NOT NULL,
                        |    deviceModel TEXT NOT NULL,
                        |    ecid TEXT NOT NULL,
                        |    createTime TEXT NOT NULL,
                        |    updatedTime TEXT NOT NULL,
                        |    melmeTixToken TEXT NOT NULL,
                        |    melmeTixProfileId TEXT NOT NULL,
                        |    melmeTixNickname TEXT NOT NULL,
                        |    melmeTixExistingUser INTEGER DEFAULT 0
                        |)""".trimMargin())

                    // All 25 columns of version 14 are copied. Only melmeTixExistingUser comes
                    // from its DEFAULT.
                    database.execSQL("""INSERT INTO new_user(
                            |    user_id,
                            |    id,
                            |    firstName,
                            |    lastName,
                            |    email,
                            |    phoneNumber,
                            |    zipCode,
                            |    mediaMember,
                            |    country,
                            |    tmArchticsId,
                            |    tmEmailAddress,
                            |    tmTeamAccount,
                            |    tmLastSync,
                            |    accountNumber,
                            |    accountRepName,
                            |    accountRepPhone,
                            |    accountRepEmail,
                            |    carrier,
                            |    deviceModel,
                            |    ecid,
                            |    createTime,
                            |    updatedTime,
                            |    melmeTixToken,
                            |    melmeTixProfileId,
                            |    melmeTixNickname
                            |)
                            |SELECT
                            |    user_id,
                            |    id,
                            |    firstName,
                            |    lastName,
                            |    email,
                            |    phoneNumber,
                            |    zipCode,
                            |    mediaMember,
                            |    country,
                            |    tmArchticsId,
                            |    tmEmailAddress,
                            |    tmTeamAccount,
                            |    tmLastSync,
                            |    accountNumber,
                            |    accountRepName,
                            |    accountRepPhone,
                            |    accountRepEmail,
                            |    carrier,
                            |    deviceModel,
                            |    ecid,
                            |    createTime,
                            |    updatedTime,
                            |    melmeTixToken,
                            |    melmeTixProfileId,
                            |    melmeTixNickname
                            |FROM user""".trimMargin())

                    // Drops the 25-column table after the copy.
                    database.execSQL("DROP TABLE user")
                    // After this rename melmeTixExistingUser carries DEFAULT 0, which the next
                    // step removes.
                    database.execSQL("ALTER TABLE new_user RENAME TO user")
                }
            }

        val migration15to16 : Migration = object : Migration(15, 16) {
                // Runs last in every upgrade that reaches 16, whatever version the file started
                // from.
                override fun migrate(database: SupportSQLiteDatabase) {
                    // The six added columns have neither NOT NULL nor a DEFAULT, so the copy
                    // leaves them NULL in every existing row. Example: a version 15 row with 0 in
                    // melmeTixExistingUser reaches version 16 with 0 there and NULL in all six new
                    // columns. Of the 32 columns, these seven are the only ones that allow NULL.
                    database.execSQL("""CREATE TABLE new_user(
                        |    user_id INTEGER PRIMARY KEY NOT NULL,
                        |    id TEXT NOT NULL,
                        |    firstName TEXT NOT NULL,
                        |    lastName TEXT NOT NULL,
                        |    email TEXT NOT NULL,
                        |    phoneNumber TEXT NOT NULL,
                        |    zipCode TEXT NOT NULL,
                        |    mediaMember TEXT NOT NULL,
                        |    country TEXT NOT NULL,
                        |    tmArchticsId TEXT NOT NULL,
                        |    tmEmailAddress TEXT NOT NULL,
                        |    tmTeamAccount TEXT NOT NULL,
                        |    tmLastSync TEXT NOT NULL,
                        |    accountNumber TEXT NOT NULL,
                        |    accountRepName TEXT NOT NULL,
                        |    accountRepPhone TEXT NOT NULL,
                        |    accountRepEmail TEXT NOT NULL,
                        |    carrier TEXT NOT NULL,
                        |    deviceModel TEXT NOT NULL,
                        |    ecid TEXT NOT NULL,
                        |    createTime TEXT NOT NULL,
                        |    updatedTime TEXT NOT NULL,
                        |    melmeTixToken TEXT NOT NULL,
                        |    melmeTixProfileId TEXT NOT NULL,
                        |    melmeTixNickname TEXT NOT NULL,
                        |    melmeTixExistingUser INTEGER,
                        |    accountManagerNumber TEXT,
                        |    accountManager TEXT,
                        |    accountEmail TEXT,
                        |    accountAudience TEXT,
                        |    accountManagerFirstName TEXT,
                        |    accountManagerLastName TEXT
                        |)""".trimMargin())

                    // melmeTixExistingUser is copied as it stands, including any NULLs. The new
                    // table does not declare it NOT NULL either, so those rows are accepted.
                    database.execSQL("""INSERT INTO new_user(
                            |    user_id,
                            |    id,
                            |    firstName,
                            |    lastName,
                            |    email,
                            |    phoneNumber,
                            |    zipCode,
                            |    mediaMember,
                            |    country,
                            |    tmArchticsId,
                            |    tmEmailAddress,
                            |    tmTeamAccount,
                            |    tmLastSync,
                            |    accountNumber,
                            |    accountRepName,
                            |    accountRepPhone,
                            |    accountRepEmail,
                            |    carrier,
                            |    deviceModel,
                            |    ecid,
                            |    createTime,
                            |    updatedTime,
                            |    melmeTixToken,
                            |    melmeTixProfileId,
                            |    melmeTixNickname,
                            |    melmeTixExistingUser
                            |)
                            |SELECT
                            |    user_id,
                            |    id,
                            |    firstName,
                            |    lastName,
                            |    email,
                            |    phoneNumber,
                            |    zipCode,
                            |    mediaMember,
                            |    country,
                            |    tmArchticsId,
                            |    tmEmailAddress,
                            |    tmTeamAccount,
                            |    tmLastSync,
                            |    accountNumber,
                            |    accountRepName,
                            |    accountRepPhone,
                            |    accountRepEmail,
                            |    carrier,
                            |    deviceModel,
                            |    ecid,
                            |    createTime,
                            |    updatedTime,
                            |    melmeTixToken,
                            |    melmeTixProfileId,
                            |    melmeTixNickname,
                            |    melmeTixExistingUser
                            |FROM user""".trimMargin())

                    // Drops the 26-column table after the copy.
                    database.execSQL("DROP TABLE user")
                    // After this rename user has its version 16 layout, which Room then validates
                    // against the entities before the upgrade completes.
                    database.execSQL("ALTER TABLE new_user RENAME TO user")
                }
            }

        /**
         * Builds the database object but does not open the file. Room opens it, and runs whichever
         * migrations apply, on first real access. A new install runs no migration: Room creates
         * the version 16 tables directly. The file name must stay the same across releases, since
         * a different name would start an empty database and leave the old file unused.
         */
        private fun buildDatabase(context : Context) : GSWDatabase {
            // Starting from applicationContext keeps the long-lived instance from holding a
            // shorter-lived context the caller passed. Room chains the registered steps by their
            // start and end versions. Example: a file at version 12 runs 12 to 13, 13 to 14, 14 to
            // 15 and 15 to 16, in that order. fallbackToDestructiveMigration applies only when no
            // chain exists, such as a stored version above 16, and then drops and recreates every
            // table empty. It does not catch a migration that throws.
            return Room
                .databaseBuilder(context.applicationContext,
                    GSWDatabase::class.java, "gswDatabase.db")
                .addMigrations(migration1to2)
                .addMigrations(migration2to3)
                .addMigrations(migration3to4)
                .addMigrations(migration4to5)
                .addMigrations(migration5to6)
                .addMigrations(migration6to7)
                .addMigrations(migration7to8)
                .addMigrations(migration8to9)
                .addMigrations(migration9to10)
                .addMigrations(migration10to11)
                .addMigrations(migration11to12)
                .addMigrations(migration12to13)
                .addMigrations(migration13to14)
                .addMigrations(migration14to15)
                .addMigrations(migration15to16)
                .fallbackToDestructiveMigration()
                .build()
        }

        /**
         * Returns the single instance and builds it on first use. Once INSTANCE is set, the
         * unlocked read returns at once; only callers that still see null take the lock. Any
         * Context can be passed, since buildDatabase keeps only its application context.
         */
        fun getDatabase(context: Context): GSWDatabase {
            // Reads the volatile field once into a local, so the null check and the return use the
            // same value.
            var db = INSTANCE
            if (db == null) {
                // Locks on the companion object. Two threads that both saw null queue here, and
                // only the first one builds.
                synchronized(this) {
                    // Second read under the lock. A thread that waited here finds the instance the
                    // first thread stored and skips building. Without it, each waiting thread
                    // would create its own database object.
                    db = INSTANCE
                    if (db == null) {
                        // buildDatabase does not open the file, so the lock is held only briefly.
                        // Opening and migrating happen later, on the first database access,
                        // outside this lock.
                        db = buildDatabase(context)
                        // Stored only after building returns, so an unlocked reader never sees a
                        // reference to an unfinished object.
                        INSTANCE = db
                    }
                }
            }
            // db is a local var assigned inside the synchronized lambda, so the compiler cannot
            // smart-cast it to non-null. At this point it holds either the instance read before
            // locking or the one read or built under the lock, so the !! does not throw.
            return db!!
        }
    }

}
