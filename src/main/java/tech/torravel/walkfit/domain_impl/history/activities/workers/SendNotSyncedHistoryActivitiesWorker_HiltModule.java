/*
 * Hilt module installed in SingletonComponent. OriginatingElement ties it to
 * SendNotSyncedHistoryActivitiesWorker as its source class, and it declares no bindings.
 */
package tech.torravel.walkfit.domain_impl.history.activities.workers;

import androidx.hilt.work.WorkerAssistedFactory;
import androidx.work.ListenableWorker;
import dagger.Binds;
import dagger.hilt.InstallIn;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;

@dagger.Module
@InstallIn(SingletonComponent.class)
@OriginatingElement(
    topLevelClass = SendNotSyncedHistoryActivitiesWorker.class
)
public interface SendNotSyncedHistoryActivitiesWorker_HiltModule {
  @Binds
  @IntoMap
  @StringKey("tech.torravel.walkfit.domain_impl.history.activities.workers.SendNotSyncedHistoryActivitiesWorker")
  WorkerAssistedFactory<? extends ListenableWorker> bind(SendNotSyncedHistoryActivitiesWorker_AssistedFactory factory);
}
