/*
 * Drives the workout program screen by joining the user, the program's training plans and the
 * limits data for their workouts into one DataUpdated event, which it turns into a screen state.
 * The state lists info, about and title rows, then one row per plan with a level indicator. The
 * SetUp event, sent from init, starts that pipeline. The next workout in the program is kept as
 * eager state so the start click can use it. The remaining events only log analytics or send
 * navigation effects.
 */
package tech.torravel.walkfit.features.workout_plan.ui.program

import androidx.compose.runtime.Stable
import androidx.lifecycle.viewModelScope
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.stateIn
import tech.torravel.fitapps_arch.mvi.MviViewModel
import tech.torravel.walkfit.common.analytics.AppAnalyticsTracker
import tech.torravel.walkfit.core.extensions.firstNotNull
import tech.torravel.walkfit.domain_impl.user.interactors.GetUserFlowInteractorImpl
import tech.torravel.walkfit.domain_impl.workout.interactors.training_plan.GetWorkoutProgramFlowInteractorImpl
import tech.torravel.walkfit.domain_impl.workout.interactors.workout.GetNextWorkoutInProgramInteractorImpl
import tech.torravel.walkfit.domain_impl.workout.interactors.workout.GetWorkoutsLimitsDataInteractorImpl
import tech.torravel.walkfit.features.workout_plan.ui.program.models.WorkoutProgramEffect
import tech.torravel.walkfit.features.workout_plan.ui.program.models.WorkoutProgramEvent
import tech.torravel.walkfit.features.workout_plan.ui.program.models.WorkoutProgramState
import kotlinx.collections.immutable.toPersistentList
import tech.torravel.walkfit.common.models.user.enums.FitnessLevel
import tech.torravel.walkfit.features.workout_plan.ui.program.components.IndicatorOrientation
import tech.torravel.walkfit.features.workout_plan.ui.program.components.IndicatorState
import tech.torravel.walkfit.features.workout_plan.ui.program.models.ProgramItems
import tech.torravel.walkfit.models.workout.TrainingPlanWithWorkoutsIds
import tech.torravel.walkfit.models.workout.countCompletedWorkouts
import tech.torravel.walkfit.models.workout.countWorkouts
import tech.torravel.walkfit.models.workout.isCompleted
import tech.torravel.walkfit.models.workout.isFullyCompleted
import tech.torravel.walkfit.models.workout.WorkoutExternal

/**
 * isFromPlan is fixed per instance and copied into withInteractions on every DataUpdated.
 */
@Stable
@HiltViewModel(assistedFactory = WorkoutProgramViewModel.AssistedFactory::class)
class WorkoutProgramViewModel @AssistedInject constructor(
    @Assisted val isFromPlan: Boolean,
    private val analyticsTracker: AppAnalyticsTracker,
    private val getUserFlowInteractor: GetUserFlowInteractorImpl,
    getWorkoutProgramFlowInteractor: GetWorkoutProgramFlowInteractorImpl,
    getNextWorkoutInProgramInteractor: GetNextWorkoutInProgramInteractorImpl,
    private val workoutsLimitsDataInteractor: GetWorkoutsLimitsDataInteractorImpl
) : MviViewModel<WorkoutProgramState, WorkoutProgramEvent, WorkoutProgramEffect>(
    initialState = WorkoutProgramState.EMPTY
) {

    /**
     * Lets the caller pass isFromPlan at creation, while Hilt supplies the other dependencies.
     */
    @dagger.assisted.AssistedFactory
    interface AssistedFactory {
        fun create(isFromPlan: Boolean): WorkoutProgramViewModel
    }

    // Loaded eagerly so the next workout is ready when the start button is clicked
    private val nextWorkout: StateFlow<WorkoutExternal?> =
        getNextWorkoutInProgramInteractor(null).let { nextWorkoutInProgram ->
            flow {
                // Keeps only the workout part of each emission, so a null plan-with-workout
                // becomes a null workout.
                nextWorkoutInProgram.collect { planWithWorkout -> emit(planWithWorkout?.workout) }
            }
        }.stateIn(viewModelScope, SharingStarted.Eagerly, null)

    /**
     * Holds null until the interactor first emits, and the upstream runs only while something
     * collects it, which here is the SetUp pipeline.
     */
    private val workoutProgram: StateFlow<List<TrainingPlanWithWorkoutsIds>?> =
        getWorkoutProgramFlowInteractor()
            .stateIn(viewModelScope, SharingStarted.WhileSubscribed(), null)

    /**
     * Sending SetUp here starts the data pipeline once per ViewModel instance.
     */
    init {
        sendEvent(WorkoutProgramEvent.SetUp)
    }

    override fun ModificationScope.handleEvent() {
        when (val event = event) {
            WorkoutProgramEvent.SetUp -> {
                // Recomputes limits data on each program emission, using the workout ids of all
                // plans flattened in plan order: plans with ids [1, 2] and [3] give [1, 2, 3].
                val workoutsDataFlow = flow {
                    workoutProgram.collect { plans ->
                        emit(
                            if (plans != null) {
                                workoutsLimitsDataInteractor.getLimitsData(
                                    plans.map { plan -> plan.workouts.map { workout -> workout.id } }.flatten()
                                )
                            } else {
                                // A null program maps to null so the filterNotNull below drops it.
                                null
                            }
                        )
                    }
                }

                // combine waits until each of the three sources has a non-null value, then emits
                // again with the latest of each whenever any of them changes.
                combine(
                    getUserFlowInteractor().filterNotNull(),
                    workoutProgram.filterNotNull(),
                    workoutsDataFlow.filterNotNull()
                ) { user, plans, limitsData ->
                    WorkoutProgramEvent.DataUpdated(user, plans, limitsData)
                }
                    .collectFlow()
            }
            WorkoutProgramEvent.ScreenLoaded -> {
                analyticsTracker.trackEventWithParams(event = ANALYTIC_SCREEN_LOADED)
            }
            is WorkoutProgramEvent.DataUpdated -> {
                changeState {
                    // Keeps only the elements that are TrainingPlanWithWorkoutsIds.
                    val plans = event.program.filterIsInstance<TrainingPlanWithWorkoutsIds>()
                    val total = plans.countWorkouts()
                    // The first plan not fully completed is the active level; those before it are
                    // done and those after it are still to come.
                    val activeIndex = plans.indexOfFirst { !it.isFullyCompleted() }.takeIf { it >= 0 } ?: plans.size
                    // With three plans where only the first is fully completed, activeIndex is 1,
                    // giving Done, Active and Inactive. When every plan is completed, activeIndex
                    // equals the size, so all plans are Done.
                    val planItems = plans.mapIndexed { index, planWithIds ->
                        ProgramItems.Plan.Data(
                            plan = planWithIds.plan,
                            completed = planWithIds.workouts.count { it.isCompleted },
                            state = when {
                                index < activeIndex -> IndicatorState.Done
                                index == activeIndex -> IndicatorState.Active
                                else -> IndicatorState.Inactive
                            },
                            orientation = when (index) {
                                // Index 0 is checked first, so a program with a single plan gets
                                // Top rather than Bottom.
                                0 -> IndicatorOrientation.Top
                                plans.lastIndex -> IndicatorOrientation.Bottom
                                else -> IndicatorOrientation.Center
                            },
                            levelNumber = index + 1,
                        )
                    }
                    // The name and image come from the first plan's category and are null when
                    // there are no plans. The items always begin with info, about and the plan
                    // title, followed by the plan rows.
                    copy(
                        programName = plans.firstOrNull()?.plan?.category?.name,
                        programImageUrl = plans.firstOrNull()?.plan?.category?.preview,
                        items = (
                            listOf(
                                ProgramItems.Info.Data(
                                    level = event.user.fitnessLevel ?: FitnessLevel.BEGINNER,
                                    workouts = total,
                                    limits = event.limits,
                                ),
                                ProgramItems.About,
                                ProgramItems.Plan.Title,
                            ) + planItems
                        ).toPersistentList(),
                        withInteractions = isFromPlan,
                        progressInfo = WorkoutProgramState.ProgressInfo(
                            current = plans.countCompletedWorkouts(),
                            total = total,
                        ),
                    )
                }
            }
            WorkoutProgramEvent.BackClick -> {
                sendEffect(WorkoutProgramEffect.NavigateBack)
            }
            WorkoutProgramEvent.StartWorkoutClick -> {
                // The coroutine waits for nextWorkout to yield a workout, so a click before it
                // loads sends StartWorkout only once the workout is available.
                launch {
                    val workout = nextWorkout.firstNotNull()
                    sendEffect(WorkoutProgramEffect.StartWorkout(workout))
                }
            }
            is WorkoutProgramEvent.PlanClick -> {
                // Passes the clicked plan from the event straight into the navigation effect.
                sendEffect(WorkoutProgramEffect.OpenPlan(event.plan))
            }
        }
    }

    companion object {
        /**
         * Analytics event name sent when the screen reports ScreenLoaded.
         */
        private const val ANALYTIC_SCREEN_LOADED = "workout_program__screen__load"
    }
}
