/*
 * Registers the SendAwardWorker assisted factory in a singleton-component map of worker factories.
 */
package tech.torravel.walkfit.domain_impl.awards.workers;

import androidx.hilt.work.WorkerAssistedFactory;
import androidx.work.ListenableWorker;
import dagger.Binds;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;
import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;

@Module
@InstallIn({SingletonComponent.class})
@OriginatingElement(
    topLevelClass = SendAwardWorker.class
)
public interface SendAwardWorker_HiltModule {
  // The key must equal the worker's fully qualified class name, since that is the lookup key for
  // the factory when WorkManager asks for this worker class.
  @Binds
  @IntoMap
  @StringKey("tech.torravel.walkfit.domain_impl.awards.workers.SendAwardWorker")
  WorkerAssistedFactory<? extends ListenableWorker> bind(SendAwardWorker_AssistedFactory factory);
}
