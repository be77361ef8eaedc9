/*
 * Supplies LoadDailyGoalStreaksWorker instances through its assisted factory interface. The
 * Context and WorkerParameters from the caller pass straight through, and the streak interactor is
 * built from the SingletonCImpl graph.
 */
package tech.torravel.walkfit

import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import tech.torravel.walkfit.DaggerApp_HiltComponents_SingletonC.SingletonCImpl
import tech.torravel.walkfit.domain_impl.streaks.interactors.LoadDailyGoalStreaksInteractorImpl
import tech.torravel.walkfit.domain_impl.streaks.workers.LoadDailyGoalStreaksWorker
import tech.torravel.walkfit.domain_impl.streaks.workers.LoadDailyGoalStreaksWorker_AssistedFactory

class LoadDailyGoalStreaksWorkerFactory(
    val switchingProvider: SingletonCImpl.SwitchingProvider,
) : LoadDailyGoalStreaksWorker_AssistedFactory {

    override fun create(context: Context, parameters: WorkerParameters): ListenableWorker {
        // Each create call builds a new interactor around the repository returned by
        // dailyGoalStreakRepositoryProvider.get().
        return LoadDailyGoalStreaksWorker(
            context,
            parameters,
            LoadDailyGoalStreaksInteractorImpl(switchingProvider.singletonCImpl.dailyGoalStreakRepositoryProvider.get()),
        )
    }
}
