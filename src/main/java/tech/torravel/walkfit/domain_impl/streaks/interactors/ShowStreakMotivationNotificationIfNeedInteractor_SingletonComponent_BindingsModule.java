/*
 * Makes the streak motivation notification interface injectable anywhere in the application-wide
 * graph by delegating it to its implementation.
 */
package tech.torravel.walkfit.domain_impl.streaks.interactors;

import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;
import dagger.Binds;
import tech.torravel.walkfit.domain.streaks.interactors.ShowStreakMotivationNotificationIfNeedInteractor;

/**
 * Binds ShowStreakMotivationNotificationIfNeedInteractor to ShowStreakMotivationNotificationIfNeedInteractorImpl in SingletonComponent.
 */
@dagger.Module
@InstallIn(SingletonComponent.class)
public interface ShowStreakMotivationNotificationIfNeedInteractor_SingletonComponent_BindingsModule {
  /**
   * Renaming the interface or the implementation requires changing this signature too, since
   * Dagger matches the binding by return type and takes the implementation from the parameter
   * type.
   */
  @Binds
  ShowStreakMotivationNotificationIfNeedInteractor bindShowStreakMotivationNotificationIfNeedInteractor(ShowStreakMotivationNotificationIfNeedInteractorImpl implementation);
}
