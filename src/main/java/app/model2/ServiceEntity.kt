/*
 * Declares an open, empty subclass of EmptyPlaceholder that others can extend.
 */
package app.model2

open class ServiceEntity:EmptyPlaceholder()
