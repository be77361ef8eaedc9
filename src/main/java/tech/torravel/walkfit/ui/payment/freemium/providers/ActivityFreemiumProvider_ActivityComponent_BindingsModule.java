/*
 * Hilt module installed in ActivityComponent that binds the ActivityFreemiumProvider interface to
 * ActivityFreemiumProviderImpl, so activity-level code asking for the interface receives that
 * implementation.
 */
package tech.torravel.walkfit.ui.payment.freemium.providers;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.Binds;
import tech.torravel.walkfit.features.statistics.providers.ActivityFreemiumProvider;

@dagger.Module
@InstallIn(ActivityComponent.class)
public interface ActivityFreemiumProvider_ActivityComponent_BindingsModule {
    /**
     * The parameter type chooses the implementation; Dagger supplies it through its own binding.
     */
    @Binds
    ActivityFreemiumProvider bindActivityFreemiumProvider(ActivityFreemiumProviderImpl implementation);
}
