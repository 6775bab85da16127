/*
 * Wraps one ArticleObject.DataGuest in a ViewModel for a view to bind.
 */
package app.viewmodel

import androidx.lifecycle.ViewModel
import app.model.ArticleObject

class CardSummaryViewModel(
    val data: ArticleObject.DataGuest
) : ViewModel()
