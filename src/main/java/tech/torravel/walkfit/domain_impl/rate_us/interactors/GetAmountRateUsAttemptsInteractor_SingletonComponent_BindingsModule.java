/*
 * Hilt module in the singleton component that binds the GetAmountRateUsAttemptsInteractor
 * interface to GetAmountRateUsAttemptsInteractorImpl, so code that injects the interface receives
 * the implementation without a hand-written provider method.
 */
package tech.torravel.walkfit.domain_impl.rate_us.interactors;

import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;
import dagger.Binds;
import tech.torravel.walkfit.domain.rate_us.interactors.GetAmountRateUsAttemptsInteractor;

@dagger.Module
@InstallIn({SingletonComponent.class})
public interface GetAmountRateUsAttemptsInteractor_SingletonComponent_BindingsModule {
    @Binds
    GetAmountRateUsAttemptsInteractor bindGetAmountRateUsAttemptsInteractor(GetAmountRateUsAttemptsInteractorImpl implementation);
}
