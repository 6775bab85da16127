package com.quadarix.core;

/** A route found by the directions service, as handed to an {@link OnRouteResultListener}. */
public class MPRoute {
}
