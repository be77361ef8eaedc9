package tech.torravel.walkfit.domain_impl.user.interactors;

import dagger.Binds;
import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;
import tech.torravel.walkfit.domain.user.interactors.GetPedometerUserDataFlowInteractor;

/**
 * Binds GetPedometerUserDataFlowInteractor to GetPedometerUserDataFlowInteractorImpl in SingletonComponent.
 */
@Module
@InstallIn(SingletonComponent.class)
public interface GetPedometerUserDataFlowInteractor_SingletonComponent_BindingsModule {
  @Binds
  GetPedometerUserDataFlowInteractor bindGetPedometerUserDataFlowInteractor(GetPedometerUserDataFlowInteractorImpl implementation);
}
