/*
 * Dagger module interface marked for Hilt installation, with no bindings in its body.
 */
package tech.torravel.walkfit.domain_impl.streaks.interactors;

import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;

@dagger.Module
@InstallIn(SingletonComponent.class)
public interface SendDailyGoalStreaksInteractor_SingletonComponent_BindingsModule {
}
