/*
 * Dagger module for SyncGoogleFitWorker, installed by Hilt, declaring no bindings.
 */
package tech.torravel.walkfit.workers;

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
@OriginatingElement(topLevelClass = SyncGoogleFitWorker.class)
public interface SyncGoogleFitWorker_HiltModule {
  @Binds
  @IntoMap
  @StringKey("tech.torravel.walkfit.workers.SyncGoogleFitWorker")
  WorkerAssistedFactory<? extends ListenableWorker> bind(SyncGoogleFitWorker_AssistedFactory factory);
}
