/**
 * Binds GetCurrentStreakDurationFlowInteractor to GetCurrentStreakDurationFlowInteractorImpl in SingletonComponent.
 */
package tech.torravel.walkfit.domain_impl.streaks.interactors;

import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;
import dagger.Binds;
import tech.torravel.walkfit.domain.streaks.interactors.GetCurrentStreakDurationFlowInteractor;

@dagger.Module
@InstallIn(SingletonComponent.class)
public interface GetCurrentStreakDurationFlowInteractor_SingletonComponent_BindingsModule {
  @Binds
  GetCurrentStreakDurationFlowInteractor bindGetCurrentStreakDurationFlowInteractor(GetCurrentStreakDurationFlowInteractorImpl implementation);
}
