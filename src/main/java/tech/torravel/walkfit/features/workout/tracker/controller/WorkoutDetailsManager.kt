/*
 * Turns the selected workout's tracked periods into live per-exercise activity details, plus a
 * summary of them and a filtered version for display. Tracker periods and the exercise periods are
 * merged into splits by the fitness data manager. While the selected workout is active, those
 * splits are combined with its exercises, the user and a once-per-second duration tick. Time-based
 * exercises then get their calories and duration recomputed from period overlaps. Every flow here
 * runs in the controller's scope, and all workout-derived flows stay idle until `selectedWorkout`
 * is assigned.
 */
package tech.torravel.walkfit.features.workout.tracker.controller

import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import kotlinx.collections.immutable.PersistentList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.retry
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.buffer
import tech.torravel.fitapps_core.coroutines.BaseCoroutineController
import tech.torravel.fitapps_core.data.units.time.Seconds
import tech.torravel.fitapps_core.utils.GlobalExceptionLogger
import tech.torravel.fitapps_data_manager.domain.model.AggregatedActivityPeriodSplit
import tech.torravel.fitapps_data_manager.manager.FitnessDataManager
import tech.torravel.walkfit.common.models.workout.WorkoutExercise
import tech.torravel.walkfit.common.models.workout.enums.isTimeBased
import tech.torravel.walkfit.domain.history.activities.mappers.toDetailsSummary
import tech.torravel.walkfit.domain.user.interactors.GetUserFlowInteractor
import tech.torravel.walkfit.domain.workout.interactors.workout.GetWorkoutSpecialNamesInteractor
import tech.torravel.walkfit.domain.workout.mappers.filterExerciseActivityDetails
import tech.torravel.walkfit.domain.workout.mappers.toActivityDetails
import tech.torravel.walkfit.domain_impl.history.activities.interactors.GetWorkoutSpecialNamesInteractorImpl
import tech.torravel.walkfit.domain_impl.user.interactors.GetUserFlowInteractorImpl
import tech.torravel.walkfit.models.user.User
import tech.torravel.walkfit.shared.domain.model.toExercisePeriods
import tech.torravel.walkfit.shared.pedometer.PeriodsTracker
import tech.torravel.walkfit.shared.utils.WorkoutExerciseUtils

/**
 * The two `PeriodsTracker` instances are told apart only by their assisted names: the merged one
 * feeds `splits`, and the other supplies the overlap and display-filter periods.
 */
class WorkoutDetailsManager @AssistedInject constructor(
    fitnessDataManager: FitnessDataManager,
    userFlowInteractor: GetUserFlowInteractorImpl,
    specialNamesInteractor: GetWorkoutSpecialNamesInteractorImpl,
    @Assisted val workoutPeriodsManager: WorkoutPeriodsManager,
    @Assisted("periodsTracker") val periodsTracker: PeriodsTracker,

    @Assisted("mergedPeriodsTracker") mergedPeriodsTracker: PeriodsTracker,
) : BaseCoroutineController() {

    /**
     * The implementations are injected but stored under their interface types.
     */
    val userFlowInteractor: GetUserFlowInteractor = userFlowInteractor
    val specialNamesInteractor: GetWorkoutSpecialNamesInteractor = specialNamesInteractor

    /**
     * A single snapshot of the combined inputs that one recomputation of the details works from.
     */
    data class WorkoutDetailData(
        val splits: List<AggregatedActivityPeriodSplit>,
        val exercises: PersistentList<WorkoutExercise>,
        val user: User
    )

    @AssistedFactory
    interface Factory {
        fun create(
            workoutPeriodsManager: WorkoutPeriodsManager,
            @Assisted("periodsTracker") periodsTracker: PeriodsTracker,
            @Assisted("mergedPeriodsTracker") mergedPeriodsTracker: PeriodsTracker
        ): WorkoutDetailsManager
    }

    /**
     * Downstream flows filter out null, so nothing is computed until a caller assigns a
     * controller.
     */
    val selectedWorkout = MutableStateFlow<WorkoutController?>(null)

    /**
     * Shared eagerly so that `.value` is already current when it is read synchronously inside the
     * details mapping.
     */
    val specialNames = workoutPeriodsManager.combinedPeriods
        .map { it.toExercisePeriods() }
        .stateIn(scope, SharingStarted.Eagerly, emptyList())

    /**
     * This flow is not shared, so each collector starts its own `combineSources` collection.
     */
    val splits = fitnessDataManager
        .combineSources(
            mergedPeriodsTracker.periods,
            specialNames.map { it.map { it.periods } }
        )
        .retry { cause ->
            GlobalExceptionLogger.log(cause)
            // Returning true retries after every failure with no limit, logging each cause first.
            true
        }
    /**
     * `flatMapLatest` switches to the new controller's exercises whenever the selection changes.
     */
    private val exercisesFlow = selectedWorkout
        .filterNotNull()
        .flatMapLatest { it.workoutWithExercises.filterNotNull() }
        .map { it.exercises }
    /**
     * Whole seconds plus `distinctUntilChanged` produce at most one emission per second; for
     * example, 1500 ms and 1900 ms both map to 1 s and emit once. The value itself is ignored in
     * the combine below and serves only as a recompute tick.
     */
    private val totalTime = selectedWorkout
        .filterNotNull()
        .flatMapLatest { controller -> controller.durationMillis.map { Seconds(it.inWholeSeconds) } }
        .distinctUntilChanged()

    val allExerciseActivityDetails = selectedWorkout
        .filterNotNull()
        .flatMapLatest { it.isWorkoutActive }
        .flatMapLatest { isWorkoutActive ->
            if (isWorkoutActive) {
                // `combine` emits nothing until all four sources have produced a value.
                combine(
                    splits,
                    exercisesFlow,
                    userFlowInteractor.invoke().filterNotNull(),
                    totalTime
                ) { splits, exercises, user, _ ->
                    WorkoutDetailData(splits, exercises, user)
                }
                    .debounce(100)
                    .buffer(0, BufferOverflow.DROP_OLDEST)
                    .map { data ->
                        val mergedIntroPeriods = workoutPeriodsManager.mergedIntroPeriodsFlow.value
                        // These periods are read as snapshots rather than combined, so a change in
                        // them alone does not trigger a recompute.
                        val mergedExercisesPeriods = workoutPeriodsManager.mergedExercisePeriodsFlow.value
                        val activityPeriods = periodsTracker.periods.value

                        // A split is matched to the exercise at the same index; `getOrNull` yields
                        // null when there are more splits than exercises, and those splits pass
                        // through unchanged.
                        data
                            .splits
                            .mapIndexed { i, split ->
                                val exercise = data.exercises.getOrNull(i)

                                // Only time-based exercises get their figures replaced; a null
                                // exercise or any other type keeps the split as computed.
                                if (exercise?.type?.isTimeBased() == true) {

                                    //GETTING EXERCISE WARM-UP SPORT
                                    val workoutExerciseIntroDuration =
                                        mergedIntroPeriods.toExercisePeriods().find { it.exerciseIndex == i }
                                            ?.totalOverlapMillis(activityPeriods)?.inWholeMilliseconds ?: 0L

                                    // The warm-up always uses a fixed MET of 2.0, and an intro
                                    // with no matching period contributes a duration of 0.
                                    val warmUpCalories = WorkoutExerciseUtils.calculateCalories(
                                        metValue = 2.0,
                                        durationMillis = workoutExerciseIntroDuration,
                                        user = data.user
                                    )

                                    //GETTING EXERCISE SPORT
                                    val workoutExerciseDuration =
                                        mergedExercisesPeriods.toExercisePeriods().find { it.exerciseIndex == i }
                                            ?.totalOverlapMillis(activityPeriods)?.inWholeMilliseconds ?: 0L

                                    val exerciseActivityCalories = WorkoutExerciseUtils.calculateCalories(
                                        metValue = exercise.metValue,
                                        durationMillis = workoutExerciseDuration,
                                        user = data.user
                                    )

                                    // Distance, steps and dateTime come from the split, while
                                    // calories and duration are the intro and exercise parts added
                                    // together; for example, 30 plus 120 gives 150.
                                    AggregatedActivityPeriodSplit(
                                        distance = split.distance,
                                        calories = exerciseActivityCalories + warmUpCalories,
                                        steps = split.steps,
                                        durationMillis = workoutExerciseIntroDuration +
                                            workoutExerciseDuration,
                                        dateTime = split.dateTime
                                    )
                                } else {
                                    // Non-time-based splits keep the values produced by the data
                                    // manager.
                                    split
                                }
                            }
                            .toActivityDetails(
                                specialPeriods = specialNames.value,
                                exercises = data.exercises,
                                specialNames = specialNamesInteractor.invoke()
                            )
                    }
                    .flowOn(Dispatchers.Default)
            } else {
                // A single null clears the details while the workout is not active.
                flowOf(null)
            }
        }
        .retry { cause ->
            GlobalExceptionLogger.log(cause)
            // Any failure is logged and the whole chain is resubscribed, again without limit.
            true
        }
        .stateIn(scope, SharingStarted.WhileSubscribed(), null)

    /**
     * Eager sharing keeps `allExerciseActivityDetails` subscribed even when no UI collects it,
     * since that flow itself stops without subscribers.
     */
    val workoutDetailsSummary = allExerciseActivityDetails
        .map { it?.toDetailsSummary() }
        .flowOn(Dispatchers.Default)
        .stateIn(scope, SharingStarted.Eagerly, null)

    /**
     * This recomputes whenever the details, the activity periods or the exercise periods change;
     * null details stay null.
     */
    val displayExerciseActivityDetails = combine(
        allExerciseActivityDetails,
        periodsTracker.periods,
        specialNames
    ) { details, activityPeriods, exercisePeriods ->
        details?.filterExerciseActivityDetails(exercisePeriods, activityPeriods)
    }
        .stateIn(scope, SharingStarted.Eagerly, null)

    /**
     * Skips the initial and inactive-workout nulls, so collectors receive only real summaries.
     */
    val summaryNotNull = workoutDetailsSummary.filterNotNull()

    /**
     * Clearing the selection makes the workout-derived flows drop null values instead of starting
     * new work.
     */
    override fun onCleared() {
        selectedWorkout.value = null
    }

}
