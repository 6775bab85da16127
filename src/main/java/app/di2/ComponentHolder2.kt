/*
 * Gives Java callers static access to ComponentHolder.sharedFactory as an Injector.
 */
package app.di2

abstract class ComponentHolder2 protected constructor() {
    companion object HoldingClass {
        @JvmStatic
        fun storytellerComponent(): Injector = ComponentHolder.sharedFactory
    }
}
