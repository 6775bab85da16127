/*
 * Holds the imported PageReadTracker, used here as MarkPageAsReadUseCase.
 */
package ads

import app.factory2.PageReadTracker as MarkPageAsReadUseCase

class PageReadTracker(
    internal val markPageAsReadUseCase: MarkPageAsReadUseCase,
)
