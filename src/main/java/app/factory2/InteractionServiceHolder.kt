/*
 * Holds an InteractionService that PageReadTracker uses to count read pages.
 */
package app.factory2

import app.activity.InteractionService

class InteractionServiceHolder(val interactionService: InteractionService)
