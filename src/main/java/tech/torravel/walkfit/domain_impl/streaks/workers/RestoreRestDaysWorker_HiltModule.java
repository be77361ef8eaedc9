/*
 * Puts the restore worker's assisted factory into the string-keyed map that HiltWorkerFactory
 * consults when WorkManager asks for a worker by class name.
 */
package tech.torravel.walkfit.domain_impl.streaks.workers;

import androidx.hilt.work.WorkerAssistedFactory;
import androidx.work.ListenableWorker;
import dagger.Binds;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;
import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;

@dagger.Module
@InstallIn({SingletonComponent.class})
@OriginatingElement(
    topLevelClass = RestoreRestDaysWorker.class
)
public interface RestoreRestDaysWorker_HiltModule {
  // Moving or renaming the worker class means updating this string too, since nothing checks that
  // it still matches.
  @Binds
  @IntoMap
  @StringKey("tech.torravel.walkfit.domain_impl.streaks.workers.RestoreRestDaysWorker")
  WorkerAssistedFactory<? extends ListenableWorker> bind(RestoreRestDaysWorker_AssistedFactory factory);
}
