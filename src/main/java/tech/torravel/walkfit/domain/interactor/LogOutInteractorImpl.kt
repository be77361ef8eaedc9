/*
 * Logs the user out by optionally uploading unsynced local data, then wiping local state and
 * stopping background activity. `logOut` runs entirely under `NonCancellable`, so cancelling the
 * caller cannot leave the wipe half done. When `enableDataClear` is true, five upload jobs run
 * concurrently and all of them are joined before any clearing starts, so they read local data
 * before it is deleted. After that, reminders, the database, caches, files, preferences, widgets
 * and integrations are reset in sequence. All scheduled work is then cancelled, a remote-config
 * refresh is enqueued and the pedometer service is stopped.
 */
package tech.torravel.walkfit.domain.interactor

import android.content.Context
import androidx.room.RoomDatabase
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.utils.CancelWorkRunnable
import dagger.hilt.android.qualifiers.ApplicationContext
import it.czerwinski.android.hilt.annotations.Bound
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import tech.torravel.fitapps_billing.subs_manager.SubscriptionManagerClient
import tech.torravel.fitapps_core.utils.GlobalExceptionLogger
import tech.torravel.fitapps_debugmenu.data.DebugPrefsManager
import tech.torravel.fitapps_nps.domain.interactor.DeleteLocalNpsDataInteractor
import tech.torravel.fitapps_testania.client.Testania
import tech.torravel.walkfit.data.main.prefs.PrefsManager
import tech.torravel.walkfit.domain.history.daily_goals.SendIntradayTrigger
import tech.torravel.walkfit.domain.history.daily_goals.interactors.intraday.SyncHistoryDailyGoalsInteractor
import tech.torravel.walkfit.domain.integrations.GoogleFitClient
import tech.torravel.walkfit.domain.providers.reminders.ReminderSchedulerImpl
import tech.torravel.walkfit.domain.remote_configs.interactor.EnqueueActualizeRemoteConfigInteractor
import tech.torravel.walkfit.domain.user.interactors.LogOutInteractor
import tech.torravel.walkfit.domain_impl.history.activities.interactors.SendNotSyncedHistoryActivitiesInteractorImpl
import tech.torravel.walkfit.domain_impl.reminder.interactors.SendNotSyncedRemindersInteractorImpl
import tech.torravel.walkfit.domain_impl.streaks.interactors.SendNotSyncedDailyGoalStreaksInteractorImpl
import tech.torravel.walkfit.domain_impl.streaks.interactors.SendNotSyncedStreakRestDaysInteractorImpl
import tech.torravel.walkfit.domain_impl.widgets.interactors.ClearAllWidgetsInteractorImpl
import tech.torravel.walkfit.domain_impl.workout.providers.WorkoutFileProviderImpl
import tech.torravel.walkfit.shared.data.client.PassiveHealthEnableDataClient
import tech.torravel.walkfit.ui.pedometer.PedometerService

/**
 * Bound as the `LogOutInteractor` implementation, with every collaborator injected through the
 * constructor.
 */
@Bound
class LogOutInteractorImpl @Inject constructor(
    @ApplicationContext private val context: Context,
    private val database: RoomDatabase,
    private val prefsManager: PrefsManager,
    private val googleFitClient: GoogleFitClient,
    private val passiveHealthEnableDataClient: PassiveHealthEnableDataClient,
    private val testania: Testania,
    private val debugPrefsManager: DebugPrefsManager,
    private val deleteLocalNpsDataInteractor: DeleteLocalNpsDataInteractor,
    private val reminderScheduler: ReminderSchedulerImpl,
    private val enqueueActualizeRemoteConfigInteractor: EnqueueActualizeRemoteConfigInteractor,
    private val sendNotSyncedHistoryActivitiesInteractor: SendNotSyncedHistoryActivitiesInteractorImpl,
    private val subscriptionManagerClient: SubscriptionManagerClient,
    private val clearAllWidgetsInteractor: ClearAllWidgetsInteractorImpl,
    private val sendNotSyncedRemindersInteractor: SendNotSyncedRemindersInteractorImpl,
    private val sendNotSyncedStreakRestDaysInteractor: SendNotSyncedStreakRestDaysInteractorImpl,
    private val sendNotSyncedDailyGoalStreaksInteractor: SendNotSyncedDailyGoalStreaksInteractorImpl,
    private val syncHistoryDailyGoalsInteractor: SyncHistoryDailyGoalsInteractor,
    private val workoutFileProvider: WorkoutFileProviderImpl,
) : LogOutInteractor {
    /**
     * The `launch` calls below are children of this `withContext` scope, so the function returns
     * only after all of them finish.
     */
    override suspend fun logOut(enableDataClear: Boolean): Unit = withContext(NonCancellable) {
        if (enableDataClear) {
            // Each job wraps its work in `runCatching`, so a failure is logged instead of
            // propagating. An uncaught failure would cancel the sibling uploads and abort the
            // logout.
            joinAll(
                launch {
                    runCatching { sendNotSyncedHistoryActivitiesInteractor() }
                        .onFailure { GlobalExceptionLogger.log(it) }
                },
                launch {
                    runCatching {
                        // Uses the `LOGOUT` trigger with the default strategy; any failure is
                        // handled the same way as in the other jobs.
                        syncHistoryDailyGoalsInteractor.sync(
                            trigger = SendIntradayTrigger.LOGOUT,
                            strategy = SyncHistoryDailyGoalsInteractor.Strategy.DEFAULT
                        )
                    }.onFailure { GlobalExceptionLogger.log(it) }
                },
                launch {
                    runCatching { sendNotSyncedRemindersInteractor.sendNotSyncedReminders() }
                        .onFailure { GlobalExceptionLogger.log(it) }
                },
                launch {
                    runCatching { sendNotSyncedDailyGoalStreaksInteractor.sendNotSyncedDailyGoalStreaks() }
                        .onFailure { GlobalExceptionLogger.log(it) }
                },
                launch {
                    runCatching { sendNotSyncedStreakRestDaysInteractor.sendNotSyncedStreakRestDays() }
                        .onFailure { GlobalExceptionLogger.log(it) }
                },
            )
        }

        // Reminders are cancelled before the database and preferences are cleared.
        reminderScheduler.cancelAll()
        // File and database deletion is blocking, so it runs on the IO dispatcher.
        withContext(Dispatchers.IO) {
            // A database failure is logged and skipped so that file cleanup still runs. The other
            // calls in this block are not wrapped, so an exception from any of them ends `logOut`.
            runCatching { database.clearAllTables() }.onFailure { GlobalExceptionLogger.log(it) }
            testania.clearCache()
            // Deletes the app's whole cache directory, including its root.
            context.cacheDir.deleteRecursively()
            workoutFileProvider.workoutDir.deleteRecursively()
            // Resets the cached flow name so the next user does not inherit it.
            debugPrefsManager.cachedTestaniaFlowName = null
        }
        prefsManager.clearPreferences()
        deleteLocalNpsDataInteractor()
        subscriptionManagerClient.fetchUserToken()
        clearAllWidgetsInteractor()
        // Any disconnect failure is swallowed without logging, so the remaining steps still run.
        runCatching { googleFitClient.disconnect() }
        // Writes `false` with `urgent` set, marking passive health data as disabled.
        passiveHealthEnableDataClient.put(data = false, urgent = true, suffix = null)

        // Cancel all scheduled work of the app
        WorkManagerImpl.getInstance(context).let {
            // `CancelWorkRunnable.forAll` is only handed to WorkManager's task thread, so the
            // cancellation is asynchronous and `logOut` does not wait for it.
            it.workTaskExecutor.executeOnTaskThread(CancelWorkRunnable.forAll(it))
        }

        // The remote-config refresh is enqueued after the cancel-all request has been submitted.
        enqueueActualizeRemoteConfigInteractor(true)
        // The pedometer service is stopped last, once the local state has been reset.
        PedometerService.stop(context)
    }
}
