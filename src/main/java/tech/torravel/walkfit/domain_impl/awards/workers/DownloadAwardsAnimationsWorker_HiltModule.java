/*
 * Registers the DownloadAwardsAnimationsWorker assisted factory in a singleton-component map of
 * worker factories.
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
    topLevelClass = DownloadAwardsAnimationsWorker.class
)
public interface DownloadAwardsAnimationsWorker_HiltModule {
  // The map key is the worker's fully qualified class name, which Hilt's worker factory matches
  // against the class name WorkManager passes in, so moving or renaming the class requires this
  // key to change too.
  @Binds
  @IntoMap
  @StringKey("tech.torravel.walkfit.domain_impl.awards.workers.DownloadAwardsAnimationsWorker")
  WorkerAssistedFactory<? extends ListenableWorker> bind(DownloadAwardsAnimationsWorker_AssistedFactory factory);
}
