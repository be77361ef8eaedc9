package tech.torravel.walkfit.di.modules.provider

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import tech.torravel.fitapps_pedometer.counter.StepCounter
import tech.torravel.fitapps_pedometer.counter_manager.StepCounterManager

@Module
@InstallIn(SingletonComponent::class)
class PedometerModule {

    /** Each counter is registered with the one manager, which dispatches detected steps to it. */
    @Provides
    fun provideStepCounter(stepCounterManager: StepCounterManager): StepCounter = stepCounterManager.createCounter()
}
