/*
 * Builds ArrayLists presized with headroom. newArrayList checks the varargs array is non-null,
 * sizes the list from its length, then copies the elements in order.
 */
package app.util.collect;

import com.google.common.base.Preconditions;

import java.util.ArrayList;
import java.util.Collections;

/** Static utility methods pertaining to {@link java.util.List} instances. */
public final class Lists {

    /**
     * Capacity is 5 + n + n/10, so 20 elements give 27. The sum is done in long so saturatedCast
     * can cap it instead of overflowing.
     */
    static int computeArrayListCapacity(int arraySize) {
        // A negative size throws IllegalArgumentException.
        Preconditions.checkArgument(arraySize >= 0, "arraySize must be non-negative");

        return saturatedCast(5L + arraySize + (arraySize / 10));
    }

    public static <E> ArrayList<E> newArrayList(E... elements) {
        Preconditions.checkNotNull(elements);
        int capacity = computeArrayListCapacity(elements.length);
        ArrayList<E> list = new ArrayList<>(capacity);
        Collections.addAll(list, elements);
        return list;
    }

    private Lists() {}

    /**
     * Clamps a long to int range; 3000000000L becomes 2147483647, while in-range values pass
     * unchanged.
     */
    static int saturatedCast(long value) {
        if (value > Integer.MAX_VALUE) {
            return Integer.MAX_VALUE;
        }
        if (value < Integer.MIN_VALUE) {
            return Integer.MIN_VALUE;
        }
        return (int) value;
    }

}
