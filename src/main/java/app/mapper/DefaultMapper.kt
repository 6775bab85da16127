/*
 * A class with no members; its no-argument @Inject constructor lets an injector create it.
 */
package app.mapper

import javax.inject.Inject

class DefaultMapper @Inject constructor()
