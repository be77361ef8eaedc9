package tech.torravel.walkfit.domain_impl.testania.interactors;

import dagger.Binds;
import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;
import tech.torravel.walkfit.domain.testania.interactors.GetTestaniaFlowInteractor;

/**
 * Binds GetTestaniaFlowInteractor to GetTestaniaFlowInteractorImpl in SingletonComponent.
 */
@Module
@InstallIn(SingletonComponent.class)
public interface GetTestaniaFlowInteractor_SingletonComponent_BindingsModule {
  @Binds
  GetTestaniaFlowInteractor bindGetTestaniaFlowInteractor(GetTestaniaFlowInteractorImpl implementation);
}
