/*
 * Hosts the app's navigation graph and decides what the user sees at startup. onCreate sets the
 * graph with the intent extras, binds the pedometer service and starts collectors on MainViewModel
 * for update types, events, effects and notifications. It then launches one startup job that loads
 * user features and shows either the rate-us dialog or a payment screen. Dialogs and payment
 * screens first wait in awaitForNavigationReady until the main graph is on top, no daily-goal
 * value is pending and a destination exists. handleIntent forwards deeplinks and schedules
 * notifications within a bounded wait, followed by at most one retry.
 */
package tech.torravel.walkfit.ui.main

import android.app.NotificationManager
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavOptions
import androidx.navigation.findNavController
import com.google.firebase.crashlytics.FirebaseCrashlytics
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull
import kotlinx.datetime.Clock
import tech.torravel.fitapps_core_android.utils.PermissionsManager
import tech.torravel.fitapps_notification.NotificationScheduler
import tech.torravel.walkfit.R
import tech.torravel.walkfit.core.extensions.isLaunchedFromHistory
import tech.torravel.walkfit.core_android.extensions.navigateIfExists
import tech.torravel.walkfit.core_android.extensions.waitWhile
import tech.torravel.walkfit.databinding.ActivityMainBinding
import tech.torravel.walkfit.domain.providers.AppUpdateProvider
import tech.torravel.walkfit.domain.providers.PedometerServiceHolder
import tech.torravel.walkfit.domain.model.WalkUpdateType
import tech.torravel.walkfit.domain_impl.awards.helper.AwardNotificationHelperImpl
import tech.torravel.walkfit.models.testania.TestaniaFlow
import tech.torravel.walkfit.models.testania.testania_screen.payment.unlock.UnlockMode
import tech.torravel.walkfit.models.testania.testania_screen.payment.unlock.UnlockParams
import tech.torravel.walkfit.models.testania.testania_screen.payment.unlock.UnlockTestaniaFlowScreen
import tech.torravel.walkfit.models.user.enums.hasMainFeature
import tech.torravel.walkfit.navigation.CancelFlowNavigator
import tech.torravel.walkfit.navigation.RateUsNavigator
import tech.torravel.walkfit.ui.onboarding.navigation.getScreenLayoutRes
import tech.torravel.walkfit.ui.pedometer.controllers.daily_goal.DailyGoalNotificationHelper
import tech.torravel.walkfit.ui.pedometer.controllers.daily_goal.StreakNotificationHelper
import tech.torravel.walkfit.ui.testania.TestaniaViewModel
import tech.torravel.walkfit.utils.UpgradePlanHelper
import tech.torravel.walkfit.utils.extension.waitWhileDialogDisplayed
import timber.log.Timber

@AndroidEntryPoint
class MainActivity : Hilt_MainActivity<ActivityMainBinding>() {
    companion object {}

    // Биндинг создается через статический метод inflate, найденный рефлексией
    override fun createViewBinding(): ActivityMainBinding =
        ActivityMainBinding::class.java
            .getMethod("inflate", LayoutInflater::class.java)
            .invoke(null, layoutInflater) as ActivityMainBinding

    /**
     * Every findNavController call in this class resolves the controller through this host id, so
     * the layout must contain a NavHost with it.
     */
    override val navHostId: Int = R.id.nav_host_fragment

    internal val mainViewModel: MainViewModel by viewModels()
    private val testaniaViewModel: TestaniaViewModel by viewModels()

    @Inject
    lateinit var notificationScheduler: NotificationScheduler

    @Inject
    lateinit var dailyGoalNotificationHelper: DailyGoalNotificationHelper

    @Inject
    lateinit var permissionsManager: PermissionsManager

    @Inject
    lateinit var upgradePlanHelper: UpgradePlanHelper

    @Inject
    lateinit var appUpdateProvider: AppUpdateProvider

    @Inject
    lateinit var pedometerServiceHolder: PedometerServiceHolder

    @Inject
    lateinit var cancelFlowNavigator: CancelFlowNavigator

    @Inject
    lateinit var streakNotificationHelper: StreakNotificationHelper

    @Inject
    lateinit var awardNotificationHelper: AwardNotificationHelperImpl

    @Inject
    lateinit var rateUsNavigator: RateUsNavigator

    /**
     * Holds the startup coroutine so that onCreate does not start a second one while the first is
     * still active.
     */
    private var startupJob: Job? = null

    override fun handleIntent(intent: Intent) {
        super.handleIntent(intent)
        // Intents reported as launched from history skip deeplink handling and notification
        // scheduling entirely; only the base class handling runs for them.
        if (intent.isLaunchedFromHistory()) return

        lifecycleScope.launch { mainViewModel.handleDeeplink(intent) }
        lifecycleScope.launch { handleOpenedIntent(intent) }

        lifecycleScope.launch {
            Timber.d("Intent: $intent")
            // This check only logs; scheduling below still runs when the view model is not active.
            if (!mainViewModel.isActive) {
                Timber.e("Error intent waiting coroutine")
            }
            // The whole first scheduling attempt is capped at 1000 ms; on timeout the result is
            // null and neither branch below runs, so no retry happens.
            val result = withTimeoutOrNull(1000) {
                mainViewModel.scheduleDailyNotification()
                val scheduleNotificationsResult = mainViewModel.scheduleSystemNotifications(this@MainActivity)
                Timber.e("scheduleNotificationsResult: $scheduleNotificationsResult")

                // Decision table: success with exact alarms allowed gives true; success below API
                // 33 gives true; success on API 33 or higher without exact alarms gives false; any
                // failure gives false.
                if (!scheduleNotificationsResult.isFailure) {
                    if (mainViewModel.checkExactAlarmAvailability()) {
                        Timber.d("Schedule notification seriously now")
                        return@withTimeoutOrNull true
                    } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                        return@withTimeoutOrNull true
                    } else {
                        Timber.d(
                            "Schedule notification for 1-2 minute," +
                                " while wait AlarmManager.canScheduleExactAlarms() = true",
                        )
                        return@withTimeoutOrNull false
                    }
                } else {
                    Timber.w("Cant do scheduleNotificationResult()")
                    return@withTimeoutOrNull false
                }
            }
            result?.let {
                when (result) {
                    true -> {
                        Timber.d("Schedule notification just now")
                    }
                    // A false result gets exactly one more scheduling attempt after 3 s on the
                    // Default dispatcher. This retry is outside the 1000 ms timeout, and its
                    // outcome is only logged.
                    false -> {
                        Timber.d("Schedule notification after 3 seconds")
                        withContext(Dispatchers.Default) {
                            delay(3000)
                            val scheduledNotificationResultInner = mainViewModel.scheduleSystemNotifications(this@MainActivity)
                            if (!scheduledNotificationResultInner.isFailure) {
                                Timber.d("-- Scheduled, ${scheduledNotificationResultInner.getOrNull()}")
                            } else {
                                Timber.w("--- scheduleSystemNotificationsResult? -> ${scheduledNotificationResultInner.isFailure}")
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Wrapping the collection in flow defers findNavController until collection time, so the
     * controller is looked up only when someone collects.
     */
    private fun isMainNavGraphActiveFlow(): Flow<Boolean> = flow {
        emitAll(findNavController(navHostId).currentBackStackEntryFlow)
    }.map { backStackEntry ->
        // Экран основного графа лежит прямо в корневом графе навигации
        backStackEntry.destination.parent?.parent == null
    }

    /**
     * Suspends through three gates in order: the main graph is on top, the daily-goal flow holds
     * null, and the controller reports a current destination. Startup dialogs and payment screens
     * call this so they never appear over an onboarding graph or a pending daily-goal result.
     */
    internal suspend fun awaitForNavigationReady() {
        // Ожидаем, пока станет активным основной граф навигации
        isMainNavGraphActiveFlow().filter { it }.first()

        // A non-null daily-goal value keeps this suspended until the view model resets it to null.
        mainViewModel.dailyGoalAchievedFlow.first { it == null }

        val navController = findNavController(navHostId)
        navController.waitWhile { it.currentDestination == null }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        FirebaseCrashlytics.getInstance().sendUnsentReports()

        permissionsManager.attach(activity = this)
        lifecycle.addObserver(mainViewModel.lifecycleObserver)

        pedometerServiceHolder.bindService(this)

        // The graph is set here with the launch intent's extras as start-destination arguments;
        // all later navigation in this class depends on this graph being set.
        val navController = findNavController(navHostId)
        val startDestinationArgs = intent.extras
        navController.setGraph(
            navController.navInflater.inflate(R.navigation.nav_graph),
            startDestinationArgs,
        )

        lifecycleScope.launch {
            mainViewModel.checkLimitsAndClearIfNeed()
        }

        // flowWithLifecycle stops collection when the activity drops below STARTED and restarts it
        // on return, so update prompts only appear while the activity is visible.
        val updateTypeFlow = mainViewModel.updateType
            .flowWithLifecycle(lifecycle, Lifecycle.State.STARTED)
        lifecycleScope.launch(EmptyCoroutineContext) {
            updateTypeFlow.collect { showInAppUpdatesIfNeeded(it) }
        }

        val eventsFlow = mainViewModel.events.flowWithLifecycle(lifecycle, Lifecycle.State.STARTED)
        lifecycleScope.launch(EmptyCoroutineContext) {
            eventsFlow.collect { handleEvent(it) }
        }
        lifecycleScope.launch { mainViewModel.effects.collectMainEffects(this@MainActivity) }
        lifecycleScope.launch { launchUserAuthorizedCollector(mainViewModel, this) }
        // Unlike the collectors above, this receives the scope itself rather than running inside a
        // launched coroutine.
        launchNotificationCollectors(mainViewModel, lifecycleScope)
        lifecycleScope.launch { observeNotificationPermission() }

        // Для диалогов используем Lifecycle.State.RESUMED, чтобы отображать диалог только на первом плане.
        val dailyGoalAchievedFlow = mainViewModel.dailyGoalAchievedFlow
            .flowWithLifecycle(lifecycle, Lifecycle.State.RESUMED)
            .filterNotNull()
        // Values reach this collector only while the activity is resumed and only when they are
        // non-null; each one is just logged.
        lifecycleScope.launch(EmptyCoroutineContext) {
            dailyGoalAchievedFlow.collect {
                Timber.d("DailyAchieved: $it")
            }
        }

        var startupDialogsAndScreensShown = false
        if (startupJob?.isActive != true) {
            startupJob = lifecycleScope.launch {
                mainViewModel.flashAndTestaniaCheckTime = System.currentTimeMillis()

                // If the main graph is already on top when the job starts, feature loading and the
                // rate-us dialog are skipped and only the startup payment screen logic runs.
                if (isMainNavGraphActiveFlow().first()) {
                    awaitForNavigationReady()
                    startupDialogsAndScreensShown = true
                    openStartupPaymentScreen()
                    return@launch
                }

                // A null result ends the job without any dialog or payment screen.
                val loadUserFeaturesResult = mainViewModel.loadAndPreLoadAsync(this@MainActivity)
                loadUserFeaturesResult?.let {
                    Timber.d("loadFlowResult: $it")
                    testaniaViewModel.startMarketingOnboardingOpenedJob()

                    // Отображаем диалоги и платежные экраны, только когда навигация готова
                    awaitForNavigationReady()

                    startupDialogsAndScreensShown = true

                    // When the rate-us dialog is shown, the payment screen is not opened on this
                    // launch.
                    val showRateUsDialogResult = mainViewModel.showRateUs()
                    if (!showRateUsDialogResult) {
                        Timber.d("Not show Rate Us Dialog")
                        openStartupPaymentScreen()
                    }
                }
            }
        }
    }

    /**
     * Вызывается, когда мы подтверждаем/опровергаем получение разрешения
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray,
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        with(permissionsManager) {
            // Permissions and results are paired by index and only granted names are passed on.
            // For example, [A, B] with [GRANTED, DENIED] yields [A]. zip stops at the shorter
            // array.
            onAskPermissionsResult(
                requestCode = requestCode,
                permissions = permissions
                    .zip(grantResults.toList())
                    .filter { it.second == PackageManager.PERMISSION_GRANTED }
                    .map { it.first },
            )
        }
    }

    override fun onResume() {
        super.onResume()

        // Each time the activity resumes, award notifications already shown in the status bar are
        // removed by matching their channel id against the helper's channel.
        with(awardNotificationHelper) {
            with(channelLazy.value as NotificationManager) {
                activeNotifications.forEach { statusBarNotification ->
                    // Delete the notification that is already visible.
                    if (statusBarNotification.notification.channelId == channelData.id) {
                        cancel(statusBarNotification.id)
                    }
                }
            }
        }
    }

    /**
     * Открывает платежный экран разблокировки из текущего флоу, а при его отсутствии — из дефолтного
     */
    internal suspend fun openPayWall() {
        // The load job is joined before flow.value is read, so the check below sees the loaded
        // flow rather than a stale value.
        testaniaViewModel.loadFlow()
        testaniaViewModel.joinFlowJob()

        // The default flow is loaded only when the current flow has no unlock screen, which avoids
        // a second load in the common case.
        if (findUnlockScreen(testaniaViewModel.flow.value) == null) {
            testaniaViewModel.loadDefaultFlow()
            testaniaViewModel.joinDefaultFlowJob()
        }

        // The current flow's unlock screen takes precedence; if neither flow has one, nothing is
        // opened.
        val unlockScreen = findUnlockScreen(testaniaViewModel.flow.value)
            ?: findUnlockScreen(testaniaViewModel.defaultFlow.value)

        unlockScreen?.let { screen ->
            val navController = findNavController(navHostId)
            // The screen's layout resource is used as the destination id, with in-app unlock
            // parameters. Single-top keeps a second copy from stacking when the same screen is
            // already on top.
            navController.navigateIfExists(
                id = screen.getScreenLayoutRes(),
                args = bundleOf(
                    "params" to UnlockParams(
                        mode = UnlockMode.IN_APP,
                    ),
                ),
                navOptions = NavOptions.Builder()
                    .setLaunchSingleTop(true)
                    .build(),
            )
        }
    }

    /**
     * Returns null when the flow or its data is null, or when no entry holds an unlock screen;
     * otherwise it returns the first such screen in list order.
     */
    private fun findUnlockScreen(flow: TestaniaFlow?): UnlockTestaniaFlowScreen? {
        val screens = flow?.data?.filter { it.screen is UnlockTestaniaFlowScreen } ?: return null
        return screens.firstOrNull()?.screen as? UnlockTestaniaFlowScreen
    }

    /**
     * Отображает экран оплаты при запуске приложения.
     *
     * Если у пользователя нет основной фичи, открывается пейволл,
     * иначе при необходимости открывается экран обновления плана.
     */
    internal suspend fun openStartupPaymentScreen() {
        // Получаем текущие фичи пользователя
        val currentTime = Clock.System.now()
        // Time is captured before features are loaded so the delay below counts loading time. A
        // failed or null feature result returns without opening anything.
        val features = mainViewModel.getActualUserFeatures().getOrNull() ?: return

        awaitForNavigationReady()

        if (!features.hasMainFeature()) {
            // Pads the paywall to about five seconds after the method started. For example, if
            // loading and waiting took 2 s, this delays 3 s more; if they took 6 s, the negative
            // duration does not delay at all.
            delay(5.seconds - (Clock.System.now() - currentTime))
            // Both branches wait for any displayed dialog to close before navigating, so the
            // payment screen does not open underneath it.
            waitWhileDialogDisplayed(findNavController(navHostId))
            openPayWall()
        } else {
            waitWhileDialogDisplayed(findNavController(navHostId))
            // The helper receives the inverse of this value as todayUpgradePlanOnly.
            val needToShowUpgradePlanScreen = mainViewModel.needToShowStartUpUpgradePlanScreenInteractor()
            // The helper is asked to check whether the upgrade plan screen was already shown
            // today.
            upgradePlanHelper.openUpgradePlanPaymentScreenIfNeed(
                navController = findNavController(navHostId),
                todayUpgradePlanOnly = !needToShowUpgradePlanScreen,
                checkUpgradePlanShowedToday = true,
            )
        }
    }

    /**
     * Immediate updates show a dialog that cannot be dismissed by back or outside taps; the update
     * is requested only after the positive button is pressed. Flexible updates are requested at
     * once, and None does nothing.
     */
    private fun showInAppUpdatesIfNeeded(caseUpdate: WalkUpdateType) {
        when (caseUpdate) {
            WalkUpdateType.Immediate -> {
                AlertDialog.Builder(this)
                    .setTitle(R.string.text_in_app_update_title_new_version)
                    .setMessage(R.string.text_in_app_update_description_new_version)
                    .setCancelable(false)
                    .setPositiveButton(R.string.text_in_app_update_action_update) { dialog, _ ->
                        dialog.dismiss()
                        appUpdateProvider.requestUpdate(caseUpdate)
                    }
                    .show()
            }
            WalkUpdateType.Flexible -> {
                appUpdateProvider.requestUpdate(caseUpdate)
            }
            WalkUpdateType.None -> Unit
        }
    }

    private fun handleEvent(event: MainEvent) {
        when (event) {
            MainEvent.ChangeAppTheme -> {
                // Recreating the activity applies the changed theme. This destroys the current
                // instance, so its lifecycle-bound collectors and startup job end with it.
                recreate()
            }
        }
    }
}
