/*
 * Shows an injury report for one id, either as a scrolling ListView or as row views added into a
 * LinearLayout. The loader made in initLoaders fetches the data, and loadWithNode parses it into
 * mInjuryData. populate then flattens it into a home-then-away row list ending with an updated
 * row, which the shared InjuryAdapter renders. Tapping a player row opens PlayerActivity.
 * sortTable re-sorts one team's rows by a column, flipping that column's direction flag on each
 * call, and rebuilds the display.
 */
package com.belravel.nba.mobile.injury;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.belravel.common.android.fragment.DataSupportLoader;
import com.belravel.common.android.fragment.LoadingSupportFragment;
import com.belravel.common.android.xml.Node;
import com.belravel.nba.mobile.statistics.player.PlayerActivity;
import com.belravel.nba.warriors.R;

import java.util.ArrayList;
import java.util.Collections;

/**
 * Also serves as the ListView's item click listener, which is registered only in scrollable mode.
 */
public class InjuryFragment extends LoadingSupportFragment implements AdapterView.OnItemClickListener {
    static final public String TAG = "InjuryFragment";
    /**
     * Keys for the arguments bundle that createFragment writes and onCreate reads back.
     */
    public static final String ARG_ID = "ARG_ID";
    public static final String ARG_SCROLLABLE = "ARG_CARD_VIEW";
    public static final String ARG_REPORT_TYPE = "ARG_REPORT_TYPE";

    /**
     * Loader type given to the DataSupportLoader and matched in loadWithNode; loadWithNode ignores
     * any other type.
     */
    private static final int TYPE_INJURY_DATA = 1;
    /**
     * Set from ARG_REPORT_TYPE in onCreate. getLoadingPath selects LOADING_PATH_INJURY only when
     * this is 2; every other value, including the default 1, selects the team injury path.
     */
    @InjuryReportType
    protected int mReportType = 1;

    /**
     * Set in onCreateView and cleared in onDestroyView; populate reads null as "no bound views"
     * and does nothing.
     */
    protected Unbinder mUnbinder;

    /**
     * Used both as the loading id sent by the loader and as the analytics minor string.
     */
    protected String mId;
    /**
     * Replaced on every delivered load. populate and sortTable both read it, so they depend on a
     * load having finished.
     */
    protected InjuryData mInjuryData;
    /**
     * Chooses the display mode in onCreateView, populate and sortTable.
     */
    private boolean mScrollable;
    protected DataSupportLoader mInjuryLoader;

    /**
     * Visible only in scrollable mode, where it receives the adapter and the click listener.
     */
    @Nullable
    @BindView(R.id.list)
    ListView list;

    /**
     * Visible only when not scrollable; populate and sortTable fill it with one freshly built view
     * per row.
     */
    @Nullable
    @BindView(R.id.layout)
    LinearLayout layout;


    /**
     * Creates a new Fragment with all necessary arguments
     *
     * @param scrollable If true, uses a list view.  If false, adds children to parent view
     * @return InjuryFragment
     */
    public static InjuryFragment createFragment(@InjuryReportType int reportType, String id, boolean scrollable) {
        // The values go into the fragment's arguments bundle, so they survive recreation of the
        // fragment and are read again in onCreate.
        Bundle args = new Bundle();
        args.putString(ARG_ID, id);
        args.putInt(ARG_REPORT_TYPE, reportType);
        args.putBoolean(ARG_SCROLLABLE, scrollable);

        InjuryFragment fragment = new InjuryFragment();
        fragment.setArguments(args);

        return fragment;
    }

    /**
     * Each delivery of TYPE_INJURY_DATA builds a new InjuryData from the node and drops the
     * previous one.
     */
    @Override
    protected void loadWithNode(int type, Node node) {
        switch (type) {
            case TYPE_INJURY_DATA:
                mInjuryData = new InjuryData(node);
                break;
        }
    }

    @Override
    protected void initLoaders() {
        super.initLoaders();

        // The anonymous loader reads mReportType and mId through its overrides when asked, rather
        // than copying them here, so it sees their current values.
        mInjuryLoader = new DataSupportLoader(TYPE_INJURY_DATA, this) {
            @Override
            protected int getLoadingPath() {
                int path;
                // Example: report type 1 returns R.string.LOADING_PATH_TEAM_INJURY, and report
                // type 2 returns R.string.LOADING_PATH_INJURY. The result is a string resource id,
                // not the path text.
                if (mReportType != 2) {
                    path = R.string.LOADING_PATH_TEAM_INJURY;
                } else {
                    path = R.string.LOADING_PATH_INJURY;
                }
                return path;
            }

            @Override
            protected String getLoadingId() {
                return mId;
            }

            @Override
            protected boolean cannedEnabled() {
                return false;
            }

            @Override
            protected boolean loadRequired() {
                return true;
            }
        };
    }

    /**
     * The fragment has a single loader, so the refresh flag is passed straight to it.
     */
    @Override
    protected void dispatchLoadersRefresh(boolean isRefresh) {
        mInjuryLoader.dispatchLoad(isRefresh);
    }

    /**
     * Loading state comes only from mInjuryLoader.
     */
    @Override
    public boolean isLoading() {
        return mInjuryLoader.isLoading();
    }

    @Override
    public String getAnalyticsMinorString() {
        return mId;
    }

    @Override
    public int getAnalyticsMajorResource() {
        return R.string.analytics_res_major_injury;
    }

    @Override
    protected boolean shouldRefreshOnResume() {
        return true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Depends on the bundle set by createFragment; a fragment built without arguments has
        // nothing to read here.
        Bundle args = getArguments();
        mId = args.getString(ARG_ID);
        mScrollable = args.getBoolean(ARG_SCROLLABLE);
        // A missing key reads as 0 through Bundle.getInt, and getLoadingPath treats 0 like any
        // value other than 2.
        mReportType = args.getInt(ARG_REPORT_TYPE);
    }

    /**
     * Replaced in every onCreateView. populate, onItemClick and sortTable all use it to hold and
     * render the current rows.
     */
    private InjuryAdapter listAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.injury_fragment, container, false);

        // Binds list and layout to the new view. The returned unbinder is also how populate knows
        // the views exist.
        mUnbinder = ButterKnife.bind(this, view);

        listAdapter = new InjuryAdapter(getContext(), this);

        // Only one container is shown. The ListView draws rows through the adapter, while the
        // LinearLayout receives views built in populate.
        if (mScrollable) {
            list.setAdapter(listAdapter);
            list.setOnItemClickListener(this);
            list.setVisibility(View.VISIBLE);
            layout.setVisibility(View.GONE);
        } else {
            list.setVisibility(View.GONE);
            layout.setVisibility(View.VISIBLE);
        }

        return view;
    }

    /**
     * position indexes the adapter's current rows. After a sort, it refers to whichever row now
     * sits at that place.
     */
    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        InjuryRow row = listAdapter.itemAtIndex(position);

        // Only PLAYER rows react to a tap. Team headers, placeholders and the updated row fall
        // through and do nothing.
        switch (row.type) {
            case PLAYER:
                // The fragment may already be detached when the click arrives, and no intent can
                // be built without a context.
                if (getContext() != null) {
                    Intent intent = PlayerActivity.getIntent(getContext(), row.player.id);
                    startActivity(intent);
                }
                break;
        }
    }

    /**
     * The combined list given to the adapter, holding all home rows and then all away rows.
     * sortTable clears and refills it in place.
     */
    ArrayList<InjuryRow> rows;
    /**
     * Per-team lists built by populate. sortTable sorts them in place, and the order lasts until
     * the next populate.
     */
    ArrayList<InjuryRow> homeTeamrows;
    ArrayList<InjuryRow> awayTeamrows;

    public ArrayList<InjuryRow> injuryPlayersList;
    public ArrayList<InjuryRow> injuryPlayersListSorted;
    public ArrayList<InjuryRow> injuryPlayersListunSorted;

    /**
     * Rebuilds every row from mInjuryData on each call, which discards any order set by sortTable.
     */
    @Override
    protected void populate(int type) {
        // Data can arrive while no views are bound, before onCreateView or after onDestroyView; in
        // that case nothing is built.
        if (mUnbinder == null) {
            return;
        }

        rows = new ArrayList<>();
        homeTeamrows = new ArrayList<>();
        awayTeamrows = new ArrayList<>();

        // Team rows are built only when exactly two teams exist, with index 0 as home and index 1
        // as away. With any other count, the list holds just the updated row.
        if (mInjuryData.size() == 2) {
            InjuryTeam home = mInjuryData.get(0);
            // Each team opens with its header row. An empty team then gets a NO_PLAYERS
            // placeholder instead of player rows. Example: a home team with 3 players gives 4
            // rows, and one with none gives 2.
            InjuryRow team = new InjuryRow(home);
            homeTeamrows.add(team);
            if (home.isEmpty()) {
                team = new InjuryRow(InjuryRow.Type.NO_PLAYERS);
                homeTeamrows.add(team);
            }

            for (InjuryPlayer player : home) {
                InjuryRow row = new InjuryRow(player);
                homeTeamrows.add(row);
            }

            // The away team at index 1 gets the same header, placeholder and player rows.
            InjuryTeam away = mInjuryData.get(1);
            team = new InjuryRow(away);
            awayTeamrows.add(team);
            if (away.isEmpty()) {
                team = new InjuryRow(InjuryRow.Type.NO_PLAYERS);
                awayTeamrows.add(team);
            }

            for (InjuryPlayer player : away) {
                InjuryRow row = new InjuryRow(player);
                awayTeamrows.add(row);
            }
        }


        // Appended to the away list, so it ends the combined list. It also stays among the rows
        // that sortTable sorts for the away team.
        InjuryRow row = new InjuryRow(mInjuryData.updated);
        awayTeamrows.add(row);

        rows.addAll(homeTeamrows);
        rows.addAll(awayTeamrows);

        // The adapter receives the same list object that sortTable later clears and refills.
        listAdapter.setItems(rows);

        // Cleared in both modes so no old row views stay in the linear layout.
        if (layout != null) {
            layout.removeAllViews();
        }
        // In scrollable mode the ListView just redraws from the adapter. Otherwise each row view
        // is built and appended, so the layout grows with the row count.
        if (mScrollable) {
            list.invalidateViews();
        } else {
            for (int i = 0; i < rows.size(); i++) {
                // Passing null as the old view makes the adapter build a new view for every row,
                // since the linear layout reuses none.
                View view = listAdapter.getView(i, null, layout);
                if (layout != null) {
                    layout.addView(view);
                }
            }
        }

    }


    /**
     * Releases the ButterKnife bindings made in onCreateView(). The unbinder is cleared
     * afterwards, so populate() returns until the view is created again.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();

        if (mUnbinder != null) {
            mUnbinder.unbind();
            mUnbinder = null;
        }
    }

    /**
     * One sort direction per column, flipped at the start of each sortTable call for that column.
     * All start true, so the first tap on a column turns the flag false and sorts descending, and
     * the second tap sorts ascending. Both teams share each flag: tapping Wed on home, then Wed on
     * away, gives descending and then ascending.
     */
    boolean localAscWed = true;
    boolean localAscThu = true;
    boolean localAscFri = true;
    boolean localAscName = true;

    /**
     * view holds the arrow images and header is the tapped column, matched by id. value is a team
     * name: a case-insensitive match with the home team's name sorts home rows, and any other
     * value sorts away rows. It needs populate to have run first, because it reuses the row lists
     * and the adapter.
     */
    public void sortTable(View view, View header, String value) {
        // All eight arrows are hidden first, so at most the tapped column's arrow is showing
        // afterwards.
        view.findViewById(R.id.desc_image).setVisibility(View.GONE);
        view.findViewById(R.id.desc_image_thu).setVisibility(View.GONE);
        view.findViewById(R.id.desc_image_fri).setVisibility(View.GONE);
        view.findViewById(R.id.desc_image_wed).setVisibility(View.GONE);

        view.findViewById(R.id.asc_image).setVisibility(View.GONE);
        view.findViewById(R.id.asc_image_thu).setVisibility(View.GONE);
        view.findViewById(R.id.asc_image_fri).setVisibility(View.GONE);
        view.findViewById(R.id.asc_image_wed).setVisibility(View.GONE);

        if (header.getId() == R.id.injury_row_header_wed) {
            // With no team data, no flag flips and nothing is sorted, but the arrows stay hidden.
            if (mInjuryData.size() > 0) {
                InjuryTeam home = mInjuryData.get(0);


                // The flag flips before the team is checked, so the direction alternates on each
                // tap whichever team was tapped.
                localAscWed = !localAscWed;
                if (value.equalsIgnoreCase(home.name)) {

                    // true shows the ascending arrow and uses the Asc comparator; false shows the
                    // descending arrow and uses the Desc comparator.
                    if (localAscWed) {

                        if (view.findViewById(R.id.asc_image_wed) != null && view.findViewById(R.id.desc_image_wed) != null) {
                            view.findViewById(R.id.asc_image_wed).setVisibility(View.VISIBLE);
                            view.findViewById(R.id.desc_image_wed).setVisibility(View.GONE);
                        }

                        // The loop only checks whether any player row exists. The sort then runs
                        // once over the whole team list, header included, and the loop exits. A
                        // team with only a header and a NO_PLAYERS row keeps its order.
                        for (InjuryRow row : homeTeamrows) {
                            if (row.type == InjuryRow.Type.PLAYER) {
                                WedCompareAsc s = new WedCompareAsc();
                                Collections.sort(homeTeamrows, s);
                                break;
                            }
                        }

                    } else {
                        if (view.findViewById(R.id.asc_image_wed) != null && view.findViewById(R.id.desc_image_wed) != null) {
                            view.findViewById(R.id.asc_image_wed).setVisibility(View.GONE);
                            view.findViewById(R.id.desc_image_wed).setVisibility(View.VISIBLE);
                        }

                        for (InjuryRow row : homeTeamrows) {
                            if (row.type == InjuryRow.Type.PLAYER) {
                                WedCompareDesc s = new WedCompareDesc();
                                Collections.sort(homeTeamrows, s);
                                break;
                            }
                        }
                    }
                    // rows is refilled in place with home rows first, so the adapter still holds
                    // the same list object.
                    rows.clear();

                    rows.addAll(homeTeamrows);
                    rows.addAll(awayTeamrows);
                    listAdapter.setItems(rows);

                    if (layout != null) {
                        layout.removeAllViews();
                    }
                    // Same redisplay as the end of populate: redraw the ListView, or rebuild every
                    // row view in the linear layout.
                    if (mScrollable) {
                        list.invalidateViews();
                    } else {
                        for (int i = 0; i < rows.size(); i++) {
                            View listView = listAdapter.getView(i, null, layout);
                            if (layout != null) {
                                layout.addView(listView);
                            }
                        }
                    }

                } else {
                    // Away branch: the same steps applied to awayTeamrows, which also holds the
                    // updated row.
                    if (localAscWed) {
                        view.findViewById(R.id.asc_image_wed).setVisibility(View.VISIBLE);
                        view.findViewById(R.id.desc_image_wed).setVisibility(View.GONE);

                        for (InjuryRow row : awayTeamrows) {
                            if (row.type == InjuryRow.Type.PLAYER) {
                                WedCompareAsc s = new WedCompareAsc();
                                Collections.sort(awayTeamrows, s);
                                break;
                            }
                        }
                    } else {
                        view.findViewById(R.id.asc_image_wed).setVisibility(View.GONE);
                        view.findViewById(R.id.desc_image_wed).setVisibility(View.VISIBLE);

                        for (InjuryRow row : awayTeamrows) {
                            if (row.type == InjuryRow.Type.PLAYER) {
                                WedCompareDesc s = new WedCompareDesc();
                                Collections.sort(awayTeamrows, s);
                                break;
                            }
                        }
                    }

                    // Refilled with home rows first even when only the away team was sorted, so
                    // home rows stay above away rows.
                    rows.clear();

                    rows.addAll(homeTeamrows);
                    rows.addAll(awayTeamrows);
                    listAdapter.setItems(rows);

                    if (layout != null) {
                        layout.removeAllViews();
                    }

                    if (mScrollable) {
                        list.invalidateViews();
                    } else {
                        for (int i = 0; i < rows.size(); i++) {
                            View listView = listAdapter.getView(i, null, layout);
                            layout.addView(listView);
                        }
                    }
                }

            }
        } else if (header.getId() == R.id.injury_row_header_thu) {
            // Thu column: same flow as Wed, using localAscThu, the Thu comparators and the _thu
            // arrows.
            if (mInjuryData.size() > 0) {
                InjuryTeam home = mInjuryData.get(0);


                localAscThu = !localAscThu;
                if (value.equalsIgnoreCase(home.name)) {
                    if (localAscThu) {
                        view.findViewById(R.id.asc_image_thu).setVisibility(View.VISIBLE);
                        view.findViewById(R.id.desc_image_thu).setVisibility(View.GONE);

                        for (InjuryRow row : homeTeamrows) {
                            if (row.type == InjuryRow.Type.PLAYER) {
                                ThuCompareAsc s = new ThuCompareAsc();
                                Collections.sort(homeTeamrows, s);
                                break;
                            }
                        }

                    } else {
                        view.findViewById(R.id.asc_image_thu).setVisibility(View.GONE);
                        view.findViewById(R.id.desc_image_thu).setVisibility(View.VISIBLE);

                        for (InjuryRow row : homeTeamrows) {
                            if (row.type == InjuryRow.Type.PLAYER) {
                                ThuCompareDesc s = new ThuCompareDesc();
                                Collections.sort(homeTeamrows, s);
                                break;
                            }
                        }
                    }
                    // Rebuilds the combined list from both team lists after the home sort.
                    rows.clear();
                    rows.addAll(homeTeamrows);
                    rows.addAll(awayTeamrows);
                    listAdapter.setItems(rows);

                    if (layout != null) {
                        layout.removeAllViews();
                    }
                    if (mScrollable) {
                        list.invalidateViews();
                    } else {
                        for (int i = 0; i < rows.size(); i++) {
                            View listView = listAdapter.getView(i, null, layout);
                            layout.addView(listView);
                        }
                    }
                } else {
                    if (localAscThu) {
                        view.findViewById(R.id.asc_image_thu).setVisibility(View.VISIBLE);
                        view.findViewById(R.id.desc_image_thu).setVisibility(View.GONE);

                        for (InjuryRow row : awayTeamrows) {
                            if (row.type == InjuryRow.Type.PLAYER) {
                                ThuCompareAsc s = new ThuCompareAsc();
                                Collections.sort(awayTeamrows, s);
                                break;
                            }
                        }
                    } else {
                        view.findViewById(R.id.asc_image_thu).setVisibility(View.GONE);
                        view.findViewById(R.id.desc_image_thu).setVisibility(View.VISIBLE);

                        for (InjuryRow row : awayTeamrows) {
                            if (row.type == InjuryRow.Type.PLAYER) {
                                ThuCompareDesc s = new ThuCompareDesc();
                                Collections.sort(awayTeamrows, s);
                                break;
                            }
                        }
                    }

                    // Rebuilds the combined list from both team lists after the away sort.
                    rows.clear();

                    rows.addAll(homeTeamrows);
                    rows.addAll(awayTeamrows);
                    listAdapter.setItems(rows);

                    if (layout != null) {
                        layout.removeAllViews();
                    }
                    if (mScrollable) {
                        list.invalidateViews();
                    } else {
                        for (int i = 0; i < rows.size(); i++) {
                            View listView = listAdapter.getView(i, null, layout);
                            layout.addView(listView);
                        }
                    }
                }

            }
        } else if (header.getId() == R.id.injury_row_header_fri) {

            // Fri column: same flow as Wed, using localAscFri, the Fri comparators and the _fri
            // arrows.
            if (mInjuryData.size() > 0) {
                InjuryTeam home = mInjuryData.get(0);

                localAscFri = !localAscFri;
                if (value.equalsIgnoreCase(home.name)) {
                    if (localAscFri) {

                        view.findViewById(R.id.asc_image_fri).setVisibility(View.VISIBLE);
                        view.findViewById(R.id.desc_image_fri).setVisibility(View.GONE);

                        for (InjuryRow row : homeTeamrows) {
                            if (row.type == InjuryRow.Type.PLAYER) {
                                FriCompareAsc s = new FriCompareAsc();
                                Collections.sort(homeTeamrows, s);
                                break;
                            }
                        }

                    } else {
                        view.findViewById(R.id.asc_image_fri).setVisibility(View.GONE);
                        view.findViewById(R.id.desc_image_fri).setVisibility(View.VISIBLE);

                        for (InjuryRow row : homeTeamrows) {
                            if (row.type == InjuryRow.Type.PLAYER) {
                                FriCompareDesc s = new FriCompareDesc();
                                Collections.sort(homeTeamrows, s);
                                break;
                            }
                        }
                    }

                    // The combined list is rebuilt and redisplayed exactly as in the other
                    // columns.
                    rows.clear();

                    rows.addAll(homeTeamrows);
                    rows.addAll(awayTeamrows);
                    listAdapter.setItems(rows);

                    if (layout != null) {
                        layout.removeAllViews();
                    }
                    if (mScrollable) {
                        list.invalidateViews();
                    } else {
                        for (int i = 0; i < rows.size(); i++) {
                            View listView = listAdapter.getView(i, null, layout);
                            layout.addView(listView);
                        }
                    }
                } else {
                    if (localAscFri) {

                        view.findViewById(R.id.asc_image_fri).setVisibility(View.VISIBLE);
                        view.findViewById(R.id.desc_image_fri).setVisibility(View.GONE);

                        for (InjuryRow row : awayTeamrows) {
                            if (row.type == InjuryRow.Type.PLAYER) {
                                FriCompareAsc s = new FriCompareAsc();
                                Collections.sort(awayTeamrows, s);
                                break;
                            }
                        }
                    } else {
                        view.findViewById(R.id.asc_image_fri).setVisibility(View.GONE);
                        view.findViewById(R.id.desc_image_fri).setVisibility(View.VISIBLE);

                        for (InjuryRow row : awayTeamrows) {
                            if (row.type == InjuryRow.Type.PLAYER) {
                                FriCompareDesc s = new FriCompareDesc();
                                Collections.sort(awayTeamrows, s);
                                break;
                            }
                        }
                    }

                    rows.clear();

                    rows.addAll(homeTeamrows);
                    rows.addAll(awayTeamrows);
                    listAdapter.setItems(rows);

                    if (layout != null) {
                        layout.removeAllViews();
                    }

                    if (mScrollable) {
                        list.invalidateViews();
                    } else {
                        for (int i = 0; i < rows.size(); i++) {
                            View listView = listAdapter.getView(i, null, layout);
                            layout.addView(listView);
                        }
                    }
                }

            }
        } else if (header.getId() == R.id.injury_team) {
            /**Player name column sort*/

            if (mInjuryData.size() > 0) {
                // Same flow as the other columns, but the direction lives in localAscName and the
                // arrows are the unsuffixed asc_image and desc_image.
                InjuryTeam home = mInjuryData.get(0);

                localAscName = !localAscName;
                // A tapped value not equal to the home name, ignoring case, sorts the away team's
                // names instead.
                if (value.equalsIgnoreCase(home.name)) {
                    if (localAscName) {

                        view.findViewById(R.id.asc_image).setVisibility(View.VISIBLE);
                        view.findViewById(R.id.desc_image).setVisibility(View.GONE);

                        // As in the other columns, the name sort runs only when a player row
                        // exists and covers the whole home list.
                        for (InjuryRow row : homeTeamrows) {
                            if (row.type == InjuryRow.Type.PLAYER) {
                                NameCompareAsc s = new NameCompareAsc();
                                Collections.sort(homeTeamrows, s);
                                break;
                            }
                        }

                    } else {
                        view.findViewById(R.id.asc_image).setVisibility(View.GONE);
                        view.findViewById(R.id.desc_image).setVisibility(View.VISIBLE);

                        for (InjuryRow row : homeTeamrows) {
                            if (row.type == InjuryRow.Type.PLAYER) {
                                NameCompareDesc s = new NameCompareDesc();
                                Collections.sort(homeTeamrows, s);
                                break;
                            }
                        }
                    }

                    rows.clear();

                    rows.addAll(homeTeamrows);
                    rows.addAll(awayTeamrows);
                    listAdapter.setItems(rows);

                    if (layout != null) {
                        layout.removeAllViews();
                    }
                    if (mScrollable) {
                        list.invalidateViews();
                    } else {
                        for (int i = 0; i < rows.size(); i++) {
                            View listView = listAdapter.getView(i, null, layout);
                            layout.addView(listView);
                        }
                    }
                } else {
                    if (localAscName) {

                        view.findViewById(R.id.asc_image).setVisibility(View.VISIBLE);
                        view.findViewById(R.id.desc_image).setVisibility(View.GONE);

                        for (InjuryRow row : awayTeamrows) {
                            if (row.type == InjuryRow.Type.PLAYER) {
                                NameCompareAsc s = new NameCompareAsc();
                                Collections.sort(awayTeamrows, s);
                                break;
                            }
                        }
                    } else {
                        view.findViewById(R.id.asc_image).setVisibility(View.GONE);
                        view.findViewById(R.id.desc_image).setVisibility(View.VISIBLE);

                        for (InjuryRow row : awayTeamrows) {
                            if (row.type == InjuryRow.Type.PLAYER) {
                                NameCompareDesc s = new NameCompareDesc();
                                Collections.sort(awayTeamrows, s);
                                break;
                            }
                        }
                    }

                    // After sorting away names, the combined list is refilled with home rows
                    // first, then away rows.
                    rows.clear();

                    rows.addAll(homeTeamrows);
                    rows.addAll(awayTeamrows);
                    listAdapter.setItems(rows);

                    if (layout != null) {
                        layout.removeAllViews();
                    }

                    // Scrollable mode redraws from the adapter; otherwise every row view is
                    // rebuilt into the linear layout.
                    if (mScrollable) {
                        list.invalidateViews();
                    } else {
                        for (int i = 0; i < rows.size(); i++) {
                            View listView = listAdapter.getView(i, null, layout);
                            layout.addView(listView);
                        }
                    }
                }

            }

        }
    }
}
