/*
 * Empty class: no fields, methods or constructor beyond the default.
 */
package app.search;

public final class SearchDefaults {
}
