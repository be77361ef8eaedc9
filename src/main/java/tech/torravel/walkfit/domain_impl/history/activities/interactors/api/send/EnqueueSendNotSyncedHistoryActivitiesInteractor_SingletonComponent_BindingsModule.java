/*
 * Dagger module installed in Hilt's SingletonComponent, the application-wide component; the
 * interface is empty and binds nothing itself.
 */
package tech.torravel.walkfit.domain_impl.history.activities.interactors.api.send;

import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;
import dagger.Binds;
import tech.torravel.walkfit.domain.history.activities.interactors.api.send.EnqueueSendNotSyncedHistoryActivitiesInteractor;

@dagger.Module
@InstallIn(SingletonComponent.class)
public interface EnqueueSendNotSyncedHistoryActivitiesInteractor_SingletonComponent_BindingsModule {
    @Binds
    EnqueueSendNotSyncedHistoryActivitiesInteractor bindEnqueueSendNotSyncedHistoryActivitiesInteractor(EnqueueSendNotSyncedHistoryActivitiesInteractorImpl implementation);
}
