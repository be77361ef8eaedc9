/*
 * Runs the personal details screen as an MVI loop around a working copy of the user held by
 * userFieldsUpdateHelper. Edit events change that copy. The init block combines the copy, the
 * invalid-field set, the saving flag, the nearest plan goals and the stored user, and hands each
 * result to collectEvents; handleEvent turns an ItemsUpdated event into Data state. On save, the
 * name is checked before SaveClickLambda takes over. saveUserUpdates sends the changed fields and
 * then resets the helper, and startNewPlan builds a recommended or custom plan first. invalidItems
 * and isSaving are shared by the item build, back handling and saving.
 */
package tech.torravel.walkfit.features.settings.personal_details.ui.details

import androidx.lifecycle.viewModelScope
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import dagger.hilt.android.lifecycle.HiltViewModel
import java.time.LocalDate
import kotlin.math.abs
import kotlinx.collections.immutable.toPersistentSet
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import tech.torravel.fitapps_arch.mvi.MviViewModel
import tech.torravel.fitapps_core.data.AppError
import tech.torravel.walkfit.R
import tech.torravel.walkfit.common.analytics.AppAnalyticsTracker
import tech.torravel.walkfit.common.models.tools.Units
import tech.torravel.walkfit.common.models.user.enums.FitnessLevel
import tech.torravel.walkfit.common.models.user.enums.Gender
import tech.torravel.walkfit.core.extensions.firstNotNull
import tech.torravel.walkfit.domain_impl.personal_plan.interactors.AddPersonalPlanGoalsInteractorImpl
import tech.torravel.walkfit.domain.personal_plan.interactors.CreateCustomPersonalPlanInteractor
import tech.torravel.walkfit.domain.personal_plan.interactors.CreateRecommendedPersonalPlanInteractor
import tech.torravel.walkfit.domain_impl.personal_plan.interactors.GetLastPersonalPlanGoalsFlowInteractorImpl
import tech.torravel.walkfit.domain_impl.personal_plan.interactors.GetNearestPlanGoalsFlowInteractorImpl
import tech.torravel.walkfit.domain.user.interactors.GetUserFlowInteractor
import tech.torravel.walkfit.domain.user.interactors.IsNeedToShowDeleteDataWarningInteractor
import tech.torravel.walkfit.domain.user.interactors.UpdateUserInteractor
import tech.torravel.walkfit.domain_impl.workout.interactors.training_plan.EnqueueSyncTrainingPlansWorkerInteractorImpl
import tech.torravel.walkfit.domain.workout.model.SyncTrainingPlansRequestPriority
import tech.torravel.walkfit.features.settings.personal_details.ui.PersonalDetailsParams
import tech.torravel.walkfit.features.settings.personal_details.ui.components.items.PersonalDetailsItemType
import tech.torravel.walkfit.features.settings.personal_details.ui.details.model.PersonalDetailsEffect
import tech.torravel.walkfit.features.settings.personal_details.ui.details.model.PersonalDetailsEvent
import tech.torravel.walkfit.features.settings.personal_details.ui.details.model.PersonalDetailsState
import tech.torravel.walkfit.features.settings.personal_details.utils.UserFieldFormatter
import tech.torravel.walkfit.models.personal_plan.enums.PersonalPlanGoalType
import tech.torravel.walkfit.models.user.User
import tech.torravel.walkfit.models.user.UserApiField
import tech.torravel.walkfit.models.user.enums.Goal
import tech.torravel.walkfit.models.user.enums.IntensityLevel

/**
 * Backs the personal details screen: the stored user seeds the working copy in
 * UserFieldsUpdateHelper, events edit that copy, and the items are rebuilt by ItemsUpdatedLambda.
 * Written from its R8 pieces in this package and the older features.settings.personal_details copy.
 */
@HiltViewModel(assistedFactory = PersonalDetailsViewModel.AssistedFactory::class)
internal class PersonalDetailsViewModel @AssistedInject constructor(
    @Assisted val params: PersonalDetailsParams?,
    val analyticsTracker: AppAnalyticsTracker,
    val userFieldFormatter: UserFieldFormatter,
    val userFieldsUpdateHelper: UserFieldsUpdateHelper,
    getUserFlowInteractor: GetUserFlowInteractor,
    val personalPlanGoalsFlowInteractor: GetNearestPlanGoalsFlowInteractorImpl,
    private val updateUserInteractor: UpdateUserInteractor,
    private val enqueueSyncTrainingPlansWorkerInteractor: EnqueueSyncTrainingPlansWorkerInteractorImpl,
    private val addPersonalPlanGoalsInteractor: AddPersonalPlanGoalsInteractorImpl,
    private val createCustomPersonalPlanInteractor: CreateCustomPersonalPlanInteractor,
    val createRecommendedPersonalPlanInteractor: CreateRecommendedPersonalPlanInteractor,
    private val getLastPersonalPlanGoalsFlowInteractor: GetLastPersonalPlanGoalsFlowInteractorImpl,
    val isNeedToShowDeleteDataWarningInteractor: IsNeedToShowDeleteDataWarningInteractor,
) : MviViewModel<PersonalDetailsState, PersonalDetailsEvent, PersonalDetailsEffect>(
    initialState = PersonalDetailsState.Initial
) {

    // Map order is the drop-down position.
    val genderResIds = mapOf(
        Gender.FEMALE to R.string.personal_details_gender_female,
        Gender.MALE to R.string.personal_details_gender_male,
        Gender.OTHER to R.string.personal_details_gender_non_binary,
    )

    /**
     * handleDropDownItemSelect reads these keys by index, so index 0 selects METRIC and index 1
     * selects IMPERIAL.
     */
    val unitsResIds = mapOf(
        Units.METRIC to R.string.personal_details_units_metric,
        Units.IMPERIAL to R.string.personal_details_units_imperial,
    )

    /**
     * By the same index rule, position 2 selects INTERMEDIATE, and any index above 3 is ignored.
     */
    val fitnessLevelResIds = mapOf(
        FitnessLevel.SEDENTARY to R.string.personal_details_fitness_level_sedentary,
        FitnessLevel.BEGINNER to R.string.personal_details_fitness_level_beginner,
        FitnessLevel.INTERMEDIATE to R.string.personal_details_fitness_level_intermediate,
        FitnessLevel.ADVANCED to R.string.personal_details_fitness_level_advanced,
    )

    /**
     * Eager sharing starts collecting at construction, so value can be read synchronously in
     * OnSaveClick and handleBackClick paths. It stays null until the first user arrives, and
     * startNewPlan waits for that with firstNotNull.
     */
    val userFlow: StateFlow<User?> = getUserFlowInteractor()
        .stateIn(scope = viewModelScope, started = SharingStarted.Eagerly, initialValue = null)

    // A changed step goal makes the goal type CUSTOM.
    private val goalType = goalTypeFlow(
        combine(userFieldsUpdateHelper.editedUser.filterNotNull(), userFieldsUpdateHelper.originalUser) { edited, original ->
            GoalTypeChangedLambda()(edited, original)
        }
    ).stateIn(scope = viewModelScope, started = SharingStarted.Eagerly, initialValue = PersonalPlanGoalType.CUSTOM)

    /**
     * Holds the fields that currently fail validation. The set feeds the item build, and when it
     * is non-empty, back leaves without the save-changes alert.
     */
    private val invalidItems = MutableStateFlow<Set<PersonalDetailsItemType>>(emptySet())

    /**
     * True only while saveUserUpdates runs. Back clicks are ignored during that time, and the item
     * build sees the flag through the combine.
     */
    private val isSaving = MutableStateFlow(false)

    /**
     * InitialSetupLambda runs in its own coroutine, so the combine is built without waiting for
     * it. The combine emits only once every source has a value. filterNotNull holds it back until
     * the helper has an edited user, while userFlow's initial null does not block it.
     */
    init {
        viewModelScope.launch { InitialSetupLambda(this@PersonalDetailsViewModel)(this) }
        // distinctUntilChanged drops rebuilds that produce an equal result, and flowOn runs the
        // item building on Dispatchers.Default.
        val itemsFlow = combine(
            userFieldsUpdateHelper.editedUser.filterNotNull(),
            invalidItems,
            isSaving,
            personalPlanGoalsFlowInteractor(LocalDate.now()),
            userFlow,
        ) { editedUser, invalid, saving, nearestPlanGoals, user ->
            ItemsUpdatedLambda(this)(editedUser, invalid, saving, nearestPlanGoals, user)
        }
            .distinctUntilChanged()
            .flowOn(Dispatchers.Default)
        collectEvents(itemsFlow)
    }

    /**
     * Closes the bottom dialog first, then shows the error, so the error never appears behind an
     * open dialog.
     */
    override fun StateTransactionScope.handleError(error: AppError) {
        sendEffect(PersonalDetailsEffect.HideBottomDialog)
        sendEffect(PersonalDetailsEffect.ShowAppError(error))
    }

    override fun ModificationScope.handleEvent() {
        val scope = this
        // Edits to the working copy run directly on the helper. Save, start-new-plan and item
        // clicks run inside launchTransaction.
        when (val event = scope.event) {
            is PersonalDetailsEvent.ItemsUpdated -> scope.changeState {
                // Each ItemsUpdated event replaces the whole state with a fresh Data.
                PersonalDetailsState.Data(items = event.items, isLoading = event.isLoading, isSaveEnabled = event.isSaveEnabled)
            }

            PersonalDetailsEvent.ScreenLoaded -> analyticsTracker.trackEvent("personal_details__screen__load", null)

            is PersonalDetailsEvent.OnBackClick -> handleBackClick(scope, event.isForce)

            PersonalDetailsEvent.OnSaveClick -> {
                scope.sendEffect(PersonalDetailsEffect.ClearFocus)
                val savedName = userFlow.value?.name.orEmpty()
                val newName = userFieldsUpdateHelper.mutableUser.name.orEmpty()
                // The name is validated only when it differs from the stored one, so an unchanged
                // short name still saves. For example, a new name "A " trims to length 1, gets
                // flagged, and nothing is saved; "Al" passes.
                if (savedName != newName && newName.trim().length < 2) {
                    addInvalidItem(PersonalDetailsItemType.Name)
                } else {
                    // SaveClickLambda receives the outer scope, not the transaction's receiver.
                    scope.launchTransaction { SaveClickLambda(this@PersonalDetailsViewModel)(scope) }
                }
            }

            PersonalDetailsEvent.OnStartNewPlanClick -> {
                scope.sendEffect(PersonalDetailsEffect.ClearFocus)
                scope.sendEffect(PersonalDetailsEffect.HideBottomDialog)
                scope.launchTransaction {
                    handleStartNewPlanClickRestart()
                    // The screen navigates back only after the restart returns. If the restart
                    // throws, this line is skipped and the screen stays open.
                    sendEffect(PersonalDetailsEffect.NavigateBack)
                }
            }

            PersonalDetailsEvent.OnHideBottomDialogClick -> {
                scope.sendEffect(PersonalDetailsEffect.ClearFocus)
                scope.sendEffect(PersonalDetailsEffect.HideBottomDialog)
            }

            is PersonalDetailsEvent.OnItemClick -> scope.launchTransaction { handleEvent(scope, event) }

            is PersonalDetailsEvent.StepGoalChanged -> userFieldsUpdateHelper.setStepsGoal(event.stepGoal)

            is PersonalDetailsEvent.HeightChanged -> userFieldsUpdateHelper.setHeight(event.height.toDouble())

            is PersonalDetailsEvent.WeightChanged -> {
                userFieldsUpdateHelper.setWeight(event.weight)
                validateWeights(PersonalDetailsItemType.Weight, PersonalDetailsItemType.TargetWeight)
            }

            is PersonalDetailsEvent.TargetWeightChanged -> {
                userFieldsUpdateHelper.setTargetWeight(event.weight)
                validateWeights(PersonalDetailsItemType.TargetWeight, PersonalDetailsItemType.Weight)
            }

            is PersonalDetailsEvent.AgeChanged -> userFieldsUpdateHelper.setAge(event.age)

            is PersonalDetailsEvent.PersonalGoalsChanged -> {
                // Keys that match no Goal are dropped. The copy is saved only when the resulting
                // set differs from the current goals, which avoids an edit that changes nothing.
                val goals = event.personalGoals.mapNotNull { key -> Goal.values().firstOrNull { it.key == key } }
                    .toPersistentSet()
                val user = userFieldsUpdateHelper.mutableUser
                if (goals != user.goals) userFieldsUpdateHelper.saveUser(user.copy(goals = goals))
            }

            is PersonalDetailsEvent.OnDropDownItemSelect -> handleDropDownItemSelect(event.type, event.selectedPosition)

            is PersonalDetailsEvent.NameChanged -> {
                // Clears the name flag set by OnSaveClick as soon as the user types. The length
                // check runs again only on the next save.
                removeInvalidItem(PersonalDetailsItemType.Name)
                userFieldsUpdateHelper.setName(event.name.trim())
            }
        }
    }

    // The edited field is marked invalid while the weight is not above the target weight.
    private fun validateWeights(edited: PersonalDetailsItemType, other: PersonalDetailsItemType) {
        val user = userFieldsUpdateHelper.mutableUser
        // The other field is cleared first, so a flag set from the other side does not linger. For
        // example, weight 70 with target 75 flags Weight. Lowering the target to 65 then clears
        // Weight as the other field, and leaves TargetWeight unflagged because 70 > 65. Equal
        // values, such as 70 and 70, are flagged.
        removeInvalidItem(other)
        if (user.weightOrDefault <= user.targetWeightOrDefault) addInvalidItem(edited) else removeInvalidItem(edited)
    }

    private fun handleBackClick(scope: ModificationScope, isForce: Boolean) {
        scope.sendEffect(PersonalDetailsEffect.ClearFocus)
        analyticsTracker.trackEvent("personal_details__back__click", null)
        // While a save is running, back only clears focus and logs the click.
        if (isSaving.value) return
        // A change means the edited copy is not equal to the original by equals, so edits that
        // restore the original values count as no change.
        val hasChanges = userFieldsUpdateHelper.originalUser.value != userFieldsUpdateHelper.editedUser.value
        // With isForce or any invalid field, back skips the alert and leaves without saving the
        // edits.
        if (!isForce && hasChanges && invalidItems.value.isEmpty()) {
            scope.sendEffect(PersonalDetailsEffect.ShowSaveChangesAlert)
        } else {
            scope.sendEffect(PersonalDetailsEffect.NavigateBack)
        }
    }

    /**
     * getOrNull ignores an index outside the map. Any type other than these three throws
     * IllegalStateException through error().
     */
    private fun handleDropDownItemSelect(type: PersonalDetailsItemType, index: Int) {
        when (type) {
            PersonalDetailsItemType.Gender ->
                genderResIds.keys.toList().getOrNull(index)?.let { userFieldsUpdateHelper.setGender(it) }

            PersonalDetailsItemType.Units ->
                unitsResIds.keys.toList().getOrNull(index)?.let { userFieldsUpdateHelper.setUnits(it) }

            PersonalDetailsItemType.FitnessLevel ->
                fitnessLevelResIds.keys.toList().getOrNull(index)?.let { userFieldsUpdateHelper.setFitnessLevel(it) }

            else -> error("Unsupported PersonalDetails DropDownItem type")
        }
    }

    fun trackFieldClick(field: String) {
        analyticsTracker.trackEventWithParams("personal_details__any__click", "field" to field)
    }

    private fun addInvalidItem(item: PersonalDetailsItemType) {
        // A new set is assigned instead of mutating the old one, so the StateFlow emits and the
        // items rebuild. Adding a field that is already present yields an equal set, which
        // StateFlow does not re-emit.
        invalidItems.value = invalidItems.value + item
    }

    private fun removeInvalidItem(item: PersonalDetailsItemType) {
        invalidItems.value = invalidItems.value - item
    }

    /**
     * Builds a new plan from the edited step goal: a change of at most 500 steps on a
     * non-custom plan keeps the recommended plan, otherwise a custom one is made.
     */
    suspend fun startNewPlan() {
        // Suspends until a stored user exists.
        val user = userFlow.firstNotNull()
        // A missing goal counts as 0 on either side.
        val newStepGoal = userFieldsUpdateHelper.mutableUser.stepsGoal ?: 0
        val oldStepGoal = userFieldsUpdateHelper.originalUser.value?.stepsGoal ?: 0
        // For example, with an old goal of 8000 and a new goal of 8400, the difference of 400 is
        // at most 500, so a non-CUSTOM last plan keeps the recommended plan. A new goal of 8600
        // differs by 600 and gets a custom plan. When no last plan exists, the null result is not
        // CUSTOM, so the recommended path stays open.
        val useRecommendedPlan = abs(newStepGoal - oldStepGoal) <= 500 &&
            getLastPersonalPlanGoalsFlowInteractor().firstOrNull()?.goalType != PersonalPlanGoalType.CUSTOM
        // A user with no intensity level gets BALANCED for both the plan and the saved
        // INTENSITY_LEVEL.
        val intensityLevel = user.intensityLevel ?: IntensityLevel.BALANCED
        val personalPlan = if (useRecommendedPlan) {
            createRecommendedPersonalPlanInteractor(intensityLevel, user, LocalDate.now())
        } else {
            createCustomPersonalPlanInteractor(user, newStepGoal, LocalDate.now())
        }
        // first() throws NoSuchElementException when the plan has no goals, which stops the method
        // before anything is saved.
        val planGoals = personalPlan.goals.first()
        // The plan's values travel as extra fields next to any edited ones. toInt truncates the
        // distance, so 4.8 becomes 4, and the time goes as whole milliseconds.
        saveUserUpdates(
            UserApiField.START_PLAN_DATE to planGoals.startDate.toString(),
            UserApiField.STEPS_GOAL to planGoals.steps,
            UserApiField.CALORIES_GOAL to planGoals.calories,
            UserApiField.DISTANCE_GOAL to planGoals.distance.value.toInt(),
            UserApiField.TIME_GOAL to planGoals.time.inWholeMilliseconds,
            UserApiField.INTENSITY_LEVEL to intensityLevel.key,
        )
        // The goals are stored only after the user update returns. If saveUserUpdates throws, this
        // line is never reached.
        addPersonalPlanGoalsInteractor(planGoals, false)
    }

    /**
     * Sends the changed fields (and any extra ones) to the server, then makes the saved copy the
     * new original and enqueues a training plan sync.
     */
    suspend fun saveUserUpdates(vararg updateFields: Pair<UserApiField, Any?>) {
        // Set before the try block, so the finally clause resets it even when the update throws.
        isSaving.value = true
        try {
            val changedFields = HashMap<UserApiField, Any?>()
            // Edited fields are put first and the explicit pairs after, so an explicit pair
            // overrides an edited field with the same key.
            userFieldsUpdateHelper.putChangedFields(changedFields)
            changedFields.putAll(updateFields)
            // When nothing changed, no request is made, and the helper and sync are left
            // untouched.
            if (changedFields.isNotEmpty()) {
                updateUserInteractor(changedFields)
                // Reached only after updateUserInteractor returns. A failed update throws before
                // both setup(null) and the sync enqueue.
                userFieldsUpdateHelper.setup(null)
                enqueueSyncTrainingPlansWorkerInteractor(SyncTrainingPlansRequestPriority.MIDDLE, true)
            }
        } finally {
            isSaving.value = false
        }
    }

    /**
     * Hilt calls this to build the view model with params, which may be null.
     */
    @dagger.assisted.AssistedFactory
    interface AssistedFactory {
        fun create(params: PersonalDetailsParams?): PersonalDetailsViewModel
    }
}
