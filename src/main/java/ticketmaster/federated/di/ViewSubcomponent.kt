/*
 * Dagger subcomponent that combines UserDetailsModule and UserDetailsBindings to hand out a
 * UserDetailsFetcher through getScreen; instances come from its builder.
 */
package ticketmaster.federated.di

import auth.module.UserDetailsBindings
import auth.module.UserDetailsModule
import dagger.Subcomponent
import userdetails.UserDetailsFetcher

@Subcomponent(modules = [
  UserDetailsModule::class,
  UserDetailsBindings::class
])
interface ViewSubcomponent {

  fun getScreen(): UserDetailsFetcher

  @Subcomponent.Builder
  interface ViewSubcomponentBuilder {

    fun build(): ViewSubcomponent
  }
}
