package com.quadarix.core;

/** Receives the result of a download. */
interface ResultCallback {
}
