/*
 * Handles alarm broadcasts. Every intent goes to the notification scheduler first. An intent whose
 * action is "action_date_changed" then also starts date-change processing on a background
 * coroutine.
 */
package tech.torravel.walkfit.receivers

import android.content.Context
import android.content.Intent
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import tech.torravel.fitapps_notification.NotificationScheduler
import tech.torravel.walkfit.domain.interactor.date_changed.ProcessDateChangedInteractor

@AndroidEntryPoint
class AlarmReceiver : Hilt_AlarmReceiver() {

    @Inject
    lateinit var notificationScheduler: NotificationScheduler

    @Inject
    lateinit var processDateChangedInteractor: ProcessDateChangedInteractor

    /**
     * Each receiver instance owns this scope. The SupervisorJob keeps one failed launch from
     * cancelling the scope, and Dispatchers.Default keeps the work off the main thread that calls
     * onReceive.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)

    override fun onReceive(context: Context, intent: Intent) {
        // Called first so the Hilt base class injects the lateinit fields before they are read
        // below.
        super.onReceive(context, intent)
        // Runs for every action, including the date-change one.
        notificationScheduler.onAlarmReceived(intent)
        when (intent.action) {
            "action_date_changed" -> {
                // onReceive does not wait for this coroutine to finish.
                scope.launch {
                    processDateChangedInteractor.processDateChanged()
                }
            }
        }
    }
}
