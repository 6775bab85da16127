/*
 * Turns two points into a walking route over a graph of nodes and two-way edges. query builds a
 * Graph from the data last stored with setGraphData and snaps both points to their nearest nodes.
 * It then runs Dijkstra between those nodes, and findRoute cuts the node path into legs at floor
 * changes and into steps at sharp turns or changes of highway. The graph and route data are
 * static, shared by all instances and guarded by the class lock.
 */
package com.quadarix.core;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.quadarix.core.errors.MIError;
import com.quadarix.core.models.MPLatLng;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.PriorityQueue;

/**
 * Finds walking routes on the solution's route graph: the shortest path between the graph nodes
 * nearest to the origin and the destination, cut into one leg per floor and into steps at turns
 * and changes of way (stairs, elevators...). The graph and the route layers come from
 * {@link QuadaRix}'s sync.
 */
public final class MPDirectionsService {
    /**
     * A step's duration is its distance divided by this speed; an edge's waitTime is multiplied by
     * it, so a wait of 10 adds 14 to the edge's cost and waits weigh the same as distance in the
     * search.
     */
    private static final double WALKING_SPEED = 1.4;
    /**
     * Turns beyond this, either way, end a step; maneuverFor calls anything up to it straight.
     */
    private static final double TURN_DEGREES = 30;

    private static CharlieProduct graphData;
    private static RouteLayerResult routeData;

    private String travelMode = "walking";
    @Nullable
    private OnRouteResultListener listener;

    public MPDirectionsService() {
    }

    static synchronized boolean hasGraphData() { return graphData != null; }

    static synchronized void setGraphData(@NonNull CharlieProduct graph) { graphData = graph; }

    @Nullable
    static synchronized CharlieProduct getGraphData() { return graphData; }

    static synchronized boolean hasRouteData() { return routeData != null; }

    static synchronized void setRouteData(@NonNull RouteLayerResult data) { routeData = data; }

    @Nullable
    static synchronized RouteLayerResult getRouteData() { return routeData; }

    public void setTravelMode(@NonNull String travelMode) {
        this.travelMode = travelMode;
    }

    public void setRouteResultListener(@Nullable OnRouteResultListener listener) {
        this.listener = listener;
    }

    /** Finds the route; the listener gets it, or an error when there is no graph or no path. */
    public void query(@NonNull MPPoint origin, @NonNull MPPoint destination) {
        // The listener is read once, so changing it afterwards doesn't redirect this query;
        // travelMode, by contrast, is read when the task runs.
        OnRouteResultListener l = listener;
        CharlieProduct graph = getGraphData();
        if (graph == null) {
            // With no graph the listener is told at once, on the calling thread.
            if (l != null) l.onRouteResult(null, new MIError(1022, "No route graph has been loaded"));
            return;
        }
        TaskExecutor.runCompute(() -> {
            MPRoute route = findRoute(Graph.from(graph), origin, destination, travelMode);
            if (l != null) {
                if (route != null) l.onRouteResult(route, null);
                else l.onRouteResult(null, new MIError(1050, "No route between the points"));
            }
        });
    }

    @Nullable
    static MPRoute findRoute(@NonNull Graph g, @NonNull MPPoint origin, @NonNull MPPoint destination, @NonNull String travelMode) {
        Node from = g.nearest(origin);
        Node to = g.nearest(destination);
        // Without a nearest node or a path there is no route, and query reports that there is no
        // route between the points.
        if (from == null || to == null) return null;
        List<Node> path = g.shortestPath(from, to);
        if (path == null) return null;

        List<MPRouteLeg> legs = new ArrayList<>();
        List<MPRouteStep> steps = new ArrayList<>();
        List<Node> stepNodes = new ArrayList<>();
        // Worked case: for path A,B on floor 0 and C,D on floor 1, with A-B footway and B-C
        // elevator, the highway change at i=2 closes step [A,B]. The floor change then closes step
        // [B,C] as elevator and ends leg one. Leg two starts at C and ends with step [C,D] after
        // the loop.
        stepNodes.add(path.get(0));
        String stepHighway = path.size() > 1 ? g.edge(path.get(0), path.get(1)).highway : "footway";
        String maneuver = "straight";
        for (int i = 1; i < path.size(); i++) {
            Node a = path.get(i - 1), b = path.get(i);
            Edge e = g.edge(a, b);
            boolean floorChange = a.floor != b.floor;
            boolean wayChange = !e.highway.equals(stepHighway);
            // The turn is measured at a, between the previous edge and this one; the first edge
            // has no previous edge, so its turn is 0.
            double turn = i >= 2 ? turn(path.get(i - 2), a, b) : 0;
            // Just after a leg starts, the step holds one node, so a turn there is not split off
            // and the step keeps the straight maneuver.
            if (stepNodes.size() > 1 && (wayChange || Math.abs(turn) > TURN_DEGREES)) {
                steps.add(step(stepNodes, stepHighway, maneuver, travelMode));
                stepNodes = new ArrayList<>();
                stepNodes.add(a);
                // A step's maneuver describes the turn at its first node; a turn of 90 gives
                // turn-right.
                maneuver = maneuverFor(turn);
                stepHighway = e.highway;
            }
            stepNodes.add(b);
            if (floorChange) {
                // The edge that crosses floors closes the leg under its own highway, so it is the
                // leg's last step and the next leg starts at b on the new floor.
                steps.add(step(stepNodes, e.highway, maneuver, travelMode));
                legs.add(new MPRouteLeg(steps));
                steps = new ArrayList<>();
                stepNodes = new ArrayList<>();
                stepNodes.add(b);
                maneuver = "straight";
                stepHighway = i + 1 < path.size() ? g.edge(b, path.get(i + 1)).highway : "footway";
            }
        }
        // After a floor change on the last edge only b is left, which makes no step.
        if (stepNodes.size() > 1) steps.add(step(stepNodes, stepHighway, maneuver, travelMode));
        // Adds the last leg when it has steps, or when there are no legs yet: a one-node path,
        // where both points snap to the same node, gives one leg with no steps.
        if (!steps.isEmpty() || legs.isEmpty()) legs.add(new MPRouteLeg(steps));
        return new MPRoute(legs);
    }

    @NonNull
    private static MPRouteStep step(@NonNull List<Node> nodes, @NonNull String highway, @NonNull String maneuver, @NonNull String travelMode) {
        MPRouteStep step = new MPRouteStep();
        List<MPRouteCoordinate> coords = new ArrayList<>(nodes.size());
        double distance = 0;
        for (int i = 0; i < nodes.size(); i++) {
            Node n = nodes.get(i);
            coords.add(new MPRouteCoordinate(n.lat, n.lng, n.floor));
            if (i > 0) distance += GeoDistance.distanceBetween(nodes.get(i - 1).latLng(), n.latLng());
        }
        step.setGeometry(coords);
        step.setStartLocation(coords.get(0));
        step.setEndLocation(coords.get(coords.size() - 1));
        step.setDistanceProperty(new MPRouteProperty((float) distance));
        step.setDurationProperty(new MPRouteProperty((float) (distance / WALKING_SPEED)));
        step.setHighway(highway);
        step.setManeuver(maneuver);
        step.setTravelMode(travelMode);
        return step;
    }

    /** The turn at b, coming from a and going to c: positive to the right, in degrees. */
    private static double turn(@NonNull Node a, @NonNull Node b, @NonNull Node c) {
        // Bearings lie in -180..180, so the raw difference lies in -360..360 and the loops bring
        // it back into -180..180. Going from bearing 350 to 10 gives -340, then 20: a 20-degree
        // turn to the right.
        double d = bearing(b, c) - bearing(a, b);
        while (d > 180) d -= 360;
        while (d < -180) d += 360;
        return d;
    }

    private static double bearing(@NonNull Node a, @NonNull Node b) {
        // Initial great-circle bearing from a to b, in degrees clockwise from north, so east is 90
        // and west -90; that is why a positive turn is to the right.
        double lat1 = Math.toRadians(a.lat), lat2 = Math.toRadians(b.lat), dLng = Math.toRadians(b.lng - a.lng);
        double y = Math.sin(dLng) * Math.cos(lat2);
        double x = Math.cos(lat1) * Math.sin(lat2) - Math.sin(lat1) * Math.cos(lat2) * Math.cos(dLng);
        return Math.toDegrees(Math.atan2(y, x));
    }

    @NonNull
    private static String maneuverFor(double turn) {
        // Examples: 90 gives turn-right, -45 turn-slight-left and 170 uturn-right; a turn of 0
        // picks left as its side but returns straight first.
        double t = Math.abs(turn);
        String side = turn > 0 ? "right" : "left";
        if (t <= TURN_DEGREES) return "straight";
        if (t < 60) return "turn-slight-" + side;
        if (t < 120) return "turn-" + side;
        if (t < 160) return "turn-sharp-" + side;
        return "uturn-" + side;
    }

    /** A node of the route graph. */
    static final class Node {
        final String id;
        final double lat;
        final double lng;
        final int floor;

        Node(String id, double lat, double lng, int floor) {
            this.id = id;
            this.lat = lat;
            this.lng = lng;
            this.floor = floor;
        }

        MPLatLng latLng() {
            return new MPLatLng(lat, lng);
        }
    }

    /** An edge of the route graph, walkable both ways; its cost is its distance plus its wait. */
    static final class Edge {
        /**
         * to is the far end; the near end is the node whose adjacency list holds the edge, and
         * each edge in the data is stored once from each side.
         */
        final Node to;
        final double cost;
        final String highway;

        Edge(Node to, double cost, String highway) {
            this.to = to;
            this.cost = cost;
            this.highway = highway;
        }
    }

    /**
     * The graph read from the solution's graph data: nodes {"id", "lat", "lng", "floor"} and edges
     * {"u", "v", "distance", "highway", "waitTime"}; a missing distance is the distance between
     * the nodes.
     */
    static final class Graph {
        final Map<String, Node> nodes = new HashMap<>();
        final Map<Node, List<Edge>> adjacent = new HashMap<>();

        @NonNull
        static Graph from(@NonNull CharlieProduct data) {
            Graph g = new Graph();
            // Nodes are read before edges, so each edge can look up both its ends; an edge that
            // names an unknown node is skipped.
            if (data.getNodes() != null && data.getNodes().isJsonArray()) {
                for (JsonElement e : data.getNodes().getAsJsonArray()) {
                    JsonObject o = e.getAsJsonObject();
                    Node n = new Node(o.get("id").getAsString(), o.get("lat").getAsDouble(), o.get("lng").getAsDouble(),
                            o.has("floor") ? o.get("floor").getAsInt() : 0);
                    g.nodes.put(n.id, n);
                    g.adjacent.put(n, new ArrayList<>());
                }
            }
            if (data.getEdges() != null && data.getEdges().isJsonArray()) {
                for (JsonElement e : data.getEdges().getAsJsonArray()) {
                    JsonObject o = e.getAsJsonObject();
                    Node u = g.nodes.get(o.get("u").getAsString());
                    Node v = g.nodes.get(o.get("v").getAsString());
                    if (u == null || v == null) continue;
                    double distance = o.has("distance") ? o.get("distance").getAsDouble()
                            : GeoDistance.distanceBetween(u.latLng(), v.latLng());
                    double cost = distance + (o.has("waitTime") ? o.get("waitTime").getAsDouble() * WALKING_SPEED : 0);
                    // Highway names are lower-cased with the root locale, so "Elevator" and
                    // "ELEVATOR" match the lower-case names findRoute compares.
                    String highway = o.has("highway") ? o.get("highway").getAsString().toLowerCase(Locale.ROOT) : "footway";
                    g.adjacent.get(u).add(new Edge(v, cost, highway));
                    g.adjacent.get(v).add(new Edge(u, cost, highway));
                }
            }
            return g;
        }

        /** The node nearest to the point on the point's floor; any floor when that has none. */
        @Nullable
        Node nearest(@NonNull MPPoint p) {
            // A node on the point's floor beats every node on another floor, and within each group
            // the closer node wins. For a point on floor 1, a floor-1 node 50 away beats a floor-0
            // node 5 away. A graph with no nodes gives null.
            Node best = null;
            double bestDistance = Double.MAX_VALUE;
            boolean bestOnFloor = false;
            for (Node n : nodes.values()) {
                boolean onFloor = n.floor == p.getFloorIndex();
                double d = GeoDistance.distanceBetween(n.latLng(), p.getLatLng());
                if ((onFloor && !bestOnFloor) || (onFloor == bestOnFloor && d < bestDistance)) {
                    best = n;
                    bestDistance = d;
                    bestOnFloor = onFloor;
                }
            }
            return best;
        }

        @NonNull
        Edge edge(@NonNull Node a, @NonNull Node b) {
            Edge best = null;
            // Among parallel edges between the same two nodes, the cheapest is taken, which is the
            // one the search would have used.
            for (Edge e : adjacent.get(a)) {
                if (e.to == b && (best == null || e.cost < best.cost)) best = e;
            }
            return best;
        }

        /** Dijkstra's shortest path from a to b, as its nodes; null when b can't be reached. */
        @Nullable
        List<Node> shortestPath(@NonNull Node a, @NonNull Node b) {
            Map<Node, Double> dist = new HashMap<>();
            Map<Node, Node> previous = new HashMap<>();
            PriorityQueue<Object[]> queue = new PriorityQueue<>((x, y) -> Double.compare((Double) x[1], (Double) y[1]));
            dist.put(a, 0.0);
            queue.add(new Object[]{a, 0.0});
            while (!queue.isEmpty()) {
                Object[] top = queue.poll();
                Node n = (Node) top[0];
                double d = (Double) top[1];
                // Skips a stale entry, one queued before a shorter distance to its node was found.
                if (d > dist.getOrDefault(n, Double.MAX_VALUE)) continue;
                // Once b leaves the queue its distance is final, as long as no cost is negative,
                // so the search stops early.
                if (n == b) break;
                for (Edge e : adjacent.get(n)) {
                    double nd = d + e.cost;
                    if (nd < dist.getOrDefault(e.to, Double.MAX_VALUE)) {
                        dist.put(e.to, nd);
                        previous.put(e.to, n);
                        queue.add(new Object[]{e.to, nd});
                    }
                }
            }
            // b has a distance only if it was reached; when a equals b, the path is [a].
            if (!dist.containsKey(b)) return null;
            LinkedList<Node> path = new LinkedList<>();
            for (Node n = b; n != null; n = previous.get(n)) path.addFirst(n);
            return path;
        }
    }
}
