/*
 * Singleton-component Hilt module that binds IsUserAllowedToUseAppInteractor to
 * IsUserAllowedToUseAppInteractorImpl. Injecting the interface yields the implementation, which
 * must itself be constructible by Dagger.
 */
package tech.torravel.walkfit.domain_impl.user.interactors;

import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;
import dagger.Binds;
import tech.torravel.walkfit.domain.user.interactors.IsUserAllowedToUseAppInteractor;

@dagger.Module
@InstallIn(SingletonComponent.class)
public interface IsUserAllowedToUseAppInteractor_SingletonComponent_BindingsModule {
  @Binds
  IsUserAllowedToUseAppInteractor bindIsUserAllowedToUseAppInteractor(IsUserAllowedToUseAppInteractorImpl implementation);
}
