package flow.shared

import kotlin.coroutines.resume
import kotlinx.coroutines.flow.StateFlow

abstract class AbstractSharedFlow<S : AbstractSharedFlowSlot<*>> {
    protected var slots: Array<S?>? = null // created on first allocation, guarded by lock
        private set

    protected var subscriberCount = 0 // guarded by lock
        private set

    private var nextSlot = 0 // index where the search for a free slot starts, guarded by lock

    private var subscriptionCount: SubscriptionCountStateFlow? = null // lazy initialized

    val subscriptionCount_: StateFlow<Int>
        get() = synchronized(this) {
            // Created on first read and seeded with the current count; later changes arrive
            // through increment.
            subscriptionCount ?: SubscriptionCountStateFlow(subscriberCount)
                .also { subscriptionCount = it }
        }

    @Suppress("UNCHECKED_CAST")
    protected fun allocateSlot(): S {
        val countFlow: SubscriptionCountStateFlow?
        val allocated = synchronized(this) {
            val curSlots = slots
            // grow the slot array by doubling when all slots are in use
            val slotss = when {
                curSlots == null -> createSlotArray(2).also { slots = it }
                // Full array doubles, e.g. 2 slots become 4; the new half starts null and is
                // filled lazily.
                subscriberCount >= curSlots.size -> curSlots.copyOf(2 * curSlots.size).also { slots = it }
                else -> curSlots
            }
            var index = nextSlot
            var slot: S
            while (true) {
                // Null entries get a slot created in place; the search index wraps to 0 past the
                // end.
                slot = slotss[index] ?: createSlot().also { slotss[index] = it }
                index++
                if (index >= slotss.size) index = 0
                // Loop until free slot is found
                if ((slot as AbstractSharedFlowSlot<Any>).allocate(this))
                    break // break when found and allocated
            }
            nextSlot = index
            subscriberCount++
            countFlow = subscriptionCount
            slot
        }
        // The count flow is updated outside the lock, after the slot is claimed.
        countFlow?.increment(1)
        return allocated
    }

    @Suppress("UNCHECKED_CAST")
    protected fun freeSlot(slot: S) {
        val countFlow: SubscriptionCountStateFlow?
        val cReqs = synchronized(this) {
            subscriberCount--
            countFlow = subscriptionCount
            // start searching from the beginning once no subscribers remain
            if (subscriberCount == 0)
                nextSlot = 0
            (slot as AbstractSharedFlowSlot<Any>).free(this)
        }

        // Resume the continuations released by the freed slot
        for (creq in cReqs)
            creq?.resume(Unit)

        countFlow?.increment(-1)
    }

    protected abstract fun createSlotArray(size: Int): Array<S?>
    protected abstract fun createSlot(): S
}
