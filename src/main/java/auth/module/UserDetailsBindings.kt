package auth.module

import com.dranotix.authenticationsdk.internal.userDetails.domain.UserDetailsFetcherImpl
import dagger.Binds
import dagger.Module
import userdetails.UserDetailsFetcher

@Module
interface UserDetailsBindings {
    /**
     * Any request for UserDetailsFetcher receives the injected UserDetailsFetcherImpl instance.
     */
    @Binds
    fun bindUserDetailsFetcher(userDetailsFetcher: UserDetailsFetcherImpl): UserDetailsFetcher
}
