package ads

import javax.inject.Inject

/**
 * The clips feed's ordering use case, handed to each clips controller.
 */
class OrderClipsUseCase @Inject constructor()
