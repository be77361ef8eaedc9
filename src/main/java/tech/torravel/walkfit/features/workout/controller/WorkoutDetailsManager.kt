/*
 * Turns live workout inputs into per-exercise activity details, a summary of totals, and a
 * filtered list for display, all held as StateFlows in the controller's executor scope. Six
 * sources (elapsed seconds, health data, an indoor-steps remote flag, the exercise list, the
 * merged payload and the user) are combined. Each emission recomputes details on the Default
 * dispatcher through either the indoor or the general interactor. The summary and the displayed
 * list both derive from that one details flow, and the displayed list also uses the period flows
 * of the periods manager.
 */
package tech.torravel.walkfit.features.workout.controller

import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.retry
import kotlinx.coroutines.flow.stateIn
import kotlin.time.Duration
import kotlin.time.DurationUnit
import tech.torravel.fitapps_core.coroutines.BaseCoroutineController
import tech.torravel.fitapps_core.utils.GlobalExceptionLogger
import tech.torravel.walkfit.common.models.user.AppUserFields
import tech.torravel.walkfit.common.models.workout.WorkoutDetailsSummary
import tech.torravel.walkfit.common.models.workout.WorkoutExercise
import tech.torravel.walkfit.common.models.workout.WorkoutExerciseActivityDetail
import tech.torravel.walkfit.common.models.workout.WorkoutHealthData
import tech.torravel.walkfit.common.models.workout.WorkoutPayload
import tech.torravel.walkfit.common.models.workout.enums.isFitness
import tech.torravel.walkfit.domain.remote_configs.provider.RemoteConfigsProvider
import tech.torravel.walkfit.domain.workout.interactors.workout.ComputeIndoorWorkoutExerciseActivityDetailsInteractor
import tech.torravel.walkfit.domain.workout.interactors.workout.GetWorkoutSpecialNamesInteractor
import tech.torravel.walkfit.domain_impl.user.interactors.GetUserFlowInteractorImpl
import tech.torravel.walkfit.shared.domain.interactor.ComputeWorkoutExerciseActivityDetailsInteractor
import tech.torravel.walkfit.shared.utils.ExercisePeriodUtils

/**
 * The four managers are supplied per instance through Factory and the rest are injected; the
 * interactors are wrapped in dagger.Lazy, so each is first obtained by get() inside the combine
 * lambda.
 */
class WorkoutDetailsManager @AssistedInject internal constructor(
    getUserFlowInteractor: GetUserFlowInteractorImpl,
    remoteConfigProvider: RemoteConfigsProvider,
    private val getWorkoutSpecialNamesInteractor: dagger.Lazy<GetWorkoutSpecialNamesInteractor>,
    private val computeWorkoutExerciseActivityDetailsInteractor: dagger.Lazy<ComputeWorkoutExerciseActivityDetailsInteractor>,
    private val computeIndoorWorkoutExerciseActivityDetailsInteractor: dagger.Lazy<ComputeIndoorWorkoutExerciseActivityDetailsInteractor>,
    @Assisted workoutPeriodsManager: WorkoutPeriodsManager,
    @Assisted controller: WorkoutController,
    @Assisted healthDataManager: WorkoutHealthDataManager,
    @Assisted payloadManager: WorkoutPayloadManager
) : BaseCoroutineController() {

    /**
     * Периоды упражнений, сгруппированные по позиции упражнения.
     */
    val periodsState = workoutPeriodsManager.periodsFlow.stateIn(
        scope = executor.scope,
        started = SharingStarted.Eagerly,
        initialValue = emptyMap(),
    )

    /**
     * Детали текущей тренировки, сгруппированные по упражнениям.
     */
    @Suppress("UNCHECKED_CAST")
    val allExerciseActivityDetails: StateFlow<List<WorkoutExerciseActivityDetail>?> =
        combine(
            // Потоки исходных данных, необходимые для расчёта деталей тренировки.
            controller.durationFlow
                .map { duration -> duration.toLong(DurationUnit.SECONDS) }
                .distinctUntilChanged(),
            healthDataManager.healthDataFlow,
            remoteConfigProvider.getRemoteConfigValue { configs -> configs.isIndoorStepsEnabled },
            controller.workoutWithExercises
                .filterNotNull()
                .map { workout -> workout.exercises },
            payloadManager.mergedPayload,
            getUserFlowInteractor.repository.getUserFlow().filterNotNull(),
        ) { results ->
            val workoutHealthData = results[1] as WorkoutHealthData?
            val indoorTrainingEnabled = results[2] as Boolean
            // combine over six flows of different types yields an untyped array, so each index
            // must match the order the flows are listed above; results[0], the seconds count, is
            // never read and only triggers a recompute when the whole second changes.
            val workoutExercises = results[3] as List<WorkoutExercise>
            val payload = results[4] as WorkoutPayload
            val user = results[5] as AppUserFields

            // An empty exercise list passes the all check, and null health data counts as not
            // coming from WEAR_OS, so with the flag on both cases take the indoor branch.
            if (indoorTrainingEnabled
                && workoutExercises.all { it.type.isFitness }
                && workoutHealthData?.source != WorkoutHealthData.Source.WEAR_OS
            ) {
                // Для Indoor-тренировки собираем свою логику подсчёта показателей
                computeIndoorWorkoutExerciseActivityDetailsInteractor.get().computeIndoorExerciseActivityDetails(
                    exercises = workoutExercises,
                    exercisePeriods = payload.exercisePeriods,
                    activityPeriods = payload.activityPeriods,
                )
            } else {
                // Missing health data becomes an empty map here, and the special names are fetched
                // anew on every recomputation.
                computeWorkoutExerciseActivityDetailsInteractor.get().computeActivityDetails(
                    workoutHealthData?.exercises ?: emptyMap(),
                    workoutExercises,
                    payload.exerciseIntroPeriods,
                    payload.exercisePeriods,
                    payload.activityPeriods,
                    user,
                    getWorkoutSpecialNamesInteractor.get().invoke(),
                )
            }
        }.buffer(capacity = 0, onBufferOverflow = BufferOverflow.DROP_OLDEST)
            .flowOn(Dispatchers.Default)
            .retry {
                // Any exception in the sources or the computation is logged and the whole combine
                // is restarted with no retry limit. The preceding buffer with capacity 0 and
                // DROP_OLDEST acts like conflate, so a slow collector sees only the latest result.
                GlobalExceptionLogger.log(it)
                // Although this state starts WhileSubscribed, the two Eagerly started flows below
                // collect it for as long as the executor scope lives.
                true
            }
            .stateIn(
                scope = executor.scope,
                started = SharingStarted.WhileSubscribed(),
                initialValue = null,
            )

    /**
     * Сводка по текущей тренировке.
     */
    val workoutDetailsSummary = allExerciseActivityDetails
        .map { details ->
            details?.let {
                // Totals are plain sums, so details with 100 and 250 steps give 350. An empty list
                // gives zeros and isStepsEstimated false, because that flag is true only when
                // there is at least one detail and every detail is estimated.
                WorkoutDetailsSummary(
                    distance = it.sumOf { it.distanceMeters },
                    calories = it.sumOf { it.calories },
                    steps = it.sumOf { it.steps },
                    time = it.fold(initial = Duration.ZERO) { summ, detail -> summ + detail.time },
                    isStepsEstimated = it.isNotEmpty() && it.all { it.isStepsEstimated },
                )
            }
        }
        .flowOn(Dispatchers.Default)
        .stateIn(
            scope = executor.scope,
            started = SharingStarted.Eagerly,
            initialValue = null
        )

    /**
     * Сводка по текущей тренировке, как поток.
     */
    val summaryStream = workoutDetailsSummary.filterNotNull()

    /**
     * Null details stay null, which tells collectors that nothing has been computed yet, as
     * distinct from an empty result.
     */
    val displayedExerciseActivityDetails = combine(
        allExerciseActivityDetails,
        workoutPeriodsManager.readOnlyPeriodsTracker.periodsFlow,
        periodsState,
    ) { activityDetails, activityPeriods, periods ->
        activityDetails?.filter {
            // The exerciseId values -1 and -2 bypass the period checks entirely.
            when (it.exerciseId) {
                // Детали с exerciseId -1 и -2 показываются в любом случае
                -1L,
                -2L -> true

                else -> {
                    // A detail whose position has no entry in the periods map is dropped.
                    val exercisePeriods = periods[it.position] ?: return@filter false
                    // The overlap is measured between this exercise's periods and the read-only
                    // tracker's activity periods.
                    val activityTime = ExercisePeriodUtils.totalOverlapDuration(exercisePeriods, activityPeriods)
                    // Если пользователь провёл в упражнении меньше минимального времени,
                    // показываем его, только пока оно не завершено (нет времени остановки)
                    if (activityTime < ExercisePeriodUtils.minOverlap) {
                        // Periods are destructured as pairs whose second part is the stop
                        // timestamp. A short exercise stays visible only while one of its periods
                        // is still open, so once it stops with less than minOverlap of activity it
                        // disappears.
                        exercisePeriods.firstOrNull { (_, stopTimestamp) ->
                            stopTimestamp == null
                        } ?: return@filter false
                    }
                    // Reached either with enough overlap or with a still-open period.
                    true
                }
            }
        }
    }.stateIn(
        scope = executor.scope,
        started = SharingStarted.Eagerly,
        initialValue = null,
    )

    /**
     * Dagger generates this factory; callers pass the four per-workout managers and Dagger
     * supplies the rest.
     */
    @AssistedFactory
    interface Factory {
        fun create(
            workoutPeriodsManager: WorkoutPeriodsManager,
            controller: WorkoutController,
            healthDataManager: WorkoutHealthDataManager,
            payloadManager: WorkoutPayloadManager,
        ): WorkoutDetailsManager
    }
}
