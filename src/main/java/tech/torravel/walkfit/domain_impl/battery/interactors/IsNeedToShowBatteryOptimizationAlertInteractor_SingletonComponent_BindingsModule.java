/*
 * Binds the IsNeedToShowBatteryOptimizationAlertInteractor interface to
 * IsNeedToShowBatteryOptimizationAlertInteractorImpl in the singleton component, so injecting the
 * interface yields the implementation.
 */
package tech.torravel.walkfit.domain_impl.battery.interactors;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;
import dagger.Binds;
import tech.torravel.walkfit.domain.battery.interactors.IsNeedToShowBatteryOptimizationAlertInteractor;

@Module
@InstallIn({SingletonComponent.class})
public interface IsNeedToShowBatteryOptimizationAlertInteractor_SingletonComponent_BindingsModule {
    // @Binds only aliases the implementation's own binding, so the method needs no body and builds
    // nothing.
    @Binds
    IsNeedToShowBatteryOptimizationAlertInteractor bindIsNeedToShowBatteryOptimizationAlertInteractor(IsNeedToShowBatteryOptimizationAlertInteractorImpl implementation);
}
