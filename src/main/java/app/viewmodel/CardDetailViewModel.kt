/*
 * Wraps one ArticleObject.DataContact in a ViewModel so a card detail view can bind to it.
 */
package app.viewmodel

import androidx.lifecycle.ViewModel
import app.model.ArticleObject

/**
 * The contact data is fixed at construction and never changes.
 */
class CardDetailViewModel(
    val data: ArticleObject.DataContact
) : ViewModel()
