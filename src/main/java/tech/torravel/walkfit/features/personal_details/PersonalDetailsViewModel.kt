/*
 * Lets the user edit their profile using two copies of it in the saved state: "current_user" is
 * the last saved profile and "mutable_user" is the one being edited. Edits replace the edited copy
 * through updateEditableUser or the measurement helpers. Flows built on both copies derive the
 * dirty flag, whether saving is allowed and the step-goal type. save compares the two copies field
 * by field and sends only the differing, server-formatted values to the repository. After that it
 * stores the edited snapshot as the new current user and navigates back. Most methods need
 * "mutable_user" to be set, because editedUser() dereferences it with !!.
 */
package tech.torravel.walkfit.features.personal_details

import ad.t0_2
import tech.torravel.fitapps_analytics.AnalyticsTracker
import analytics.DefaultAnalyticsTracker
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import attributes.ActivityLevel
import com.airbnb.lottie.network.NetworkCache
import domain.GoalsSource
import domain.NpsHandler
import tech.torravel.walkfit.features.nps.ui.NpsViewModel
import tech.torravel.walkfit.domain_impl.user.repository.UserRepository
import formatting.formatServerDate
import tech.torravel.walkfit.models.personal_plan.enums.PersonalPlanGoalType as StepGoalType
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import measurement.EditableUser
import tech.torravel.walkfit.common.models.tools.Units as MeasurementUnits
import navigation.Router
import profile.BaseProfileViewModel
import routing.AppRouter
import store.SharedStore
import tech.torravel.walkfit.models.user.UserApiField as UserField
import user.UserInfo
import user.UserProfile
import viewmodel.launchSafely
import xb.v_2
import java.time.LocalDate

class PersonalDetailsViewModel(
    val savedStateHandle: SavedStateHandle,
    val repository: UserRepository,
    tracker: NpsViewModel,
    navigator: AppRouter,
    val dispatcher: SharedStore,
    goalsRepository: UserRepository,
    analytics: DefaultAnalyticsTracker,
    val logger: SharedStore,
    val cache: NetworkCache
) : BaseProfileViewModel() {
    lateinit var details: UserProfile

    /**
     * These constructor parameters are exposed under narrower interface types, so navigator has to
     * be cast back to AppRouter wherever back() is needed.
     */
    val tracker: NpsHandler = tracker
    val navigator: Router = navigator
    val goalsRepository: GoalsSource = goalsRepository
    val analytics: AnalyticsTracker = analytics

    /**
     * Both flows read saved-state keys, so they survive process recreation; each one is null while
     * its key is absent.
     */
    val currentUser: StateFlow<UserProfile?> = savedStateHandle.getStateFlow("current_user", null)
    val mutableUser: StateFlow<UserProfile?> = savedStateHandle.getStateFlow("mutable_user", null)

    /**
     * Dropping nulls means the flows combined from userState below emit nothing until an edited
     * user exists.
     */
    val userState: Flow<UserProfile> = mutableUser.filterNotNull()

    val events = MutableSharedFlow<Any>()
    val eventFlow: SharedFlow<Any> = events.asSharedFlow()

    val loadingState = MutableStateFlow(false)
    val loading: StateFlow<Boolean> = loadingState.asStateFlow()

    val dirtyState = MutableStateFlow(false)
    val dirty: StateFlow<Boolean> = dirtyState.asStateFlow()

    val visibleState = MutableStateFlow(false)
    val visible: StateFlow<Boolean> = visibleState.asStateFlow()

    /**
     * combine waits until all four inputs have emitted, so this stays false while no edited user
     * exists; for example dirty=true, visible=false and an edited user different from current
     * gives true, and any visible=true gives false.
     */
    val canSave: StateFlow<Boolean> = combine(userState, currentUser, dirty, visible) { user, current, isDirty, isVisible ->
        isDirty && !isVisible && user != current
    }.stateIn(viewModelScope, SharingStarted.Eagerly, false)

    /**
     * currentUser is paired in only so that its changes also re-run the mapping; a null stepsGoal
     * gives RECOMMENDED and any value gives CUSTOM, with CUSTOM reported until the first emission.
     */
    val userDetails: StateFlow<StepGoalType> = combine(userState, currentUser) { user, current -> user to current }
        .map { (user, _) ->
            if (user.stepsGoal == null) StepGoalType.RECOMMENDED else StepGoalType.CUSTOM
        }
        .flowOn(t0_2.b)
        .stateIn(viewModelScope, SharingStarted.Eagerly, StepGoalType.CUSTOM)

    init {
        // Without a restored user there is nothing to edit
        if (currentUser.value == null || mutableUser.value == null) {
            // Navigation runs in a coroutine, so the rest of init still runs; calls to
            // editedUser() before leaving would throw.
            launchSafely {
                (navigator as AppRouter).back()
            }
        }

        // Dirty is recomputed only when the edited user emits and is compared with the current
        // user's value at that moment, so writing "current_user" alone does not update it.
        userState
            .onEach { user -> dirtyState.value = user != currentUser.value }
            .launchIn(viewModelScope)
    }

    /**
     * Returns a modified copy without storing it; the caller must pass it to updateEditableUser
     * for the edit to take effect.
     */
    override fun withMeasurements(
        weight: Double?,
        targetWeight: Double?,
        height: Double?,
        dateOfBirth: LocalDate?,
        units: MeasurementUnits
    ): UserProfile = copyWithMeasurements(weight, targetWeight, height, dateOfBirth, units)

    override fun currentEditableUser(): UserProfile = editedUser()

    override fun editableUserFlow(): Flow<UserProfile> = userState

    override fun updateEditableUser(value: EditableUser) {
        // Writing the key makes mutableUser emit, which updates dirty and canSave; the value must
        // be a UserProfile or the cast throws.
        savedStateHandle.set("mutable_user", value as UserProfile)
    }

    /**
     * Only these five fields change; every other field keeps the edited user's value.
     */
    override fun copyWithMeasurements(
        weight: Double?,
        targetWeight: Double?,
        height: Double?,
        dateOfBirth: LocalDate?,
        units: MeasurementUnits
    ): UserProfile = editedUser().copy(
        units = units,
        height = height,
        weight = weight,
        targetWeight = targetWeight,
        dateOfBirth = dateOfBirth
    )

    /**
     * Today's date is read on each call, so the result can differ between days; nothing is stored
     * in the view model.
     */
    fun calculateStepsGoal(userInfo: UserInfo, activityLevel: ActivityLevel): Int {
        val cache = this.cache
        val date = LocalDate.now()
        return v_2.f0(cache.g(activityLevel, userInfo, date).items).steps
    }

    /**
     * Precondition: "mutable_user" must be set, or this throws NullPointerException.
     */
    fun editedUser(): UserProfile = mutableUser.value!!

    fun save(vararg fields: Pair<UserField, Any?>) {
        // The snapshot is taken before the coroutine starts, so edits made while the request is in
        // flight are not what becomes the current user.
        val savedUser = editedUser().copy()
        launchSafely {
            // The finally block resets loading even when the update throws.
            loadingState.value = true
            try {
                val changes = HashMap<UserField, Any?>()
                collectChanges(changes)
                // Explicit fields are added after the detected changes, so they overwrite the same
                // keys; for example a passed STEPS_GOAL to 5000 wins over the edited user's
                // stepsGoal.
                changes.putAll(fields)
                // With no changes nothing is sent, the current user stays as it is and the screen
                // does not close.
                if (changes.isNotEmpty()) {
                    repository.updateUser(changes)
                    // Reached only if updateUser returns normally; if it throws, the current user
                    // is not replaced and no navigation happens.
                    savedStateHandle.set("current_user", savedUser)
                    (navigator as AppRouter).back()
                }
            } finally {
                loadingState.value = false
            }
        }
    }

    // Puts every field in which the edited user differs from the saved one
    fun collectChanges(changes: HashMap<UserField, Any?>) {
        // With no saved user every saved?.x is null, so each field whose edited value is non-null
        // is sent; for example an edited height of 180 adds HEIGHT.
        val saved = currentUser.value
        if (saved?.stepsGoal != editedUser().stepsGoal) {
            changes[UserField.STEPS_GOAL] = editedUser().stepsGoal
        }
        if (saved?.gender != editedUser().gender) {
            changes[UserField.GENDER] = editedUser().gender?.key
        }
        if (saved?.units != editedUser().units) {
            changes[UserField.UNITS] = editedUser().units.key
        }
        if (saved?.height != editedUser().height) {
            changes[UserField.HEIGHT] = editedUser().heightForServer()
        }
        if (saved?.weight != editedUser().weight) {
            changes[UserField.WEIGHT] = editedUser().weightForServer(null)
        }
        if (saved?.targetWeight != editedUser().targetWeight) {
            changes[UserField.TARGET_WEIGHT] = editedUser().targetWeightForServer(null)
        }
        // The comparison goes through birthDateOf, but the value sent is dateOfBirth formatted for
        // the server, or null.
        if (saved?.let { EditableUser.birthDateOf(it) } != EditableUser.birthDateOf(editedUser())) {
            changes[UserField.DATE_OF_BIRTH] = editedUser().dateOfBirth?.let { formatServerDate(it) }
        }
        if (saved?.goals != editedUser().goals) {
            // Goals are sent as their keys, keeping the list order.
            changes[UserField.USER_GOALS] = editedUser().goals?.map { it.key }
        }
        if (saved?.fitnessLevel != editedUser().fitnessLevel) {
            changes[UserField.FITNESS_LEVEL] = editedUser().fitnessLevel?.key
        }
    }
}
