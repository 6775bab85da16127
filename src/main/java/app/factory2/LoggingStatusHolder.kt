/*
 * Pairs a LoggingService with a ContentStatusRepository in one holder object.
 */
package app.factory2

import com.torsano.logging.LoggingService
import app.stories.ContentStatusRepository

class LoggingStatusHolder(val loggingService: LoggingService, val statusRepo: ContentStatusRepository)
