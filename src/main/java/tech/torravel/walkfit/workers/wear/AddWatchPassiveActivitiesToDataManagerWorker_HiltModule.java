/*
 * Dagger module for AddWatchPassiveActivitiesToDataManagerWorker, installed by Hilt, declaring no
 * bindings of its own.
 */
package tech.torravel.walkfit.workers.wear;

import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.codegen.OriginatingElement;

@dagger.Module
@InstallIn(SingletonComponent.class)
@OriginatingElement(topLevelClass = AddWatchPassiveActivitiesToDataManagerWorker.class)
public interface AddWatchPassiveActivitiesToDataManagerWorker_HiltModule {
}
