package com.belravel.nba.mobile.injury;

import java.util.function.Function;

/** One row of the injury table: a team's header, its "no players" line, a player, or the updated line. */
public class InjuryRow {
    /** In table order: a sort keeps the header first and the updated line last. */
    public enum Type {
        TEAM, NO_PLAYERS, PLAYER, UPDATED
    }

    public final Type type;
    public final InjuryTeam team;
    public final InjuryPlayer player;
    public final String updated;

    private InjuryRow(Type type, InjuryTeam team, InjuryPlayer player, String updated) {
        this.type = type;
        this.team = team;
        this.player = player;
        this.updated = updated;
    }

    public InjuryRow(InjuryTeam team) {
        this(Type.TEAM, team, null, null);
    }

    public InjuryRow(Type type) {
        this(type, null, null, null);
    }

    public InjuryRow(InjuryPlayer player) {
        this(Type.PLAYER, null, player, null);
    }

    public InjuryRow(String updated) {
        this(Type.UPDATED, null, null, updated);
    }

    /** Orders rows by type, and player rows by the given column, ignoring case. */
    static int compare(InjuryRow a, InjuryRow b, boolean ascending, Function<InjuryPlayer, String> column) {
        int byType = a.type.compareTo(b.type);
        if (byType != 0 || a.type != Type.PLAYER) {
            return byType;
        }
        int byColumn = column.apply(a.player).compareToIgnoreCase(column.apply(b.player));
        return ascending ? byColumn : -byColumn;
    }
}
