/*
 * Dagger module interface for the worker, marked for Hilt installation and linked to its
 * originating element.
 */
package tech.torravel.walkfit.domain_impl.integrations.workers;

import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.codegen.OriginatingElement;

@dagger.Module
@InstallIn(SingletonComponent.class)
@OriginatingElement(topLevelClass = OpenWearAppInPlayStoreWorker.class)
public interface OpenWearAppInPlayStoreWorker_HiltModule {
}
