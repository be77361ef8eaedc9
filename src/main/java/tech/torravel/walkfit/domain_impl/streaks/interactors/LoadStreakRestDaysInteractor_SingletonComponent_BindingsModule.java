/*
 * Lets any injection point in the application-wide graph ask for the rest-days loading interface
 * and receive the implementation class, so callers never depend on the concrete type; Dagger only
 * reads the @Binds method as a declaration and never calls it.
 */
package tech.torravel.walkfit.domain_impl.streaks.interactors;

import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;
import dagger.Binds;
import tech.torravel.walkfit.domain.streaks.interactors.LoadStreakRestDaysInteractor;

/**
 * Binds LoadStreakRestDaysInteractor to LoadStreakRestDaysInteractorImpl in SingletonComponent.
 */
@dagger.Module
@InstallIn(SingletonComponent.class)
public interface LoadStreakRestDaysInteractor_SingletonComponent_BindingsModule {
  @Binds
  LoadStreakRestDaysInteractor bindLoadStreakRestDaysInteractor(LoadStreakRestDaysInteractorImpl implementation);
}
