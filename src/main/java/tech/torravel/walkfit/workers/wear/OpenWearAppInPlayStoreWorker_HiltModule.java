/*
 * Adds this worker's assisted factory to the string-keyed map of worker factories.
 * HiltWorkerFactory reads that map to build workers by class name.
 */
package tech.torravel.walkfit.workers.wear;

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
 * Installed in SingletonComponent. OriginatingElement ties this module to OpenWearAppInPlayStoreWorker.
 */
@Module
@InstallIn({SingletonComponent.class})
@OriginatingElement(
    topLevelClass = OpenWearAppInPlayStoreWorker.class
)
public interface OpenWearAppInPlayStoreWorker_HiltModule {
  // The key is the worker's fully qualified class name, which is what WorkManager asks a factory
  // for. Moving or renaming the class without changing this string leaves the worker unmapped.
  @Binds
  @IntoMap
  @StringKey("tech.torravel.walkfit.workers.wear.OpenWearAppInPlayStoreWorker")
  WorkerAssistedFactory<? extends ListenableWorker> bind(OpenWearAppInPlayStoreWorker_AssistedFactory factory);
}
