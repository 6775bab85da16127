/* Stand-in for the MapsPeople micommon library (not served): the kinds of route network edges. */
package com.mapspeople.micommon;

public enum MIHighwayType {
    UNCLASSIFIED,
    FOOTWAY,
    RESIDENTIAL,
    SERVICE,
    RAMP,
    STEPS,
    ELEVATOR,
    ESCALATOR,
    TRAVELATOR,
    WHEELCHAIRRAMP,
    WHEELCHAIRLIFT,
    LADDER
}
