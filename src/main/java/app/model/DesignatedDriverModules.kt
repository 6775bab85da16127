/*
 * Wraps a list of modules typed as Any, so element types are not fixed here.
 */
package app.model

class DesignatedDriverModules(val modules: List<Any>)
