package app.stories

import java.util.concurrent.ConcurrentHashMap

/**
 * The clip share counts raised in this session, so that a reloaded feed shows them before the
 * server has counted them.
 */
class ClipShareService {

    val shareCounts = ConcurrentHashMap<String, Int>()
}
