/*
 * Adds a view-type lookup to ListItem, resolved through an ItemTypeMapper.
 */
package model

import app.ui.adapter.ItemTypeMapper

abstract class TypedListItem : ListItem() {

    abstract fun getViewType(typesFactory: ItemTypeMapper): Int
}
