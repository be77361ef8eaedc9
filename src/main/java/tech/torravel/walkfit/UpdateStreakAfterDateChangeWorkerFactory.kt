/*
 * Builds an UpdateStreakAfterDateChangeWorker for WorkManager. It gives the worker the caller's
 * context and parameters plus two interactors: one from the component that updates the streak, and
 * one built here that tracks streak duration.
 */
package tech.torravel.walkfit

import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import tech.torravel.walkfit.domain_impl.streaks.interactors.TrackStreakDurationInteractorImpl
import tech.torravel.walkfit.domain_impl.streaks.workers.UpdateStreakAfterDateChangeWorker
import tech.torravel.walkfit.domain_impl.streaks.workers.UpdateStreakAfterDateChangeWorker_AssistedFactory

internal class UpdateStreakAfterDateChangeWorkerFactory(
  val switchingProvider: DaggerApp_HiltComponents_SingletonC.SingletonCImpl.SwitchingProvider,
) : UpdateStreakAfterDateChangeWorker_AssistedFactory {
  override fun createUpdateStreakAfterDateChangeWorker(context: Context,
      parameters: WorkerParameters): ListenableWorker {
    // The streak-update interactor is taken directly from the component, not constructed here.
    val updateStreakInteractor = switchingProvider.singletonCImpl.getUpdateStreakInteractor()
    val analyticsTracker = switchingProvider.singletonCImpl.analyticsTracker.get()
    val dailyGoalStreakRepository = switchingProvider.singletonCImpl.dailyGoalStreakRepository.get()
    val currentStreakDurationInteractor = switchingProvider.singletonCImpl.getCurrentStreakDurationInteractor()
    // The duration tracker is built from the analytics tracker, the daily goal streak repository
    // and the current-streak-duration interactor, in that positional order.
    val trackStreakDurationInteractorImpl = TrackStreakDurationInteractorImpl(analyticsTracker, dailyGoalStreakRepository, currentStreakDurationInteractor)
    // The update interactor is passed before the tracking interactor, following the worker's
    // constructor order.
    return UpdateStreakAfterDateChangeWorker(context, parameters, updateStreakInteractor,
        trackStreakDurationInteractorImpl)
  }
}
