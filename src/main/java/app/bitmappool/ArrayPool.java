/*
 * Declares a pool contract: arrays taken by size and class, returned, and memory trimmed or
 * cleared.
 */
package app.bitmappool;

@SuppressWarnings("unused")
public interface ArrayPool {
    void trimMemory(int level);

    void clearMemory();

    <T> T get(int size, Class<T> arrayClass);

    <T> T getExact(int size, Class<T> arrayClass);

    <T> void put(T value);
}
