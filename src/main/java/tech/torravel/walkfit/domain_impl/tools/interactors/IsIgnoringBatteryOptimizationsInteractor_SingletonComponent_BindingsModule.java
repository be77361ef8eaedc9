package tech.torravel.walkfit.domain_impl.tools.interactors;

import dagger.Binds;
import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;
import tech.torravel.walkfit.domain.tools.interactors.IsIgnoringBatteryOptimizationsInteractor;

/**
 * Binds IsIgnoringBatteryOptimizationsInteractor to IsIgnoringBatteryOptimizationsInteractorImpl in SingletonComponent.
 */
@Module
@InstallIn(SingletonComponent.class)
public interface IsIgnoringBatteryOptimizationsInteractor_SingletonComponent_BindingsModule {
  @Binds
  IsIgnoringBatteryOptimizationsInteractor bindIsIgnoringBatteryOptimizationsInteractor(IsIgnoringBatteryOptimizationsInteractorImpl implementation);
}
