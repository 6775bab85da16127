/*
 * Holds two shared span counts, 6 and 5, as compile-time constants.
 */
package app.viewmodel

object GridSpans {
  const val fullSpan = 6
  const val compactSpan = 5
}
