/*
 * Hilt module installed in the singleton component that registers the worker's assisted factory in
 * a multibound map, so the factory can be found by the worker's class name.
 */
package tech.torravel.walkfit.workers;

import androidx.hilt.work.WorkerAssistedFactory;
import androidx.work.ListenableWorker;
import dagger.Binds;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = StartPedometerServiceWorker.class
)
@InstallIn(SingletonComponent.class)
@dagger.Module
public interface StartPedometerServiceWorker_HiltModule {
  @Binds
  @IntoMap
  @StringKey("tech.torravel.walkfit.workers.StartPedometerServiceWorker")
  WorkerAssistedFactory<? extends ListenableWorker> bind(StartPedometerServiceWorker_AssistedFactory factory);
}
