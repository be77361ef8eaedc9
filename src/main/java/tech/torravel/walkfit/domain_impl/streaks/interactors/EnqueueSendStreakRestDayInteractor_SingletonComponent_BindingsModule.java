/*
 * Empty Dagger module interface flagged for Hilt installation, with no binding methods.
 */
package tech.torravel.walkfit.domain_impl.streaks.interactors;

import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;

@dagger.Module
@InstallIn(SingletonComponent.class)
public interface EnqueueSendStreakRestDayInteractor_SingletonComponent_BindingsModule {
}
