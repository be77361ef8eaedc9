/*
 * Reacts to system date, time and time-zone change broadcasts by running date-change processing on
 * a background coroutine. Any other action is ignored.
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
import tech.torravel.walkfit.domain.interactor.date_changed.ProcessDateChangedInteractor

@AndroidEntryPoint
class DateTimeChangedReceiver : Hilt_DateTimeChangedReceiver() {

    @Inject
    lateinit var processDateChangedInteractor: ProcessDateChangedInteractor

    /**
     * The SupervisorJob keeps one failed launch from cancelling the scope, and Dispatchers.Default
     * keeps the processing off the main thread.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)

    override fun onReceive(context: Context, intent: Intent) {
        super.onReceive(context, intent)

        when (intent.action) {
            // All three actions share one branch because any of them can change the current local
            // date.
            Intent.ACTION_DATE_CHANGED,
            Intent.ACTION_TIME_CHANGED,
            Intent.ACTION_TIMEZONE_CHANGED,
            -> {
                // onReceive returns without waiting for this work.
                scope.launch {
                    processDateChangedInteractor.processDateChanged()
                }
            }
        }
    }
}
