/*
 * Dagger module for SendGoalStatusDailyWorker, installed by Hilt, declaring no bindings.
 */
package tech.torravel.walkfit.workers;

import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.codegen.OriginatingElement;

@dagger.Module
@InstallIn(SingletonComponent.class)
@OriginatingElement(topLevelClass = SendGoalStatusDailyWorker.class)
public interface SendGoalStatusDailyWorker_HiltModule {
}
