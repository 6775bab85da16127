package app.model

/**
 * The game-day row of the home list. It carries no data; its type alone picks the row's layout.
 */
class GamedayView
