/*
 * Empty Dagger module interface flagged for Hilt installation, declaring no binding methods.
 */
package tech.torravel.walkfit.domain_impl.streaks.interactors;

import dagger.hilt.InstallIn;

@dagger.Module
@InstallIn
public interface SendStreakRestDayInteractor_SingletonComponent_BindingsModule {
}
