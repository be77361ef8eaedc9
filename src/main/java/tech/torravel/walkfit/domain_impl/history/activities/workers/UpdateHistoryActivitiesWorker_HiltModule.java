/*
 * Hilt module installed in SingletonComponent. OriginatingElement ties it to
 * UpdateHistoryActivitiesWorker as its source class, and it declares no bindings.
 */
package tech.torravel.walkfit.domain_impl.history.activities.workers;

import androidx.hilt.work.WorkerAssistedFactory;
import androidx.work.ListenableWorker;
import dagger.Binds;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;
import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;

@dagger.Module
@InstallIn(SingletonComponent.class)
@OriginatingElement(
    topLevelClass = UpdateHistoryActivitiesWorker.class
)
public interface UpdateHistoryActivitiesWorker_HiltModule {
  @Binds
  @IntoMap
  @StringKey("tech.torravel.walkfit.domain_impl.history.activities.workers.UpdateHistoryActivitiesWorker")
  WorkerAssistedFactory<? extends ListenableWorker> bind(UpdateHistoryActivitiesWorker_AssistedFactory factory);
}
