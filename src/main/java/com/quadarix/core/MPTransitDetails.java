package com.quadarix.core;

/** The public-transport part of a route step, as the directions answer gives it. */
public class MPTransitDetails {
}
