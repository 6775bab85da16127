/*
 * Function-value wrapper that forwards the string, flag and result callback to
 * HomeModuleViewModel.remindMe in the same order.
 */
package com.daltafen.ui.viewmodel

class RemindMeRef(private val receiver: HomeModuleViewModel) :
    Function3<String, Boolean, (Boolean) -> Unit, Unit> {
    override fun invoke(
        p1: String,
        p2: Boolean,
        p3: (Boolean) -> Unit,
    ) {
        receiver.remindMe(
            p1,
            p2,
            p3,
        )
    }
}
