/*
 * Dagger module interface for the worker, marked for Hilt installation and linked to its
 * originating element.
 */
package tech.torravel.walkfit.domain_impl.integrations.workers;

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
@OriginatingElement(topLevelClass = OpenWearAppInPlayStoreWorker.class)
public interface OpenWearAppInPlayStoreWorker_HiltModule {
  @Binds
  @IntoMap
  @StringKey("tech.torravel.walkfit.domain_impl.integrations.workers.OpenWearAppInPlayStoreWorker")
  WorkerAssistedFactory<? extends ListenableWorker> bind(OpenWearAppInPlayStoreWorker_AssistedFactory factory);
}
