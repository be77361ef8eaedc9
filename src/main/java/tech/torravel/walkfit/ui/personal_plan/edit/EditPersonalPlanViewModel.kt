/*
 * Drives the edit-personal-plan screen. It rebuilds the user's current plan from the last saved
 * goals, builds a candidate recommended plan whenever an intensity level is picked, and shows the
 * candidate in place of the current one. displayItems merges the shown plan with the user, today's
 * daily goal and the workout program into the list of screen items. As a side effect, displayItems
 * sets hasChangesState by comparing weekly step lists. saveChanges writes the shown plan's first
 * week to the user and to the goals store, then clears the picked level so the screen falls back
 * to the saved plan, and save failures reach the screen through errorFlow.
 */
package tech.torravel.walkfit.ui.personal_plan.edit

import androidx.compose.runtime.Stable
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import java.time.LocalDate
import javax.inject.Inject
import kotlin.time.DurationUnit
import kotlinx.collections.immutable.PersistentList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toPersistentList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import tech.torravel.fitapps_analytics.AnalyticsTracker
import tech.torravel.fitapps_arch.BaseViewModel
import tech.torravel.fitapps_core.data.AppError
import tech.torravel.fitapps_core.data.units.distance.Meter
import tech.torravel.fitapps_core.data.units.weight.Kilograms
import tech.torravel.walkfit.common.analytics.AppAnalyticsTracker
import tech.torravel.walkfit.core.extensions.toAppError
import tech.torravel.walkfit.core.property.WeightProperty
import tech.torravel.walkfit.domain_impl.history.daily_goals.interactors.GetDailyGoalsFlowInteractorImpl
import tech.torravel.walkfit.domain_impl.personal_plan.interactors.AddPersonalPlanGoalsInteractorImpl
import tech.torravel.walkfit.domain_impl.personal_plan.interactors.CreateCustomPersonalPlanInteractorImpl
import tech.torravel.walkfit.domain_impl.personal_plan.interactors.CreateRecommendedPersonalPlanInteractorImpl
import tech.torravel.walkfit.domain_impl.personal_plan.interactors.GetLastPersonalPlanGoalsFlowInteractorImpl
import tech.torravel.walkfit.domain_impl.user.interactors.GetUserFlowInteractorImpl
import tech.torravel.walkfit.domain_impl.user.interactors.UpdateUserInteractorImpl
import tech.torravel.walkfit.domain_impl.workout.interactors.training_plan.GetWorkoutProgramFlowInteractorImpl
import tech.torravel.walkfit.models.personal_plan.enums.PersonalPlanGoalType
import tech.torravel.walkfit.models.user.UserApiField
import tech.torravel.walkfit.models.user.enums.IntensityLevel
import tech.torravel.walkfit.models.workout.countCompletedWorkouts
import tech.torravel.walkfit.models.workout.countWorkouts
import tech.torravel.walkfit.ui.personal_plan.items.PersonalGoalsItems

/**
 * Most flows here are shared with WhileSubscribed and a null start, so their values stay null
 * until the screen collects something; downstream code filters those nulls out before using them.
 */
@Stable
@HiltViewModel
class EditPersonalPlanViewModel @Inject constructor(
    getUserFlowInteractor: GetUserFlowInteractorImpl,
    getLastPersonalPlanGoalsFlowInteractor: GetLastPersonalPlanGoalsFlowInteractorImpl,
    createRecommendedPersonalPlanInteractor: CreateRecommendedPersonalPlanInteractorImpl,
    createCustomPersonalPlanGoalsPlanInteractor: CreateCustomPersonalPlanInteractorImpl,
    getDailyGoalsFlowInteractor: GetDailyGoalsFlowInteractorImpl,
    private val addPersonalPlanGoalsInteractor: AddPersonalPlanGoalsInteractorImpl,
    private val updateUserInteractor: UpdateUserInteractorImpl,
    private val analyticsTracker: AppAnalyticsTracker,
    getWorkoutProgramFlowInteractor: GetWorkoutProgramFlowInteractorImpl,
) : BaseViewModel() {

    /**
     * trackButtonClick reads this synchronously; before the first collection its value is null,
     * and the user properties are then skipped.
     */
    private val userFlow = getUserFlowInteractor.repository.getUserFlow()
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(), null)

    /**
     * Written only from inside the displayItems combine, so it updates only while displayItems is
     * being collected.
     */
    private val _hasChanges = MutableStateFlow(false)
    val hasChangesState: StateFlow<Boolean> = _hasChanges.asStateFlow()

    private val _isSaving = MutableStateFlow(false)
    val isSavingState: StateFlow<Boolean> = _isSaving.asStateFlow()
    /**
     * Kept so saveChanges can ignore calls while a save is still running.
     */
    private var saveJob: Job? = null

    /** The last save failure, shown once until setError(null) clears it. */
    private val error = MutableStateFlow<AppError?>(null)
    /**
     * Backed by a StateFlow, so setting an error equal to the current one emits nothing new.
     */
    val errorFlow = error.filterNotNull()

    fun setError(value: AppError?) {
        error.value = value
    }

    /**
     * Null means no level is picked; newPersonalPlan then emits null and the saved plan is shown.
     */
    private val selectedIntensityLevel = MutableStateFlow<IntensityLevel?>(null)

    /**
     * Recommended plans are regenerated at the user's stored intensity, defaulting to BALANCED,
     * and both branches start at the user's plan start date or today; plan building runs on
     * Dispatchers.Default.
     */
    private val currentPersonalPlan = combine(
        getLastPersonalPlanGoalsFlowInteractor.repository.getLastGoalsFlow().filterNotNull(),
        userFlow.filterNotNull(),
    ) { goals, user ->
        if (goals.goalType == PersonalPlanGoalType.RECOMMENDED) {
            createRecommendedPersonalPlanInteractor(
                intensityLevel = user.intensityLevel ?: IntensityLevel.BALANCED,
                user = user,
                startDate = user.startPlanDateOrToday,
            )
        } else {
            createCustomPersonalPlanGoalsPlanInteractor(
                user = user,
                weeksAmount = goals.steps,
                startDate = user.startPlanDateOrToday,
            )
        }
    }.flowOn(Dispatchers.Default).stateIn(viewModelScope, SharingStarted.WhileSubscribed(), null)

    /**
     * Unlike the current plan, the candidate always starts today, so it can differ in start date
     * even when its steps match; only its step list decides hasChanges.
     */
    private val newPersonalPlan = combine(
        userFlow.filterNotNull(),
        selectedIntensityLevel,
    ) { user, intensityLevel ->
        when {
            intensityLevel != null -> {
                createRecommendedPersonalPlanInteractor(
                    intensityLevel = intensityLevel,
                    user = user,
                    startDate = LocalDate.now(),
                )
            }

            else -> null
        }
    }.flowOn(Dispatchers.Default)

    /**
     * The candidate wins whenever present, but nothing is emitted until a current plan exists,
     * even if a candidate is ready.
     */
    private val displayedPersonalPlan = combine(
        currentPersonalPlan.filterNotNull(), newPersonalPlan
    ) { currentPlan, newPlan -> newPlan ?: currentPlan }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(), null)

    /**
     * Title and preview come from the first entry, with the plan preview used when the category
     * has none, while total and completed counts cover the whole list; an empty list yields null
     * and no program item.
     */
    private val workoutProgram = getWorkoutProgramFlowInteractor()
        .map { planWorkouts ->
            planWorkouts.firstOrNull()?.let { planWorkoutsData ->
                val category = planWorkoutsData.plan.category
                PersonalGoalsItems.WorkoutProgramData(
                    title = category.name,
                    previewUrl = category.preview ?: planWorkoutsData.plan.preview,
                    total = planWorkouts.countWorkouts(),
                    current = planWorkouts.countCompletedWorkouts(),
                )
            }
        }
        .flowOn(Dispatchers.Default)
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(), null)

    /**
     * Recomputed whenever any of the five sources emits; today's daily goal is found by matching
     * LocalDate.now() at each emission and may be null. The initial value is an empty list.
     */
    val displayItems: StateFlow<PersistentList<PersonalGoalsItems>> = combine(
        userFlow.filterNotNull(),
        workoutProgram,
        displayedPersonalPlan.filterNotNull(),
        getDailyGoalsFlowInteractor.repository.getDailyGoalsFlow()
            .map { goals -> goals.firstOrNull { it.date == LocalDate.now() } },
        currentPersonalPlan,
    ) { user, workoutProgram, plan, dailyGoal, currentPersonalPlan ->

        val newPersonalPlanSteps = plan.goals.map { it.steps }
        // A null current plan gives null here, which never equals the new list, so it counts as a
        // change.
        val oldPersonalPlanSteps = currentPersonalPlan?.goals?.map { it.steps }

        // Edit mode is on only when the weekly step lists differ: picking a level whose plan has
        // the same steps, e.g. [6000, 7000] both times, leaves it off.
        _hasChanges.value = newPersonalPlanSteps != oldPersonalPlanSteps
        val isEditModeEnabled = _hasChanges.value

        // Throws if the plan has no goals; everything below assumes at least one week.
        val newPlanGoal = plan.goals.first()

        val weekNumber = plan.weeksAmount
        // The plan's week count is passed as the upper bound for the user's weekly goal, and the
        // result drives the starting week and the step chart choice below.
        val weeksAmount = user.calculateWeeklyGoal(maxWeeklyGoal = weekNumber)

        val intensityLevel = when {
            isEditModeEnabled -> selectedIntensityLevel.value
                ?: IntensityLevel.BALANCED

            else -> user.intensityLevel ?: IntensityLevel.BALANCED
        }

        // Each goal value picks, in order, the candidate's first week in edit mode, then today's
        // daily goal, then the user's stored goal.
        val stepsGoal = when {
            isEditModeEnabled -> newPlanGoal.steps
            dailyGoal != null -> dailyGoal.stepsGoal
            else -> user.stepsGoal
        }

        val caloriesGoal = when {
            isEditModeEnabled -> newPlanGoal.calories
            dailyGoal != null -> dailyGoal.caloriesGoal
            else -> user.caloriesGoal
        }

        val timeGoal = when {
            isEditModeEnabled -> newPlanGoal.time
            dailyGoal != null -> dailyGoal.timeGoal
            else -> user.timeGoal
        }

        // With no stored distance goal, the last fallback is 4000 meters.
        val distanceGoal = when {
            isEditModeEnabled -> newPlanGoal.distance
            dailyGoal != null -> dailyGoal.distanceGoal
            else -> Meter((user.distanceGoal ?: 4000).toDouble())
        }

        val measurementSystem = user.units

        buildList {
            add(
                PersonalGoalsItems.DailyGoalData(
                    steps = stepsGoal,
                    calories = caloriesGoal,
                    time = timeGoal,
                    distance = distanceGoal,
                    units = measurementSystem,
                    intensityLevel = intensityLevel,
                    null,
                    true,
                    false,
                )
            )
            // Minimum and maximum use the same intensity and differ only by isActive being false
            // or true.
            add(
                PersonalGoalsItems.IntensityDescriptionData(
                    intensityLevel = intensityLevel,
                    minWeightLoss = Kilograms(
                        user.calculateCaloriesBurned(
                            isActive = false,
                            level = intensityLevel,
                        )
                    ),
                    maxWeightLoss = Kilograms(
                        user.calculateCaloriesBurned(
                            isActive = true,
                            level = intensityLevel,
                        )
                    ),
                    units = measurementSystem,
                )
            )

            // In edit mode the chart starts at week 1; otherwise it starts at the week computed
            // above.
            add(
                PersonalGoalsItems.StepData(
                    startWeek = if (isEditModeEnabled) {
                        1
                    } else {
                        weeksAmount
                    },
                    weekSteps = when {
                        isEditModeEnabled -> plan.goals.map { it.steps }

                        // Example: a recommended plan with weeks [5000, 6000, 7000] and
                        // weeksAmount 5 shows four bars of 7000, because maxBy picks the highest
                        // week; with weeksAmount 3 it shows all three weeks as they are.
                        newPlanGoal.goalType == PersonalPlanGoalType.RECOMMENDED -> {
                            if (weeksAmount > 4) {
                                List(
                                    size = 4,
                                    init = { plan.goals.maxBy { it.steps }.steps },
                                )
                            } else {
                                plan.goals.map { it.steps }
                            }
                        }

                        else -> {
                            // Custom plans outside edit mode always show four copies of the last
                            // week's steps, e.g. [5000, 8000] becomes [8000, 8000, 8000, 8000].
                            List(
                                size = 4,
                                init = { plan.goals.last().steps },
                            )
                        }
                    }.toPersistentList(),
                    showResultLine = isEditModeEnabled || (newPlanGoal.goalType
                            == PersonalPlanGoalType.RECOMMENDED && weeksAmount == 1),
                )
            )

            // Added only when the plan has a weight loss rate; the rate is negated for perWeek, so
            // 0.5 becomes -0.5.
            plan.weightLossRate?.let { weightLossRate ->
                add(
                    PersonalGoalsItems.WeightData(
                        currentWeight = WeightProperty.convertWeight(
                            kg = user.weightOrDefault,
                            units = measurementSystem,
                        ),
                        targetWeight = WeightProperty.convertWeight(
                            kg = user.targetWeightOrDefault,
                            units = measurementSystem,
                        ),
                        units = user.units,
                        weekAmount = plan.weeksAmount,
                        perWeek = -weightLossRate,
                    )
                )
            }

            // Appended last, and only when a program exists.
            workoutProgram?.let { add(it) }
        }.toPersistentList()
    }.flowOn(Dispatchers.Default).stateIn(
        scope = viewModelScope,
        started = SharingStarted.WhileSubscribed(),
        initialValue = persistentListOf(),
    )

    /**
     * Runs at most one save at a time; a call made while the job is active returns without doing
     * anything.
     */
    fun saveChanges() {
        if (saveJob?.isActive == true) return
        saveJob = viewModelScope.launch {
            try {
                // Set inside try so the finally block clears it even on the early returns below.
                _isSaving.value = true
                val newPersonalPlan = displayedPersonalPlan.value ?: return@launch
                val newPlanGoal = newPersonalPlan.goals.firstOrNull() ?: return@launch
                // Only the first week is saved: its start date as a string, distance truncated to
                // whole units (4000.9 becomes 4000), time in whole seconds, and the intensity key,
                // which stays null when no level was picked.
                val personalPlanFields = hashMapOf<UserApiField, Any?>(
                    UserApiField.START_PLAN_DATE to newPlanGoal.startDate.toString(),
                    UserApiField.STEPS_GOAL to newPlanGoal.steps,
                    UserApiField.CALORIES_GOAL to newPlanGoal.calories,
                    UserApiField.DISTANCE_GOAL to newPlanGoal.distance.value.toInt(),
                    UserApiField.TIME_GOAL to newPlanGoal.time.toLong(DurationUnit.SECONDS),
                    UserApiField.INTENSITY_LEVEL to selectedIntensityLevel.value?.key
                )
                // The user update runs first; if it throws, the goals are not added and the error
                // is published.
                updateUserInteractor.updateUser(personalPlanFields)
                addPersonalPlanGoalsInteractor(
                    goals = newPlanGoal,
                    false,
                )
                // Clearing the pick drops the candidate, so the displayed plan falls back to the
                // current plan.
                selectedIntensityLevel.value = null
            } catch (e: Exception) {
                // Any exception is converted to an AppError and reaches the screen through
                // errorFlow.
                error.value = e.toAppError()
            } finally {
                _isSaving.value = false
            }
        }
    }

    fun onScreenShown() {
        analyticsTracker.trackEventWithParams("edit_plan__screen__load")
    }

    /**
     * Triggers a new candidate plan, which flows through to displayItems and hasChangesState.
     */
    fun onLevelChanged(level: IntensityLevel) {
        selectedIntensityLevel.value = level
    }

    fun trackButtonClick(action: String) {
        analyticsTracker.trackEventWithParams(
            event = "edit_plan__button__click",
            "action" to action
        )
        // User properties are sent only when a user value is loaded; the picked level takes
        // precedence over the stored one.
        userFlow.value?.let { user ->
            analyticsTracker.sendPairs(
                "weight_loss_plan" to user.isWeightLossUser,
                "intensity_level" to (selectedIntensityLevel.value?.key ?: user.intensityLevel?.key)
            )
        }
    }
}
