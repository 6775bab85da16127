/*
 * Pairs one content item with a mutable line-visibility flag that defaults to visible.
 */
package app.viewmodel

import androidx.lifecycle.ViewModel
import app.model.ContentModule

class LineViewModel(val data: ContentModule.ContentItem, var lineVisible: Boolean = true) : ViewModel()
