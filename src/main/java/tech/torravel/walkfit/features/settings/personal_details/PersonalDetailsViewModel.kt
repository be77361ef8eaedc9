/*
 * The view model backs a screen for editing the stored user's personal details and step goal. The
 * stored user seeds a working copy held by UserFieldsUpdateHelper, and screen events in
 * handleEvent change that copy or the invalidItems and isSaving flows. An init pipeline combines
 * those flows with the stored user and the nearest plan goals, formats them into screen items, and
 * feeds them back as ItemsUpdated events that become the Loaded state. Focus clearing, dialogs,
 * alerts, navigation and errors go out as PersonalDetailsEffect values. Saving, alone or after
 * building a new personal plan, sends the changed fields through saveUserUpdates, which resets the
 * helper's initial and edited user to the saved copy and enqueues a training plan sync.
 */
package tech.torravel.walkfit.features.settings.personal_details

import androidx.compose.runtime.Stable
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.walkfit.weightloss.steptracker.pedometer.R
import dagger.hilt.android.lifecycle.HiltViewModel
import java.time.LocalDate
import javax.inject.Inject
import kotlin.math.abs
import kotlin.math.roundToInt
import kotlinx.collections.immutable.toPersistentSet
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import tech.torravel.fitapps_analytics.AnalyticsTracker
import tech.torravel.fitapps_arch.mvi.MviViewModel
import tech.torravel.fitapps_core.data.AppError
import tech.torravel.fitapps_core.extention.roundTo
import tech.torravel.walkfit.common.models.user.enums.FitnessLevel
import tech.torravel.walkfit.common.models.user.enums.Gender
import tech.torravel.walkfit.core.extensions.firstNotNull
import tech.torravel.walkfit.common.models.tools.Units
import tech.torravel.walkfit.domain.personal_plan.interactors.AddPersonalPlanGoalsInteractor
import tech.torravel.walkfit.domain.personal_plan.interactors.CreateCustomPersonalPlanInteractor
import tech.torravel.walkfit.domain.personal_plan.interactors.CreateRecommendedPersonalPlanInteractor
import tech.torravel.walkfit.domain.personal_plan.interactors.GetLastPersonalPlanGoalsFlowInteractor
import tech.torravel.walkfit.domain.personal_plan.interactors.GetPersonalPlanGoalsFlowInteractor
import tech.torravel.walkfit.domain.providers.PersonalDetailsNavDestinationIdsProviderImpl
import tech.torravel.walkfit.domain.user.interactors.UpdateUserInteractor
import tech.torravel.walkfit.domain.workout.interactors.training_plan.EnqueueSyncTrainingPlansWorkerInteractor
import tech.torravel.walkfit.domain.workout.model.SyncTrainingPlansRequestPriority
import tech.torravel.walkfit.domain_impl.personal_plan.interactors.AddPersonalPlanGoalsInteractorImpl
import tech.torravel.walkfit.domain_impl.personal_plan.interactors.CreateCustomPersonalPlanInteractorImpl
import tech.torravel.walkfit.domain_impl.personal_plan.interactors.CreateRecommendedPersonalPlanInteractorImpl
import tech.torravel.walkfit.domain_impl.personal_plan.interactors.GetLastPersonalPlanGoalsFlowInteractorImpl
import tech.torravel.walkfit.domain_impl.personal_plan.interactors.GetNearestPlanGoalsFlowInteractorImpl
import tech.torravel.walkfit.domain_impl.personal_plan.interactors.GetPersonalPlanGoalsFlowInteractorImpl
import tech.torravel.walkfit.domain_impl.user.interactors.GetUserFlowInteractorImpl
import tech.torravel.walkfit.domain_impl.user.interactors.UpdateUserInteractorImpl
import tech.torravel.walkfit.domain_impl.workout.interactors.training_plan.EnqueueSyncTrainingPlansWorkerInteractorImpl
import tech.torravel.walkfit.features.settings.personal_details.compose.items.PersonalDetailsItemType
import tech.torravel.walkfit.features.settings.personal_details.model.PersonalDetailsEffect
import tech.torravel.walkfit.features.settings.personal_details.model.PersonalDetailsEvent
import tech.torravel.walkfit.features.settings.personal_details.model.PersonalDetailsState
import tech.torravel.walkfit.features.settings.personal_details.providers.PersonalDetailsNavDestinationIdsProvider
import tech.torravel.walkfit.features.settings.personal_details.user_helper.UserFieldsUpdateHelper
import tech.torravel.walkfit.features.settings.personal_details.utils.UserFieldFormatter
import tech.torravel.walkfit.models.personal_plan.PersonalPlan
import tech.torravel.walkfit.models.personal_plan.enums.PersonalPlanGoalType
import tech.torravel.walkfit.models.user.User
import tech.torravel.walkfit.models.user.UserApiField
import tech.torravel.walkfit.models.user.enums.IntensityLevel
import tech.torravel.walkfit.remote_config.provider.RemoteConfigsProvider

/**
 * The constructor receives concrete Impl interactors, and most are reassigned below to private
 * fields typed by their interfaces, so the rest of the class calls them only through those
 * interfaces. The user flow, nearest-goals and remote config dependencies are used only while the
 * class is being constructed.
 */
@Stable
@HiltViewModel
internal class PersonalDetailsViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val analyticsTracker: AnalyticsTracker,
    private val userFieldFormatter: UserFieldFormatter,
    private val userFieldsUpdateHelper: UserFieldsUpdateHelper,
    getUserFlowInteractor: GetUserFlowInteractorImpl,
    personalPlanGoalsFlowInteractor: GetPersonalPlanGoalsFlowInteractorImpl,
    updateUserInteractor: UpdateUserInteractorImpl,
    enqueueSyncTrainingPlansWorkerInteractor: EnqueueSyncTrainingPlansWorkerInteractorImpl,
    addPersonalPlanGoalsInteractor: AddPersonalPlanGoalsInteractorImpl,
    createCustomPersonalPlanInteractor: CreateCustomPersonalPlanInteractorImpl,
    createRecommendedPersonalPlanInteractor: CreateRecommendedPersonalPlanInteractorImpl,
    getLastPersonalPlanGoalsFlowInteractor: GetLastPersonalPlanGoalsFlowInteractorImpl,
    navDestinationIdsProvider: PersonalDetailsNavDestinationIdsProviderImpl,
    getNearestPlanGoalsFlowInteractor: GetNearestPlanGoalsFlowInteractorImpl,
    remoteConfigsProvider: RemoteConfigsProvider,
) : MviViewModel<PersonalDetailsState, PersonalDetailsEvent, PersonalDetailsEffect>(
    initialState = PersonalDetailsState.Initial
) {

    private val personalPlanGoalsFlowInteractor: GetPersonalPlanGoalsFlowInteractor =
        personalPlanGoalsFlowInteractor
    private val updateUserInteractor: UpdateUserInteractor = updateUserInteractor
    private val enqueueSyncTrainingPlansWorkerInteractor: EnqueueSyncTrainingPlansWorkerInteractor =
        enqueueSyncTrainingPlansWorkerInteractor
    private val addPersonalPlanGoalsInteractor: AddPersonalPlanGoalsInteractor = addPersonalPlanGoalsInteractor
    private val createCustomPersonalPlanInteractor: CreateCustomPersonalPlanInteractor =
        createCustomPersonalPlanInteractor
    private val createRecommendedPersonalPlanInteractor: CreateRecommendedPersonalPlanInteractor =
        createRecommendedPersonalPlanInteractor
    private val getLastPersonalPlanGoalsFlowInteractor: GetLastPersonalPlanGoalsFlowInteractor =
        getLastPersonalPlanGoalsFlowInteractor
    private val navDestinationIdsProvider: PersonalDetailsNavDestinationIdsProvider = navDestinationIdsProvider

    /**
     * May be null when no "params" entry is saved, so every use goes through a safe call:
     * handleSaveClick falls back to the edited step goal, and handleStartNewPlanClick treats it as
     * a non-Welcome screen.
     */
    val params = savedStateHandle.get<PersonalDetailsParams>("params")

    /**
     * mapOf keeps insertion order, and handleDropDownItemSelect picks keys by position, so index 0
     * is FEMALE, 1 is MALE and 2 is OTHER; reordering these entries changes which option a
     * dropdown index selects.
     */
    val genderLabels = mapOf(
        Gender.FEMALE to R.string.personal_details_gender_female,
        Gender.MALE to R.string.personal_details_gender_male,
        Gender.OTHER to R.string.personal_details_gender_non_binary,
    )

    /**
     * Position in this map is the dropdown index: 0 selects METRIC and 1 selects IMPERIAL.
     */
    val unitsLabels = mapOf(
        Units.METRIC to R.string.personal_details_units_metric,
        Units.IMPERIAL to R.string.personal_details_units_imperial
    )

    /**
     * Position in this map is the dropdown index, from 0 for SEDENTARY up to 3 for ADVANCED.
     */
    val fitnessLevelLabels = mapOf(
        FitnessLevel.SEDENTARY to R.string.personal_details_fitness_level_sedentary,
        FitnessLevel.BEGINNER to R.string.personal_details_fitness_level_beginner,
        FitnessLevel.INTERMEDIATE to R.string.personal_details_fitness_level_intermediate,
        FitnessLevel.ADVANCED to R.string.personal_details_fitness_level_advanced
    )

    /**
     * Started eagerly so the stored user begins loading during construction; the value stays null
     * until the first emission, which init and createNewPersonalPlan wait for with firstNotNull.
     */
    val userFlow = getUserFlowInteractor()
        .stateIn(
            scope = viewModelScope,
            started = SharingStarted.Eagerly,
            initialValue = null
        )

    /**
     * While the edited step goal equals the initial one, this follows the type of the last
     * personal plan goals, or CUSTOM when there are none; any step goal change forces CUSTOM.
     * Example: initial 8000 and edited 8000 gives the last plan's type, while edited 9000 gives
     * CUSTOM. flatMapLatest drops the previous inner flow on each change. Nothing passes
     * filterNotNull until the helper is initialized, so the value starts as CUSTOM.
     */
    val goalType = combine(
        userFieldsUpdateHelper.editedUser.filterNotNull(),
        userFieldsUpdateHelper.initialUser,
    ) { editedUser, initialUser ->
        editedUser.stepGoal == initialUser?.stepGoal
    }
        .flatMapLatest { isStepGoalUnchanged ->
            if (isStepGoalUnchanged) {
                getLastPersonalPlanGoalsFlowInteractor().map { it?.goalType ?: PersonalPlanGoalType.CUSTOM }
            } else {
                flowOf(PersonalPlanGoalType.CUSTOM)
            }
        }
        .flowOn(Dispatchers.Default)
        .stateIn(
            scope = viewModelScope,
            started = SharingStarted.Eagerly,
            initialValue = PersonalPlanGoalType.CUSTOM,
        )

    /**
     * Fields currently failing validation. The set is always replaced rather than mutated, so the
     * StateFlow emits when its contents change. It feeds item formatting and suppresses the save
     * alert in handleBackClick.
     */
    val invalidItems = MutableStateFlow<Set<PersonalDetailsItemType>>(emptySet())

    /**
     * True only while saveUserUpdates runs; it is passed to the formatter, and back clicks do
     * nothing but clear focus and track while it is set.
     */
    val isSaving = MutableStateFlow(false)

    /**
     * Null until the remote config emits.
     */
    val isWorkoutProgramEnabled = remoteConfigsProvider.get { isWorkoutProgramEnabled }
        .stateIn(
            scope = viewModelScope,
            started = SharingStarted.Eagerly,
            initialValue = null
        )

    init {
        // The helper gets its initial and edited user from the first non-null stored user; until
        // then the items pipeline below, which filters out a null edited user, emits nothing.
        viewModelScope.launch {
            userFieldsUpdateHelper.initialize(userFlow.firstNotNull())
        }
        // combine waits until every source has emitted once, then recomputes on any change.
        // goalType and isWorkoutProgramEnabled are read through .value as snapshots, so a change
        // in either alone does not rebuild the items until another source emits. LocalDate.now()
        // is evaluated once, so the nearest plan goals stay relative to the construction date.
        // distinctUntilChanged drops identical item results, and formatting runs on the Default
        // dispatcher.
        val itemsFlow = combine(
            userFieldsUpdateHelper.editedUser.filterNotNull(),
            invalidItems,
            isSaving,
            getNearestPlanGoalsFlowInteractor(LocalDate.now()),
            userFlow,
        ) { editedUser, invalid, saving, nearestPlanGoals, user ->
            userFieldFormatter.format(
                editedUser,
                invalid,
                saving,
                nearestPlanGoals,
                user,
                genderLabels,
                unitsLabels,
                fitnessLevelLabels,
                goalType.value,
                isWorkoutProgramEnabled.value,
            )
        }
            .distinctUntilChanged()
            .flowOn(Dispatchers.Default)
        // Each formatted result is wrapped in an ItemsUpdated event, which handleEvent turns into
        // the Loaded state.
        collectEvents({ items -> PersonalDetailsEvent.ItemsUpdated(items) }, itemsFlow)
    }

    override fun StateTransactionScope.handleError(error: AppError) {
        // The bottom dialog is hidden before the error is shown, so the error is never displayed
        // under an open dialog.
        sendEffect(PersonalDetailsEffect.HideBottomDialog)
        sendEffect(PersonalDetailsEffect.ShowAppError(error))
    }

    /**
     * Field edits only change the helper's edited user or invalidItems; the screen refreshes
     * through the items pipeline built in init, not through state updates here.
     */
    override fun ModificationScope.handleEvent() { val scope = this
        when (val event = scope.event) {
            is PersonalDetailsEvent.ItemsUpdated -> scope.changeState { PersonalDetailsState.Loaded(event.items) }

            PersonalDetailsEvent.ScreenLoaded -> analyticsTracker.trackEvent("personal_details__screen__load")

            is PersonalDetailsEvent.OnBackClick -> handleBackClick(scope, event.skipSaveAlert)

            PersonalDetailsEvent.OnSaveClick -> handleSaveClick(scope)

            PersonalDetailsEvent.OnStartNewPlanClick -> handleStartNewPlanClick(scope)

            PersonalDetailsEvent.OnHideBottomDialogClick -> {
                scope.sendEffect(PersonalDetailsEffect.ClearFocus)
                scope.sendEffect(PersonalDetailsEffect.HideBottomDialog)
            }

            is PersonalDetailsEvent.OnItemClick -> {
                scope.sendEffect(PersonalDetailsEffect.ClearFocus)
                // Focus is cleared right away, while the click is tracked asynchronously with the
                // item type's name as the field value.
                scope.launch {
                    trackFieldClick(event.type.name)
                }
            }

            is PersonalDetailsEvent.StepGoalChanged -> userFieldsUpdateHelper.setStepGoal(event.stepGoal)

            is PersonalDetailsEvent.HeightChanged -> userFieldsUpdateHelper.setHeight(event.height.toDouble())

            is PersonalDetailsEvent.WeightChanged -> {
                // The weight must stay strictly above the target weight value: weight 70 with
                // target 70 flags Weight, and weight 71 clears it. TargetWeight's flag is always
                // removed first, so only the field just edited ever carries this error.
                userFieldsUpdateHelper.setWeight(event.weight)
                val user = userFieldsUpdateHelper.currentUser
                removeInvalidItem(PersonalDetailsItemType.TargetWeight)
                if (user.weightValue() <= user.targetWeightValue(1)) {
                    addInvalidItem(PersonalDetailsItemType.Weight)
                } else {
                    removeInvalidItem(PersonalDetailsItemType.Weight)
                }
            }

            is PersonalDetailsEvent.TargetWeightChanged -> {
                // Mirrors the weight rule: target 72 with weight 72 flags TargetWeight, target 71
                // clears it, and the Weight flag is always removed first.
                userFieldsUpdateHelper.setTargetWeight(event.targetWeight)
                val user = userFieldsUpdateHelper.currentUser
                removeInvalidItem(PersonalDetailsItemType.Weight)
                if (user.weightValue() <= user.targetWeightValue(1)) {
                    addInvalidItem(PersonalDetailsItemType.TargetWeight)
                } else {
                    removeInvalidItem(PersonalDetailsItemType.TargetWeight)
                }
            }

            is PersonalDetailsEvent.AgeChanged -> userFieldsUpdateHelper.setAge(event.age)

            is PersonalDetailsEvent.PersonalGoalsChanged -> {
                val goals = event.goals.toPersistentSet()
                // Reselecting the same goals is skipped, so it produces no new edited user and no
                // item rebuild.
                if (goals != userFieldsUpdateHelper.currentUser.goals) {
                    userFieldsUpdateHelper.updateUser(userFieldsUpdateHelper.currentUser.copy(goals = goals))
                }
            }

            is PersonalDetailsEvent.OnDropDownItemSelect -> handleDropDownItemSelect(event.type, event.index)

            is PersonalDetailsEvent.NameChanged -> {
                // The name error clears on any edit. The name is stored trimmed, so leading and
                // trailing spaces never reach the edited user or the length check in
                // handleSaveClick.
                removeInvalidItem(PersonalDetailsItemType.Name)
                userFieldsUpdateHelper.setName(event.name.trim())
            }
        }
    }

    /**
     * While a save is running, the click only clears focus and is tracked. Otherwise the save
     * alert appears only when edits differ from the initial user, no field is invalid and the
     * caller did not ask to skip it. In every other case the screen navigates back and unsaved
     * edits are dropped; for example, an invalid weight leads straight to NavigateBack.
     */
    private fun handleBackClick(scope: ModificationScope, skipSaveAlert: Boolean) {
        scope.sendEffect(PersonalDetailsEffect.ClearFocus)
        analyticsTracker.trackEvent("personal_details__back__click")
        if (!isSaving.value) {
            val hasChanges = userFieldsUpdateHelper.initialUser.value != userFieldsUpdateHelper.editedUser.value
            if (!skipSaveAlert && hasChanges && invalidItems.value.isEmpty()) {
                scope.sendEffect(PersonalDetailsEffect.ShowSaveChangesAlert)
            } else {
                scope.sendEffect(PersonalDetailsEffect.NavigateBack)
            }
        }
    }

    /**
     * Analytics run first, then name validation decides whether the save runs. Save passes no
     * extra fields, so only the helper's changed fields are sent.
     */
    private fun handleSaveClick(scope: ModificationScope) {
        scope.sendEffect(PersonalDetailsEffect.ClearFocus)
        val user = userFieldsUpdateHelper.currentUser
        val weight = user.weightValue()
        val fitnessLevel = user.fitnessLevel
        // The same map is tracked with the save click and set as user properties. steps_goal
        // prefers the screen params' step goal over the edited one, and weight_delta is weight
        // minus the target weight value, for example 80 − 72 = 8.
        val eventParams = mapOf(
            "gender" to user.gender?.key,
            "age" to user.age,
            "fitness_level" to fitnessLevel?.key,
            "units" to user.unitsOrDefault().key,
            "height" to user.heightValue().roundToInt(),
            "weight_delta" to weight - user.targetWeightValue(1),
            "user_motivation" to user.goals?.map { it.key },
            "bmi" to user.bmi().roundTo(1),
            "weight" to weight,
            "target_weight" to user.targetWeightValue(1),
            "steps_goal" to (params?.stepGoal ?: user.stepGoal),
            "user_goals" to user.goals?.map { it.key },
            "goal_type" to goalType.value.key,
        )
        analyticsTracker.trackEvent("personal_details__save__click", eventParams)
        analyticsTracker.setUserProperties(eventParams)

        val initialUser = userFieldsUpdateHelper.initialUser

        // Without an initial user the old goal is 0. Example with a saved user lacking a goal: old
        // 10000, new 8000, delta −2000.
        val stepGoal = user.stepGoal
        if (stepGoal != initialUser.value?.stepGoal) {
            // 10000 is used when the saved user has no step goal yet
            val oldStepGoal = initialUser.value?.let { it.stepGoal ?: 10000 } ?: 0
            analyticsTracker.trackEventWithParams(
                "personal_details__step_goal__change",
                "old_step_goal" to oldStepGoal,
                "new_step_goal" to stepGoal,
                "delta_step_goal" to stepGoal?.minus(oldStepGoal),
            )
        }

        if (user.age != initialUser.value?.age) {
            // The old age comes from resolveAge on the initial user rather than its raw age field,
            // and the delta is new minus old, for example 35 − 30 = 5.
            val oldAge = initialUser.value?.resolveAge()
            val deltaAge = user.age?.let { newAge -> oldAge?.let { newAge - it } }
            analyticsTracker.trackEventWithParams(
                "personal_details__age__change",
                "old_age" to oldAge,
                "new_age" to user.age,
                "delta_age" to deltaAge,
            )
        }

        val newHeight = user.height
        if (newHeight != initialUser.value?.height) {
            // old_height reports the raw initial field, which may be null, while the delta uses
            // heightValue with a 0.0 fallback. For example, no initial user and a new height of
            // 175 gives a delta of 175.
            val oldHeight = initialUser.value?.heightValue() ?: 0.0
            analyticsTracker.trackEventWithParams(
                "personal_details__height__change",
                "old_height" to initialUser.value?.height,
                "new_height" to newHeight,
                "delta_height" to newHeight?.minus(oldHeight),
            )
        }

        val newWeight = user.weight
        if (newWeight != initialUser.value?.weight) {
            // Same pattern as height: the raw old weight goes in the event, and the resolved old
            // weight, 0.0 without an initial user, is used for the delta.
            val oldWeight = initialUser.value?.weightValue() ?: 0.0
            analyticsTracker.trackEventWithParams(
                "personal_details__weight__change",
                "old_weight" to initialUser.value?.weight,
                "new_weight" to newWeight,
                "delta_weight" to newWeight?.minus(oldWeight),
            )
        }

        val newTargetWeight = user.targetWeight
        if (newTargetWeight != initialUser.value?.targetWeight) {
            // Same pattern again, with the target weight value used for the delta.
            val oldTargetWeight = initialUser.value?.targetWeightValue(1) ?: 0.0
            analyticsTracker.trackEventWithParams(
                "personal_details__target_weight__change",
                "old_target_weight" to initialUser.value?.targetWeight,
                "new_target_weight" to newTargetWeight,
                "delta_target_weight" to newTargetWeight?.minus(oldTargetWeight),
            )
        }

        val newUnits = user.units
        if (newUnits != initialUser.value?.units) {
            analyticsTracker.trackEventWithParams(
                "personal_details__units__change",
                "old_units" to initialUser.value?.units,
                "new_units" to newUnits,
            )
        }

        if (fitnessLevel != initialUser.value?.fitnessLevel) {
            analyticsTracker.trackEventWithParams(
                "personal_details__flevel__change",
                "old_flevel" to initialUser.value?.fitnessLevel?.key,
                "new_flevel" to fitnessLevel?.key,
            )
        }

        // A null name counts as empty, so changing null to "" is not reported as a name change.
        if ((user.name ?: "") != (initialUser.value?.name ?: "")) {
            analyticsTracker.trackEvent("personal_details__name__change")
        }

        // The name is checked against the stored user from userFlow, not the helper's initial
        // user. A changed name shorter than 2 characters after trimming blocks the save and flags
        // Name. For example, stored "" and new "A" is flagged, while new "" equal to stored ""
        // saves.
        val savedName = userFlow.value?.name ?: ""
        val newName = userFieldsUpdateHelper.currentUser.name ?: ""
        if (savedName != newName && newName.trim().length < 2) {
            addInvalidItem(PersonalDetailsItemType.Name)
        } else {
            scope.launch {
                saveUserUpdates(emptyArray())
            }
        }
    }

    /**
     * On the Welcome flow the result is sent at once with the edited step goal, and plan creation
     * runs without delaying it or navigating. Otherwise navigation back waits until the plan has
     * been created and saved.
     */
    private fun handleStartNewPlanClick(scope: ModificationScope) {
        scope.sendEffect(PersonalDetailsEffect.ClearFocus)
        scope.sendEffect(PersonalDetailsEffect.HideBottomDialog)
        if (params?.type == PersonalDetailsParams.Type.Welcome) {
            val user = userFieldsUpdateHelper.currentUser
            scope.sendEffect(
                PersonalDetailsEffect.SetResult(navDestinationIdsProvider.getWelcomeDestinationId(), user.stepGoal)
            )
            scope.launch {
                createNewPersonalPlan()
            }
        } else {
            scope.launch {
                createNewPersonalPlan()
                scope.sendEffect(PersonalDetailsEffect.NavigateBack)
            }
        }
    }

    /**
     * The index selects a key by its position in the label maps, and an out-of-range index is
     * ignored through getOrNull. Any other item type throws an IllegalStateException from error().
     */
    private fun handleDropDownItemSelect(type: PersonalDetailsItemType, index: Int) {
        when (type) {
            PersonalDetailsItemType.Gender ->
                genderLabels.keys.toList().getOrNull(index)?.let { userFieldsUpdateHelper.setGender(it) }

            PersonalDetailsItemType.Units ->
                unitsLabels.keys.toList().getOrNull(index)?.let { userFieldsUpdateHelper.setUnits(it) }

            PersonalDetailsItemType.FitnessLevel ->
                fitnessLevelLabels.keys.toList().getOrNull(index)?.let { userFieldsUpdateHelper.setFitnessLevel(it) }

            else -> error("Unsupported PersonalDetails DropDownItem type")
        }
    }

    private fun trackFieldClick(field: String) {
        analyticsTracker.trackEventWithParams("personal_details__any__click", "field" to field)
    }

    /**
     * The recommended path is taken when the step goal changed by at most 500 and the last plan
     * goals are not CUSTOM, including when there are none, since null differs from CUSTOM. For
     * example, 8000 to 8400 with a non-custom last plan is recommended, while 8000 to 8600 is
     * custom.
     */
    private suspend fun createNewPersonalPlan() {
        val user = userFlow.firstNotNull()
        val newStepGoal = userFieldsUpdateHelper.currentUser.stepGoal ?: 0
        val oldStepGoal = userFieldsUpdateHelper.initialUser.value?.stepGoal ?: 0
        // A step goal change of more than 500 steps always produces a custom plan
        val useRecommendedPlan = abs(newStepGoal - oldStepGoal) <= 500 &&
            getLastPersonalPlanGoalsFlowInteractor.invoke().firstOrNull()?.goalType != PersonalPlanGoalType.CUSTOM

        val intensityLevel: IntensityLevel
        val personalPlan: PersonalPlan
        if (useRecommendedPlan) {
            // The recommended plan is built from the stored user and its intensity, defaulting to
            // BALANCED, not from the edited fields.
            intensityLevel = user.intensityLevel ?: IntensityLevel.BALANCED
            personalPlan = createRecommendedPersonalPlanInteractor(intensityLevel, user, LocalDate.now())
        } else {
            val stepGoal = userFieldsUpdateHelper.currentUser.stepGoal ?: user.stepGoal ?: 0
            val editedUser = userFieldsUpdateHelper.currentUser
            // Gender is narrowed to MALE or FEMALE by isMale, and the edited body fields are
            // applied, so the three recommended goals below reflect the current edits.
            val gender = if (user.isMale()) Gender.MALE else Gender.FEMALE
            val updatedUser = user.copy(
                fitnessLevel = editedUser.fitnessLevel,
                gender = gender,
                height = editedUser.heightValue(),
                weight = editedUser.weightValue(),
                targetWeight = editedUser.targetWeightValue(1),
            )
            val easyStepGoal = getRecommendedStepGoal(updatedUser, IntensityLevel.EASY)
            val balancedStepGoal = getRecommendedStepGoal(updatedUser, IntensityLevel.BALANCED)
            val hardStepGoal = getRecommendedStepGoal(updatedUser, IntensityLevel.HARD)
            // Pick the intensity whose recommended step goal is closest to the chosen one
            intensityLevel = when {
                stepGoal < balancedStepGoal - (balancedStepGoal - easyStepGoal) / 2 -> IntensityLevel.EASY
                stepGoal > hardStepGoal - (hardStepGoal - balancedStepGoal) / 2 -> IntensityLevel.HARD
                else -> IntensityLevel.BALANCED
            }
            // The custom plan uses the stored user and the chosen step goal; the derived intensity
            // only goes into the saved INTENSITY_LEVEL field.
            personalPlan = createCustomPersonalPlanInteractor(user, stepGoal, LocalDate.now())
        }

        // Only the plan's first goals are saved, as user fields merged with the helper's changed
        // fields, with distance in whole meters and duration in milliseconds. The goals are added
        // to the plan only after the user update returns.
        val planGoals = personalPlan.goals.first()
        saveUserUpdates(
            arrayOf(
                UserApiField.START_PLAN_DATE to planGoals.startDate.toString(),
                UserApiField.STEPS_GOAL to planGoals.steps,
                UserApiField.CALORIES_GOAL to planGoals.calories,
                UserApiField.DISTANCE_GOAL to planGoals.distance.toMeters().toInt(),
                UserApiField.TIME_GOAL to planGoals.duration.toMillis(),
                UserApiField.INTENSITY_LEVEL to intensityLevel.key,
            )
        )
        addPersonalPlanGoalsInteractor(planGoals, false)
    }

    /**
     * A new set replaces the old one. Adding an item already present yields an equal set, so the
     * StateFlow does not emit.
     */
    fun addInvalidItem(item: PersonalDetailsItemType) {
        val items = invalidItems.value.toMutableSet()
        items.add(item)
        invalidItems.value = items
    }

    /**
     * Each call builds a full recommended plan for that intensity and keeps only the steps of its
     * first goals; createNewPersonalPlan calls it three times.
     */
    private fun getRecommendedStepGoal(user: User, intensityLevel: IntensityLevel): Int =
        createRecommendedPersonalPlanInteractor(intensityLevel, user, LocalDate.now()).goals.first().steps

    /**
     * Removing an absent item yields an equal set, so collectors see no new value.
     */
    fun removeInvalidItem(item: PersonalDetailsItemType) {
        val items = invalidItems.value.toMutableSet()
        items.remove(item)
        invalidItems.value = items
    }

    /**
     * Explicit fields are added after the helper's changed fields, so they win on a shared key.
     * With nothing to send there is no update and no sync. If the update throws, finally still
     * clears isSaving, and the initial and edited user keep their pre-save values.
     */
    suspend fun saveUserUpdates(updateFields: Array<Pair<UserApiField, Any?>>) {
        isSaving.value = true
        try {
            val changedFields = HashMap<UserApiField, Any?>()
            userFieldsUpdateHelper.collectChangedFields(changedFields)
            changedFields.putAll(updateFields)
            if (changedFields.isNotEmpty()) {
                updateUserInteractor(changedFields)
                // A copy of the current user becomes both the initial and edited user, so later
                // comparisons (the back alert, goalType and changed-field collection) see no
                // pending changes.
                val user = userFieldsUpdateHelper.currentUser.copy()
                userFieldsUpdateHelper.mutableInitialUser.value = user
                userFieldsUpdateHelper.mutableEditedUser.value = user
                // The training plan sync is enqueued only after the user update returns without
                // throwing.
                enqueueSyncTrainingPlansWorkerInteractor(SyncTrainingPlansRequestPriority.MIDDLE, true)
            }
        } finally {
            isSaving.value = false
        }
    }
}
