/*
 * Dagger module for SendGoalStatusDailyWorker, installed by Hilt, declaring no bindings.
 */
package tech.torravel.walkfit.workers;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;

@dagger.Module
@InstallIn
@OriginatingElement
public interface SendGoalStatusDailyWorker_HiltModule {
}
