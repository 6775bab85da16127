/*
 * Contract for objects whose setup runs through one no-argument initialize call.
 */
package app.lifecycle;

public interface Initializable {
     void initialize();
}
