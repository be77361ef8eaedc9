/*
 * Hilt module that binds SendWearSyncTimeInteractor to SendWearSyncTimeInteractorImpl in
 * SingletonComponent.
 */
package tech.torravel.walkfit.domain_impl.wear.interactors;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;
import dagger.Binds;
import tech.torravel.walkfit.domain.wear.interactors.SendWearSyncTimeInteractor;

@Module
@InstallIn(SingletonComponent.class)
public interface SendWearSyncTimeInteractor_SingletonComponent_BindingsModule {
    /**
     * This is only an alias: Dagger builds the Impl through its own binding and returns it
     * wherever the interface is injected.
     */
    @Binds
    SendWearSyncTimeInteractor bindSendWearSyncTimeInteractor(SendWearSyncTimeInteractorImpl implementation);
}
