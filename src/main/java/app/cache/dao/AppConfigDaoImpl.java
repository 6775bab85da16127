/*
 * Caches one application-configuration record in a SQLite table through Room. Reads are returned
 * as an RxJava Single and inserts as a Completable, while counting and deleting run straight away
 * on the calling thread. The constructor builds two reusable statements on the shared database: an
 * insert-or-replace adapter that copies each entity getter into a numbered placeholder, and a
 * delete-everything statement. getConfig reads at most one row, looks its columns up by name and
 * passes them in order to the entity constructor; it fails with EmptyResultSetException when the
 * table is empty. The column order in the insert, the bind indices and the constructor arguments
 * in getConfig must stay aligned, or values will land in the wrong fields.
 */
package app.cache.dao;

import android.database.Cursor;

import androidx.room.EmptyResultSetException;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.cache.entity.AppConfigEntity;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Room-backed implementation of AppConfigDao. All state is final and set in the constructor, so
 * one instance can serve repeated calls on the same database.
 */
public final class AppConfigDaoImpl implements AppConfigDao {
    /**
     * Database that every query, statement and transaction in this class runs against. The
     * insertion adapter and the shared delete statement are both bound to this same instance.
     */
    private final RoomDatabase __db;

    /**
     * Insert helper holding the INSERT OR REPLACE text and a bind routine. insertConfig reuses it
     * for each write instead of building the SQL again.
     */
    private final EntityInsertionAdapter<AppConfigEntity> __insertionAdapterOfAppConfigEntity;

    /**
     * Shared statement for the unconditional delete. deleteAll acquires it and releases it on
     * every call, so it is not held between calls.
     */
    private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

    /**
     * Only stores the database and builds the two statement helpers. No SQL runs here; each helper
     * supplies its SQL through createQuery when a statement is needed.
     */
    public AppConfigDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfAppConfigEntity = new EntityInsertionAdapter<AppConfigEntity>(__db) {
            @Override
            public String createQuery() {
                // Lists 41 columns and 41 placeholders; placeholder n takes the nth listed column,
                // so placeholder 3 fills default_seat and placeholder 41 fills ticket_upgrade_url.
                // OR REPLACE makes SQLite delete any existing row that conflicts on a unique or
                // primary key and insert the new one, instead of failing. Writing again with the
                // same key overwrites the row. Writing with a different key adds a second row,
                // which getConfig's LIMIT 1 will not tell apart.
                return "INSERT OR REPLACE INTO `appconfig` (`appconfig_id`,`api_version`,`default_seat`,`discount_food`,`discount_parking`,`login_image_cc`,`login_image_gsw`,`hero_image`,`uber_partner_code`,`welcome_image_cc`,`welcome_image_gsw`,`chase_discount_legal`,`chase_offer_terms_discount`,`chase_to_of_wallet`,`sponsor_logo_image_team_standings`,`chase_pay_settings`,`open_source_libraries`,`sponsor_logo_image_arena_feedback`,`sponsor_logo_image_event_calendar`,`sponsor_logo_image_game_box_score`,`sponsor_logo_image_game_overview`,`sponsor_logo_image_game_play_by_play`,`sponsor_logo_image_my_events`,`sponsor_logo_image_player_biography`,`sponsor_logo_image_player_overview`,`sponsor_logo_image_spotlight_module`,`sponsor_logo_image_player_stats`,`sponsor_logo_image_player_stats_module`,`sponsor_logo_image_saved_events`,`sponsor_logo_image_standings_module`,`sponsor_logo_image_team_about`,`sponsor_logo_image_team_roster`,`sponsor_logo_image_team_schedule`,`sponsor_logo_image_team_stats`,`sponsor_logo_image_team_stats_module`,`sponsor_logo_image_ticket_support`,`sponsor_logo_image_welcome_screen`,`do_not_sell_my_pi_url`,`enable_stats_leaders_module`,`enable_standings_module`,`ticket_upgrade_url`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, AppConfigEntity value) {
                // The id getter's value is widened to long for bindLong. getConfig reads it back
                // with getInt, so it round-trips as long as it fits in an int.
                stmt.bindLong(1, value.getId());
                // A null string is written as SQL NULL instead of being passed to bindString.
                // getConfig keeps that NULL as a Java null on the way back, so an absent value
                // stays absent.
                if (value.getApiVersion() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getApiVersion());
                }
                // The default seat is bound with no null branch because its getter returns a
                // primitive int. Any int value, 0 included, is stored as is.
                stmt.bindLong(3, value.getDefaultSeatSection());
                if (value.getDiscountCopyFoodBev() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getDiscountCopyFoodBev());
                }
                if (value.getDiscountCopyParking() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getDiscountCopyParking());
                }
                if (value.getLoginScreenImageCC() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getLoginScreenImageCC());
                }
                if (value.getLoginScreenImageGSW() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getLoginScreenImageGSW());
                }
                // The getter name here differs from the column it feeds: placeholder 8 is
                // hero_image. What counts is the index, not the getter name.
                if (value.getShoppingHeroImage() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.getShoppingHeroImage());
                }
                if (value.getUberPartnerCode() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.getUberPartnerCode());
                }
                if (value.getWelcomeScreenImageCC() == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, value.getWelcomeScreenImageCC());
                }
                if (value.getWelcomeScreenImageGSW() == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindString(11, value.getWelcomeScreenImageGSW());
                }
                if (value.getChaseDiscountLegalDisclosure() == null) {
                    stmt.bindNull(12);
                } else {
                    stmt.bindString(12, value.getChaseDiscountLegalDisclosure());
                }
                if (value.getChaseOfferTermsDiscount() == null) {
                    stmt.bindNull(13);
                } else {
                    stmt.bindString(13, value.getChaseOfferTermsDiscount());
                }
                if (value.getChaseTopOfWalletCopy() == null) {
                    stmt.bindNull(14);
                } else {
                    stmt.bindString(14, value.getChaseTopOfWalletCopy());
                }
                // Placeholder 15 comes before the other sponsor logo columns to match the column
                // list, where sponsor_logo_image_team_standings sits between two other fields.
                // Keep this position if either list is reordered.
                if (value.getSponsorLogoImageTeamStandings() == null) {
                    stmt.bindNull(15);
                } else {
                    stmt.bindString(15, value.getSponsorLogoImageTeamStandings());
                }
                if (value.getChasePaySettingsUrl() == null) {
                    stmt.bindNull(16);
                } else {
                    stmt.bindString(16, value.getChasePaySettingsUrl());
                }
                if (value.getOpenSourceLibraries() == null) {
                    stmt.bindNull(17);
                } else {
                    stmt.bindString(17, value.getOpenSourceLibraries());
                }
                if (value.getSponsorLogoImageArenaFeedback() == null) {
                    stmt.bindNull(18);
                } else {
                    stmt.bindString(18, value.getSponsorLogoImageArenaFeedback());
                }
                if (value.getSponsorLogoImageEventCalendar() == null) {
                    stmt.bindNull(19);
                } else {
                    stmt.bindString(19, value.getSponsorLogoImageEventCalendar());
                }
                if (value.getSponsorLogoImageGameBoxScore() == null) {
                    stmt.bindNull(20);
                } else {
                    stmt.bindString(20, value.getSponsorLogoImageGameBoxScore());
                }
                if (value.getSponsorLogoImageGameOverview() == null) {
                    stmt.bindNull(21);
                } else {
                    stmt.bindString(21, value.getSponsorLogoImageGameOverview());
                }
                if (value.getSponsorLogoImageGamePlayByPlay() == null) {
                    stmt.bindNull(22);
                } else {
                    stmt.bindString(22, value.getSponsorLogoImageGamePlayByPlay());
                }
                if (value.getSponsorLogoImageMyEvents() == null) {
                    stmt.bindNull(23);
                } else {
                    stmt.bindString(23, value.getSponsorLogoImageMyEvents());
                }
                if (value.getSponsorLogoImagePlayerBiography() == null) {
                    stmt.bindNull(24);
                } else {
                    stmt.bindString(24, value.getSponsorLogoImagePlayerBiography());
                }
                if (value.getSponsorLogoImagePlayerOverview() == null) {
                    stmt.bindNull(25);
                } else {
                    stmt.bindString(25, value.getSponsorLogoImagePlayerOverview());
                }
                // This getter feeds placeholder 26, which the column list maps to
                // sponsor_logo_image_spotlight_module. getConfig reads it back under that same
                // column name.
                if (value.getSponsorLogoImagePlayerSpotlightModule() == null) {
                    stmt.bindNull(26);
                } else {
                    stmt.bindString(26, value.getSponsorLogoImagePlayerSpotlightModule());
                }
                if (value.getSponsorLogoImagePlayerStats() == null) {
                    stmt.bindNull(27);
                } else {
                    stmt.bindString(27, value.getSponsorLogoImagePlayerStats());
                }
                if (value.getSponsorLogoImagePlayerStatsModule() == null) {
                    stmt.bindNull(28);
                } else {
                    stmt.bindString(28, value.getSponsorLogoImagePlayerStatsModule());
                }
                if (value.getSponsorLogoImageSavedEvents() == null) {
                    stmt.bindNull(29);
                } else {
                    stmt.bindString(29, value.getSponsorLogoImageSavedEvents());
                }
                if (value.getSponsorLogoImageStandingsModule() == null) {
                    stmt.bindNull(30);
                } else {
                    stmt.bindString(30, value.getSponsorLogoImageStandingsModule());
                }
                if (value.getSponsorLogoImageTeamAbout() == null) {
                    stmt.bindNull(31);
                } else {
                    stmt.bindString(31, value.getSponsorLogoImageTeamAbout());
                }
                if (value.getSponsorLogoImageTeamRoster() == null) {
                    stmt.bindNull(32);
                } else {
                    stmt.bindString(32, value.getSponsorLogoImageTeamRoster());
                }
                if (value.getSponsorLogoImageTeamSchedule() == null) {
                    stmt.bindNull(33);
                } else {
                    stmt.bindString(33, value.getSponsorLogoImageTeamSchedule());
                }
                if (value.getSponsorLogoImageTeamStats() == null) {
                    stmt.bindNull(34);
                } else {
                    stmt.bindString(34, value.getSponsorLogoImageTeamStats());
                }
                if (value.getSponsorLogoImageTeamStatsModule() == null) {
                    stmt.bindNull(35);
                } else {
                    stmt.bindString(35, value.getSponsorLogoImageTeamStatsModule());
                }
                if (value.getSponsorLogoImageTicketSupport() == null) {
                    stmt.bindNull(36);
                } else {
                    stmt.bindString(36, value.getSponsorLogoImageTicketSupport());
                }
                if (value.getSponsorLogoImageWelcomeScreen() == null) {
                    stmt.bindNull(37);
                } else {
                    stmt.bindString(37, value.getSponsorLogoImageWelcomeScreen());
                }
                if (value.getDoNotSellMyPiURL() == null) {
                    stmt.bindNull(38);
                } else {
                    stmt.bindString(38, value.getDoNotSellMyPiURL());
                }
                // SQLite has no boolean storage class, so the flag is stored as an integer: true
                // becomes 1 and false becomes 0. getConfig turns it back with a non-zero test.
                final int _tmp;
                _tmp = value.getEnableStatLeaders() ? 1 : 0;
                stmt.bindLong(39, _tmp);
                // Same 1/0 encoding for the second flag, bound to placeholder 40, which is
                // enable_standings_module.
                final int _tmp_1;
                _tmp_1 = value.getEnableStandingsModules() ? 1 : 0;
                stmt.bindLong(40, _tmp_1);
                // Placeholder 41 is the last one, so the count of bound values equals the 41
                // listed columns. A new column needs a new placeholder, a new bind at index 42 and
                // a new constructor argument in getConfig.
                if (value.getTicketUpgradeUrl() == null) {
                    stmt.bindNull(41);
                } else {
                    stmt.bindString(41, value.getTicketUpgradeUrl());
                }
            }
        };
        // Statement with no parameters, so the same compiled instance can be reused across calls
        // without rebinding.
        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // There is no WHERE clause, so every row in appconfig is removed, however many
                // there are.
                final String _query = "DELETE FROM appconfig";
                return _query;
            }
        };
    }

    /**
     * Returns a Single that runs the query each time it is subscribed. It emits the first row as
     * an entity, or an EmptyResultSetException error when no row exists.
     */
    @Override
    public Single<AppConfigEntity> getConfig() {
        // LIMIT 1 caps the result at one row. Without ORDER BY, SQLite does not promise which row
        // comes back when several exist, so a single-row table is what makes the result
        // predictable.
        final String _sql = "SELECT * FROM appconfig LIMIT 1";
        // The query takes 0 bind arguments. This pooled query object is made once per returned
        // Single and is shared by all of its subscriptions. It goes back to the pool in finalize
        // below, not after each run.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // RxRoom.createSingle calls the callable when subscribed. Whatever the callable returns is
        // emitted, and whatever it throws, such as the empty-result exception, reaches the
        // subscriber as an error.
        return RxRoom.createSingle(new Callable<AppConfigEntity>() {
            @Override
            public AppConfigEntity call() throws Exception {
                // Opens a cursor over the query with no cancellation signal. The try below must
                // close it on every path.
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    // Column positions are looked up by name once, before any row is read. If a
                    // column the entity needs is missing from the table, getColumnIndexOrThrow
                    // throws here instead of returning bad data.
                    final int _cursorIndexOfAppconfigId = CursorUtil.getColumnIndexOrThrow(_cursor, "appconfig_id");
                    final int _cursorIndexOfApiVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "api_version");
                    final int _cursorIndexOfDefaultSeat = CursorUtil.getColumnIndexOrThrow(_cursor, "default_seat");
                    final int _cursorIndexOfDiscountFood = CursorUtil.getColumnIndexOrThrow(_cursor, "discount_food");
                    final int _cursorIndexOfDiscountParking = CursorUtil.getColumnIndexOrThrow(_cursor, "discount_parking");
                    // The local index names here and for the other image columns do not match the
                    // column strings. The lookup uses only the quoted column name, so the string
                    // is what must match the table.
                    final int _cursorIndexOfLoginImageArena = CursorUtil.getColumnIndexOrThrow(_cursor, "login_image_cc");
                    final int _cursorIndexOfLoginImageTeam = CursorUtil.getColumnIndexOrThrow(_cursor, "login_image_gsw");
                    final int _cursorIndexOfHeroImage = CursorUtil.getColumnIndexOrThrow(_cursor, "hero_image");
                    final int _cursorIndexOfUberPartnerCode = CursorUtil.getColumnIndexOrThrow(_cursor, "uber_partner_code");
                    final int _cursorIndexOfWelcomeImageArena = CursorUtil.getColumnIndexOrThrow(_cursor, "welcome_image_cc");
                    final int _cursorIndexOfWelcomeImageTeam = CursorUtil.getColumnIndexOrThrow(_cursor, "welcome_image_gsw");
                    final int _cursorIndexOfChaseDiscountLegal = CursorUtil.getColumnIndexOrThrow(_cursor, "chase_discount_legal");
                    final int _cursorIndexOfChaseOfferTermsDiscount = CursorUtil.getColumnIndexOrThrow(_cursor, "chase_offer_terms_discount");
                    final int _cursorIndexOfChaseToOfWallet = CursorUtil.getColumnIndexOrThrow(_cursor, "chase_to_of_wallet");
                    final int _cursorIndexOfSponsorLogoImageTeamStandings = CursorUtil.getColumnIndexOrThrow(_cursor, "sponsor_logo_image_team_standings");
                    final int _cursorIndexOfChasePaySettings = CursorUtil.getColumnIndexOrThrow(_cursor, "chase_pay_settings");
                    final int _cursorIndexOfOpenSourceLibraries = CursorUtil.getColumnIndexOrThrow(_cursor, "open_source_libraries");
                    final int _cursorIndexOfSponsorLogoImageArenaFeedback = CursorUtil.getColumnIndexOrThrow(_cursor, "sponsor_logo_image_arena_feedback");
                    final int _cursorIndexOfSponsorLogoImageEventCalendar = CursorUtil.getColumnIndexOrThrow(_cursor, "sponsor_logo_image_event_calendar");
                    final int _cursorIndexOfSponsorLogoImageGameBoxScore = CursorUtil.getColumnIndexOrThrow(_cursor, "sponsor_logo_image_game_box_score");
                    final int _cursorIndexOfSponsorLogoImageGameOverview = CursorUtil.getColumnIndexOrThrow(_cursor, "sponsor_logo_image_game_overview");
                    final int _cursorIndexOfSponsorLogoImageGamePlayByPlay = CursorUtil.getColumnIndexOrThrow(_cursor, "sponsor_logo_image_game_play_by_play");
                    final int _cursorIndexOfSponsorLogoImageMyEvents = CursorUtil.getColumnIndexOrThrow(_cursor, "sponsor_logo_image_my_events");
                    final int _cursorIndexOfSponsorLogoImagePlayerBiography = CursorUtil.getColumnIndexOrThrow(_cursor, "sponsor_logo_image_player_biography");
                    final int _cursorIndexOfSponsorLogoImagePlayerOverview = CursorUtil.getColumnIndexOrThrow(_cursor, "sponsor_logo_image_player_overview");
                    final int _cursorIndexOfSponsorLogoImageSpotlightModule = CursorUtil.getColumnIndexOrThrow(_cursor, "sponsor_logo_image_spotlight_module");
                    final int _cursorIndexOfSponsorLogoImagePlayerStats = CursorUtil.getColumnIndexOrThrow(_cursor, "sponsor_logo_image_player_stats");
                    final int _cursorIndexOfSponsorLogoImagePlayerStatsModule = CursorUtil.getColumnIndexOrThrow(_cursor, "sponsor_logo_image_player_stats_module");
                    final int _cursorIndexOfSponsorLogoImageSavedEvents = CursorUtil.getColumnIndexOrThrow(_cursor, "sponsor_logo_image_saved_events");
                    final int _cursorIndexOfSponsorLogoImageStandingsModule = CursorUtil.getColumnIndexOrThrow(_cursor, "sponsor_logo_image_standings_module");
                    final int _cursorIndexOfSponsorLogoImageTeamAbout = CursorUtil.getColumnIndexOrThrow(_cursor, "sponsor_logo_image_team_about");
                    final int _cursorIndexOfSponsorLogoImageTeamRoster = CursorUtil.getColumnIndexOrThrow(_cursor, "sponsor_logo_image_team_roster");
                    final int _cursorIndexOfSponsorLogoImageTeamSchedule = CursorUtil.getColumnIndexOrThrow(_cursor, "sponsor_logo_image_team_schedule");
                    final int _cursorIndexOfSponsorLogoImageTeamStats = CursorUtil.getColumnIndexOrThrow(_cursor, "sponsor_logo_image_team_stats");
                    final int _cursorIndexOfSponsorLogoImageTeamStatsModule = CursorUtil.getColumnIndexOrThrow(_cursor, "sponsor_logo_image_team_stats_module");
                    final int _cursorIndexOfSponsorLogoImageTicketSupport = CursorUtil.getColumnIndexOrThrow(_cursor, "sponsor_logo_image_ticket_support");
                    final int _cursorIndexOfSponsorLogoImageWelcomeScreen = CursorUtil.getColumnIndexOrThrow(_cursor, "sponsor_logo_image_welcome_screen");
                    final int _cursorIndexOfDoNotSellMyPiUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "do_not_sell_my_pi_url");
                    final int _cursorIndexOfEnableStatsLeadersModule = CursorUtil.getColumnIndexOrThrow(_cursor, "enable_stats_leaders_module");
                    final int _cursorIndexOfEnableStandingsModule = CursorUtil.getColumnIndexOrThrow(_cursor, "enable_standings_module");
                    final int _cursorIndexOfTicketUpgradeUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "ticket_upgrade_url");
                    final AppConfigEntity _result;
                    // moveToFirst returns false on an empty table. That leaves _result null, which
                    // the check below turns into an error; when it returns true, only that first
                    // row is read.
                    if(_cursor.moveToFirst()) {
                        final int _tmpAppconfigId;
                        // Read with getInt without a null check because the entity takes a
                        // primitive int id, the same as the write path's bindLong.
                        _tmpAppconfigId = _cursor.getInt(_cursorIndexOfAppconfigId);
                        final String _tmpApiVersion;
                        // The isNull test maps SQL NULL back to a Java null. Every string column
                        // below follows the same pattern, mirroring the bindNull branches on the
                        // write side.
                        if (_cursor.isNull(_cursorIndexOfApiVersion)) {
                            _tmpApiVersion = null;
                        } else {
                            _tmpApiVersion = _cursor.getString(_cursorIndexOfApiVersion);
                        }
                        final int _tmpDefaultSeat;
                        // Primitive int read with no null branch, matching the bindLong write of
                        // the default seat.
                        _tmpDefaultSeat = _cursor.getInt(_cursorIndexOfDefaultSeat);
                        final String _tmpDiscountFood;
                        if (_cursor.isNull(_cursorIndexOfDiscountFood)) {
                            _tmpDiscountFood = null;
                        } else {
                            _tmpDiscountFood = _cursor.getString(_cursorIndexOfDiscountFood);
                        }
                        final String _tmpDiscountParking;
                        if (_cursor.isNull(_cursorIndexOfDiscountParking)) {
                            _tmpDiscountParking = null;
                        } else {
                            _tmpDiscountParking = _cursor.getString(_cursorIndexOfDiscountParking);
                        }
                        final String _tmpLoginImageArena;
                        // Column login_image_cc is read into a variable named for an arena. As
                        // with the binds, only the column string decides which stored value is
                        // fetched.
                        if (_cursor.isNull(_cursorIndexOfLoginImageArena)) {
                            _tmpLoginImageArena = null;
                        } else {
                            _tmpLoginImageArena = _cursor.getString(_cursorIndexOfLoginImageArena);
                        }
                        final String _tmpLoginImageTeam;
                        if (_cursor.isNull(_cursorIndexOfLoginImageTeam)) {
                            _tmpLoginImageTeam = null;
                        } else {
                            _tmpLoginImageTeam = _cursor.getString(_cursorIndexOfLoginImageTeam);
                        }
                        final String _tmpHeroImage;
                        if (_cursor.isNull(_cursorIndexOfHeroImage)) {
                            _tmpHeroImage = null;
                        } else {
                            _tmpHeroImage = _cursor.getString(_cursorIndexOfHeroImage);
                        }
                        final String _tmpUberPartnerCode;
                        if (_cursor.isNull(_cursorIndexOfUberPartnerCode)) {
                            _tmpUberPartnerCode = null;
                        } else {
                            _tmpUberPartnerCode = _cursor.getString(_cursorIndexOfUberPartnerCode);
                        }
                        final String _tmpWelcomeImageArena;
                        if (_cursor.isNull(_cursorIndexOfWelcomeImageArena)) {
                            _tmpWelcomeImageArena = null;
                        } else {
                            _tmpWelcomeImageArena = _cursor.getString(_cursorIndexOfWelcomeImageArena);
                        }
                        final String _tmpWelcomeImageTeam;
                        if (_cursor.isNull(_cursorIndexOfWelcomeImageTeam)) {
                            _tmpWelcomeImageTeam = null;
                        } else {
                            _tmpWelcomeImageTeam = _cursor.getString(_cursorIndexOfWelcomeImageTeam);
                        }
                        final String _tmpChaseDiscountLegal;
                        if (_cursor.isNull(_cursorIndexOfChaseDiscountLegal)) {
                            _tmpChaseDiscountLegal = null;
                        } else {
                            _tmpChaseDiscountLegal = _cursor.getString(_cursorIndexOfChaseDiscountLegal);
                        }
                        final String _tmpChaseOfferTermsDiscount;
                        if (_cursor.isNull(_cursorIndexOfChaseOfferTermsDiscount)) {
                            _tmpChaseOfferTermsDiscount = null;
                        } else {
                            _tmpChaseOfferTermsDiscount = _cursor.getString(_cursorIndexOfChaseOfferTermsDiscount);
                        }
                        final String _tmpChaseToOfWallet;
                        if (_cursor.isNull(_cursorIndexOfChaseToOfWallet)) {
                            _tmpChaseToOfWallet = null;
                        } else {
                            _tmpChaseToOfWallet = _cursor.getString(_cursorIndexOfChaseToOfWallet);
                        }
                        final String _tmpSponsorLogoImageTeamStandings;
                        if (_cursor.isNull(_cursorIndexOfSponsorLogoImageTeamStandings)) {
                            _tmpSponsorLogoImageTeamStandings = null;
                        } else {
                            _tmpSponsorLogoImageTeamStandings = _cursor.getString(_cursorIndexOfSponsorLogoImageTeamStandings);
                        }
                        final String _tmpChasePaySettings;
                        if (_cursor.isNull(_cursorIndexOfChasePaySettings)) {
                            _tmpChasePaySettings = null;
                        } else {
                            _tmpChasePaySettings = _cursor.getString(_cursorIndexOfChasePaySettings);
                        }
                        final String _tmpOpenSourceLibraries;
                        if (_cursor.isNull(_cursorIndexOfOpenSourceLibraries)) {
                            _tmpOpenSourceLibraries = null;
                        } else {
                            _tmpOpenSourceLibraries = _cursor.getString(_cursorIndexOfOpenSourceLibraries);
                        }
                        final String _tmpSponsorLogoImageArenaFeedback;
                        if (_cursor.isNull(_cursorIndexOfSponsorLogoImageArenaFeedback)) {
                            _tmpSponsorLogoImageArenaFeedback = null;
                        } else {
                            _tmpSponsorLogoImageArenaFeedback = _cursor.getString(_cursorIndexOfSponsorLogoImageArenaFeedback);
                        }
                        final String _tmpSponsorLogoImageEventCalendar;
                        if (_cursor.isNull(_cursorIndexOfSponsorLogoImageEventCalendar)) {
                            _tmpSponsorLogoImageEventCalendar = null;
                        } else {
                            _tmpSponsorLogoImageEventCalendar = _cursor.getString(_cursorIndexOfSponsorLogoImageEventCalendar);
                        }
                        final String _tmpSponsorLogoImageGameBoxScore;
                        if (_cursor.isNull(_cursorIndexOfSponsorLogoImageGameBoxScore)) {
                            _tmpSponsorLogoImageGameBoxScore = null;
                        } else {
                            _tmpSponsorLogoImageGameBoxScore = _cursor.getString(_cursorIndexOfSponsorLogoImageGameBoxScore);
                        }
                        final String _tmpSponsorLogoImageGameOverview;
                        if (_cursor.isNull(_cursorIndexOfSponsorLogoImageGameOverview)) {
                            _tmpSponsorLogoImageGameOverview = null;
                        } else {
                            _tmpSponsorLogoImageGameOverview = _cursor.getString(_cursorIndexOfSponsorLogoImageGameOverview);
                        }
                        final String _tmpSponsorLogoImageGamePlayByPlay;
                        if (_cursor.isNull(_cursorIndexOfSponsorLogoImageGamePlayByPlay)) {
                            _tmpSponsorLogoImageGamePlayByPlay = null;
                        } else {
                            _tmpSponsorLogoImageGamePlayByPlay = _cursor.getString(_cursorIndexOfSponsorLogoImageGamePlayByPlay);
                        }
                        final String _tmpSponsorLogoImageMyEvents;
                        if (_cursor.isNull(_cursorIndexOfSponsorLogoImageMyEvents)) {
                            _tmpSponsorLogoImageMyEvents = null;
                        } else {
                            _tmpSponsorLogoImageMyEvents = _cursor.getString(_cursorIndexOfSponsorLogoImageMyEvents);
                        }
                        final String _tmpSponsorLogoImagePlayerBiography;
                        if (_cursor.isNull(_cursorIndexOfSponsorLogoImagePlayerBiography)) {
                            _tmpSponsorLogoImagePlayerBiography = null;
                        } else {
                            _tmpSponsorLogoImagePlayerBiography = _cursor.getString(_cursorIndexOfSponsorLogoImagePlayerBiography);
                        }
                        final String _tmpSponsorLogoImagePlayerOverview;
                        if (_cursor.isNull(_cursorIndexOfSponsorLogoImagePlayerOverview)) {
                            _tmpSponsorLogoImagePlayerOverview = null;
                        } else {
                            _tmpSponsorLogoImagePlayerOverview = _cursor.getString(_cursorIndexOfSponsorLogoImagePlayerOverview);
                        }
                        final String _tmpSponsorLogoImageSpotlightModule;
                        if (_cursor.isNull(_cursorIndexOfSponsorLogoImageSpotlightModule)) {
                            _tmpSponsorLogoImageSpotlightModule = null;
                        } else {
                            _tmpSponsorLogoImageSpotlightModule = _cursor.getString(_cursorIndexOfSponsorLogoImageSpotlightModule);
                        }
                        final String _tmpSponsorLogoImagePlayerStats;
                        if (_cursor.isNull(_cursorIndexOfSponsorLogoImagePlayerStats)) {
                            _tmpSponsorLogoImagePlayerStats = null;
                        } else {
                            _tmpSponsorLogoImagePlayerStats = _cursor.getString(_cursorIndexOfSponsorLogoImagePlayerStats);
                        }
                        final String _tmpSponsorLogoImagePlayerStatsModule;
                        if (_cursor.isNull(_cursorIndexOfSponsorLogoImagePlayerStatsModule)) {
                            _tmpSponsorLogoImagePlayerStatsModule = null;
                        } else {
                            _tmpSponsorLogoImagePlayerStatsModule = _cursor.getString(_cursorIndexOfSponsorLogoImagePlayerStatsModule);
                        }
                        final String _tmpSponsorLogoImageSavedEvents;
                        if (_cursor.isNull(_cursorIndexOfSponsorLogoImageSavedEvents)) {
                            _tmpSponsorLogoImageSavedEvents = null;
                        } else {
                            _tmpSponsorLogoImageSavedEvents = _cursor.getString(_cursorIndexOfSponsorLogoImageSavedEvents);
                        }
                        final String _tmpSponsorLogoImageStandingsModule;
                        if (_cursor.isNull(_cursorIndexOfSponsorLogoImageStandingsModule)) {
                            _tmpSponsorLogoImageStandingsModule = null;
                        } else {
                            _tmpSponsorLogoImageStandingsModule = _cursor.getString(_cursorIndexOfSponsorLogoImageStandingsModule);
                        }
                        final String _tmpSponsorLogoImageTeamAbout;
                        if (_cursor.isNull(_cursorIndexOfSponsorLogoImageTeamAbout)) {
                            _tmpSponsorLogoImageTeamAbout = null;
                        } else {
                            _tmpSponsorLogoImageTeamAbout = _cursor.getString(_cursorIndexOfSponsorLogoImageTeamAbout);
                        }
                        final String _tmpSponsorLogoImageTeamRoster;
                        if (_cursor.isNull(_cursorIndexOfSponsorLogoImageTeamRoster)) {
                            _tmpSponsorLogoImageTeamRoster = null;
                        } else {
                            _tmpSponsorLogoImageTeamRoster = _cursor.getString(_cursorIndexOfSponsorLogoImageTeamRoster);
                        }
                        final String _tmpSponsorLogoImageTeamSchedule;
                        if (_cursor.isNull(_cursorIndexOfSponsorLogoImageTeamSchedule)) {
                            _tmpSponsorLogoImageTeamSchedule = null;
                        } else {
                            _tmpSponsorLogoImageTeamSchedule = _cursor.getString(_cursorIndexOfSponsorLogoImageTeamSchedule);
                        }
                        final String _tmpSponsorLogoImageTeamStats;
                        if (_cursor.isNull(_cursorIndexOfSponsorLogoImageTeamStats)) {
                            _tmpSponsorLogoImageTeamStats = null;
                        } else {
                            _tmpSponsorLogoImageTeamStats = _cursor.getString(_cursorIndexOfSponsorLogoImageTeamStats);
                        }
                        final String _tmpSponsorLogoImageTeamStatsModule;
                        if (_cursor.isNull(_cursorIndexOfSponsorLogoImageTeamStatsModule)) {
                            _tmpSponsorLogoImageTeamStatsModule = null;
                        } else {
                            _tmpSponsorLogoImageTeamStatsModule = _cursor.getString(_cursorIndexOfSponsorLogoImageTeamStatsModule);
                        }
                        final String _tmpSponsorLogoImageTicketSupport;
                        if (_cursor.isNull(_cursorIndexOfSponsorLogoImageTicketSupport)) {
                            _tmpSponsorLogoImageTicketSupport = null;
                        } else {
                            _tmpSponsorLogoImageTicketSupport = _cursor.getString(_cursorIndexOfSponsorLogoImageTicketSupport);
                        }
                        final String _tmpSponsorLogoImageWelcomeScreen;
                        if (_cursor.isNull(_cursorIndexOfSponsorLogoImageWelcomeScreen)) {
                            _tmpSponsorLogoImageWelcomeScreen = null;
                        } else {
                            _tmpSponsorLogoImageWelcomeScreen = _cursor.getString(_cursorIndexOfSponsorLogoImageWelcomeScreen);
                        }
                        final String _tmpDoNotSellMyPiUrl;
                        if (_cursor.isNull(_cursorIndexOfDoNotSellMyPiUrl)) {
                            _tmpDoNotSellMyPiUrl = null;
                        } else {
                            _tmpDoNotSellMyPiUrl = _cursor.getString(_cursorIndexOfDoNotSellMyPiUrl);
                        }
                        // Turns the stored integer back into a boolean with a non-zero test. 1
                        // gives true and 0 gives false, and any other non-zero value such as 2
                        // also gives true.
                        final boolean _tmpEnableStatsLeadersModule;
                        final int _tmp;
                        _tmp = _cursor.getInt(_cursorIndexOfEnableStatsLeadersModule);
                        _tmpEnableStatsLeadersModule = _tmp != 0;
                        final boolean _tmpEnableStandingsModule;
                        // Same decoding for enable_standings_module: getInt, then a non-zero test.
                        final int _tmp_1;
                        _tmp_1 = _cursor.getInt(_cursorIndexOfEnableStandingsModule);
                        _tmpEnableStandingsModule = _tmp_1 != 0;
                        final String _tmpTicketUpgradeUrl;
                        if (_cursor.isNull(_cursorIndexOfTicketUpgradeUrl)) {
                            _tmpTicketUpgradeUrl = null;
                        } else {
                            _tmpTicketUpgradeUrl = _cursor.getString(_cursorIndexOfTicketUpgradeUrl);
                        }
                        // The arguments are positional and must match the AppConfigEntity
                        // constructor's parameter order. Most of them are Strings, so swapping two
                        // still compiles but silently puts each value into the wrong field.
                        _result = new AppConfigEntity(_tmpAppconfigId,_tmpApiVersion,_tmpDefaultSeat,_tmpDiscountFood,_tmpDiscountParking,_tmpLoginImageArena,_tmpLoginImageTeam,_tmpHeroImage,_tmpUberPartnerCode,_tmpWelcomeImageArena,_tmpWelcomeImageTeam,_tmpChaseDiscountLegal,_tmpChaseOfferTermsDiscount,_tmpChaseToOfWallet,_tmpSponsorLogoImageTeamStandings,_tmpChasePaySettings,_tmpOpenSourceLibraries,_tmpSponsorLogoImageArenaFeedback,_tmpSponsorLogoImageEventCalendar,_tmpSponsorLogoImageGameBoxScore,_tmpSponsorLogoImageGameOverview,_tmpSponsorLogoImageGamePlayByPlay,_tmpSponsorLogoImageMyEvents,_tmpSponsorLogoImagePlayerBiography,_tmpSponsorLogoImagePlayerOverview,_tmpSponsorLogoImageSpotlightModule,_tmpSponsorLogoImagePlayerStats,_tmpSponsorLogoImagePlayerStatsModule,_tmpSponsorLogoImageSavedEvents,_tmpSponsorLogoImageStandingsModule,_tmpSponsorLogoImageTeamAbout,_tmpSponsorLogoImageTeamRoster,_tmpSponsorLogoImageTeamSchedule,_tmpSponsorLogoImageTeamStats,_tmpSponsorLogoImageTeamStatsModule,_tmpSponsorLogoImageTicketSupport,_tmpSponsorLogoImageWelcomeScreen,_tmpDoNotSellMyPiUrl,_tmpEnableStatsLeadersModule,_tmpEnableStandingsModule,_tmpTicketUpgradeUrl);
                    } else {
                        _result = null;
                    }
                    // An empty table makes the Single fail instead of emitting null, which RxJava
                    // does not allow as a value. The message includes the SQL text from the pooled
                    // statement.
                    if (_result == null) {
                        throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
                    }
                    return _result;
                } finally {
                    // Runs after a normal return and after a thrown exception alike, so a failed
                    // mapping never leaves the cursor open.
                    _cursor.close();
                }
            }

            // Returns the pooled query when the callable is garbage-collected. Until then the same
            // statement serves every subscription to this Single.
            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    /**
     * Blocking count that runs on the caller's thread and returns straight away, with no Rx
     * wrapper.
     */
    @Override
    public int countConfigs() {
        // COUNT over appconfig_id counts rows whose id is not NULL. Because the id column is bound
        // from a primitive int, this counts every row written through insertConfig.
        final String _sql = "SELECT COUNT(appconfig_id) FROM appconfig";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // Room check that fails if the call is made inside a suspending transaction, where a
        // blocking query like this one is not allowed.
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _result;
            // An aggregate COUNT always yields one row, so the else branch returning 0 is only a
            // guard. An empty table gives a row whose value is 0.
            if(_cursor.moveToFirst()) {
                _result = _cursor.getInt(0);
            } else {
                _result = 0;
            }
            return _result;
        } finally {
            // The cursor is closed before the statement is released, and both run even if reading
            // the count throws.
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Deferred write: nothing is inserted until the Completable is subscribed, and each new
     * subscription inserts the entity again. The config reference is captured now, so changes made
     * to that object before subscribing are what get written.
     */
    @Override
    public Completable insertConfig(AppConfigEntity config) {
        return Completable.fromCallable(new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                // Wraps the single insert in a transaction. If insert throws,
                // setTransactionSuccessful is skipped, endTransaction rolls back, and the
                // exception reaches the subscriber as an error.
                __db.beginTransaction();
                try {
                    __insertionAdapterOfAppConfigEntity.insert(config);
                    // Must run after the insert and before endTransaction. Without it,
                    // endTransaction would roll back even a successful insert.
                    __db.setTransactionSuccessful();
                } finally {
                    __db.endTransaction();
                }
                // Callable<Void> has to return something, and null is the only Void value;
                // Completable ignores it and just signals completion.
                return null;
            }
        });
    }

    /**
     * Blocking delete of every row, run on the caller's thread inside its own transaction.
     */
    @Override
    public void deleteAll() {
        // Same suspending-transaction guard as countConfigs. It comes before acquiring the
        // statement, so a failed check leaves nothing acquired.
        __db.assertNotSuspendingTransaction();
        // Borrows the shared delete statement. It is handed back in the finally block so the next
        // deleteAll can reuse it.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        __db.beginTransaction();
        try {
            // Returns the number of rows deleted, which is ignored here. Deleting from an already
            // empty table succeeds and affects 0 rows.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            // Commits if setTransactionSuccessful ran, otherwise rolls back so no partial delete
            // is kept.
            __db.endTransaction();
            // Released after the transaction ends, on both success and failure, so an exception
            // inside the delete does not leave the shared statement checked out.
            __preparedStmtOfDeleteAll.release(_stmt);
        }
    }

    /**
     * Returns Collections.emptyList(), an immutable empty list. Callers cannot add to it; add
     * throws UnsupportedOperationException.
     */
    public static List<Class<?>> emptyClassList() {
        return Collections.emptyList();
    }
}
