/*
 * Feeds a ListView from a flat list of InjuryRow values and picks one of three layouts by row
 * type. setItems swaps the whole list and asks the list view to redraw. Each view type is a Type
 * ordinal, so the list view hands back a recycled view only for a row of the same kind.
 */
package com.belravel.nba.mobile.injury;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.belravel.nba.warriors.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The injury table's rows. A tap on a team header's name or day column sorts that team's players
 * by it (InjuryFragment.sortTable).
 */
public class InjuryAdapter extends BaseAdapter {
    /**
     * These are the clickable header columns. Each id must exist in injury_row_team, since getView
     * sets a listener on every lookup without a null check.
     */
    private static final int[] SORT_HEADERS = {R.id.injury_team, R.id.injury_row_header_wed,
            R.id.injury_row_header_thu, R.id.injury_row_header_fri};

    private final Context context;
    private final InjuryFragment fragment;
    /**
     * Starts empty, so getCount returns 0 before setItems. setItems keeps the caller's list rather
     * than a copy.
     */
    private List<InjuryRow> items = new ArrayList<>();

    InjuryAdapter(Context context, InjuryFragment fragment) {
        this.context = context;
        this.fragment = fragment;
    }

    void setItems(List<InjuryRow> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    InjuryRow itemAtIndex(int position) {
        return items.get(position);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getViewTypeCount() {
        // There is one view type per enum constant, four in all, even though NO_PLAYERS and
        // UPDATED share a layout. Using the ordinal keeps each type within 0 to count minus 1.
        return InjuryRow.Type.values().length;
    }

    @Override
    public int getItemViewType(int position) {
        return items.get(position).type.ordinal();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final InjuryRow row = items.get(position);
        LayoutInflater inflater = LayoutInflater.from(context);
        View view;
        switch (row.type) {
            case TEAM:
                view = convertView != null ? convertView : inflater.inflate(R.layout.injury_row_team, parent, false);
                ((TextView) view.findViewById(R.id.injury_team)).setText(row.team.name);
                final View headerRow = view;
                for (int id : SORT_HEADERS) {
                    // Listeners are set again on every bind and replace those left by the row the
                    // recycled view showed before, so a tap sorts this row's team.
                    view.findViewById(id).setOnClickListener(header -> fragment.sortTable(headerRow, header, row.team.name));
                }
                return view;
            case PLAYER:
                view = convertView != null ? convertView : inflater.inflate(R.layout.injury_row_player, parent, false);
                ((TextView) view.findViewById(R.id.injury_player_name)).setText(row.player.name);
                ((TextView) view.findViewById(R.id.injury_player_wed)).setText(row.player.wed);
                ((TextView) view.findViewById(R.id.injury_player_thu)).setText(row.player.thu);
                ((TextView) view.findViewById(R.id.injury_player_fri)).setText(row.player.fri);
                return view;
            default:
                // NO_PLAYERS and UPDATED rows both land here. The layout's root must be a
                // TextView, since the view is cast to one directly.
                view = convertView != null ? convertView : inflater.inflate(R.layout.injury_row_text, parent, false);
                ((TextView) view).setText(row.type == InjuryRow.Type.NO_PLAYERS
                        ? context.getString(R.string.injury_no_players)
                        : context.getString(R.string.injury_updated, row.updated));
                return view;
        }
    }
}
