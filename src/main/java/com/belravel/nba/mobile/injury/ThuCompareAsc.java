package com.belravel.nba.mobile.injury;

import java.util.Comparator;

/** Orders a team's injury rows by the players' Thursday status, A to Z; the header stays first. */
public class ThuCompareAsc implements Comparator<InjuryRow> {
    @Override
    public int compare(InjuryRow a, InjuryRow b) {
        return InjuryRow.compare(a, b, true, player -> player.thu);
    }
}
