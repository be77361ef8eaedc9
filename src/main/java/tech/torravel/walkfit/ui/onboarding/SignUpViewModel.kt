/*
 * Drives the sign-up onboarding: it holds the user's answers as a MutableUser in a
 * SavedStateHandle, turns screen actions into edits of that user, and finally signs the user up.
 * Every edit goes through saveUser, which updates mutableUserFlow. A collector started in init
 * waits for edits to settle, then pushes the user to Reteno and to the stored onboarding user. The
 * repository's user flow is collected eagerly and gates signUp, feeds needToShowWelcome and
 * supplies the user to restoreSuccess. Results leave through state flows and the one-shot
 * signUpResultsFlow, while the tracking methods fire analytics and preference writes.
 */
package tech.torravel.walkfit.ui.onboarding

import androidx.compose.runtime.Stable
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import java.time.LocalDate
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import kotlin.time.Duration.Companion.seconds
import kotlinx.collections.immutable.persistentSetOf
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import tech.torravel.fitapps_analytics.AnalyticsTracker
import tech.torravel.fitapps_analytics.events.marketing.SignUpMarketingEvent
import tech.torravel.fitapps_arch.BaseViewModel
import tech.torravel.fitapps_core.extention.round
import tech.torravel.fitapps_core_android.data_store.saveValue
import tech.torravel.fitapps_core_android.data_store.setValue
import tech.torravel.walkfit.common.models.tools.Units
import tech.torravel.walkfit.common.models.user.enums.UserTag
import tech.torravel.walkfit.core.extensions.firstNotNull
import tech.torravel.walkfit.core.utils.ComputeUtils
import tech.torravel.walkfit.domain.interactor.WasNotificationPermissionRequestedInteractor
import tech.torravel.walkfit.domain.interactor.user.SaveInitialUserDataInteractorImpl
import tech.torravel.walkfit.domain.user.mappers.toRetenoUser
import tech.torravel.walkfit.domain.user.updater.UserFieldsUpdater
import tech.torravel.walkfit.domain_impl.personal_plan.interactors.IsNeedToShowWelcomeInteractorImpl
import tech.torravel.walkfit.domain_impl.testania.interactors.GetLastSeenOnBoardingScreenIdInteractorImpl
import tech.torravel.walkfit.domain_impl.tools.interactors.GetWebUserAnalyticsInteractorImpl
import tech.torravel.walkfit.domain_impl.user.interactors.GetOnBoardingStoredUserInteractorImpl
import tech.torravel.walkfit.domain_impl.user.interactors.GetUserFlowInteractorImpl
import tech.torravel.walkfit.domain_impl.user.interactors.SignUpInteractorImpl
import tech.torravel.walkfit.features.auth.utils.extentions.trackUserSignIn
import tech.torravel.walkfit.models.testania.TestaniaFlow
import tech.torravel.walkfit.models.testania.testania_screen.TestaniaFlowScreen
import tech.torravel.walkfit.models.user.enums.Occasion
import tech.torravel.walkfit.models.user.MutableUser
import tech.torravel.walkfit.models.user.User
import tech.torravel.walkfit.models.user.enums.Goal
import tech.torravel.walkfit.models.user.enums.TargetZone
import tech.torravel.walkfit.models.user.enums.UnfortunatelyEvent
import tech.torravel.walkfit.reteno.client.RetenoClient
import tech.torravel.walkfit.reteno.model.RetenoUser
import tech.torravel.walkfit.ui.onboarding.utils.TestaniaFlowAnalyticsTracker

@Stable
class SignUpViewModel @AssistedInject constructor(
    @Assisted user: MutableUser?,
    @Assisted flow: TestaniaFlow,
    @Assisted
    private val savedStateHandle: SavedStateHandle,
    private val signUpInteractor: SignUpInteractorImpl,
    getUserFlowInteractor: GetUserFlowInteractorImpl,
    getOnBoardingStoredUserInteractor: GetOnBoardingStoredUserInteractorImpl,
    private val retenoClient: RetenoClient,
    private val isNeedToShowWelcomeInteractor: IsNeedToShowWelcomeInteractorImpl,
    private val getLastSeenOnBoardingScreenIdInteractor: GetLastSeenOnBoardingScreenIdInteractorImpl,
    private val getWebUserAnalyticsInteractor: GetWebUserAnalyticsInteractorImpl,
    private val saveInitialUserDataInteractor: SaveInitialUserDataInteractorImpl,
    testaniaFlowAnalyticsTrackerFactory: TestaniaFlowAnalyticsTracker.Factory,
    private val wasNotificationPermissionRequestedInteractor: WasNotificationPermissionRequestedInteractor
) : BaseViewModel(), UserFieldsUpdater {

    /**
     * Read from the saved state, so the answers survive process recreation; the passed user, or a
     * default one, is used only when the key holds nothing yet.
     */
    val mutableUserFlow = savedStateHandle.getStateFlow(
        key = MUTABLE_USER_SAVE_KEY,
        initialValue = user ?: MutableUser.createDefault(),
    )
    /**
     * Read fresh from the flow on each access, so every toggle below copies the latest saved user
     * rather than a stale one.
     */
    override val mutableUser: MutableUser get() = mutableUserFlow.value
    override fun saveUser(value: MutableUser) {
        savedStateHandle[MUTABLE_USER_SAVE_KEY] = value
    }

    private val analyticsTracker = TestaniaFlowAnalyticsTracker(
        testaniaFlowAnalyticsTrackerFactory.analyticsManager,
        testaniaFlowAnalyticsTrackerFactory.firebaseCrashlytics,
        flow.flowName,
    )
    /**
     * Started eagerly, so its value is already being tracked when signUp reads it; it stays null
     * until the repository emits.
     */
    private val userFlow = getUserFlowInteractor.repository.getUserFlow()
        .stateIn( viewModelScope, SharingStarted.Eagerly, null )

    /**
     * Null until userFlow emits a non-null user; the interactor is then called again for each
     * further non-null emission.
     */
    val needToShowWelcome = userFlow.filterNotNull()
        .map { isNeedToShowWelcomeInteractor() }
        .stateIn(viewModelScope, SharingStarted.Eagerly, null)

    /**
     * Set through the callback that signUp hands to launchWithLoading while a sign-up runs.
     */
    val isLoading = MutableStateFlow(false)

    /**
     * With replay = 0 no copy is kept, so a user emitted while nothing collects is lost; the UI
     * has to be collecting before signUp finishes.
     */
    private val signUpResults = MutableSharedFlow<User>(replay = 0)
    val signUpResultsFlow: SharedFlow<User> = signUpResults.asSharedFlow()

    private val _error = MutableStateFlow<Throwable?>(null)
    @Suppress("unused") val errorFlow: StateFlow<Throwable?> = _error.asStateFlow()

    private val _result = MutableStateFlow<Unit?>(null)
    @Suppress("unused") val resultFlow: StateFlow<Unit?> = _result.asStateFlow()

    /** The occasion the user picked on the occasion screen, and its date. */
    private val _occasion = MutableStateFlow<Occasion?>(null)
    val occasionFlow: StateFlow<Occasion?> = _occasion.asStateFlow()
    private val _occasionDate = MutableStateFlow<LocalDate?>(null)
    val occasionDateFlow: StateFlow<LocalDate?> = _occasionDate.asStateFlow()

    private val storedUserValue = getOnBoardingStoredUserInteractor.prefsManager.onBoardingUser()

    private val isProcessing = MutableStateFlow(false)
    val isProcessingFlow: StateFlow<Boolean> = isProcessing.asStateFlow()

    init {
        // Push mutable user changes to Reteno and the stored onboarding user once edits settle.
        @OptIn(FlowPreview::class)
        val delayedUserFlow = mutableUserFlow.debounce(1.seconds)
        viewModelScope.launch {
            delayedUserFlow.collect { user ->
                currentCoroutineContext().ensureActive()
                val height = user.height
                val weight = user.weight
                // Units are sent as a metric flag: true for METRIC, false for any other unit, and
                // null when unset. BMI is sent only when both height and weight are known.
                val retenoUser = RetenoUser(
                    null,
                    user.name,
                    null,
                    user.gender?.key,
                    user.targetZones?.map { it.key },
                    user.age,
                    user.fitnessLevel?.key,
                    user.goals?.map { it.key },
                    user.units?.let { it == Units.METRIC },
                    height,
                    weight,
                    user.targetWeight,
                    if (height != null && weight != null) ComputeUtils.computeBmi(height, weight) else null,
                    user.stepsGoal,
                    null,
                    null,
                    null,
                    null,
                    null,
                )
                // Runs before the local save, so an exception thrown here skips saveValue for this
                // user.
                retenoClient.updateUser(retenoUser)
                storedUserValue.saveValue(user)
            }
        }
    }

    fun restoreSuccess() {
        // NonCancellable lets the save, the analytics call and the Reteno update run to the end
        // even if viewModelScope is cancelled partway, for example when the screen closes.
        viewModelScope.launch(NonCancellable) {
            val user = userFlow.firstNotNull()
            saveInitialUserDataInteractor(user, false)
            val analytics = getWebUserAnalyticsInteractor()
            // The "restore" label marks this sign-in path; a fresh sign-up in signUp sends
            // user_sign_up instead.
            analyticsTracker.trackUserSignIn(user, "restore", analytics)
            retenoClient.updateUser(user.toRetenoUser())
        }
    }

    fun signUp(onValidate: suspend () -> Unit) {
        // Only sign up while no user exists yet.
        if (userFlow.value == null) {
            // The lambda mirrors the running state into isLoading. A call made after userFlow
            // already holds a user does nothing and gives no callback.
            launchWithLoading({ isLoading.value = it }) {
                // Uses the latest saved answers; onValidate is passed through to the interactor
                // unchanged.
                val user = signUpInteractor(mutableUser, onValidate)

                // Streak properties are set to 0 for the newly created account.
                AnalyticsTracker.sendProperties(
                    mapOf(
                        "best_streak" to 0,
                        "current_streak" to 0,
                        "user_goal" to user.goal?.key,
                    ),
                    analyticsTracker,
                )
                // Numeric values go through round(1) before sending, and BMI is taken from the
                // signed-up user rather than recomputed here.
                analyticsTracker.trackEventWithParams(
                    "user_sign_up",
                    "fitness_level" to user.fitnessLevel?.key,
                    "weight" to user.weight?.round(1),
                    "target_weight" to user.targetWeight?.round(1),
                    "age" to user.age,
                    "height" to user.height?.round(1),
                    "bmi" to user.bmi.round(1),
                    "gender" to user.gender?.key,
                    "user_goal" to user.goal?.key,
                )
                analyticsTracker.trackEvent(
                    event = SignUpMarketingEvent()
                )

                // Emitted last, after all analytics calls, so collectors receive the user only
                // once tracking has been sent.
                signUpResults.emit(user)
            }
        }
    }

    /** Adds [tag] to the user's tags when absent, removes it when present. */
    /** The policy consent screen's checkbox reads this state back through isProcessingFlow. */
    fun onPolicyConsentChanged(consent: Boolean) {
        isProcessing.value = consent
    }

    /** Adds [goal] to the user's goals when absent, removes it when present. */
    fun onGoalClick(goal: Goal) {
        // A null set counts as empty. The first click on any goal therefore creates a one-element
        // set, and clicking the same goal again removes it.
        val goals = mutableUser.goals ?: persistentSetOf()
        saveUser(mutableUser.copy(goals = if (goal in goals) goals.remove(goal) else goals.add(goal)))
    }

    /**
     * Follows the same toggle rule as goals: when tags are null, toggling a tag yields a set
     * holding just that tag.
     */
    fun toggleTag(tag: UserTag) {
        val tags = mutableUser.tags ?: persistentSetOf()
        saveUser(mutableUser.copy(tags = if (tag in tags) tags.remove(tag) else tags.add(tag)))
    }

    /** Adds [zone] to the user's target zones when absent, removes it when present. */
    fun toggleTargetZone(zone: TargetZone) {
        val zones = mutableUser.targetZones ?: persistentSetOf()
        // Each toggle writes through saveUser, so it also restarts the one-second debounce before
        // the Reteno update.
        saveUser(mutableUser.copy(targetZones = if (zone in zones) zones.remove(zone) else zones.add(zone)))
    }

    /** Adds [event] to the user's events if it's absent, removes it if it's present. */
    fun onUnfortunatelyEventClick(event: UnfortunatelyEvent) {
        val events = mutableUser.unfortunatelyEvents ?: persistentSetOf()
        saveUser(mutableUser.copy(unfortunatelyEvents = if (event in events) events.remove(event) else events.add(event)))
    }

    /** Keeps the chosen [occasion]; "no special occasion" counts as a skip. */
    fun selectOccasion(occasion: Occasion, onSelected: () -> Unit, onSkipped: () -> Unit) {
        // The choice is stored before the callback runs, so NoSpecial is kept in occasionFlow even
        // though it counts as a skip.
        _occasion.value = occasion
        if (occasion == Occasion.NoSpecial) onSkipped() else onSelected()
    }

    /** Keeps the date of the occasion the user picked. */
    fun setOccasionDate(date: LocalDate) {
        // Stored separately from the occasion; nothing here clears it when the occasion changes.
        _occasionDate.value = date
    }

    fun trackScreenChange(screen: TestaniaFlowScreen) {
        viewModelScope.launch {
            // Each screen change overwrites the stored last-seen id with this screen's id.
            getLastSeenOnBoardingScreenIdInteractor.prefsManager.lastSeenOnBoardingScreenId().saveValue(screen.id)
        }
    }

    fun trackNotificationPopupLoad() {
        viewModelScope.launch {
            // Marks that the permission popup was shown; the flag is set when the popup loads, not
            // when the user answers.
            wasNotificationPermissionRequestedInteractor.prefsManager.wasNotificationPermissionRequested().setValue(true)
        }
    }

    fun trackNotificationPermissionRequestResult(notificationsEnabled: Boolean) {
        viewModelScope.launch {
            // Registers with Reteno whatever the answer, then records the choice both as a
            // property and as a click event; for example, true gives
            // "notifications__allow__click".
            retenoClient.register()
            analyticsTracker.sendPairs("notifications_enabled" to notificationsEnabled)

            analyticsTracker.trackEventWithParams(
                event = when {
                    notificationsEnabled -> "notifications__allow__click"
                    else -> "notifications__deny__click"
                }
            )
        }
    }

    /**
     * Dagger builds the view model from these three assisted values, and all other constructor
     * parameters come from the graph.
     */
    @dagger.assisted.AssistedFactory
    interface AssistedFactory {
        fun create(
            user: MutableUser?,
            flow: TestaniaFlow,
            savedStateHandle: SavedStateHandle,
        ): SignUpViewModel
    }

    companion object {
        /**
         * Key under which the MutableUser sits in the SavedStateHandle; saveUser and
         * mutableUserFlow must use the same key.
         */
        private const val MUTABLE_USER_SAVE_KEY = "mutable_user"
    }
}
