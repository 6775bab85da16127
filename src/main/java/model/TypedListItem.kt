package model

import adapter.TypeFactory

abstract class TypedListItem : ListItem() {

    /**
     * The view type comes from the factory, so items and factory must agree on ids.
     */
    abstract fun getViewType(typesFactory: TypeFactory): Int
}
