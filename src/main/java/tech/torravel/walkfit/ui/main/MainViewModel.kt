/*
 * Runs the main screen's startup work and exposes the state and one-shot signals its activity
 * uses. The init block enqueues background syncs and starts the user-features load; that job
 * (launchedJob) is the point other calls wait on. The load syncs features and, when the main
 * feature is still missing, validates store purchases, making up to three attempts. Both
 * isSubscriptionCanceled and loadAndPreLoadAsync join that job before they read user data, each
 * behind its own mutex. Effects reach the activity through a buffered channel, and onCleared
 * releases the billing connection.
 */
package tech.torravel.walkfit.ui.main

import android.app.Activity
import android.app.AlarmManager
import android.content.Context
import android.os.Build
import androidx.lifecycle.viewModelScope
import androidx.core.app.NotificationManagerCompat
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.isActive
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import tech.torravel.fitapps_arch.BaseViewModel
import tech.torravel.fitapps_billing.domain.model.purchase.PurchaseValidationError
import tech.torravel.fitapps_billing.domain.model.purchase.PurchaseValidationResult
import tech.torravel.fitapps_billing.domain.model.restore.ResolveConflictStrategy
import tech.torravel.fitapps_billing.ui.PaymentHelper
import tech.torravel.fitapps_core.utils.GlobalExceptionLogger
import tech.torravel.fitapps_core_android.utils.ActiveActivityObserver
import tech.torravel.fitapps_notification.NotificationScheduler
import tech.torravel.fitapps_pedometer.utils.PedometerPermissionUtils
import tech.torravel.walkfit.common.analytics.AppAnalyticsTracker
import tech.torravel.walkfit.common.models.health.HealthSource
import tech.torravel.walkfit.core.extensions.firstNotNull
import tech.torravel.walkfit.core.extensions.launchAndCollect
import tech.torravel.walkfit.core.extensions.mapOrNull
import tech.torravel.walkfit.core.utils.lazyNone
import tech.torravel.walkfit.data.main.manager.AppUpdateManager
import tech.torravel.walkfit.domain.history.daily_goals.interactors.intraday.EnqueueSyncHistoryDailyGoalIntradaysInteractor
import tech.torravel.walkfit.domain.interactor.WasNotificationPermissionRequestedInteractor
import tech.torravel.walkfit.domain.interactor.date_changed.ScheduleDateChangedAlarmInteractor
import tech.torravel.walkfit.domain.rate_us.interactors.GetIsNeedToShowStartupRateUsInteractor
import tech.torravel.walkfit.domain.workout.interactors.workout.EnqueueClearOutdatedCachedMediaFilesInteractor
import tech.torravel.walkfit.domain.history.daily_goals.SendIntradayTrigger
import tech.torravel.walkfit.domain.interactor.app_update.CheckAppUpdateInteractor
import tech.torravel.walkfit.domain.interactor.billing.NeedToShowStartUpUpgradePlanScreenInteractor
import tech.torravel.walkfit.domain.interactor.session.RegisterNewSessionInteractor
import tech.torravel.walkfit.domain.remote_configs.interactor.EnqueueActualizeRemoteConfigInteractor
import tech.torravel.walkfit.domain.workout.interactors.training_plan.EnqueueSyncTrainingPlansWorkerInteractor
import tech.torravel.walkfit.domain.workout.model.SyncTrainingPlansRequestPriority
import tech.torravel.walkfit.domain.activity.model.ServiceType
import tech.torravel.walkfit.domain_impl.activity.manager.interactors.StartServiceIfNeedInteractorImpl
import tech.torravel.walkfit.domain_impl.battery.interactors.TrackBatteryWhitelistInteractorImpl
import tech.torravel.walkfit.domain_impl.history.daily_goals.interactors.GetNeedToShowDailyGoalAchievedInteractorImpl
import tech.torravel.walkfit.domain_impl.history.reports.interactors.IsNeedShowWeeklyReportsInteractorImpl
import tech.torravel.walkfit.domain_impl.integrations.interactors.integrations.GetSelectedIntegrationInteractorImpl
import tech.torravel.walkfit.domain_impl.motivation.interactor.GetDailyQuoteInteractorImpl
import tech.torravel.walkfit.domain_impl.reminder.interactors.EnqueueCreateDefaultRemindersInteractorImpl
import tech.torravel.walkfit.domain_impl.user.interactors.GetUserFeaturesInteractorImpl
import tech.torravel.walkfit.domain_impl.user.interactors.GetUserFlowInteractorImpl
import tech.torravel.walkfit.domain_impl.user.interactors.IsUserAuthorizedFlowInteractorImpl
import tech.torravel.walkfit.domain_impl.user.interactors.SyncUserFeaturesInteractorImpl
import tech.torravel.walkfit.domain_impl.user.interactors.SyncUserInteractorImpl
import tech.torravel.walkfit.domain_impl.user.interactors.TrackUserFeaturesInteractorImpl
import tech.torravel.walkfit.domain_impl.user.interactors.UpdateUserInteractorImpl
import tech.torravel.walkfit.models.user.UserApiField
import tech.torravel.walkfit.models.user.enums.hasMainFeature
import tech.torravel.walkfit.reteno.client.RetenoClient
import tech.torravel.walkfit.ui.main.deeplink.DeeplinkHandler
import tech.torravel.walkfit.ui.main.models.MainEffect

/**
 * Several constructor parameters are not kept as properties and are used only inside init.
 */
@HiltViewModel
class MainViewModel @Inject internal constructor(
    @ApplicationContext val context: Context,
    val getUserFlowInteractor: GetUserFlowInteractorImpl,
    val registerNewSessionInteractor: RegisterNewSessionInteractor,
    val syncUserInteractor: SyncUserInteractorImpl,
    val needToShowStartUpUpgradePlanScreenInteractor: NeedToShowStartUpUpgradePlanScreenInteractor,
    val checkAppUpdateInteractor: CheckAppUpdateInteractor,
    val enqueueCreateDefaultRemindersInteractor: EnqueueCreateDefaultRemindersInteractorImpl,
    val appUpdateManager: AppUpdateManager,
    val analyticsTracker: AppAnalyticsTracker,
    trackBatteryWhitelistInteractor: TrackBatteryWhitelistInteractorImpl,
    val notificationManager: NotificationManagerCompat,
    val updateUserInteractor: UpdateUserInteractorImpl,
    val retenoClient: RetenoClient,
    val getDailyQuoteInteractor: GetDailyQuoteInteractorImpl,
    enqueueSyncTrainingPlansWorkerInteractor: EnqueueSyncTrainingPlansWorkerInteractor,
    val getUserFeaturesInteractor: GetUserFeaturesInteractorImpl,
    getNeedToShowDailyGoalAchievedInteractor: GetNeedToShowDailyGoalAchievedInteractorImpl,
    val isNeedShowWeeklyReportsInteractor: IsNeedShowWeeklyReportsInteractorImpl,
    val paymentHelper: PaymentHelper,
    val deeplinkHandler: DeeplinkHandler,
    internal val syncUserFeaturesInteractor: SyncUserFeaturesInteractorImpl,
    val trackUserFeaturesInteractor: TrackUserFeaturesInteractorImpl,
    internal val isUserAuthorizedFlowInteractor: IsUserAuthorizedFlowInteractorImpl,
    val wasNotificationPermissionRequestedInteractor: WasNotificationPermissionRequestedInteractor,
    enqueueSyncHistoryDailyGoalIntradaysInteractor: EnqueueSyncHistoryDailyGoalIntradaysInteractor,
    activeActivityObserver: ActiveActivityObserver,
    internal val startServiceIfNeedInteractor: StartServiceIfNeedInteractorImpl,
    private val getSelectedIntegrationInteractor: GetSelectedIntegrationInteractorImpl,
    private val enqueueActualizeRemoteConfigInteractor: EnqueueActualizeRemoteConfigInteractor,
    private val notificationScheduler: NotificationScheduler,
    private val scheduleDateChangedAlarmInteractor: ScheduleDateChangedAlarmInteractor,
    private val enqueueClearOutdatedCachedMediaFilesInteractor: EnqueueClearOutdatedCachedMediaFilesInteractor,
    private val getIsNeedToShowStartupRateUsInteractor: GetIsNeedToShowStartupRateUsInteractor,
) : BaseViewModel() {

    // Holds the value read when the view model is constructed; because it is a MutableStateFlow,
    // other code can push a fresh value later.
    val notificationsEnabledFlow = MutableStateFlow(notificationManager.areNotificationsEnabled())

    // Created on first use; it makes concurrent loadAndPreLoadAsync calls run one after another.
    private val billingInitializeMutex by lazyNone { Mutex() }

    // Keeps only the first component of each pair the interactor emits.
    val dailyGoalAchievedFlow = getNeedToShowDailyGoalAchievedInteractor.invoke()
        .mapOrNull { it.first }

    // Shared in MainScopeHolder.Scope rather than viewModelScope and started eagerly, so
    // collection begins at construction; its value is null until the first user is emitted.
    val userState = getUserFlowInteractor.invoke()
        .stateIn(
            scope = MainScopeHolder.Scope,
            started = SharingStarted.Eagerly,
            initialValue = null
        )

    // Default MutableSharedFlow has no replay and no buffer: an emit with no collector is dropped,
    // and an emit with collectors suspends until every collector has taken it.
    private val _events: MutableSharedFlow<MainEvent> = MutableSharedFlow()
    val events: SharedFlow<MainEvent> = _events.asSharedFlow()

    // Effects for MainActivity; buffered, so one sent before the activity collects is kept.
    val mutableEvents = Channel<MainEffect>(Channel.BUFFERED)
    // receiveAsFlow hands each effect to exactly one collector; two collectors would split the
    // effects between them rather than both receiving each one.
    val effects: Flow<MainEffect> = mutableEvents.receiveAsFlow()

    // Re-reads the notification setting on each resume of the activity that observes it.
    internal val lifecycleObserver = MainViewModelLifecycleObserver(this)

    // When the last startup sequence began (epoch millis), set by MainActivity.
    var flashAndTestaniaCheckTime: Long = 0L

    // A cold flow: each collector builds its own UpdateTypeFlow and receives that flow's
    // emissions.
    val updateType = flow {
        UpdateTypeFlow(this@MainViewModel).collect(this)
    }

    // Makes isSubscriptionCanceled calls run one at a time, so two callers cannot both sync the
    // user and request the flag reset at the same moment.
    private val syncMutex = Mutex()
    // Assigned in init to the startup features job; loadAndPreLoadAsync joins it and
    // isSubscriptionCanceled checks whether it is still running.
    internal val launchedJob: Job

    init {
        // Every emission of isActiveFlow, whatever its value, enqueues an intraday sync tagged
        // APP_STARTUP; collection runs in MainScopeHolder.Scope, not viewModelScope.
        activeActivityObserver.isActiveFlow
            .launchAndCollect(scope = MainScopeHolder.Scope) {
                enqueueSyncHistoryDailyGoalIntradaysInteractor.enqueueSync(SendIntradayTrigger.APP_STARTUP)
            }

        // Enqueue sync remote configure service
        enqueueActualizeRemoteConfigInteractor(isImmediately = false)

        // Enqueued at low priority with retry on, so the training-plan sync does not compete with
        // more urgent work.
        enqueueSyncTrainingPlansWorkerInteractor(
            priority = SyncTrainingPlansRequestPriority.LOW, withRetry = true
        )

        // Must be assigned inside init because launchedJob is a non-null val with no initializer.
        launchedJob = launch {
            getActualUserFeatures()
        }

        launch {
            // Create default reminders if they hadn't been created before
            enqueueDefaultReminders()
        }
        launch {
            registerNewSessionInteractor.invoke()
        }
        // Unlike its neighbours, this runs directly on the constructing thread instead of in a
        // launched coroutine.
        trackBatteryWhitelistInteractor.trackWhitelist()
        launch {
            startServiceIfNeedInteractor.invoke(ServiceType.PEDOMETER)
        }
    }

    // Disconnects billing and clears the listener and launcher on billingManager, so it stops
    // holding callbacks tied to this view model.
    override fun onCleared() {
        super.onCleared()
        paymentHelper.billingManager.run {
            disconnect()
            connectionListener = null
            purchaseLauncher = null
        }
    }

    // Reads the features three times: first to decide whether to force the sync, second to decide
    // whether purchase validation is needed, and third to return what is current after sync and
    // validation have changed them. Example: the main feature is missing at start, so sync runs
    // with forceSync=true; if it is still missing, purchases are validated. Any exception is
    // logged and returned as Result.failure rather than thrown.
    suspend fun getActualUserFeatures() = try {
        val initialUserFeatures = getUserFeaturesInteractor().firstNotNull()
        // Sync user features
        syncUserFeaturesInteractor.invoke(
            forceSync = !initialUserFeatures.hasMainFeature()
        )

        val userFeatures = getUserFeaturesInteractor().firstNotNull()
        if (!userFeatures.hasMainFeature()) {
            tryToValidatePurchases()
        }
        Result.success(getUserFeaturesInteractor().firstNotNull())
    } catch (e: Exception) {
        GlobalExceptionLogger.log(
            UnableToLoadUserFeaturesException(
                message = "Failed to load user features during app start up",
                cause = e,
            )
        )
        Result.failure(e)
    }

    // Example: with needSync=true and the startup job finished, the user comes from a fresh sync,
    // and a failed sync gives null, so the method returns false. With needSync=false, or while the
    // startup job is still running, it waits for the job and reads the stored user instead, with
    // no sync.
    suspend fun isSubscriptionCanceled(needSync: Boolean): Boolean {
        syncMutex.withLock {
            val initializeBillingJob = launchedJob
            val user = when {
                needSync && initializeBillingJob?.isActive != true -> runCatching {
                    syncUserInteractor.invoke()
                }.getOrNull()

                else -> {
                    initializeBillingJob?.takeIf { it.isActive }?.join()
                    getUserFlowInteractor().firstNotNull()
                }
            } ?: return false

            // This call still returns true, and a reset of the stored flag to false is requested;
            // a failed reset is swallowed by runCatching.
            if (user.canceledSubscription) {
                runCatching {
                    updateUserInteractor.invoke(
                        params = hashMapOf<UserApiField, Any?>(UserApiField.CANCELED_SUBSCRIPTION to false),
                    )
                }
            }

            return user.canceledSubscription
        }
    }

    /** False once the view model is cleared and its scope cancelled. */
    val isActive: Boolean
        get() = viewModelScope.isActive

    /** Sets the next day-change alarm, which starts the daily processing at midnight. */
    fun scheduleDailyNotification() {
        scheduleDateChangedAlarmInteractor.scheduleAlarm()
    }

    /** Schedules every notification strategy; a failure is returned, not thrown. */
    fun scheduleSystemNotifications(activity: Activity): Result<Unit> = runCatching {
        notificationScheduler.scheduleAll()
    }

    /** Below Android 12 exact alarms need no permission. */
    fun checkExactAlarmAvailability(): Boolean =
        Build.VERSION.SDK_INT < Build.VERSION_CODES.S ||
            context.getSystemService(AlarmManager::class.java)?.canScheduleExactAlarms() == true

    /** Queues the removal of cached workout media that is out of date. */
    fun checkLimitsAndClearIfNeed() {
        enqueueClearOutdatedCachedMediaFilesInteractor()
    }

    /**
     * Waits for the startup features load (and purchase validation) begun in init, then returns
     * the user's features, or null when they could not be read.
     */
    suspend fun loadAndPreLoadAsync(activity: Activity) = billingInitializeMutex.withLock {
        // Waiting for the startup job means purchase validation has finished before the features
        // are read.
        launchedJob.join()
        // If the activity began finishing while this call waited, the features are not read and
        // null is returned.
        if (activity.isFinishing) null else getUserFeaturesInteractor().firstOrNull()
    }

    /** Opens the rate-us flow when the startup rules allow it today; true when it was opened. */
    suspend fun showRateUs(): Boolean {
        if (!getIsNeedToShowStartupRateUsInteractor.invoke()) return false
        // The channel is buffered, so send suspends only when the buffer is full, not when no
        // collector is attached.
        mutableEvents.send(MainEffect.OpenRateUs)
        return true
    }

    // Returns true only when the selected integration's source is the pedometer and
    // activity-recognition permission is missing; with no selected integration it returns false.
    suspend fun needRequestActivityPermission(): Boolean {
        val selectedIntegration = getSelectedIntegrationInteractor.getSelectedIntegrationFlow().firstOrNull()

        return selectedIntegration?.source == HealthSource.PEDOMETER &&
            !PedometerPermissionUtils.hasActivityRecognitionPermission(context)
    }

    // Called with retryCount 0, 1 and 2, so it makes at most three attempts, through recursion.
    // Success and USER_CONFLICT end the loop after tracking features; VALIDATION_DELAY and OTHER
    // wait one second before the next attempt. Example: OTHER, then OTHER, then Success makes
    // three calls, with two one-second waits between them.
    private suspend fun tryToValidatePurchases(retryCount: Int = 0) {
        if (retryCount > 2) return

        var shouldRetry = false

        try {
            // The empty-purchases shortcut is checked only on the first attempt; retries go
            // straight to validation.
            if (retryCount == 0 && paymentHelper.billingManager.loadSubscriptionPurchases().isEmpty() && paymentHelper.billingManager.loadInAppProductPurchases().isEmpty()) {
                return
            }
            when (val result = paymentHelper.validatePurchases()) {
                PurchaseValidationResult.Success -> {
                    trackUserFeaturesInteractor.invoke()
                }

                is PurchaseValidationResult.Failure -> when (result.error) {
                    PurchaseValidationError.VALIDATION_DELAY,
                    PurchaseValidationError.OTHER,
                    -> {
                        shouldRetry = true
                        // Delay and try to validate again
                        delay(1.seconds)
                    }

                    PurchaseValidationError.USER_CONFLICT -> {
                        // The old user is restored before features are tracked, so the tracking
                        // sees the restored account; this branch does not retry.
                        paymentHelper.resolveConflict(ResolveConflictStrategy.RESTORE_OLD_USER)
                        trackUserFeaturesInteractor.invoke()
                    }
                }
            }
        } catch (e: Exception) {
            // An exception also leads to a retry, but unlike the failure results, the next attempt
            // starts without any delay.
            shouldRetry = true
            GlobalExceptionLogger.log(
                UnableToValidatePurchasesException(
                    message = "Failed to validate current user purchases",
                    cause = e,
                )
            )
        }

        // The recursive call raises retryCount, and the guard at the top stops it once the count
        // passes 2.
        if (shouldRetry) {
            tryToValidatePurchases(retryCount + 1)
        }
    }
}
