/*
 * Lets classes that sync history activity summaries with the watch request only the interface,
 * with Dagger supplying the implementation.
 */
package tech.torravel.walkfit.domain_impl.history.activities.interactors;

import dagger.Binds;
import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;
import tech.torravel.walkfit.domain.history.activities.interactors.SyncHistoryActivitySummaryWithWatchInteractor;

/**
 * Binds SyncHistoryActivitySummaryWithWatchInteractor to SyncHistoryActivitySummaryWithWatchInteractorImpl in SingletonComponent.
 */
@Module
@InstallIn(SingletonComponent.class)
public interface SyncHistoryActivitySummaryWithWatchInteractor_SingletonComponent_BindingsModule {
  /**
   * An alias and not a factory: Dagger calls the implementation's injectable constructor, and
   * reuse depends on that class's scope.
   */
  @Binds
  SyncHistoryActivitySummaryWithWatchInteractor bindSyncHistoryActivitySummaryWithWatchInteractor(SyncHistoryActivitySummaryWithWatchInteractorImpl implementation);
}
