/*
 * Declares an injectable class that has an empty constructor and no members.
 */
package app.mapper2

import javax.inject.Inject

class DefaultMapper @Inject constructor(
)
