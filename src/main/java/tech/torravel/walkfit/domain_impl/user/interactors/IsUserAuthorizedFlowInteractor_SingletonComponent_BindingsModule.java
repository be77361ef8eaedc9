/*
 * Binds IsUserAuthorizedFlowInteractor to IsUserAuthorizedFlowInteractorImpl in the singleton
 * component. Code requesting the interface receives the implementation, resolved through its own
 * factory.
 */
package tech.torravel.walkfit.domain_impl.user.interactors;

import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;
import dagger.Binds;
import tech.torravel.walkfit.domain.user.interactors.IsUserAuthorizedFlowInteractor;

@dagger.Module
@InstallIn(SingletonComponent.class)
public interface IsUserAuthorizedFlowInteractor_SingletonComponent_BindingsModule {
  @Binds
  IsUserAuthorizedFlowInteractor bindIsUserAuthorizedFlowInteractor(IsUserAuthorizedFlowInteractorImpl implementation);
}
