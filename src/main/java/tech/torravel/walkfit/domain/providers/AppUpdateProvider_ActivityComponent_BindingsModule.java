/*
 * Hilt module installed in ActivityComponent, binding AppUpdateProvider to AppUpdateProviderImpl;
 * this component matches the Impl's ActivityScoped scope.
 */
package tech.torravel.walkfit.domain.providers;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.Binds;

@Module
@InstallIn(ActivityComponent.class)
public interface AppUpdateProvider_ActivityComponent_BindingsModule {
    @Binds
    AppUpdateProvider bindAppUpdateProvider(AppUpdateProviderImpl implementation);
}
