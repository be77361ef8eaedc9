package tech.torravel.walkfit.domain_impl.integrations.interactors;

import dagger.Binds;
import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;
import tech.torravel.walkfit.domain.integrations.interactors.HasWearDevicesWithoutAppFlowInteractor;

/**
 * Binds HasWearDevicesWithoutAppFlowInteractor to HasWearDevicesWithoutAppFlowInteractorImpl in SingletonComponent.
 */
@Module
@InstallIn(SingletonComponent.class)
public interface HasWearDevicesWithoutAppFlowInteractor_SingletonComponent_BindingsModule {
  @Binds
  HasWearDevicesWithoutAppFlowInteractor bindHasWearDevicesWithoutAppFlowInteractor(HasWearDevicesWithoutAppFlowInteractorImpl implementation);
}
