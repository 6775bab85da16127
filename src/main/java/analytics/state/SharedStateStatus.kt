/*
 * Sealed base type whose subclasses must be declared in this package and module.
 */
package analytics.state

sealed class SharedStateStatus
