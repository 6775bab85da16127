package mapper

import javax.inject.Inject

/**
 * The categories mapper RemoteRepository is built with. No RemoteRepository call maps through it,
 * so it has no members.
 */
class PaymentResource @Inject constructor()
