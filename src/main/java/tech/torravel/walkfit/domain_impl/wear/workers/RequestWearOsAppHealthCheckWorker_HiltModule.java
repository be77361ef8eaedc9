/*
 * Registers RequestWearOsAppHealthCheckWorker's assisted factory in the Hilt map of worker
 * factories keyed by class name, so the Hilt worker factory can find and build the worker when
 * WorkManager names it.
 */
package tech.torravel.walkfit.domain_impl.wear.workers;

import androidx.hilt.work.WorkerAssistedFactory;
import androidx.work.ListenableWorker;
import dagger.Binds;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;
import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.codegen.OriginatingElement;

@Module
@InstallIn(SingletonComponent.class)
@OriginatingElement(topLevelClass = RequestWearOsAppHealthCheckWorker.class)
public interface RequestWearOsAppHealthCheckWorker_HiltModule {
  @Binds
  @IntoMap
  @StringKey("tech.torravel.walkfit.domain_impl.wear.workers.RequestWearOsAppHealthCheckWorker")
  WorkerAssistedFactory<? extends ListenableWorker> bind(RequestWearOsAppHealthCheckWorker_AssistedFactory factory);
}
