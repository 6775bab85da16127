package model

import java.util.concurrent.atomic.AtomicLong

/**
 * Hands out ids that are unique for the process, so each menu row built by RestaurantMenuObject
 * gets its own stable recycler id.
 */
object RecyclerIdGenerator {
    private val lastId = AtomicLong()

    fun nextId(): Long = lastId.incrementAndGet()
}
