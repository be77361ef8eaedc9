/*
 * Dagger module for SendDataManagerPhoneActivitiesWorker, installed by Hilt, declaring no bindings
 * of its own.
 */
package tech.torravel.walkfit.workers.wear;

import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.codegen.OriginatingElement;

@dagger.Module
@InstallIn(SingletonComponent.class)
@OriginatingElement(topLevelClass = SendDataManagerPhoneActivitiesWorker.class)
public interface SendDataManagerPhoneActivitiesWorker_HiltModule {
}
