/*
 * Dagger module interface marked for Hilt installation, with no bindings in its body.
 */
package tech.torravel.walkfit.domain_impl.streaks.interactors;

import dagger.hilt.InstallIn;

@dagger.Module
@InstallIn
public interface SendDailyGoalStreaksInteractor_SingletonComponent_BindingsModule {
}
