package auth.module

import com.dranotix.authenticationsdk.internal.userDetails.domain.UserDetailsFetcherImpl
import dagger.Binds
import dagger.Module
import ui.UiComponent

@Module
interface UserDetailsBindings {
    /**
     * Any request for UiComponent receives the injected UserDetailsFetcherImpl instance.
     */
    @Binds
    fun bindUserDetailsFetcher(userDetailsFetcher: UserDetailsFetcherImpl): UiComponent
}
