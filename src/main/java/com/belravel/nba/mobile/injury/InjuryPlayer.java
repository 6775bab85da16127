package com.belravel.nba.mobile.injury;

import com.belravel.common.android.xml.Node;

/** An injured player and his status on the report's three days (Wednesday to Friday). */
public class InjuryPlayer {
    public final String id;
    public final String name;
    public final String wed;
    public final String thu;
    public final String fri;

    InjuryPlayer(Node node) {
        id = node.getAttribute("id");
        name = node.getAttribute("name");
        wed = node.getAttribute("wed");
        thu = node.getAttribute("thu");
        fri = node.getAttribute("fri");
    }
}
