/*
 * Builds RestoreRestDaysWorker with a RestoreRestDaysInteractorImpl. It gets the daily goal streak
 * and rest day repositories, interactors for sending unsynced rest days and streaks, and an award
 * step. That award step is assembled here from AddStreakAwardIfNeedInteractorImpl,
 * GetStreakAwardTypeInteractorImpl and GetStreakByDateInteractorImpl.
 */
package tech.torravel.walkfit

import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import tech.torravel.walkfit.DaggerApp_HiltComponents_SingletonC.SingletonCImpl.SwitchingProvider
import tech.torravel.walkfit.domain_impl.awards.interactors.AddStreakAwardIfNeedInteractorImpl
import tech.torravel.walkfit.domain_impl.awards.interactors.GetStreakAwardTypeInteractorImpl
import tech.torravel.walkfit.domain_impl.streaks.interactors.GetStreakByDateInteractorImpl
import tech.torravel.walkfit.domain_impl.streaks.interactors.RestoreRestDaysInteractorImpl
import tech.torravel.walkfit.domain_impl.streaks.workers.RestoreRestDaysWorker
import tech.torravel.walkfit.domain_impl.streaks.workers.RestoreRestDaysWorker_AssistedFactory

class RestoreRestDaysWorkerFactory(
    private val provider: SwitchingProvider<*>
) : RestoreRestDaysWorker_AssistedFactory {
    override fun createWorker(context: Context, workerParameters: WorkerParameters): ListenableWorker {
        // dailyGoalStreakRepositoryProvider.get() is called twice, once for the restore interactor
        // and once inside GetStreakByDateInteractorImpl. Whether both get one repository depends
        // on the scope the component gives that provider.
        val component = provider.singletonCImpl
        // The award chain is nested: AddStreakAwardIfNeedInteractorImpl holds the award-type and
        // by-date lookups. Of its parts, only the add-award interactor comes from the component,
        // and GetStreakAwardTypeInteractorImpl takes no arguments.
        return RestoreRestDaysWorker(
            appContext = context,
            workerParams = workerParameters,
            restoreRestDaysInteractor = RestoreRestDaysInteractorImpl(
                dailyGoalStreakRepository = component.dailyGoalStreakRepositoryProvider.get(),
                streakRestDayRepository = component.streakRestDayRepositoryProvider.get(),
                sendNotSyncedStreakRestDaysInteractor = component.sendNotSyncedStreakRestDaysInteractorImpl(),
                sendNotSyncedDailyGoalStreaksInteractor = component.sendNotSyncedDailyGoalStreaksInteractorImpl(),
                addStreakAwardIfNeedInteractor = AddStreakAwardIfNeedInteractorImpl(
                    addAwardInteractor = component.addAwardInteractorImpl(),
                    getStreakAwardTypeInteractor = GetStreakAwardTypeInteractorImpl(),
                    getStreakByDateInteractor = GetStreakByDateInteractorImpl(
                        dailyGoalStreakRepository = component.dailyGoalStreakRepositoryProvider.get()
                    )
                )
            )
        )
    }
}
