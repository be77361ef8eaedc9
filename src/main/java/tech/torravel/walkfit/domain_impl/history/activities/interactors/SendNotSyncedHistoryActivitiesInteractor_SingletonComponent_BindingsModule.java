package tech.torravel.walkfit.domain_impl.history.activities.interactors;

import dagger.Binds;
import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;
import tech.torravel.walkfit.domain.history.activities.interactors.SendNotSyncedHistoryActivitiesInteractor;

/**
 * Binds SendNotSyncedHistoryActivitiesInteractor to SendNotSyncedHistoryActivitiesInteractorImpl in SingletonComponent.
 */
@Module
@InstallIn(SingletonComponent.class)
public interface SendNotSyncedHistoryActivitiesInteractor_SingletonComponent_BindingsModule {
  @Binds
  SendNotSyncedHistoryActivitiesInteractor bindSendNotSyncedHistoryActivitiesInteractor(SendNotSyncedHistoryActivitiesInteractorImpl implementation);
}
