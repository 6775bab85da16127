/*
 * Declares two readable and writable String properties that any implementing class must back with
 * storage.
 */
package app.data

interface SessionConfig {
  /**
   * Non-null type, so implementers must always hold some String value.
   */
  var sessionType: String
  var sessionYear: String
}
