/*
 * Drives the workout program screen. It eagerly collects the next workout, the program's plans,
 * the user and the unlocked freemium features into state flows, and derives workout limits from
 * the program's workout ids. On SetUp it combines these into DataUpdated events, and each of those
 * rebuilds the whole screen state: the name, the image, the progress counts and a list of info,
 * about, title and per-plan rows. Clicks become effects. The action button reads the current state
 * to choose between starting the next workout and opening the freemium offer.
 */
package tech.torravel.walkfit.features.workout.program.ui.program

import androidx.compose.runtime.Stable
import androidx.lifecycle.viewModelScope
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import kotlinx.collections.immutable.persistentListOf
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.conflate
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import tech.torravel.fitapps_analytics.AnalyticsManager
import tech.torravel.fitapps_arch.mvi.MviViewModel
import tech.torravel.fitapps_billing2.domain.model.isPaidOrPending
import tech.torravel.walkfit.common.models.freemium.FreemiumFeature
import tech.torravel.walkfit.common.models.user.enums.FitnessLevel
import tech.torravel.walkfit.core.extensions.firstNotNull
import tech.torravel.walkfit.domain_impl.user.interactors.GetFreemiumUnlockedFeaturesFlowInteractorImpl
import tech.torravel.walkfit.domain_impl.user.interactors.GetUserFlowInteractorImpl
import tech.torravel.walkfit.domain_impl.workout.interactors.training_plan.GetWorkoutProgramFlowInteractorImpl
import tech.torravel.walkfit.domain_impl.workout.interactors.workout.GetNextWorkoutInProgramInteractorImpl
import tech.torravel.walkfit.domain_impl.workout.interactors.workout.GetWorkoutsLimitsDataInteractorImpl
import tech.torravel.walkfit.features.workout.program.components.IndicatorOrientation
import tech.torravel.walkfit.features.workout.program.components.IndicatorState
import tech.torravel.walkfit.features.workout.program.ui.program.models.ProgramItems
import tech.torravel.walkfit.features.workout.program.ui.program.models.WorkoutProgramEffect
import tech.torravel.walkfit.features.workout.program.ui.program.models.WorkoutProgramEvent
import tech.torravel.walkfit.features.workout.program.ui.program.models.WorkoutProgramState
import tech.torravel.walkfit.models.workout.isComplete
import tech.torravel.walkfit.models.workout.toWorkouts

@Stable
internal class WorkoutProgramViewModel @AssistedInject constructor(
    @Assisted val withInteractions: Boolean,
    private val analyticsManager: AnalyticsManager,
    getUserFlowInteractor: GetUserFlowInteractorImpl,
    getWorkoutProgramFlowInteractor: GetWorkoutProgramFlowInteractorImpl,
    getNextWorkoutInProgramInteractor: GetNextWorkoutInProgramInteractorImpl,
    getWorkoutsLimitsDataInteractor: GetWorkoutsLimitsDataInteractorImpl,
    getFreemiumUnlockedFeaturesFlowInteractor: GetFreemiumUnlockedFeaturesFlowInteractorImpl,
) : MviViewModel<WorkoutProgramState, WorkoutProgramEvent, WorkoutProgramEffect>(
    initialState = WorkoutProgramState.INITIAL,
) {

    /**
     * Collected eagerly with a null seed, so the action button can later suspend until the first
     * non-null workout arrives; a missing next workout in the plan maps to null.
     */
    private val nextWorkout = getNextWorkoutInProgramInteractor.execute(null)
        .map { nextWorkoutInPlan -> nextWorkoutInPlan?.workout }
        .stateIn(viewModelScope, SharingStarted.Eagerly, null)

    /**
     * Stays null until the program first arrives; SetUp filters that null out and the action
     * button waits past it.
     */
    private val program =
        getWorkoutProgramFlowInteractor().stateIn(viewModelScope, SharingStarted.Eagerly, null)
    /**
     * Recomputed on every program emission from the ids of all workouts in all plans. For example,
     * plans with workout ids [1, 2] and [3] request limits for [1, 2, 3]. This flow is cold, so it
     * runs only while the SetUp combination collects it.
     */
    private val limits = program.filterNotNull().map { plans ->
        val ids = plans.flatMap { plan -> plan.workouts.map { workout -> workout.id } }
        getWorkoutsLimitsDataInteractor.execute(ids)
    }

    /**
     * Shared eagerly, so both the freemium check and the SetUp combination read one upstream
     * subscription.
     */
    private val user = getUserFlowInteractor.execute()
        .stateIn(viewModelScope, SharingStarted.Eagerly, null)
    /**
     * True only for a user who is neither paid nor pending, has freemium enabled and has not
     * unlocked the challenges tile. It is recomputed whenever the user or the unlocked features
     * change, and stays null until the first user arrives.
     */
    private val isFreemium = combine(
        user.filterNotNull(),
        getFreemiumUnlockedFeaturesFlowInteractor(),
    ) { user, unlockedFeatures ->
        !user.isPaidOrPending && user.isFreemiumEnabled
                && !unlockedFeatures.contains(FreemiumFeature.CHALLENGES_TILE)
    }.stateIn(viewModelScope, SharingStarted.Eagerly, null)

    init {
        // Sending SetUp from init starts the data pipeline exactly once per view model instance.
        sendEvent(WorkoutProgramEvent.SetUp)
    }

    override fun ModificationScope.handleEvent() { val scope = this
        val event = scope.event
        when {
            event == WorkoutProgramEvent.SetUp -> {
                // combine emits nothing until all four sources have produced a non-null value,
                // then emits again on any later change. conflate drops intermediate combinations
                // if state building falls behind, and the combining work runs on
                // Dispatchers.Default.
                val dataUpdatedEventFlow = combine(
                    user.filterNotNull(),
                    program.filterNotNull(),
                    limits.filterNotNull(),
                    isFreemium.filterNotNull(),
                ) { user, program, limits, isFreemium ->
                    WorkoutProgramEvent.DataUpdated(
                        user = user,
                        program = program,
                        limits = limits,
                        isFreemium = isFreemium,
                    )
                }
                    .conflate()
                    .flowOn(Dispatchers.Default)

                collectFlow(dataUpdatedEventFlow)
            }

            event == WorkoutProgramEvent.ScreenLoaded -> {
                analyticsManager.logEvent("workout_program__screen__load")
            }

            event is WorkoutProgramEvent.DataUpdated -> {
                scope.changeState {
                    val program = event.program
                    // The name and image come only from the first plan's category. An empty
                    // program leaves name, image and progress null.
                    val category = program.firstOrNull()?.plan?.category

                    val programName = category?.name
                    val programImageUrl = category?.imageUrl

                    val firstWorkoutInPlan = program.firstOrNull()?.workouts?.firstOrNull()
                    // The button turns freemium only when the user is freemium and the first
                    // workout of the first plan is already complete, so a freemium user can still
                    // start that first workout.
                    val isFreemium = event.isFreemium && firstWorkoutInPlan?.isComplete() == true
                    val progress = category?.let {
                        // Progress counts completed workouts across all plans against the total
                        // workout count. For example, 3 completed out of two plans of 5 gives 3 of
                        // 10.
                        val currentCompletedPlans = program
                            .sumOf { workoutsInPlan ->
                                workoutsInPlan.workouts.count { workout -> workout.isComplete() }
                            }
                        val allWorkoutsCount = program.sumOf { it.workouts.size }

                        WorkoutProgramState.ProgressInfo(
                            current = currentCompletedPlans,
                            total = allWorkoutsCount,
                        )
                    }

                    // Rows are added in a fixed order: info, about, the plan title, then one row
                    // per plan.
                    val items = persistentListOf<ProgramItems>().builder()

                    items.add(
                        ProgramItems.Info.Data(
                            fitnessLevel = event.user.fitnessLevel ?: FitnessLevel.BEGINNER,
                            workouts = program.toWorkouts(),
                            limitsData = event.limits,
                        )
                    )

                    items.add(ProgramItems.About)

                    items.add(ProgramItems.Plan.Title)

                    // Each plan row is locked as freemium only from the second plan on, and gets a
                    // one-based level number. For example, index 2 shows level 3.
                    val plans = program.mapIndexed { index, value ->
                        val complete = value.workouts.count { workout -> workout.isComplete() }
                        ProgramItems.Plan.Data(
                            plan = value.plan,
                            completed = complete,
                            state = when {
                                // Zero completed is checked first, so a plan with no workouts is
                                // Inactive rather than Done.
                                complete == 0 -> IndicatorState.Inactive
                                complete == value.workouts.size -> IndicatorState.Done
                                else -> IndicatorState.Active
                            },
                            orientation = when (index) {
                                // A single-plan program matches index 0 before the last-index
                                // case, so its only row gets Top.
                                0 -> IndicatorOrientation.Top
                                program.size - 1 -> IndicatorOrientation.Bottom
                                else -> IndicatorOrientation.Center
                            },
                            isFreemium = event.isFreemium && index > 0,
                            levelNumber = index + 1
                        )
                    }
                    items.addAll(plans)

                    // withInteractions is copied unchanged from the assisted constructor argument
                    // into every rebuilt state.
                    return@changeState WorkoutProgramState(
                        programName = programName,
                        programImageUrl = programImageUrl,
                        items = items.build(),
                        withInteractions = withInteractions,
                        isButtonFreemium = isFreemium,
                        progress = progress
                    )
                }
            }

            event == WorkoutProgramEvent.BackClick -> {
                scope.sendEffect(WorkoutProgramEffect.NavigateBack)
            }

            event == WorkoutProgramEvent.ActionButtonClick -> {
                scope.launchTransaction {
                    // The choice follows the state built by the last DataUpdated, not a fresh
                    // freemium check.
                    if (!state.isButtonFreemium) {
                        // Suspends until the next workout is known, so a click before loading
                        // completes still starts the workout once it arrives.
                        val nextWorkout = nextWorkout.firstNotNull()
                        sendEffect(WorkoutProgramEffect.StartWorkout(nextWorkout))
                    } else {
                        val program = program.firstNotNull()
                        // The freemium offer always opens with the first plan of the program.
                        val nextPlan = program.first().plan
                        sendEffect(WorkoutProgramEffect.OpenFreemium(nextPlan))
                    }
                }
            }


            event is WorkoutProgramEvent.PlanClick -> {
                scope.sendEffect(WorkoutProgramEffect.OpenPlan(plan = event.plan))
            }

        }
    }


    /**
     * Dagger fills in every constructor dependency from the graph and leaves only withInteractions
     * for the caller to supply at creation.
     */
    @dagger.assisted.AssistedFactory
    interface AssistedFactory {
        fun create(withInteractions: Boolean): WorkoutProgramViewModel
    }
}
