/*
 * Declares a Dagger subcomponent with no builder inputs whose getUserDetailsFetcher returns
 * SportXRUserDetailsFetcher bound as UserDetailsFetcher. It also installs
 * auth.module.UserDetailsModule, which adds its bindings to this graph.
 */
package app.auth.services

import com.dranotix.authenticationsdk.internal.sportxr.domain.SportXRUserDetailsFetcher
import dagger.Binds
import dagger.Subcomponent
import userdetails.UserDetailsFetcher

@Subcomponent(
    modules = [
        UserDetailsComponent.UserDetailsModule::class,
        auth.module.UserDetailsModule::class
    ]
)
interface UserDetailsComponent {

    @Subcomponent.Builder
    interface Builder {
        fun build(): UserDetailsComponent
    }

    fun getUserDetailsFetcher(): UserDetailsFetcher

    @dagger.Module
    interface UserDetailsModule {
        @Binds
        fun bindUserDetailsFetcher(userDetailsFetcher: SportXRUserDetailsFetcher): UserDetailsFetcher
    }
}
