/*
 * Registers LoadIntegrationsWorker's assisted factory in the singleton component's map of worker
 * factories. The map key is the worker's fully qualified class name, so Hilt's worker factory can
 * find this entry from the class name WorkManager passes to it.
 */
package tech.torravel.walkfit.domain_impl.integrations.worker;

import androidx.hilt.work.WorkerAssistedFactory;
import androidx.work.ListenableWorker;
import dagger.Binds;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;
import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;

@OriginatingElement(
    topLevelClass = LoadIntegrationsWorker.class
)
@Module
@InstallIn(SingletonComponent.class)
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public interface LoadIntegrationsWorker_HiltModule {
  @Binds
  @IntoMap
  @StringKey("tech.torravel.walkfit.domain_impl.integrations.worker.LoadIntegrationsWorker")
  WorkerAssistedFactory<? extends ListenableWorker> bind(LoadIntegrationsWorker_AssistedFactory factory);
}
