/*
 * A TeamStanding subclass that adds no members of its own.
 */
package app.model

class EmptyModel : TeamStanding()
