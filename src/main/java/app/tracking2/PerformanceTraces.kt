/*
 * Creates three Firebase Performance traces as top-level values, so every caller starts and stops
 * the same Trace objects; Java sees them on PerformanceTraces.
 */
@file:JvmName("PerformanceTraces")

package app.tracking2

import com.google.firebase.perf.FirebasePerformance
import com.google.firebase.perf.metrics.Trace

val loadAnimationTrace: Trace = FirebasePerformance.getInstance().newTrace("LoadAnimationView")
val fetchRemoteConfigTrace: Trace = FirebasePerformance.getInstance().newTrace("FetchRemoteConfig")
val fetchAppConfigTrace: Trace = FirebasePerformance.getInstance().newTrace("FetchAppConfig")
