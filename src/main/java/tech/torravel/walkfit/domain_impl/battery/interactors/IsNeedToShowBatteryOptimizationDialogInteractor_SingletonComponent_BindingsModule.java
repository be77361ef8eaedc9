package tech.torravel.walkfit.domain_impl.battery.interactors;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;

/**
 * Installed in SingletonComponent, so any bindings here live as long as the application.
 */
@Module
@InstallIn({SingletonComponent.class})
public interface IsNeedToShowBatteryOptimizationDialogInteractor_SingletonComponent_BindingsModule {
}
