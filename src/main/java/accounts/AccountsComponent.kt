/*
 * Dagger subcomponent whose builder takes no arguments, so the fetcher's dependencies come from
 * the two listed modules, the parent component or injectable constructors.
 */
package accounts

import dagger.Subcomponent
import userdetails.UserDetailsFetcher
import auth.module.UserDetailsBindings
import auth.module.UserDetailsModule

/**
 * Exposes UserDetailsFetcher with the user details modules bound.
 */
@Subcomponent(modules = [UserDetailsModule::class, UserDetailsBindings::class])
interface AccountsComponent {
    val uiComponent: UserDetailsFetcher

    @Subcomponent.Builder
    interface Builder {
        fun build(): AccountsComponent
    }
}
