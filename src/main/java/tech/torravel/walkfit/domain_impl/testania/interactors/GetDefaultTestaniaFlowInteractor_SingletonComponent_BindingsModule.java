package tech.torravel.walkfit.domain_impl.testania.interactors;

import dagger.Binds;
import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;
import tech.torravel.walkfit.domain.testania.interactors.GetDefaultTestaniaFlowInteractor;

/**
 * Binds GetDefaultTestaniaFlowInteractor to GetDefaultTestaniaFlowInteractorImpl in SingletonComponent.
 */
@Module
@InstallIn(SingletonComponent.class)
public interface GetDefaultTestaniaFlowInteractor_SingletonComponent_BindingsModule {
  @Binds
  GetDefaultTestaniaFlowInteractor bindGetDefaultTestaniaFlowInteractor(GetDefaultTestaniaFlowInteractorImpl implementation);
}
