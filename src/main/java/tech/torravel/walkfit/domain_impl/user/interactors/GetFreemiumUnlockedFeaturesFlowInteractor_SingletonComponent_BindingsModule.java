/*
 * Hilt module in the singleton component that maps GetFreemiumUnlockedFeaturesFlowInteractor to
 * GetFreemiumUnlockedFeaturesFlowInteractorImpl, so injecting the interface yields the
 * implementation.
 */
package tech.torravel.walkfit.domain_impl.user.interactors;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;
import dagger.Binds;
import tech.torravel.walkfit.domain.user.interactors.GetFreemiumUnlockedFeaturesFlowInteractor;

@Module
@InstallIn(
    value = SingletonComponent.class
)
public interface GetFreemiumUnlockedFeaturesFlowInteractor_SingletonComponent_BindingsModule {
  @Binds
  GetFreemiumUnlockedFeaturesFlowInteractor bindGetFreemiumUnlockedFeaturesFlowInteractor(GetFreemiumUnlockedFeaturesFlowInteractorImpl implementation);
}
