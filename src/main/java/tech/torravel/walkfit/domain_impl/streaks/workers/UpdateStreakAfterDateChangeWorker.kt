/*
 * Hilt-created coroutine worker that updates streak data by calling the rest-day interactor and
 * then the duration-tracking interactor, both inside one withRetry block.
 */
package tech.torravel.walkfit.domain_impl.streaks.workers

import android.content.Context
import androidx.hilt.work.HiltWorker
import androidx.work.WorkerParameters
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import tech.torravel.walkfit.core.extensions.withRetry
import tech.torravel.walkfit.core.worker.BaseCoroutineWorker
import tech.torravel.walkfit.domain.streaks.interactors.AddStreakRestDayIfNeedInteractor
import tech.torravel.walkfit.domain.streaks.interactors.TrackStreakDurationInteractor

/**
 * WorkManager supplies the Context and WorkerParameters at creation through the assisted
 * parameters, while Hilt injects the two interactors.
 */
@HiltWorker
class UpdateStreakAfterDateChangeWorker @AssistedInject constructor(
    @Assisted appContext: Context,
    @Assisted params: WorkerParameters,
    private val addStreakRestDayIfNeedInteractor: AddStreakRestDayIfNeedInteractor,
    private val trackStreakDurationInteractor: TrackStreakDurationInteractor,
) : BaseCoroutineWorker(appContext, params) {

    /**
     * Both streak updates run in order inside withRetry with maxAttempts 3; success is returned
     * only after both calls finish without throwing.
     */
    override suspend fun execute(): Result =
        withRetry(maxAttempts = 3) {
            // Runs first; if it throws, the duration call in that attempt is skipped.
            addStreakRestDayIfNeedInteractor.addRestDayIfNeed()
            trackStreakDurationInteractor.trackStreakDuration()
            Result.success()
        }

    companion object
}
