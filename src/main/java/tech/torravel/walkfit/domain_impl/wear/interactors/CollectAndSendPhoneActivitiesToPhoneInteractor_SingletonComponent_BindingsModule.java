/*
 * Hilt module installed in SingletonComponent, so any binding it declared would be visible
 * application-wide; it declares no methods.
 */
package tech.torravel.walkfit.domain_impl.wear.interactors;

import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;
import dagger.Binds;
import tech.torravel.walkfit.domain.wear.interactors.CollectAndSendPhoneActivitiesToPhoneInteractor;

@dagger.Module
@InstallIn(SingletonComponent.class)
public abstract interface CollectAndSendPhoneActivitiesToPhoneInteractor_SingletonComponent_BindingsModule {
    @Binds
    CollectAndSendPhoneActivitiesToPhoneInteractor bindCollectAndSendPhoneActivitiesToPhoneInteractor(
        CollectAndSendPhoneActivitiesToPhoneInteractorImpl implementation);
}
