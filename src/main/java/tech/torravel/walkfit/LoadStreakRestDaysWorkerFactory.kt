/*
 * Supplies LoadStreakRestDaysWorker instances, forwarding Context and WorkerParameters and
 * building a rest-day interactor from two SingletonCImpl dependencies.
 */
package tech.torravel.walkfit

import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import tech.torravel.walkfit.DaggerApp_HiltComponents_SingletonC.SingletonCImpl
import tech.torravel.walkfit.domain_impl.streaks.interactors.LoadStreakRestDaysInteractorImpl
import tech.torravel.walkfit.domain_impl.streaks.workers.LoadStreakRestDaysWorker
import tech.torravel.walkfit.domain_impl.streaks.workers.LoadStreakRestDaysWorker_AssistedFactory

class LoadStreakRestDaysWorkerFactory(
    val switchingProvider: SingletonCImpl.SwitchingProvider,
) : LoadStreakRestDaysWorker_AssistedFactory {

    override fun create(context: Context, parameters: WorkerParameters): ListenableWorker {
        // The interactor receives, in positional order, the streak rest-day repository from its
        // provider and the interactor that enqueues a streak widget refresh. Only the outer
        // interactor is constructed here, and a new one is made on every create call.
        return LoadStreakRestDaysWorker(
            context,
            parameters,
            LoadStreakRestDaysInteractorImpl(
                switchingProvider.singletonCImpl.streakRestDayRepositoryProvider.get(),
                switchingProvider.singletonCImpl.enqueueRefreshStreakWidgetInteractorImpl(),
            ),
        )
    }
}
