/*
 * Supplies LoadDailyGoalsWorker instances, forwarding the caller's Context and WorkerParameters
 * and taking the daily-goals interactor from SingletonCImpl.
 */
package tech.torravel.walkfit

import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import tech.torravel.walkfit.DaggerApp_HiltComponents_SingletonC.SingletonCImpl
import tech.torravel.walkfit.domain_impl.history.daily_goals.workers.LoadDailyGoalsWorker
import tech.torravel.walkfit.domain_impl.history.daily_goals.workers.LoadDailyGoalsWorker_AssistedFactory

class LoadDailyGoalsWorkerFactory(
    val switchingProvider: SingletonCImpl.SwitchingProvider,
) : LoadDailyGoalsWorker_AssistedFactory {

    override fun create(context: Context, parameters: WorkerParameters): ListenableWorker {
        // The interactor comes from a static helper that takes the component instance as its
        // argument, not from an instance method on it.
        return LoadDailyGoalsWorker(
            context,
            parameters,
            SingletonCImpl.loadDailyGoalsInteractorImpl(switchingProvider.singletonCImpl),
        )
    }
}
