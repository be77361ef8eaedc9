/*
 * Hilt module installed in SingletonComponent for application-wide visibility; its body declares
 * no methods.
 */
package tech.torravel.walkfit.domain_impl.wear.interactors;

import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;
import dagger.Binds;
import tech.torravel.walkfit.domain.wear.interactors.HasWearDevicesWithAppFlowInteractor;

@dagger.Module
@InstallIn(SingletonComponent.class)
public abstract interface HasWearDevicesWithAppFlowInteractor_SingletonComponent_BindingsModule {
    @Binds
    HasWearDevicesWithAppFlowInteractor bindHasWearDevicesWithAppFlowInteractor(HasWearDevicesWithAppFlowInteractorImpl implementation);
}
