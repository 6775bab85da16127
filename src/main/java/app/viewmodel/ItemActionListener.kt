/*
 * Callbacks a list screen implements for item clicks, alcohol flags and recycler clicks.
 */
package app.viewmodel

import app.tickets.CartEvents

interface ItemActionListener {
	fun onItemClicked(item: CartEvents.CartItemEntry)
	fun setItemAlcohol(itemID: String,alcohol:Boolean)
	fun onRecyclerClicked(recyclerID: Long)
}
