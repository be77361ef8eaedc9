package tech.torravel.walkfit.domain_impl.integrations.worker;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;

/**
 * OriginatingElement ties this module to LoadIntegrationsWorker so Hilt regenerates it whenever
 * that worker changes.
 */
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
}
