/*
 * A background worker that sends the stored user's activity goals (steps, calories, distance and
 * time) to the server through the user update interactor. The whole body runs inside withRetry(3).
 */
package tech.torravel.walkfit.domain_impl.user.workers

import android.content.Context

import androidx.hilt.work.HiltWorker
import androidx.work.WorkerParameters

import dagger.assisted.Assisted
import dagger.assisted.AssistedInject

import kotlin.time.DurationUnit

import tech.torravel.walkfit.core.extensions.withRetry
import tech.torravel.walkfit.core.worker.BaseCoroutineWorker
import tech.torravel.walkfit.domain.user.interactors.GetUserInteractor
import tech.torravel.walkfit.domain.user.interactors.UpdateUserInteractor
import tech.torravel.walkfit.models.user.UserApiField

@HiltWorker
class SendUserGoalsWorker @AssistedInject constructor(
    @Assisted appContext: Context,
    @Assisted params: WorkerParameters,
    private val updateUserInteractor: UpdateUserInteractor,
    private val getUserInteractor: GetUserInteractor,
) : BaseCoroutineWorker(appContext, params) {

    override suspend fun execute(): Result = withRetry(3) {
        // With no stored user, the block returns failure and nothing is sent.
        val user = getUserInteractor.getUser()
            ?: return@withRetry Result.failure()

        // The time goal is converted to whole seconds as a Long, so a 30-minute goal is sent as
        // 1800. The other three goals are passed as stored.
        val userMap = hashMapOf<UserApiField, Any?>(
            UserApiField.STEPS_GOAL to user.stepsGoal,
            UserApiField.CALORIES_GOAL to user.caloriesGoal,
            UserApiField.DISTANCE_GOAL to user.distanceGoal,
            UserApiField.TIME_GOAL to user.timeGoal.toLong(DurationUnit.SECONDS),
        )
        // All four goals go out together in one update call.
        updateUserInteractor.updateUser(userMap)
        Result.success()
    }

    companion object
}
