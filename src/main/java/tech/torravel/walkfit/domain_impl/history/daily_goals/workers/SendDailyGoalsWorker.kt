/*
 * Background job that sends daily goals starting from a date supplied in its input data. It reads
 * the date string under a fixed key, parses it to a LocalDate and hands it to the send interactor.
 * When the key is absent, the job ends with failure and nothing is sent.
 */
package tech.torravel.walkfit.domain_impl.history.daily_goals.workers

import android.content.Context
import androidx.hilt.work.HiltWorker
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import java.time.LocalDate
import tech.torravel.walkfit.core.extensions.runCoroutineWork
import tech.torravel.walkfit.core.worker.BaseCoroutineWorker
import tech.torravel.walkfit.domain.history.daily_goals.interactors.SendDailyGoalsInteractor

@HiltWorker
internal class SendDailyGoalsWorker @AssistedInject constructor(
    @Assisted appContext: Context,
    @Assisted params: WorkerParameters,
    private val sendDailyGoalsInteractor: SendDailyGoalsInteractor,
) : BaseCoroutineWorker(appContext, params) {

    companion object {
        /**
         * Input-data key that whoever enqueues this worker must set to the start date string.
         */
        private const val GOAL_START_DATE_PARAM = "goals_start_date"
    }

    override suspend fun execute() = runCoroutineWork(5) {
        // getString returns null when the key was never put into inputData, which routes to
        // failure.
        val startDateString = inputData.getString(GOAL_START_DATE_PARAM)
            ?: return@runCoroutineWork ListenableWorker.Result.failure()
        // parse accepts only ISO yyyy-MM-dd text and throws DateTimeParseException on anything
        // else.
        val startDate = LocalDate.parse(startDateString)
        sendDailyGoalsInteractor.send(startDate)
        ListenableWorker.Result.success()
    }
}
