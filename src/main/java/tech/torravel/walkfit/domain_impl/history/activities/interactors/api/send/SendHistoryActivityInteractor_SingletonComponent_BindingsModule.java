/*
 * Hilt module that binds SendHistoryActivityInteractor to SendHistoryActivityInteractorImpl within
 * the application-wide SingletonComponent.
 */
package tech.torravel.walkfit.domain_impl.history.activities.interactors.api.send;

import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;
import dagger.Binds;
import tech.torravel.walkfit.domain.history.activities.interactors.api.send.SendHistoryActivityInteractor;

@dagger.Module
@InstallIn({SingletonComponent.class})
public interface SendHistoryActivityInteractor_SingletonComponent_BindingsModule {
    // Dagger implements this abstract method itself by delegating to the implementation's binding.
    // The implementation therefore needs an injectable constructor.
    @Binds
    SendHistoryActivityInteractor bindSendHistoryActivityInteractor(SendHistoryActivityInteractorImpl implementation);
}
