/*
 * Dagger module interface marked for Hilt installation; its body declares no bindings.
 */
package tech.torravel.walkfit.domain_impl.streaks.interactors;

import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;

@dagger.Module
@InstallIn(SingletonComponent.class)
public interface EnqueueAddStreakRestDayIfNeedInteractor_SingletonComponent_BindingsModule {
}
