package com.belravel.nba.mobile.injury;

import com.belravel.common.android.xml.Node;

import java.util.ArrayList;

/** One team of an injury report and its injured players. */
public class InjuryTeam extends ArrayList<InjuryPlayer> {
    public final String name;

    InjuryTeam(Node node) {
        name = node.getAttribute("name");
        for (Node player : node.getChildren("player")) {
            add(new InjuryPlayer(player));
        }
    }
}
