/* Stand-in for Firebase Performance Monitoring (com.google.firebase:firebase-perf), which no registry here
 * serves. Only the members the app calls: traces are timed on this device; nothing is sent. */
package com.google.firebase.perf;

import com.google.firebase.perf.metrics.Trace;

public final class FirebasePerformance {
    private static final FirebasePerformance INSTANCE = new FirebasePerformance();

    private FirebasePerformance() {
    }

    public static FirebasePerformance getInstance() {
        return INSTANCE;
    }

    public Trace newTrace(String name) {
        return new Trace(name);
    }
}
