/*
 * Lets callers request the interactor that deletes outdated daily activity splits through its
 * interface, while Dagger supplies the concrete class.
 */
package tech.torravel.walkfit.domain_impl.history.daily_goals.interactors.splits;

import dagger.Binds;
import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;
import tech.torravel.walkfit.domain.history.daily_goals.interactors.splits.DeleteOutdatedDailyActivitySplitsInteractor;

/**
 * Binds DeleteOutdatedDailyActivitySplitsInteractor to DeleteOutdatedDailyActivitySplitsInteractorImpl in SingletonComponent.
 */
@Module
@InstallIn(SingletonComponent.class)
public interface DeleteOutdatedDailyActivitySplitsInteractor_SingletonComponent_BindingsModule {
  /**
   * This method is never called at run time; Dagger reads it at compile time and wires the
   * implementation's constructor in its place.
   */
  @Binds
  DeleteOutdatedDailyActivitySplitsInteractor bindDeleteOutdatedDailyActivitySplitsInteractor(DeleteOutdatedDailyActivitySplitsInteractorImpl implementation);
}
