/*
 * Binds the domain interface IsAllPedometerRequiredPermissionsGranted to
 * IsAllPedometerRequiredPermissionsGrantedImpl in Hilt's singleton component, so injecting the
 * interface yields the implementation.
 */
package tech.torravel.walkfit.domain_impl.integrations.interactors.pedometer;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;
import dagger.Binds;
import tech.torravel.walkfit.domain.integrations.interactors.pedometer.IsAllPedometerRequiredPermissionsGranted;

@Module
@InstallIn(SingletonComponent.class)
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public interface IsAllPedometerRequiredPermissionsGranted_SingletonComponent_BindingsModule {
    // A @Binds method has no body: Dagger reuses the implementation's own binding, so the
    // implementation must be injectable on its own.
    @Binds
    IsAllPedometerRequiredPermissionsGranted bindIsAllPedometerRequiredPermissionsGranted(IsAllPedometerRequiredPermissionsGrantedImpl implementation);
}
