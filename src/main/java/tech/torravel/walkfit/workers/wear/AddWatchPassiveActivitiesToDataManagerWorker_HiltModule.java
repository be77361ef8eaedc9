/*
 * Dagger module for AddWatchPassiveActivitiesToDataManagerWorker, installed by Hilt, declaring no
 * bindings of its own.
 */
package tech.torravel.walkfit.workers.wear;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;

@dagger.Module
@InstallIn
@OriginatingElement
public interface AddWatchPassiveActivitiesToDataManagerWorker_HiltModule {
}
