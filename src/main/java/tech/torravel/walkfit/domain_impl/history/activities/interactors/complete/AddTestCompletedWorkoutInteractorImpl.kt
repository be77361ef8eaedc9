/*
 * Creates fake completed workout records for testing. invoke reads the training plans once,
 * flattens their workouts and saves count generated records through completeWorkoutLocally. After
 * all records are saved it runs the challenge check once for the WORKOUTS goal type.
 */
package tech.torravel.walkfit.domain_impl.history.activities.interactors.complete

import it.czerwinski.android.hilt.annotations.Bound
import java.time.LocalDateTime
import java.util.UUID
import kotlin.random.Random
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import javax.inject.Inject
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.map
import tech.torravel.walkfit.data.history.activities.repository.HistoryActivityRepositoryImpl
import tech.torravel.walkfit.domain.history.activities.interactors.complete.AddTestCompletedWorkoutInteractor
import tech.torravel.walkfit.domain_impl.challenges.interactors.TryToCompleteActiveChallengesInteractorImpl
import tech.torravel.walkfit.domain_impl.history.activities.interactors.FormatWorkoutActivityNameInteractor
import tech.torravel.walkfit.domain_impl.workout.interactors.training_plan.GetWorkoutProgramFlowInteractorImpl
import tech.torravel.walkfit.models.challenges.ChallengeGoal
import tech.torravel.walkfit.models.history.activities.HistoryActivityRecord
import tech.torravel.walkfit.models.history.activities.enums.HistoryActivityType

@Bound
class AddTestCompletedWorkoutInteractorImpl @Inject internal constructor(
    private val getWorkoutProgramFlowInteractor: GetWorkoutProgramFlowInteractorImpl,
    private val formatWorkoutActivityNameInteractor: FormatWorkoutActivityNameInteractor,
    private val activityRepository: HistoryActivityRepositoryImpl,
    private val tryToCompleteActiveChallengesInteractor: TryToCompleteActiveChallengesInteractorImpl,
) : AddTestCompletedWorkoutInteractor {

    /**
     * Looks up a display name from workoutDataId, wraps steps, planId and workoutDataId in
     * WorkoutInfo with a false flag, and saves a WORKOUT record with both nullable fields set to
     * null.
     */
    private suspend fun completeWorkoutLocally(
        activityId: String,
        time: LocalDateTime,
        steps: Int,
        planId: Long,
        calories: Double,
        distance: Double,
        metabolic: Int,
        duration: Duration,
        workoutDataId: Long,
    ) {
        val name = formatWorkoutActivityNameInteractor(workoutDataId)
        val workoutInfo = HistoryActivityRecord.WorkoutInfo(steps, planId, workoutDataId, false)
        activityRepository.saveActivity(
            HistoryActivityRecord(
                activityId,
                HistoryActivityType.WORKOUT,
                time,
                name,
                null,
                null,
                distance,
                duration,
                calories,
                metabolic,
                workoutInfo,
                false,
            ),
        )
    }

    override suspend operator fun invoke(count: Int) {
        // A count below 1 returns before the flow is read, so nothing is saved and no challenge
        // check runs.
        if (count < 1) return

        // Only the first emission of the plans flow is used, and workouts keep the order of their
        // plans. A null or empty result returns without saving anything or checking challenges.
        val workoutToFakeComplete = getWorkoutProgramFlowInteractor()
            .map { plans -> plans.flatMap { plan -> plan.workouts } }
            .firstOrNull()
            ?.takeIf { it.isNotEmpty() }
            ?: return

        repeat(count) { index ->
            val randomWorkout = workoutToFakeComplete.getOrElse(index) { workoutToFakeComplete.last() }

            // The result is from 100 up to 9999, because the upper bound is exclusive.
            val workoutSteps = Random.nextInt(100, 10_000)
            val activityId = UUID.randomUUID().toString()
            // Each record is dated index days after now, so index 0 is now and index 2 is two days
            // ahead.
            val activityTime = LocalDateTime.now().plusDays(index.toLong())
            // Worked example with 2000 steps: distance is 2000 × 0.05 × 80 = 8000.0, calories are
            // 1900.0 and duration is 1900 / 5000 = 0.38 minutes, about 22.8 seconds.
            val activityDistance = workoutSteps * 0.05 * 80
            val activityCalories = workoutSteps * 0.95
            val activityDuration = (activityCalories / 5000).toDuration(DurationUnit.MINUTES)
            // The workout's position fills the steps parameter, and the random step count is
            // passed as metabolic.
            completeWorkoutLocally(
                activityId = activityId,
                time = activityTime,
                steps = randomWorkout.position,
                planId = randomWorkout.trainingPlanId,
                calories = activityCalories,
                distance = activityDistance,
                metabolic = workoutSteps,
                duration = activityDuration,
                workoutDataId = randomWorkout.id,
            )
        }

        tryToCompleteActiveChallengesInteractor(setOf(ChallengeGoal.Type.WORKOUTS))
    }
}
