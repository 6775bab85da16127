package accounts

import dagger.Subcomponent
import ui.UiComponent
import auth.module.UserDetailsBindings
import auth.module.UserDetailsModule

/**
 * Exposes UiComponent with the user details modules bound.
 */
@Subcomponent(modules = [UserDetailsModule::class, UserDetailsBindings::class])
interface AccountsComponent {
    val uiComponent: UiComponent

    @Subcomponent.Builder
    interface Builder {
        fun build(): AccountsComponent
    }
}
