/*
 * Binds the PedometerNotificationHelper interface to PedometerNotificationHelperImpl in the
 * singleton component. Requests for the interface therefore share the implementation's singleton
 * instance.
 */
package tech.torravel.walkfit.domain_impl.notifications.helper;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;
import dagger.Binds;
import tech.torravel.walkfit.domain.notifications.helper.PedometerNotificationHelper;

@Module
@InstallIn(SingletonComponent.class)
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public interface PedometerNotificationHelper_SingletonComponent_BindingsModule {
    // @Binds adds no scope of its own here and reuses the implementation's Singleton binding.
    @Binds
    PedometerNotificationHelper bindPedometerNotificationHelper(PedometerNotificationHelperImpl implementation);
}
