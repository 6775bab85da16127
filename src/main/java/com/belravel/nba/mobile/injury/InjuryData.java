package com.belravel.nba.mobile.injury;

import com.belravel.common.android.xml.Node;

import java.util.ArrayList;

/**
 * An injury report: its teams (for a game the home team first, then the away team) and when it
 * was updated. The feed reads
 * {@code <injuries updated="..."><team name="..."><player id="..." name="..." wed="..." thu="..." fri="..."/></team></injuries>}.
 */
public class InjuryData extends ArrayList<InjuryTeam> {
    public final String updated;

    public InjuryData(Node node) {
        updated = node.getAttribute("updated");
        for (Node team : node.getChildren("team")) {
            add(new InjuryTeam(team));
        }
    }
}
