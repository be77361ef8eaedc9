/*
 * Dagger module interface marked for Hilt installation; no bindings are declared inside it.
 */
package tech.torravel.walkfit.domain_impl.streaks.interactors;

import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;

@dagger.Module
@InstallIn(SingletonComponent.class)
public interface GetCurrentStreakDurationFlowInteractor_SingletonComponent_BindingsModule {
}
