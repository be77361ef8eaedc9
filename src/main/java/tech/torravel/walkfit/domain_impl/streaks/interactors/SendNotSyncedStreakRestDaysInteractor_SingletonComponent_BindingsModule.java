package tech.torravel.walkfit.domain_impl.streaks.interactors;

import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;

/**
 * Empty module in SingletonComponent; it declares no members, so it adds no bindings.
 */
@dagger.Module
@InstallIn(SingletonComponent.class)
public interface SendNotSyncedStreakRestDaysInteractor_SingletonComponent_BindingsModule {
}
