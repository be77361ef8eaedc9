package tech.torravel.walkfit.domain_impl.rate_us.interactors;

import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;

/**
 * Installed in SingletonComponent, so whatever it binds is visible everywhere in the app.
 */
@dagger.Module
@InstallIn({SingletonComponent.class})
public interface GetNeedToShowWorkoutRateUsInteractor_SingletonComponent_BindingsModule {
}
