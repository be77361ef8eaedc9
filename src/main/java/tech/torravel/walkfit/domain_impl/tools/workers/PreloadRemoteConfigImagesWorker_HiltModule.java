/*
 * Hilt module in the singleton component that adds the worker's assisted factory to a map of
 * worker factories keyed by class name.
 */
package tech.torravel.walkfit.domain_impl.tools.workers;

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
    topLevelClass = PreloadRemoteConfigImagesWorker.class
)
public interface PreloadRemoteConfigImagesWorker_HiltModule {
  @Binds
  @IntoMap
  @StringKey("tech.torravel.walkfit.domain_impl.tools.workers.PreloadRemoteConfigImagesWorker")
  WorkerAssistedFactory<? extends ListenableWorker> bind(PreloadRemoteConfigImagesWorker_AssistedFactory factory);
}
