/*
 * Declares an empty interface with no methods; implementers provide nothing.
 */
package app.analytics2;

public abstract interface NavigationSource {}
