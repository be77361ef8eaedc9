/*
 * Saves new step, calorie, distance and time goals through the repository, then schedules a
 * one-off background job that sends them. Only one such job is kept pending at a time under the
 * unique name used below; a newer call replaces the older one.
 */
package tech.torravel.walkfit.domain_impl.user.interactors

import android.content.Context

import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.impl.WorkManagerImpl

import dagger.hilt.android.qualifiers.ApplicationContext

import it.czerwinski.android.hilt.annotations.Bound

import java.util.concurrent.TimeUnit

import javax.inject.Inject

import kotlin.time.Duration.Companion.hours

import tech.torravel.fitapps_core.data.units.distance.Meter
import tech.torravel.walkfit.domain.user.interactors.UpdateUserGoalsInteractor
import tech.torravel.walkfit.domain_impl.user.repository.UserRepository
import tech.torravel.walkfit.domain_impl.user.workers.SendUserGoalsWorker

@Bound
class UpdateUserGoalsInteractorImpl @Inject constructor(
    @ApplicationContext private val context: Context,
    private val repository: UserRepository,
) : UpdateUserGoalsInteractor {
    override suspend operator fun invoke(
        steps: Int,
        calories: Int,
        distance: Meter,
        time: Long,
    ) {
        repository.updateActivityGoals(
            stepsGoal = steps,
            caloriesGoal = calories,
            distanceGoal = distance,
            timeGoal = time,
        )

        // The job waits for a connected network and for a random delay between 0 and 3600 seconds,
        // since one hour is 3600 whole seconds and the range is inclusive. With LINEAR backoff, a
        // retry waits 10 minutes times the attempt count: 10, then 20, then 30 minutes.
        val constraints = Constraints.Builder()
            .setRequiredNetworkType(NetworkType.CONNECTED)
            .build()

        // Random start delay of up to one hour
        val request = OneTimeWorkRequest.Builder(SendUserGoalsWorker::class.java)
            .setConstraints(constraints)
            .setInitialDelay((0L..1.hours.inWholeSeconds).random(), TimeUnit.SECONDS)
            .setBackoffCriteria(BackoffPolicy.LINEAR, 10, TimeUnit.MINUTES)
            .build()

        // REPLACE cancels any pending job with this name and enqueues the new request, so two
        // quick goal changes leave one job with a fresh random delay, not two sends.
        WorkManagerImpl
            .getInstance(context)
            .enqueueUniqueWork(
                "send_user_goals_worker",
                ExistingWorkPolicy.REPLACE,
                request,
            )
    }
}
