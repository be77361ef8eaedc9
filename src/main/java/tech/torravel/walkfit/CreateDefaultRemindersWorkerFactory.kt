/*
 * Assembles a CreateDefaultRemindersWorker when AndroidX WorkManager supplies a context and
 * WorkerParameters. Every other dependency is pulled from the singleton component through the
 * switching provider. Each call builds a new CreateDefaultRemindersInteractorImpl around the
 * reminders repository, the reminder scheduler and the interactor that enqueues not-synced
 * reminders.
 */
package tech.torravel.walkfit

import android.content.Context
import androidx.work.WorkerParameters
import tech.torravel.walkfit.domain.reminder.interactors.EnqueueSendNotSyncedRemindersInteractor
import tech.torravel.walkfit.domain_impl.reminder.RemindersRepository
import tech.torravel.walkfit.domain_impl.reminder.interactors.CreateDefaultRemindersInteractorImpl
import tech.torravel.walkfit.domain_impl.reminder.workers.CreateDefaultRemindersWorker
import tech.torravel.walkfit.domain_impl.reminder.workers.CreateDefaultRemindersWorker_AssistedFactory

internal class CreateDefaultRemindersWorkerFactory(
  val provider: DaggerApp_HiltComponents_SingletonC.SingletonCImpl.SwitchingProvider<*>
) : CreateDefaultRemindersWorker_AssistedFactory {
  override fun create(
    context: Context, params: WorkerParameters
  ): CreateDefaultRemindersWorker = CreateDefaultRemindersWorker(
      context,
      params,
      CreateDefaultRemindersInteractorImpl(
          provider.singletonCImpl.remindersRepositoryProvider.get() as RemindersRepository,
          provider.singletonCImpl.reminderScheduler(),
          provider.singletonCImpl.enqueueSendNotSyncedRemindersInteractorProvider.get()
              as EnqueueSendNotSyncedRemindersInteractor),
  )
}
