/*
 * Empty Dagger module interface flagged for Hilt installation, declaring no binding methods.
 */
package tech.torravel.walkfit.domain_impl.streaks.interactors;

import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;

@dagger.Module
@InstallIn(SingletonComponent.class)
public interface SendStreakRestDayInteractor_SingletonComponent_BindingsModule {
}
