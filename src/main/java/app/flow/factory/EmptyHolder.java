/*
 * Marker class with no state; NoOpFactory hands out new instances of it.
 */
package app.flow.factory;

public final class EmptyHolder {

}
