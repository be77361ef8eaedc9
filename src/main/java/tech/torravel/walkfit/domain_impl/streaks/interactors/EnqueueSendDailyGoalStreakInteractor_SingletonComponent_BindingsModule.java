/*
 * Dagger module interface marked for Hilt installation, declaring no bindings itself.
 */
package tech.torravel.walkfit.domain_impl.streaks.interactors;

import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;

@dagger.Module
@InstallIn(SingletonComponent.class)
public interface EnqueueSendDailyGoalStreakInteractor_SingletonComponent_BindingsModule {
}
