/*
 * Dagger subcomponent that yields a ModernAccountsTokenRefresh; the builder must get a
 * ModernAccountsData via setData before build, and the module maps the repository interface to its
 * Impl and creates the Retrofit service interface from the parent's Retrofit.
 */
package accounts

import com.dranotix.authenticationsdk.ModernAccountsData
import com.dranotix.authenticationsdk.internal.modernaccounts.data.ModernAccountsTokenRefreshRepository
import com.dranotix.authenticationsdk.internal.modernaccounts.domain.ModernAccountsTokenRefresh
import dagger.Binds
import dagger.BindsInstance
import dagger.Module
import dagger.Provides
import dagger.Subcomponent
import retrofit2.Retrofit

@Subcomponent(
    modules = [TokenRefreshComponent.TokenRefreshModule::class]
)
interface TokenRefreshComponent {
    val tokenRefresh: ModernAccountsTokenRefresh

    @Subcomponent.Builder
    interface Builder {
        @BindsInstance
        fun setData(data: ModernAccountsData): Builder
        fun build(): TokenRefreshComponent
    }

    @Module
    interface TokenRefreshModule {
        @Binds
        fun bindTokenRefreshRepository(impl: ModernAccountsTokenRefreshRepository.Impl): ModernAccountsTokenRefreshRepository

        @Module
        companion object {
            @Provides
            fun provideTokenRefreshService(retrofit: Retrofit): ModernAccountsTokenRefreshRepository.Service =
                retrofit.create(ModernAccountsTokenRefreshRepository.Service::class.java)
        }
    }
}
