/*
 * A Hilt view model behind a debug menu that implements many section action interfaces. It turns
 * each button press into a coroutine that calls an interactor, writes a preference, or emits a
 * one-shot event on a shared flow that the UI collects. Screen state is exposed as flows built
 * from the user stream, the user features stream and preference stores. Logout, empty-user
 * registration and deletion share one job slot, so a press is ignored while another of the three
 * is still running. The init block watches the debug config JSON and the force flag, and enqueues
 * a remote config refresh on each later change.
 */
package tech.torravel.walkfit.ui.debug_mode

import com.google.firebase.installations.FirebaseInstallations
import com.google.firebase.messaging.FirebaseMessaging
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.tasks.await
import tech.torravel.fitapps_arch.BaseViewModel
import tech.torravel.fitapps_billing.subs_manager.SubscriptionManagerClient
import tech.torravel.fitapps_debugmenu.data.UserDebugData
import tech.torravel.fitapps_debugmenu.remote_config.DebugRemoteConfigController
import tech.torravel.fitapps_debugmenu.sections.FirebaseSection
import tech.torravel.fitapps_debugmenu.sections.GuidesSection
import tech.torravel.fitapps_debugmenu.sections.NpsSection
import tech.torravel.fitapps_debugmenu.sections.RateUsSection
import tech.torravel.fitapps_debugmenu.sections.RemoteConfigSection
import tech.torravel.fitapps_debugmenu.sections.StepsSection
import tech.torravel.fitapps_debugmenu.sections.TestaniaSection
import tech.torravel.fitapps_nps.domain.interactor.DeleteLocalNpsDataInteractor
import tech.torravel.fitapps_nps.domain.interactor.GetPeriodInteractor
import tech.torravel.fitapps_pedometer.counter_manager.StepCounterManager
import tech.torravel.fitapps_testania.client.Testania
import tech.torravel.fitapps_core_android.data_store.setValue
import tech.torravel.fitapps_core_android.data_store.updateValue
import tech.torravel.fitapps_core.extention.emitEvent
import tech.torravel.walkfit.common.analytics.AppAnalyticsTracker
import tech.torravel.walkfit.data.main.prefs.PrefsManager
import tech.torravel.walkfit.data.main.prefs.WalkDebugPrefManagerImpl
import tech.torravel.walkfit.domain.interactor.daily_goal.PopulateTestDailyGoalsForPreviousDaysInteractor
import tech.torravel.walkfit.domain.providers.FilePathProvider
import tech.torravel.walkfit.domain.remote_configs.interactor.EnqueueActualizeRemoteConfigInteractor
import tech.torravel.walkfit.domain.user.interactors.LogOutInteractor
import tech.torravel.walkfit.domain_impl.history.activities.interactors.complete.AddTestCompletedWorkoutInteractorImpl
import tech.torravel.walkfit.domain_impl.legal.interactors.GetLastLegalAgreedInteractorImpl
import tech.torravel.walkfit.domain_impl.user.interactors.DeletePersonalDataInteractorImpl
import tech.torravel.walkfit.domain_impl.user.interactors.GetUserFeaturesInteractorImpl
import tech.torravel.walkfit.domain_impl.user.interactors.GetUserFlowInteractorImpl
import tech.torravel.walkfit.domain_impl.user.interactors.SignUpInteractorImpl
import tech.torravel.walkfit.domain_impl.user.interactors.SyncUserInteractorImpl
import tech.torravel.walkfit.domain_impl.workout.providers.WorkoutFileProviderImpl
import tech.torravel.walkfit.models.user.MutableUser
import tech.torravel.walkfit.models.user.enums.hasMainFeature
import tech.torravel.walkfit.reteno.client.RetenoClient
import tech.torravel.walkfit.ui.debug_mode.sections.CancelFlowSection
import tech.torravel.walkfit.ui.debug_mode.sections.ChallengeSection
import tech.torravel.walkfit.ui.debug_mode.sections.DailyGoalsSection
import tech.torravel.walkfit.ui.debug_mode.sections.LegalSection
import tech.torravel.walkfit.ui.debug_mode.sections.UserFeaturesSection
import java.time.LocalDateTime
import javax.inject.Inject

/**
 * Each implemented section interface routes its callbacks into overrides below; most of them wrap
 * their work in launch so the caller returns at once.
 */
@HiltViewModel
class DebugMenuViewModel @Inject internal constructor(
    internal val debugPrefsManager: WalkDebugPrefManagerImpl,
    internal val testania: Testania,
    private val analyticsTracker: AppAnalyticsTracker,
    private val signUpInteractor: SignUpInteractorImpl,
    private val logOutInteractor: LogOutInteractor,
    private val deletePersonalDataInteractor: DeletePersonalDataInteractorImpl,
    private val deleteLocalNpsDataInteractor: DeleteLocalNpsDataInteractor,
    private val syncUserInteractor: SyncUserInteractorImpl,
    getPeriodInteractor: GetPeriodInteractor,
    getUserFlowInteractor: GetUserFlowInteractorImpl,
    private val stepsCounterManager: StepCounterManager,
    private val prefsManager: PrefsManager,
    internal val filePathProvider: FilePathProvider,
    internal val workoutFileProvider: WorkoutFileProviderImpl,
    private val debugRemoteConfigController: DebugRemoteConfigController,
    private val getLastLegalAgreedInteractor: GetLastLegalAgreedInteractorImpl,
    private val retenoClient: RetenoClient,
    private val enqueueActualizeRemoteConfigInteractor: EnqueueActualizeRemoteConfigInteractor,
    private val populateTestDailyGoalsForPreviousDaysInteractor: PopulateTestDailyGoalsForPreviousDaysInteractor,
    getUserFeaturesInteractor: GetUserFeaturesInteractorImpl,
    private val subscriptionManagerClient: SubscriptionManagerClient,
    private val addTestCompletedWorkoutInteractor: AddTestCompletedWorkoutInteractorImpl
) : BaseViewModel(), tech.torravel.fitapps_debugmenu.sections.UserSection.UserActions,
    GuidesSection.Actions,
    NpsSection.NpsActions,
    StepsSection.StepsActions,
    FirebaseSection.FirebaseInstallationsActions,
    FirebaseSection.FirebaseMessagingActions,
    tech.torravel.fitapps_debugmenu.sections.UserSection.UserForcePaidActions,
    TestaniaSection.TestaniaActions,
    TestaniaSection.SavePaymentScreenAction,
    TestaniaSection.ProductValidationAction,
    TestaniaSection.ExactFlowAction,
    RateUsSection.RateUsActions,
    CancelFlowSection.CancelFlowActions,
    DailyGoalsSection.DailyGoalsActions,
    RemoteConfigSection.Actions,
    LegalSection.LegalSectionAction,
    UserFeaturesSection.Actions,
    ChallengeSection.Actions {

    // Read as a snapshot with firstOrNull in several actions; a null first value and an empty flow
    // both lead to the no-user branch.
    private val userFlow = getUserFlowInteractor.repository.getUserFlow()

    // combine emits only after both sources have produced a value, and null users are filtered
    // out, so nothing is emitted while no user exists.
    val userDataFlow = combine(
        userFlow
            .filterNotNull(),
        getUserFeaturesInteractor()
    ) { user, userFeatures ->
        UserDebugData(
            user.id.toInt(),
            userFeatures.hasMainFeature()
        )
    }

    // Period values are shown as decimal text, for example 7 becomes "7".
    val debugConfigStringFlow = getPeriodInteractor.prefsManager.periodStore
        .updates()
        .map(Int::toString)

    // Emitted after logout or deletion and also returned by eventFlow, so both names deliver the
    // same events; with no replay, an emission that happens while nothing is collecting is lost.
    val resetEvents = MutableSharedFlow<Unit>()

    val registerEmptyUserEvents = MutableSharedFlow<Unit>()

    // Read-only view for collectors; the mutable flow above stays public, and this pattern repeats
    // for each event pair below.
    val registerEmptyUserEventsFlow = registerEmptyUserEvents.asSharedFlow()

    val nPresentEvents = MutableSharedFlow<Unit>()

    val nPresentEventsFlow = nPresentEvents.asSharedFlow()

    val openCancelFlowEvents = MutableSharedFlow<Unit>()

    val openCancelFlowEventsFlow = openCancelFlowEvents.asSharedFlow()

    val toastEvents = MutableSharedFlow<String>()

    val toastEventsFlow = toastEvents.asSharedFlow()

    val openDebugConfigEvents = MutableSharedFlow<Unit>()

    val openDebugConfigEventsFlow = openDebugConfigEvents.asSharedFlow()

    // Passed through without conversion, unlike the locale value below.
    val remoteConfigStringFlow = prefsManager.regionValue
        .updates()

    // onResetToDefaultRateUs sets this store back to 0, which is shown here as "0".
    val userFeatureStringFlow = prefsManager.localeValue
        .updates()
        .map(Int::toString)

    val presentRateUsEvents = MutableSharedFlow<Unit>()

    val presentRateUsEventsFlow = presentRateUsEvents.asSharedFlow()

    override fun openDebugConfigActivity() {
        launch { openDebugConfigEvents.emitEvent(Unit) }
    }

    // Single slot shared by onLogoutClicked, onRegisterEmptyUserClicked and onDeleteUserClicked.
    private var currentJob: Job? = null

    override fun onLogoutClicked() {
        // A finished or cancelled job counts as inactive, so only a job that is still running
        // blocks a new press.
        if (currentJob != null && currentJob?.isActive == true) {
            return
        }
        currentJob = launch {
            val user = userFlow.firstOrNull()
            if (user != null) {
                // resetEvents is emitted only after logOut returns; if it throws, the coroutine
                // ends and no reset is sent.
                logOutInteractor.logOut(true)
                resetEvents.emitEvent(Unit)
            }
        }
    }

    override fun onRegisterEmptyUserClicked() {
        if (currentJob != null && currentJob?.isActive == true) {
            return
        }
        currentJob = launch {
            val user = userFlow.firstOrNull()
            // Registration runs only when there is no current user, so pressing it while signed in
            // does nothing.
            if (user == null) {
                // Analytics params, the legal agreement time and the Reteno user load all come
                // before sign-up; the UI event fires only after signUpInteractor returns.
                analyticsTracker.applyBeforeLoginParams()
                getLastLegalAgreedInteractor.prefsManager.legalPrefs.setValue(LocalDateTime.now())
                retenoClient.loadUser()
                signUpInteractor(
                    MutableUser.createDefault(),
                    null
                )
                registerEmptyUserEvents.emitEvent(Unit)
            }
        }
    }

    override fun onDeleteUserClicked() {
        if (currentJob != null && currentJob?.isActive == true) {
            return
        }
        currentJob = launch {
            val user = userFlow.firstOrNull()
            if (user != null) {
                // Runs only for an existing user, and resetEvents follows the deletion.
                deletePersonalDataInteractor.deletePersonalData(emptyList())
                resetEvents.emitEvent(Unit)
            }
        }
    }

    init {
        // Actualize the remote config whenever the debug config JSON or the force flag changes
        launch {
            // distinctUntilChanged ignores rewrites of the same value, and drop(1) then skips the
            // value each flow emits when collection starts. Trace: JSON emits A, A, B; distinct
            // gives A, B; drop leaves B, so one refresh is enqueued.
            merge(
                debugPrefsManager.getDebugConfigJsonFlow()
                    .distinctUntilChanged()
                    .drop(1),
                debugPrefsManager.getForceRemoteConfigFlow()
                    .distinctUntilChanged()
                    .drop(1)
            ).collect {
                enqueueActualizeRemoteConfigInteractor(false)
            }
        }
    }

    // The default argument observes subscriptions; each emitted set becomes its toString text, and
    // a null set becomes "null".
    fun userFeatureString(userFeatures: Flow<Set<*>?> = subscriptionManagerClient.observeSubscriptions()): Flow<String> {
        return userFeatures.map { it.toString() }
    }

    fun getCachedTestaniaFlowName(): Flow<String> {
        // A null name becomes an empty string, so null followed by "" is emitted only once.
        return debugPrefsManager.getCachedTestaniaFlowNameFlow().map { it.orEmpty() }.distinctUntilChanged()
    }

    // forceRefresh true asks for a new token on every call; await suspends until the Task
    // completes and rethrows its failure.
    suspend fun getInstallationsToken(): String {
        return FirebaseInstallations.getInstance()
            .getToken(/* forceRefresh */ true)
            .await()
            .token
    }

    // Suspends until the messaging token Task finishes; a failed Task surfaces as an exception
    // here.
    suspend fun getMessagingToken(): String {
        return FirebaseMessaging.getInstance().token.await()
    }

    // Unlike the user actions above, this does not use currentJob, so repeated presses can start
    // overlapping syncs.
    fun syncUser() {
        launch {
            val user = userFlow.firstOrNull()
            if (user != null) {
                syncUserInteractor()
            }
        }
    }

    override fun onResetToDefaultNps() {
        launch {
            deleteLocalNpsDataInteractor()
        }
    }

    // Resets three rate-us related stores: locale to 0, region to false and onboarding to null.
    override fun onResetToDefaultRateUs() {
        launch {
            prefsManager.localeValue.updateValue(0)
            prefsManager.regionValue.updateValue(false)
            prefsManager.onboardingValue.setValue(null)
        }
    }

    // Uses emit directly, so with no collector the emission is dropped.
    override fun onTestPresentNps() {
        launch {
            nPresentEvents.emit(Unit)
        }
    }

    override fun onTestPresentRateUs() {
        launch {
            presentRateUsEvents.emit(Unit)
        }
    }

    // With no user there is nothing to cancel, so a toast explains instead of opening the flow.
    override fun openCancelFlow() {
        launch {
            val user = userFlow.firstOrNull()
            if (user != null) {
                openCancelFlowEvents.emit(Unit)
            } else {
                toastEvents.emit("Open Home screen and try again")
            }
        }
    }

    override fun onToggleLegalConsentState(isEnabled: Boolean) {
        // Synchronous property write, with no coroutine and no event.
        debugPrefsManager.debugPolicyConsentEnable = isEnabled
    }

    override fun setExactFlow(flowName: String?) {
        // A null name is stored as is.
        debugPrefsManager.exactFlowName = flowName
    }

    // days is passed straight to the interactor; how it handles zero or negative counts is left to
    // that interactor.
    override fun completeWorkoutDays(days: Int) {
        launch {
            addTestCompletedWorkoutInteractor(days)
        }
    }

    override fun populateRandomDailyGoalsData(days: Int) {
        launch {
            populateTestDailyGoalsForPreviousDaysInteractor(days)
        }
    }

    override suspend fun getConfigValue(key: String): List<String>? {
        throw IllegalStateException("RemoteConfigSection.Actions.getConfigValue(String) not implemented. Ask developers to implement it")
    }

    // Writing the text feeds the JSON flow watched in init, so a changed value enqueues a remote
    // config refresh.
    fun setDebugConfigJson(configJson: String) {
        debugPrefsManager.setDebugText(configJson)
    }

    // The flag is written synchronously before the toast is launched, so the stored value is
    // already set when the message appears.
    override fun useDebugFeatures(value: Boolean) {
        debugPrefsManager.setDebugFlag(value)
        launch {
            toastEvents.emit("Restart application to apply changes")
        }
    }

    // The key is split on dots into a path, so "a.b.c" targets nested keys a, b, c; the value is
    // always stored as a string.
    override fun updateConfigValue(key: String, value: String) {
        launch {
            debugRemoteConfigController.updateJson { json ->
                DebugRemoteConfigController.putValueByDeepKey(json, key.split("."), value)
            }
        }
    }

    // Returns the same mutable resetEvents instance, not a read-only view.
    override val eventFlow: MutableSharedFlow<Unit>
        get() = resetEvents
}
