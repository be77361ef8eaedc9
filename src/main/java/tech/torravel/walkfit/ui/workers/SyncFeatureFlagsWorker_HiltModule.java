/*
 * Adds this worker's assisted factory to the app-wide map of worker factories.
 */
package tech.torravel.walkfit.ui.workers;

import androidx.hilt.work.WorkerAssistedFactory;
import androidx.work.ListenableWorker;
import dagger.Binds;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;
import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;

/**
 * Installed in SingletonComponent. OriginatingElement ties this module to SyncFeatureFlagsWorker.
 */
@Module
@InstallIn({SingletonComponent.class})
@OriginatingElement(
    topLevelClass = SyncFeatureFlagsWorker.class
)
public interface SyncFeatureFlagsWorker_HiltModule {
  // The key is the worker's full class name. HiltWorkerFactory looks factories up by the class
  // name WorkManager passes, so this key must match that name exactly.
  @Binds
  @IntoMap
  @StringKey("tech.torravel.walkfit.ui.workers.SyncFeatureFlagsWorker")
  WorkerAssistedFactory<? extends ListenableWorker> bind(SyncFeatureFlagsWorker_AssistedFactory factory);
}
