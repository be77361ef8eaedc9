/*
 * Dagger module for AddWatchPassiveActivitiesToDataManagerWorker, installed by Hilt, declaring no
 * bindings of its own.
 */
package tech.torravel.walkfit.workers.wear;

import androidx.hilt.work.WorkerAssistedFactory;
import androidx.work.ListenableWorker;
import dagger.Binds;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.codegen.OriginatingElement;

@dagger.Module
@InstallIn(SingletonComponent.class)
@OriginatingElement(topLevelClass = AddWatchPassiveActivitiesToDataManagerWorker.class)
public interface AddWatchPassiveActivitiesToDataManagerWorker_HiltModule {
  @Binds
  @IntoMap
  @StringKey("tech.torravel.walkfit.workers.wear.AddWatchPassiveActivitiesToDataManagerWorker")
  WorkerAssistedFactory<? extends ListenableWorker> bind(AddWatchPassiveActivitiesToDataManagerWorker_AssistedFactory factory);
}
