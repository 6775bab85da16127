/*
 * Declares an injectable mapper class with no members.
 */
package app.mapper

import javax.inject.Inject

class PlaceholderMapper @Inject constructor() {
}
