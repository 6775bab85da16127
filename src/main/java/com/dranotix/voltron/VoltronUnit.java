package com.dranotix.voltron;

/** A service that Voltron.with registers and Voltron.getUnit hands out, such as Discovery. */
public interface VoltronUnit {
}
