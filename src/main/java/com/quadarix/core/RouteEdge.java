/*
 * Represents one edge of the routing graph between a start node and an end node, with distance,
 * highway type, wait time, context and tags. It converts to and from the routing library's MIEdge.
 * toMIEdge builds the MIEdge once and caches it in a field, and the copy constructor shares that
 * cached edge. The MIEdge constructor multiplies the library distance by 0.001, and toMIEdge
 * multiplies by 1000 again, so a round trip keeps the value up to integer truncation.
 */
package com.quadarix.core;

import androidx.annotation.Nullable;

import com.mapspeople.micommon.MIEdge;
import com.mapspeople.micommon.MIHighwayType;
import com.mapspeople.micommon.MINode;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

class RouteEdge {
    String context;
    List<String> tags;

    float distance;
    String highwayType;
    int waitTime;
    MPNodeData[] nodes;
    int rank;

    RouteEdge() {
        tags = new ArrayList<String>();
        // The start node goes in slot 0 and the end node in slot 1; both node getters rely on this
        // two-slot layout.
        nodes = new MPNodeData[2];
        waitTime = 0;
    }

    /**
     * Copies the values and puts the tags into a fresh list. The cloned array still refers to the
     * same MPNodeData objects, the cached MIEdge is shared, and rank is reset to -1.
     */
    RouteEdge(RouteEdge e) {
        tags = new ArrayList<String>();
        nodes = new MPNodeData[2];
        rank = -1;
        distance = e.distance;
        context = e.context;
        highwayType = e.highwayType;
        waitTime = e.waitTime;
        edge = e.edge;
        if (e.tags != null)
            tags.addAll(e.tags);
        nodes = e.nodes.clone();
    }

    @Nullable
    public MPNodeData getStartNode(){
        if (nodes == null || nodes.length < 2)
            return null;
        else
            return nodes[0];
    }

    @Nullable
    public MPNodeData getEndNode(){
        if (nodes == null || nodes.length < 2)
            return null;
        else
            return nodes[1];
    }

    /**
     * Returns the node whose coordinate is closest to location, keeping the first one on ties
     * because the comparison is strict. If any node has no coordinate, the result is null even
     * when a closer node was already found. A null node array also gives null.
     */
    MPNodeData findNearestNode(MPPoint location){
        double closeDist = Double.MAX_VALUE;
        MPNodeData closeNode = null;
        if (nodes != null) {
            for (MPNodeData n : nodes) {
                if (n.coordinate != null){
                    double distToLoc = GeoDistance.distanceBetween(n.coordinate.getLatLng(), location.getLatLng());
                    if (distToLoc < closeDist){
                        closeDist = distToLoc;
                        closeNode = n;
                    }
                }else{
                    return null;
                }
            }
        }
        return closeNode;
    }

    // For routing
    private MIEdge edge;

    public MIEdge toMIEdge() {
        // The edge is built on the first call and then cached, so field changes made after that
        // call do not show in the returned edge.
        if (edge == null) {
            // The cast truncates toward zero; for example, a distance of 2.5 becomes 2500.
            int distCm = (int)(distance * 1000.0);
            MINode startNode = getStartNode().toMINode();
            MINode endNode = getEndNode().toMINode();

            MIHighwayType hwt = null;
            // Locale.ROOT keeps the lowercasing independent of the device locale, so a value such
            // as "ELEVATOR" still matches. Unknown names fall back to UNCLASSIFIED.
            switch (highwayType.toLowerCase(Locale.ROOT)){
                case "footway":
                    hwt = MIHighwayType.FOOTWAY;
                    break;
                case "residential":
                    hwt = MIHighwayType.RESIDENTIAL;
                    break;
                case "service":
                    hwt = MIHighwayType.SERVICE;
                    break;
                case "ramp":
                    hwt = MIHighwayType.RAMP;
                    break;
                case "steps":
                    hwt = MIHighwayType.STEPS;
                    break;
                case "elevator":
                    hwt = MIHighwayType.ELEVATOR;
                    break;
                case "escalator":
                    hwt = MIHighwayType.ESCALATOR;
                    break;
                case "travelator":
                    hwt = MIHighwayType.TRAVELATOR;
                    break;
                case "wheelchairramp":
                    hwt = MIHighwayType.WHEELCHAIRRAMP;
                    break;
                case "wheelchairlift":
                    hwt = MIHighwayType.WHEELCHAIRLIFT;
                    break;
                case "ladder":
                    hwt = MIHighwayType.LADDER;
                    break;
                case "unclassified":
                default:
                    hwt = MIHighwayType.UNCLASSIFIED;
                    break;
            }

            edge = new MIEdge(startNode, endNode, hwt, distCm, context, waitTime);
        }
        return edge;
    }

    /**
     * Tags stay null and no MIEdge is cached here, so toMIEdge will build a new one. The highway
     * type is stored in lowercase, which matches the cases in toMIEdge.
     */
    public RouteEdge(MIEdge edge) {
        MPNodeData snode = new MPNodeData(edge.getU());
        MPNodeData enode = new MPNodeData(edge.getV());
        nodes = new MPNodeData[] { snode, enode };
        context = edge.getContext();
        waitTime = edge.getWaittime();
        highwayType = edge.getHighwayType().toString().toLowerCase(Locale.ROOT);
        distance = edge.getDistance() * 0.001f;
    }

}
