/*
 * Orders every Priority as equal, since compareTo always returns 0.
 */
package app.version;

public final class Priority implements Comparable<Priority> {

    @Override
    public int compareTo(Priority other) {
        return 0;
    }

}
