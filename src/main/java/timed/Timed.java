/*
 * Pairs a value with a time and a non-null TimeUnit in an immutable holder whose equality, hash
 * and string form use all three fields.
 */
package timed;

import io.reactivex.internal.functions.ObjectHelper;

import java.util.concurrent.TimeUnit;

/**
 * Represents a timed value.
 *
 * @param <T> the value type
 */
public final class Timed<T> {
    final T value;

    final long time;

    final TimeUnit unit;

    public Timed(T value, long time, TimeUnit unit) {
        this.value = value;
        this.time = time;
        // Only the unit is required; the value may be null, and equals and hashCode both handle a
        // null value.
        this.unit = ObjectHelper.requireNonNull(unit, "unit is null");
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof Timed) {
            Timed<?> v = (Timed<?>) o;
            return ObjectHelper.equals(value, v.value)
                    && time == v.time
                    && ObjectHelper.equals(unit, v.unit);
        }
        return false;
    }

    @Override
    public int hashCode() {
        int h = value != null ? value.hashCode() : 0;
        long u = time;
        // Folds the 64-bit time into the int hash by xoring it with itself shifted right 31 bits
        // and keeping the low 32 bits.
        h = h * 31 + (int) (u ^ (u >>> 31));
        return h * 31 + unit.hashCode();
    }

    /**
     * Returns the time.
     *
     * @return the time value.
     */
    public long getTime() {
        return time;
    }

    /**
     * Returns the contained value.
     *
     * @return the value
     */
    public T getValue() {
        return value;
    }

    @Override
    public String toString() {
        return "Timed[time=" + time + ", unit=" + unit + ", value=" + value + "]";
    }
}
