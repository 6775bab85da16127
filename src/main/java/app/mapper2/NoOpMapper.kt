/*
 * Declares an injectable class with no members, constructor parameters or behavior.
 */
package app.mapper2

import javax.inject.Inject

class NoOpMapper @Inject constructor()
