package app.player

/**
 * One choice of a ChoiceTextView, such as a clip's category.
 */
interface Choice

/**
 * The name StringChoice gives the choice type.
 */
typealias DataBinder = Choice
