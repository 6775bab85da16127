package ads

/**
 * The ad configs' use case for the case that no ad is to be shown; they only hold it, nothing
 * calls a member of it.
 */
class GetNoAdUseCase
