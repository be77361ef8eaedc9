/*
 * Hilt module that exposes the singleton PedometerStepsObserverImpl through the
 * PedometerStepsObserver interface in SingletonComponent, so every injection of the interface
 * shares one observer.
 */
package tech.torravel.walkfit.domain_impl.history.daily_goals.observer;

import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;
import dagger.Binds;
import tech.torravel.walkfit.domain.history.daily_goals.observer.PedometerStepsObserver;

@dagger.Module
@InstallIn({SingletonComponent.class})
public interface PedometerStepsObserver_SingletonComponent_BindingsModule {
    @Binds
    PedometerStepsObserver bindPedometerStepsObserver(PedometerStepsObserverImpl implementation);
}
