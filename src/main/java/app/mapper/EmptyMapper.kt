/*
 * Declares an injectable class with no members, so it maps nothing.
 */
package app.mapper

import javax.inject.Inject

class EmptyMapper @Inject constructor() {
}
