package app.player

/**
 * What the clip pager hands to the player as its interactor: it marks the holder of the clip page
 * (app.pager.PagerInteractorHolder). The player calls no member of it.
 */
interface PlayerInteractor
