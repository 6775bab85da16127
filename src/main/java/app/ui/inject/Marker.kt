/*
 * Empty interface with no members; implementers share only the type.
 */
package app.ui.inject

interface Marker
