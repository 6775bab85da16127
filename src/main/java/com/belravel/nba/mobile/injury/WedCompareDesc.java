package com.belravel.nba.mobile.injury;

import java.util.Comparator;

/** Orders a team's injury rows by the players' Wednesday status, Z to A; the header stays first. */
public class WedCompareDesc implements Comparator<InjuryRow> {
    @Override
    public int compare(InjuryRow a, InjuryRow b) {
        return InjuryRow.compare(a, b, false, player -> player.wed);
    }
}
