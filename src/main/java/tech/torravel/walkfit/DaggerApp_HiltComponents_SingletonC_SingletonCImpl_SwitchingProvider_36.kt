/*
 * Creates SendNotSyncedRemindersWorker for WorkManager by combining the per-run Context and
 * WorkerParameters with a reminders interactor. Each create call builds a new interactor around
 * the RemindersRepository from the singleton component's provider. Workers therefore read through
 * the same provider but hold separate interactor objects.
 */
package tech.torravel.walkfit

import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import tech.torravel.walkfit.domain_impl.reminder.RemindersRepository
import tech.torravel.walkfit.domain_impl.reminder.interactors.SendNotSyncedRemindersInteractorImpl
import tech.torravel.walkfit.domain_impl.reminder.workers.SendNotSyncedRemindersWorker
import tech.torravel.walkfit.domain_impl.reminder.workers.SendNotSyncedRemindersWorker_AssistedFactory

internal class DaggerApp_HiltComponents_SingletonC_SingletonCImpl_SwitchingProvider_36(
  val switchingProvider: DaggerApp_HiltComponents_SingletonC.SingletonCImpl.SwitchingProvider,
) : SendNotSyncedRemindersWorker_AssistedFactory {
  /**
   * The cast to RemindersRepository throws ClassCastException if the provider yields any other
   * type.
   */
  override fun create(
    appContext: Context,
    workerParams: WorkerParameters,
  ): ListenableWorker = SendNotSyncedRemindersWorker(
      appContext,
      workerParams,
      SendNotSyncedRemindersInteractorImpl(switchingProvider.singletonCImpl.remindersRepository.get() as RemindersRepository)
    )
}
