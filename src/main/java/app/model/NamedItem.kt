/*
 * Exposes the given name as a read-only label on a TeamStanding subclass.
 */
package app.model

class NamedItem(name: String) : TeamStanding() {

	val label = name
}
