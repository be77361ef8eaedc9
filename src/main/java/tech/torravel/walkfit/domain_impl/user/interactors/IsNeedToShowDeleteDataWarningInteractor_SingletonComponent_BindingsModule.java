/*
 * Hilt module installed in the singleton component that binds
 * IsNeedToShowDeleteDataWarningInteractor to IsNeedToShowDeleteDataWarningInteractorImpl. Anything
 * injecting the interface is handed the implementation through this bodiless @Binds alias.
 */
package tech.torravel.walkfit.domain_impl.user.interactors;

import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;
import dagger.Binds;
import tech.torravel.walkfit.domain.user.interactors.IsNeedToShowDeleteDataWarningInteractor;

@dagger.Module
@InstallIn(SingletonComponent.class)
public interface IsNeedToShowDeleteDataWarningInteractor_SingletonComponent_BindingsModule {
  @Binds
  IsNeedToShowDeleteDataWarningInteractor bindIsNeedToShowDeleteDataWarningInteractor(IsNeedToShowDeleteDataWarningInteractorImpl implementation);
}
