/*
 * Builds the personal-plan welcome screen. Each loaded user produces one recommended plan per
 * intensity level, and the screen shows either the plan for the chosen level or a plan built from
 * a custom step goal. `plansByIntensity` is filled from the user flow and read by both
 * `recommendedPlan` and `customPlan`. `displayedPlan` prefers the custom plan, and `screenState`
 * turns it, the user and the workout program into an ordered item list. Starting the plan saves
 * the selected goals to the user, stores them and then emits a navigation action, or emits an
 * error if a step throws.
 */
package tech.torravel.walkfit.ui.personal_plan.welcome

import androidx.compose.runtime.Stable
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import java.time.LocalDate
import javax.inject.Inject
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toPersistentList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import tech.torravel.fitapps_arch.BaseViewModel
import tech.torravel.fitapps_core.data.AppError
import tech.torravel.fitapps_core.data.units.weight.Kilograms
import tech.torravel.walkfit.common.analytics.AppAnalyticsTracker
import tech.torravel.walkfit.core.extensions.toAppError
import tech.torravel.walkfit.core.property.WeightProperty
import tech.torravel.walkfit.domain_impl.personal_plan.interactors.AddPersonalPlanGoalsInteractorImpl
import tech.torravel.walkfit.domain_impl.personal_plan.interactors.CreateCustomPersonalPlanInteractorImpl
import tech.torravel.walkfit.domain_impl.personal_plan.interactors.CreateRecommendedPersonalPlanInteractorImpl
import tech.torravel.walkfit.domain_impl.user.interactors.GetUserFlowInteractorImpl
import tech.torravel.walkfit.domain_impl.user.interactors.UpdateUserInteractorImpl
import tech.torravel.walkfit.domain_impl.workout.interactors.training_plan.GetWorkoutProgramFlowInteractorImpl
import tech.torravel.walkfit.models.personal_plan.PersonalPlan
import tech.torravel.walkfit.models.personal_plan.enums.PersonalPlanGoalType
import tech.torravel.walkfit.models.user.UserApiField
import tech.torravel.walkfit.models.user.enums.IntensityLevel
import tech.torravel.walkfit.models.workout.countWorkouts
import tech.torravel.walkfit.ui.personal_plan.items.PersonalGoalsItems
import kotlin.time.DurationUnit

/**
 * The user and workout-program interactors are only used to build flows during construction, so
 * they are not kept as fields.
 */
@HiltViewModel
@Stable
class WelcomeViewModel @Inject constructor(
    getUserFlowInteractor: GetUserFlowInteractorImpl,
    private val createRecommendedPersonalPlanInteractor: CreateRecommendedPersonalPlanInteractorImpl,
    private val createCustomPersonalPlanGoalsPlanInteractor: CreateCustomPersonalPlanInteractorImpl,
    private val addPersonalPlanGoalsInteractor: AddPersonalPlanGoalsInteractorImpl,
    private val updateUserInteractor: UpdateUserInteractorImpl,
    private val analyticsTracker: AppAnalyticsTracker,
    getWorkoutProgramFlowInteractor: GetWorkoutProgramFlowInteractorImpl,
) : BaseViewModel() {

    /**
     * Holds the running start-plan coroutine so repeated taps are ignored while it is active.
     */
    private var startPlanJob: Job? = null

    /**
     * With no replay and no buffer, an action emitted while nothing collects is dropped.
     */
    private val _navigationFlow = MutableSharedFlow<WelcomeNavigationAction>()
    val navigationFlow = _navigationFlow.asSharedFlow()

    private val isLoading = MutableStateFlow(false)
    val isLoadingState = isLoading.asStateFlow()

    /** Failures of the start-plan step, each shown once with a retry. */
    private val _errors = MutableSharedFlow<AppError>()
    val errors = _errors.asSharedFlow()

    /**
     * Written both by `onLevelChanged` and by `customPlan`, which moves it to the level nearest a
     * custom goal.
     */
    private val intensityLevel = MutableStateFlow(IntensityLevel.BALANCED)
    /**
     * Null means no custom goal, so the recommended plan for `intensityLevel` is shown.
     */
    val customGoalValue = MutableStateFlow<Int?>(null)

    /**
     * Cache of recommended plans by level, rebuilt for every level on each user emission.
     * `customPlan` reads it for its step thresholds, and `recommendedPlan` reads it through
     * `getOrPut`.
     */
    private val plansByIntensity = mutableMapOf<IntensityLevel, PersonalPlan>()

    /**
     * Nulls are dropped, and every level's plan is recomputed with today's date before the user is
     * published. Eager sharing starts this at construction, and the value stays null until the
     * first user arrives.
     */
    private val user = getUserFlowInteractor()
        .filterNotNull()
        .onEach { user ->
            IntensityLevel.entries.forEach {
                plansByIntensity[it] = createRecommendedPersonalPlanInteractor.invoke(it, user, LocalDate.now())
            }
        }
        .flowOn(Dispatchers.Default)
        .stateIn(viewModelScope, SharingStarted.Eagerly, null)

    /**
     * Emits null while there is no custom goal; otherwise it emits the custom plan. It also sets
     * `intensityLevel` as a side effect. It is not shared, so each collector runs it separately.
     */
    private val customPlan = user.filterNotNull().combine(customGoalValue) { user, customGoal ->
        if (customGoal == null) return@combine null

        val customPlan = createCustomPersonalPlanGoalsPlanInteractor.invoke(user, customGoal, LocalDate.now())

        // Only the first goal's steps are compared, and any missing plan or goal counts as 0.
        val customGoalSteps = customPlan.goals.firstOrNull()?.steps ?: 0
        val stepsGoalsNearEasy = plansByIntensity[IntensityLevel.EASY]?.goals?.firstOrNull()?.steps ?: 0
        val stepsGoalsNearBalanced = plansByIntensity[IntensityLevel.BALANCED]?.goals?.firstOrNull()?.steps ?: 0
        val stepsGoalsNearHard = plansByIntensity[IntensityLevel.HARD]?.goals?.firstOrNull()?.steps ?: 0

        // Picks the intensity whose recommended step goal is closest to the custom one
        val nearestIntensityLevel = when {
            // The cut points are halfway between neighbouring levels, using integer division. With
            // easy 6000, balanced 8000 and hard 10000, the lower cut is 8000 − 2000/2 = 7000 and
            // the upper cut is 10000 − 2000/2 = 9000. So 6500 gives EASY, 9500 gives HARD, and
            // exactly 7000 or 9000 gives BALANCED.
            customGoalSteps < stepsGoalsNearBalanced - (stepsGoalsNearBalanced - stepsGoalsNearEasy) / 2 ->
                IntensityLevel.EASY
            customGoalSteps > stepsGoalsNearHard - (stepsGoalsNearHard - stepsGoalsNearBalanced) / 2 ->
                IntensityLevel.HARD
            else -> IntensityLevel.BALANCED
        }
        // This also makes `recommendedPlan` emit for the new level, but `displayedPlan` still
        // prefers the non-null custom plan.
        intensityLevel.value = nearestIntensityLevel

        return@combine customPlan
    }
        .flowOn(Dispatchers.Default)

    /**
     * `getOrPut` computes and caches a plan only if the level is absent from the map. The user
     * `onEach` normally fills all levels first.
     */
    private val recommendedPlan = user
        .filterNotNull()
        .combine(intensityLevel) { user, intensityLevel ->
            plansByIntensity.getOrPut(intensityLevel) {
                createRecommendedPersonalPlanInteractor.invoke(intensityLevel, user, LocalDate.now())
            }
        }
        .stateIn(viewModelScope, SharingStarted.Eagerly, null)

    /**
     * Nothing is emitted until both inputs have emitted. `customPlan` emits null once a user
     * exists, so the recommended plan shows until a custom goal is set.
     */
    private val displayedPlan = recommendedPlan
        .filterNotNull()
        .combine(customPlan) { first, second -> second ?: first }
        .stateIn(viewModelScope, SharingStarted.Eagerly, null)

    /**
     * Emits null for an empty list. Title and preview come from the first entry, with the category
     * preview falling back to the plan preview. The total counts the workouts of the whole list.
     */
    private val workoutProgram = getWorkoutProgramFlowInteractor()
        .map { data ->
            val plan = data.firstOrNull() ?: return@map null
            PersonalGoalsItems.WorkoutProgramData(
                title = plan.plan.category.name,
                previewUrl = plan.plan.category.preview ?: plan.plan.preview,
                total = data.countWorkouts(),
                current = null,
            )
        }
        .flowOn(Dispatchers.Default)
        .stateIn(viewModelScope, SharingStarted.Eagerly, null)

    /**
     * Drives the animated tooltip; `hideTooltip` clears it and nothing sets it back.
     */
    private val isIntroVisible = MutableStateFlow(true)

    /**
     * Emits only once the user and displayed plan are non-null, and starts as an empty list. Items
     * go in this order: welcome, daily goal, intensity description, steps, the optional weight
     * item, then the optional program.
     */
    val screenState = combine(
        user.filterNotNull(),
        workoutProgram,
        displayedPlan.filterNotNull(),
        isIntroVisible,
    ) { user, plan, displayedPlan, animatedTooltip ->
        persistentListOf<PersonalGoalsItems>().builder().apply {
            // The displayed plan must have at least one goal, and its first goal fills the
            // daily-goal item.
            val goals = displayedPlan.goals.first()

            // Recommended plans chart each goal's weekly steps with a result line. Other goal
            // types chart the last goal's steps four times, e.g. [9000, 9000, 9000, 9000].
            val showResultLine = goals.goalType == PersonalPlanGoalType.RECOMMENDED
            val weekSteps = if (showResultLine) {
                displayedPlan.goals
            } else {
                List(4) { displayedPlan.goals.last() }
            }.map { it.steps }.toPersistentList()

            val stepsData = PersonalGoalsItems.StepData(
                startWeek = 1,
                weekSteps = weekSteps,
                showResultLine = showResultLine,
            )

            // If any of these profile fields is missing, the welcome item's button animation is
            // turned on.
            val isIncompleted = user.height == null ||
                    user.weight == null ||
                    user.targetWeight == null ||
                    user.age == null ||
                    user.fitnessLevel == null ||
                    user.gender == null

            add(
                PersonalGoalsItems.WelcomeData(
                    name = user.name,
                    showButtonAnimation = isIncompleted,
                )
            )
            // The level is read as the state flow's current value rather than combined, so it
            // changes on screen only when another input re-emits.
            add(
                PersonalGoalsItems.DailyGoalData(
                    steps = goals.steps,
                    calories = goals.calories,
                    time = goals.time,
                    distance = goals.distance,
                    units = user.units,
                    intensityLevel = intensityLevel.value,
                    stepData = null,
                    showSectionTitle = false,
                    showAnimatedTooltip = animatedTooltip,
                )
            )
            // The inactive and active results of `calculateCaloriesBurned` become the lower and
            // upper bounds, wrapped as `Kilograms`.
            add(
                PersonalGoalsItems.IntensityDescriptionData(
                    intensityLevel = intensityLevel.value,
                    minWeightLoss = Kilograms(
                        user.calculateCaloriesBurned(
                            isActive = false,
                            level = intensityLevel.value,
                        )
                    ),
                    maxWeightLoss = Kilograms(
                        user.calculateCaloriesBurned(
                            isActive = true,
                            level = intensityLevel.value,
                        )
                    ),
                    units = user.units,
                )
            )
            add(stepsData)
            // Added only when the plan has a weight-loss rate. The per-week value is passed
            // negated.
            displayedPlan.weightLossRate?.let { weightRate ->
                add(
                    PersonalGoalsItems.WeightData(
                        currentWeight = WeightProperty.convertWeight(user.weightOrDefault, user.units),
                        targetWeight = WeightProperty.convertWeight(user.targetWeightOrDefault, user.units),
                        units = user.units,
                        weekAmount = displayedPlan.weeksAmount,
                        perWeek = -weightRate,
                    )
                )
            }

            // The workout program goes last and is left out when there is none.
            plan?.let { program -> add(program) }
        }.build()
    }
        .flowOn(Dispatchers.Default)
        .stateIn(viewModelScope, SharingStarted.Eagerly, persistentListOf())

    /** A picked level replaces any custom step goal with that level's recommended plan. */
    fun onLevelChanged(level: IntensityLevel) {
        // Dropping the custom goal makes `customPlan` emit null, so `displayedPlan` falls back to
        // the recommended plan for `level`.
        customGoalValue.value = null
        intensityLevel.value = level
    }

    fun hideTooltip() {
        isIntroVisible.value = false
    }

    /**
     * Null before any plan is displayed.
     */
    fun getSelectedGoals() = displayedPlan.value?.goals?.firstOrNull()

    fun onStartPlanClick() {
        // A tap while the previous job is still active does nothing, not even tracking.
        if (startPlanJob?.isActive == true) return
        // Tracked before the work starts, so it is recorded even if saving later fails.
        trackButtonClick(action = "start_plan")
        startPlanJob = launch {
            isLoading.value = true
            try {
                // Without goals the coroutine ends with no update or navigation, and `finally`
                // still clears loading.
                val goals = getSelectedGoals() ?: return@launch
                // Distance is truncated to an Int, and time is sent in whole seconds, so 45
                // minutes becomes 2700.
                updateUserInteractor.updateUser(
                    hashMapOf(
                        UserApiField.START_PLAN_DATE to goals.startDate.toString(),
                        UserApiField.STEPS_GOAL to goals.steps,
                        UserApiField.CALORIES_GOAL to goals.calories,
                        UserApiField.DISTANCE_GOAL to goals.distance.value.toInt(),
                        UserApiField.TIME_GOAL to goals.time.toLong(DurationUnit.SECONDS),
                        UserApiField.INTENSITY_LEVEL to intensityLevel.value.key,
                    )
                )
                // Runs only after the user update returns. If either call throws, navigation is
                // skipped and the error is emitted instead.
                addPersonalPlanGoalsInteractor.invoke(goals, withRandomDelay = false)
                _navigationFlow.emit(WelcomeNavigationAction.HealthDataSourceIntroScreen)
            } catch (e: Exception) {
                // Each failure is converted with `toAppError` and emitted once for the screen to
                // show.
                _errors.emit(e.toAppError())
            } finally {
                isLoading.value = false
            }
        }
    }

    /**
     * The click event always carries its action. The plan-related user properties are sent only
     * when a user is already loaded, and the goal type is null before a plan exists.
     */
    fun trackButtonClick(action: String) {
        launch {
            analyticsTracker.trackEventWithParams(
                event = "welcome_weight_loss__button__click",
                Pair("action", action),
            )

            user.value?.let { user ->
                val goals = getSelectedGoals()
                analyticsTracker.sendPairs(
                    Pair("weight_loss_plan", user.isWeightLossUser),
                    Pair("intensity_level", intensityLevel.value.key),
                    Pair("goal_type", goals?.goalType?.key),
                )
            }
        }
    }

    /**
     * Logs the screen-load event with no extra parameters, in its own coroutine.
     */
    fun trackScreenLoad() {
        launch {
            analyticsTracker.trackEventWithParams(
                event = "welcome_weight_loss__screen__load",
            )
        }
    }

    enum class WelcomeNavigationAction {
        HealthDataSourceIntroScreen
    }
}
