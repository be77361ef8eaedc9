/*
 * Dagger module for SyncGoogleFitWorker, installed by Hilt, declaring no bindings.
 */
package tech.torravel.walkfit.workers;

import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.codegen.OriginatingElement;

@dagger.Module
@InstallIn(SingletonComponent.class)
@OriginatingElement(topLevelClass = SyncGoogleFitWorker.class)
public interface SyncGoogleFitWorker_HiltModule {
}
