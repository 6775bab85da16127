/*
 * Forwards its string, flag and callback to HomeModuleViewModel.bookmark, with the same target and
 * argument order as BookmarkRef.
 */
package com.daltafen.ui.viewmodel

class BookmarkRef2(private val receiver: HomeModuleViewModel) :
    Function3<String, Boolean, (Boolean) -> Unit, Unit> {
    override fun invoke(
        p1: String,
        p2: Boolean,
        p3: (Boolean) -> Unit,
    ) {
        receiver.bookmark(
            p1,
            p2,
            p3,
        )
    }
}
