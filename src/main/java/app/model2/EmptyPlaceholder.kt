/*
 * An open, empty class that other types may extend.
 */
package app.model2

open class EmptyPlaceholder
