/*
 * Singleton-component Hilt module that binds GetUserStepsGoalInteractor to
 * GetUserStepsGoalInteractorImpl. Injecting the interface yields the implementation, resolved
 * through its own factory.
 */
package tech.torravel.walkfit.domain_impl.user.interactors;

import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;
import dagger.Binds;
import tech.torravel.walkfit.domain.user.interactors.GetUserStepsGoalInteractor;

@dagger.Module
@InstallIn(SingletonComponent.class)
public interface GetUserStepsGoalInteractor_SingletonComponent_BindingsModule {
  @Binds
  GetUserStepsGoalInteractor bindGetUserStepsGoalInteractor(GetUserStepsGoalInteractorImpl implementation);
}
