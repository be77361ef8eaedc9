/*
 * Records a finished workout by saving it to local history and then starting follow-up work.
 * invoke takes a single timestamp and awaits completeWorkoutLocally, which saves the activity
 * record, then its per-exercise details, then the GPS points. Only after that save does it launch
 * five sibling jobs in a supervisorScope and wait for all of them. The jobs enqueue sending the
 * activity, check workout awards for the day, try to complete workout challenges, enqueue a
 * WorkManager request to change the program level, and schedule the start-workout notification.
 */
package tech.torravel.walkfit.domain_impl.history.activities.interactors.complete

import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.workDataOf
import it.czerwinski.android.hilt.annotations.Bound
import java.time.LocalDateTime
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlin.time.Duration.Companion.milliseconds
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.launch
import kotlinx.coroutines.supervisorScope
import tech.torravel.walkfit.common.models.workout.WorkoutExerciseActivityDetail
import tech.torravel.walkfit.data.history.activities.db.detail.HistoryWorkoutDetailEntity
import tech.torravel.walkfit.data.history.activities.repository.HistoryActivityRepositoryImpl
import tech.torravel.walkfit.data.history.activities.db.detail.HistoryDetailDao
import tech.torravel.walkfit.data.history.activities.repository.HistoryGpsRepositoryImpl
import tech.torravel.walkfit.domain.history.activities.interactors.complete.CompleteWorkoutInteractor
import tech.torravel.walkfit.domain.interactor.workout.ScheduleStartWorkoutNotificationInteractorImpl
import tech.torravel.walkfit.domain_impl.awards.interactors.AddWorkoutsAwardIfNeedInteractorImpl
import tech.torravel.walkfit.domain_impl.challenges.interactors.TryToCompleteActiveChallengesInteractorImpl
import tech.torravel.walkfit.domain_impl.history.activities.interactors.FormatWorkoutActivityNameInteractor
import tech.torravel.walkfit.domain_impl.history.activities.interactors.api.send.EnqueueSendHistoryActivityInteractorImpl
import tech.torravel.walkfit.domain_impl.workout.interactors.tracking.IsWorkoutShouldBeTreadmillInteractorImpl
import tech.torravel.walkfit.domain_impl.workout.interactors.training_plan.EnqueueChangeWorkoutProgramLevelInteractorImpl
import tech.torravel.walkfit.domain_impl.workout.workers.ChangeWorkoutProgramLevelWorker
import tech.torravel.walkfit.models.challenges.ChallengeGoal
import tech.torravel.walkfit.models.history.activities.HistoryActivityRecord
import tech.torravel.walkfit.models.history.activities.HistoryGps
import tech.torravel.walkfit.models.history.activities.HistoryWorkoutDetail
import tech.torravel.walkfit.models.history.activities.enums.HistoryActivityType

/**
 * Holds no mutable state; every collaborator is constructor-injected, and the class is exposed
 * through CompleteWorkoutInteractor.
 */
@Bound
class CompleteWorkoutInteractorImpl @Inject internal constructor(
    private val activityRepository: HistoryActivityRepositoryImpl,
    private val detailsDao: HistoryDetailDao,
    private val gpsRepository: HistoryGpsRepositoryImpl,
    private val scheduleStartWorkoutNotificationInteractor: ScheduleStartWorkoutNotificationInteractorImpl,
    private val enqueueSendHistoryActivityInteractor: EnqueueSendHistoryActivityInteractorImpl,
    private val formatWorkoutActivityNameInteractor: FormatWorkoutActivityNameInteractor,
    private val isWorkoutShouldBeTreadmillInteractor: IsWorkoutShouldBeTreadmillInteractorImpl,
    private val enqueueChangeWorkoutProgramLevelInteractor: EnqueueChangeWorkoutProgramLevelInteractorImpl,
    private val addWorkoutsAwardIfNeedInteractor: AddWorkoutsAwardIfNeedInteractorImpl,
    private val tryToCompleteActiveChallengesInteractor: TryToCompleteActiveChallengesInteractorImpl,
) : CompleteWorkoutInteractor {

    /**
     * workoutUUID becomes the history record id, the activityId of every exercise detail and the
     * key passed to the send job. time is the workout duration in milliseconds, and the per-field
     * totals are stored exactly as given.
     */
    override suspend operator fun invoke(
        workoutUUID: String,
        planId: Long,
        workoutId: Long,
        workoutPosition: Int,
        calories: Double,
        time: Long,
        distanceMeters: Double,
        steps: Int,
        exercises: List<WorkoutExerciseActivityDetail>,
        gpsPoints: List<HistoryGps>,
        isStepsEstimated: Boolean,
    ) {
        // Read once so the record's createdAt and the date passed to the award check agree, even
        // if the workout finishes just before midnight.
        val now = LocalDateTime.now()

        // Awaited before any follow-up starts, so if saving throws, the exception leaves invoke
        // and nothing is enqueued or scheduled.
        completeWorkoutLocally(
            workoutUUID = workoutUUID,
            planId = planId,
            workoutId = workoutId,
            time = now,
            calories = calories,
            savedTime = time,
            distanceMeters = distanceMeters,
            steps = steps,
            position = workoutPosition,
            gpsPoints = gpsPoints,
            exercises = exercises,
            isStepsEstimated = isStepsEstimated,
        )

        // A failing child here does not cancel its siblings, and the scope does not return until
        // every child has finished.
        supervisorScope {
            // корутины могут падать, не отменяя друг друга
            val sendActivityJob = launch {
                // Passes a one-hour duration together with the record id, so the enqueued send
                // refers to the activity just saved.
                enqueueSendHistoryActivityInteractor.enqueue(1.toDuration(DurationUnit.HOURS), workoutUUID)
            }

            val updateAwardJob = launch {
                // Only the calendar date of the completion time is passed, not the time of day.
                addWorkoutsAwardIfNeedInteractor.addWorkoutsAwardIfNeed(now.toLocalDate())
            }

            val completeChallengesJob = launch {
                // Limits the check to challenges whose goal type is WORKOUTS.
                tryToCompleteActiveChallengesInteractor(
                    setOf(ChallengeGoal.Type.WORKOUTS)
                )
            }

            val changeProgramLevel = launch {
                // The injected interactor is used here only as the source of the Context for
                // WorkManager; the request itself is built inline below.
                val context = enqueueChangeWorkoutProgramLevelInteractor.context
                // The worker runs only while a network connection is available, so offline
                // completions wait until the device reconnects.
                val constraints = Constraints.Builder()
                    .setRequiredNetworkType(NetworkType.CONNECTED)
                    .build()
                // WorkManager Data is looked up by key string, so any reader of these inputs must
                // use the same three keys. The exponential backoff starts at one hour, so retries
                // come after about 1 h, 2 h, 4 h, and then WorkManager's maximum backoff caps the
                // delay.
                val request = OneTimeWorkRequest.Builder(ChangeWorkoutProgramLevelWorker::class.java)
                    .setConstraints(constraints)
                    .setInputData(
                        workDataOf(
                            "ARG_PLAN_ID" to planId,
                            "ARG_WORKOUT_ID" to workoutId,
                            "ARG_WORKOUT_POSITION" to workoutPosition,
                        )
                    )
                    .setBackoffCriteria(BackoffPolicy.EXPONENTIAL, 1L, TimeUnit.HOURS)
                    .build()
                // Under APPEND_OR_REPLACE, a request queued while an earlier one with this name is
                // unfinished runs after it. If the earlier chain failed or was cancelled, it is
                // replaced, so back-to-back workouts are processed in order.
                WorkManager.getInstance(context).enqueueUniqueWork(
                    "UPDATE_WORKOUT_PROGRAM_LEVEL",
                    ExistingWorkPolicy.APPEND_OR_REPLACE,
                    request,
                )
            }

            val scheduleStartWorkoutNotificationJob = launch {
                // The scheduler and the strategy both come from the same injected interactor.
                scheduleStartWorkoutNotificationInteractor.notificationScheduler.schedule(
                    scheduleStartWorkoutNotificationInteractor.strategy
                )
            }

            // Join does not rethrow a child's failure; invoke returns once all five jobs have
            // completed or failed.
            joinAll(
                sendActivityJob,
                updateAwardJob,
                completeChallengesJob,
                changeProgramLevel,
                scheduleStartWorkoutNotificationJob,
            )
        }
    }

    /**
     * Builds the domain record and details, then writes three stores in a fixed order: activity,
     * exercise details, GPS points.
     */
    private suspend fun completeWorkoutLocally(
        workoutUUID: String,
        time: LocalDateTime,
        position: Int,
        planId: Long,
        distanceMeters: Double,
        calories: Double,
        steps: Int,
        savedTime: Long,
        workoutId: Long,
        gpsPoints: List<HistoryGps>,
        exercises: List<WorkoutExerciseActivityDetail>,
        isStepsEstimated: Boolean,
    ) {
        // Goal and goalType are always null for records built here; the name is derived from
        // workoutId alone.
        val activity = HistoryActivityRecord(
            id = workoutUUID,
            type = HistoryActivityType.WORKOUT,
            createdAt = time,
            name = formatWorkoutActivityNameInteractor(workoutId),
            goal = null,
            goalType = null,
            calories = calories,
            time = savedTime.milliseconds,
            distanceMeters = distanceMeters,
            steps = steps,
            isStepsEstimated = isStepsEstimated,
            workoutInfo = HistoryActivityRecord.WorkoutInfo(
                workoutPosition = position,
                planId = planId,
                workoutId = workoutId,
                isTreadmillEnabled = isWorkoutShouldBeTreadmillInteractor(workoutId).first(),
            ),
        )

        val gpsPointsLists = gpsPoints

        // Each exercise is tied to this workout through activityId = workoutUUID; an empty
        // exercise list yields an empty list here and later.
        val exercisesRecords = exercises.map { exercise ->
            HistoryWorkoutDetail(
                activityId = workoutUUID,
                position = exercise.position,
                exerciseId = exercise.exerciseId,
                exerciseName = exercise.name,
                calories = exercise.calories,
                distanceMeters = exercise.distanceMeters,
                steps = exercise.steps,
                time = exercise.time,
                isStepsEstimated = exercise.isStepsEstimated,
            )
        }

        // The activity is written before its details and GPS points.
        activityRepository.saveActivity(activity)

        // Arguments are positional, so their order must match the entity constructor; here
        // distanceMeters comes before calories. The Duration is stored as whole milliseconds, for
        // example 90 seconds becomes 90000.
        val exerciseEntities = exercisesRecords.map { detail ->
            HistoryWorkoutDetailEntity(
                detail.activityId,
                detail.position,
                detail.exerciseId,
                detail.exerciseName,
                detail.distanceMeters,
                detail.calories,
                detail.steps,
                detail.time.inWholeMilliseconds,
                detail.isStepsEstimated,
            )
        }
        detailsDao.insertAll(exerciseEntities)

        // GPS points are inserted unchanged, after the activity and its details.
        gpsRepository.insertPoints(gpsPointsLists)
    }
}
