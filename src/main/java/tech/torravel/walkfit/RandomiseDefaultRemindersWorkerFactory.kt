/*
 * Builds RandomiseDefaultRemindersWorker with an interactor made from three parts: the reminders
 * repository, the reminder scheduler and the interactor that enqueues sending of unsynced
 * reminders. All three come from the singleton component held by the SwitchingProvider.
 */
package tech.torravel.walkfit

import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import tech.torravel.walkfit.DaggerApp_HiltComponents_SingletonC.SingletonCImpl.SwitchingProvider
import tech.torravel.walkfit.domain_impl.reminder.interactors.RandomiseDefaultRemindersInteractorImpl
import tech.torravel.walkfit.domain_impl.reminder.workers.RandomiseDefaultRemindersWorker
import tech.torravel.walkfit.domain_impl.reminder.workers.RandomiseDefaultRemindersWorker_AssistedFactory

class RandomiseDefaultRemindersWorkerFactory(
    private val provider: SwitchingProvider<*>
) : RandomiseDefaultRemindersWorker_AssistedFactory {
    /**
     * The component is read once into a local, so all three dependencies come from the same
     * singleton component. The interactor itself is constructed anew for each worker.
     */
    override fun createWorker(context: Context, workerParameters: WorkerParameters): ListenableWorker {
        val component = provider.singletonCImpl
        return RandomiseDefaultRemindersWorker(
            appContext = context,
            workerParams = workerParameters,
            randomiseDefaultRemindersInteractor = RandomiseDefaultRemindersInteractorImpl(
                remindersRepository = component.remindersRepositoryProvider.get(),
                reminderScheduler = component.reminderSchedulerImpl(),
                enqueueSendNotSyncedReminders = component.enqueueSendNotSyncedRemindersInteractorProvider.get()
            )
        )
    }
}
