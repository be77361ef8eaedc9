/*
 * Background worker that reads a sort order, an optional start date, a trigger and an
 * intraday-loading flag from its input data. It hands them to the load-daily-goals interactor
 * inside withRetry(3), and reports success once that call returns.
 */
package tech.torravel.walkfit.domain_impl.history.daily_goals.workers

import android.content.Context
import androidx.hilt.work.HiltWorker
import androidx.work.WorkerParameters
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import java.time.LocalDate
import tech.torravel.walkfit.core.extensions.requireNotNullValue
import tech.torravel.walkfit.core.extensions.withRetry
import tech.torravel.walkfit.core.worker.BaseCoroutineWorker
import tech.torravel.walkfit.domain.history.daily_goals.interactors.LoadDailyGoalsInteractor
import tech.torravel.walkfit.models.other.Order

@HiltWorker
class LoadDailyGoalsWorker @AssistedInject constructor(
    @Assisted appContext: Context,
    @Assisted params: WorkerParameters,
    private val loadDailyGoalsInteractor: LoadDailyGoalsInteractor,
) : BaseCoroutineWorker(appContext, params) {

    override suspend fun execute(): Result = withRetry(3) {
        // An absent key or one matching no Order key leaves sortOrder null, and
        // requireNotNullValue checks it before the interactor runs.
        val sortOrder = inputData.getString(KEY_SORT_ORDER)
            ?.let { orderKey -> Order.entries.find { it.key == orderKey } }
        requireNotNullValue(sortOrder)
        // Read from keyValueMap with a safe cast, so an absent key or a non-Boolean value gives
        // false.
        val loadIntradaysAfterDailyGoals = inputData.keyValueMap[KEY_LOAD_INTRADAYS] as? Boolean ?: false
        // LocalDate.parse expects ISO text such as 2024-03-05 and throws on anything else; an
        // absent key gives a null startDate.
        val startDate = inputData.getString(START_SINCE)?.let(LocalDate::parse)
        val trigger = inputData.getString(KEY_TRIGGER).orEmpty()

        loadDailyGoalsInteractor(
            startDate = startDate,
            order = sortOrder,
            processGoals = loadIntradaysAfterDailyGoals,
            trigger = trigger,
        )

        Result.success()
    }

    /**
     * Only KEY_TRIGGER and KEY_LOAD_INTRADAYS can be referenced outside this class; START_SINCE
     * and KEY_SORT_ORDER are private.
     */
    companion object {
        const val KEY_TRIGGER = "trigger"
        private const val START_SINCE = "start_since"
        private const val KEY_SORT_ORDER = "sort_order"
        const val KEY_LOAD_INTRADAYS = "process_daily_goals"
    }

}
