package tech.torravel.walkfit.domain_impl.user.interactors;

import dagger.Binds;
import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;
import tech.torravel.walkfit.domain.user.interactors.GetPedometerUserDataInteractor;

/**
 * Binds GetPedometerUserDataInteractor to GetPedometerUserDataInteractorImpl in SingletonComponent.
 */
@Module
@InstallIn(SingletonComponent.class)
public interface GetPedometerUserDataInteractor_SingletonComponent_BindingsModule {
  @Binds
  GetPedometerUserDataInteractor bindGetPedometerUserDataInteractor(GetPedometerUserDataInteractorImpl implementation);
}
