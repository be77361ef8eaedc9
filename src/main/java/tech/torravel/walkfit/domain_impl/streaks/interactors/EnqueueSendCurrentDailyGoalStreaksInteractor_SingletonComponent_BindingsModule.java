/*
 * Hilt-installable Dagger module interface with no binding methods in its body.
 */
package tech.torravel.walkfit.domain_impl.streaks.interactors;

import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;

@dagger.Module
@InstallIn(SingletonComponent.class)
public interface EnqueueSendCurrentDailyGoalStreaksInteractor_SingletonComponent_BindingsModule {
}
