package com.daltafen.ui.viewmodel.base

import model.TypedListItem

/**
 * Base of the home feed's module view models: each is a typed list item that the module adapters
 * show with the view type that their ItemTypeMapper gives it.
 */
abstract class BaseHomeModuleViewModel : TypedListItem()
