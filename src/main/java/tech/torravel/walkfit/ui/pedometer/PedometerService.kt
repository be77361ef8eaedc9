/*
 * Runs a foreground step-counting service that picks a set of pedometer controllers from the
 * requested service type, starts them with the step counter manager, and keeps the pedometer
 * notification in line with app access, workout and free walk state. The companion's start sends
 * the type as an intent extra, and onStartCommand stores the first type it sees. onStartCommand
 * promotes the service to the foreground and then starts the controllers, the counter and the
 * combined watcher once. Later a coroutine may re-promote it with the location type, and onDestroy
 * stops everything in reverse.
 */
package tech.torravel.walkfit.ui.pedometer

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.ServiceInfo
import android.os.Build
import android.os.IBinder
import androidx.core.app.NotificationCompat
import androidx.core.app.ServiceCompat
import androidx.lifecycle.lifecycleScope
import dagger.Lazy
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import tech.torravel.fitapps_core.utils.GlobalExceptionLogger
import tech.torravel.fitapps_core_android.ui.service.LocalServiceBinder
import tech.torravel.fitapps_core_android.utils.ActiveActivityObserver
import tech.torravel.fitapps_pedometer.counter_manager.StepCounterManager
import tech.torravel.fitapps_pedometer.utils.PedometerPermissionUtils
import tech.torravel.walkfit.core.extensions.orEmpty
import tech.torravel.walkfit.core_android.PedometerController
import tech.torravel.walkfit.core_android.PermissionsHelper
import tech.torravel.walkfit.core_android.extensions.locationPermissions
import tech.torravel.walkfit.domain.activity.model.ServiceType
import tech.torravel.walkfit.domain.notifications.NotificationId
import tech.torravel.walkfit.domain.notifications.helper.PedometerNotificationHelper
import tech.torravel.walkfit.domain.notifications.helper.PedometerNotificationType
import tech.torravel.walkfit.domain.tools.interactors.IsFineLocationPermissionGrantedInteractor
import tech.torravel.walkfit.domain.user.interactors.IsUserAllowedToUseAppInteractor
import tech.torravel.walkfit.features.free_walk.controller.FreeWalkController
import tech.torravel.walkfit.features.workout.controller.WorkoutController
import tech.torravel.walkfit.localization.R as localizationR
import tech.torravel.walkfit.ui.main.MainActivity

@AndroidEntryPoint
class PedometerService : Hilt_PedometerService() {
    /**
     * Handed back from onBind to every binding client, so all of them share this one service
     * instance.
     */
    private val binder = LocalServiceBinder(this)

    /**
     * Each dependency is wrapped in dagger Lazy, so nothing is built until its first get(), and
     * later calls return that same object.
     */
    @Inject
    lateinit var stepsCounterManagerLazy: Lazy<StepCounterManager>

    @Inject
    lateinit var notificationHelper: Lazy<PedometerNotificationHelper>

    @Inject
    lateinit var isUserAllowedToUseAppInteractor: Lazy<IsUserAllowedToUseAppInteractor>

    @Inject
    lateinit var activeActivityObserver: Lazy<ActiveActivityObserver>

    @Inject
    lateinit var permissionsHelper: Lazy<PermissionsHelper>

    @Inject
    lateinit var isFineLocationPermissionGrantedInteractor: Lazy<IsFineLocationPermissionGrantedInteractor>

    @Inject
    lateinit var controllerFactory: PedometerControllerFactory

    /**
     * Holds the coroutine that collects the combined flows; while it is active, later start
     * commands do not start the controllers or the counter again.
     */
    private var componentsJob: Job? = null

    /**
     * Set on the first start command and kept until onDestroy; the controllers getter returns null
     * while it is null.
     */
    internal var serviceType: ServiceType? = null

    // controllers are created once per service type and cached in the factory
    internal val controllers: List<PedometerController>?
        get() = serviceType?.let { type ->
            controllerFactory.controllersCache.getOrPut(type) {
                // Chosen by ordinal: ordinal 0 gets all three controllers, 1 only the workout one,
                // 2 only the free walk one, and any other ordinal throws.
                when (type.ordinal) {
                    0 -> listOf(
                        controllerFactory.pedometerControllerLazy.get(),
                        controllerFactory.workoutControllerLazy.get(),
                        controllerFactory.freeWalkControllerLazy.get(),
                    )
                    1 -> listOf(controllerFactory.workoutControllerLazy.get())
                    2 -> listOf(controllerFactory.freeWalkControllerLazy.get())
                    else -> throw NoWhenBranchMatchedException()
                }
            }
        }

    /**
     * Health type is added on API 34 and up; location type is added up front only when the
     * conditions below hold, otherwise a coroutine waits to add it later.
     */
    private fun startForeground() {
        var flags = 0
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            // всегда указываем тип health; тип location добавляется, только когда есть
            // fineLocation разрешение
            flags = flags or ServiceInfo.FOREGROUND_SERVICE_TYPE_HEALTH
        }

        val shouldUpdateServiceTypeForLocationExecution =
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q

        // On Q to API 33 only the location permissions are checked; on API 34 and up at least one
        // activity must also be counted active.
        if (shouldUpdateServiceTypeForLocationExecution &&
            (Build.VERSION.SDK_INT < Build.VERSION_CODES.UPSIDE_DOWN_CAKE ||
                    activeActivityObserver.get().activeActivitiesCount > 0) &&
            permissionsHelper.get().areAllGranted(locationPermissions)
        ) {
            // если выдали fineLocation разрешение, начинаем обрабатывать геолокацию из
            // foreground сервиса
            flags = flags or ServiceInfo.FOREGROUND_SERVICE_TYPE_LOCATION
        }

        // Must run soon after startForegroundService in the companion's start; onStartCommand
        // catches any throw and stops the service.
        ServiceCompat.startForeground(
            this,
            NotificationId.PEDOMETER.id,
            notificationHelper.get().buildNotification(),
            flags,
        )

        // Example: on API 34 with no active activity, flags hold only the health type, this test
        // passes, and the coroutine below tries the upgrade later.
        if (shouldUpdateServiceTypeForLocationExecution &&
            flags and ServiceInfo.FOREGROUND_SERVICE_TYPE_LOCATION == 0
        ) {
            // Tied to the service lifecycle, so a pending wait is cancelled when the service is
            // destroyed.
            lifecycleScope.launch {
                try {
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) return@launch

                    // first { it } suspends until some activity becomes active, so the coroutine
                    // waits here rather than returning.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE &&
                        !activeActivityObserver.get().isAnyActivityActiveFlow.first { it }
                    ) return@launch

                    // Also suspends until the interactor emits true, so the branch below runs once
                    // permission is granted.
                    val isLocationPermissionGranted: Boolean =
                        isFineLocationPermissionGrantedInteractor.get().invoke().first { it }
                    if (isLocationPermissionGranted) {
                        flags = flags or ServiceInfo.FOREGROUND_SERVICE_TYPE_LOCATION

                        // Calling startForeground again with the same id and wider flags changes
                        // the running service's type without a second notification.
                        ServiceCompat.startForeground(
                            this@PedometerService,
                            NotificationId.PEDOMETER.id,
                            notificationHelper.get().buildNotification(),
                            flags,
                        )

                        updateNotification()
                    }
                } catch (ex: Exception) {
                    GlobalExceptionLogger.log(
                        ChangeToLocationServiceException(
                            message = "Failed to change pedometer service to location service (service type) during service execution",
                            cause = ex,
                        )
                    )
                }
            }
        }
    }

    /**
     * The super call is kept because the Hilt base class may rely on it.
     */
    override fun onBind(intent: Intent): IBinder {
        super.onBind(intent)
        return binder
    }

    override fun onDestroy() {
        // Controllers are stopped before serviceType is cleared, because the controllers getter
        // reads serviceType and returns null after that.
        stepsCounterManagerLazy.get().stop()
        controllers?.forEach { it.stop() }
        componentsJob?.cancel()
        componentsJob = null
        serviceType = null
        super.onDestroy()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        super.onStartCommand(intent, flags, startId)
        // A missing intent, as on a sticky restart, or a missing extra, gives an empty key, which
        // is matched against the type keys like any other.
        val key = intent?.extras?.getString(KEY_SERVICE_TYPE) ?: ""
        // An earlier type wins, so a later start with a different key does not change the
        // controllers; a key that matches nothing falls back to the first enum value.
        serviceType = serviceType ?: ServiceType.values().find { it.key == key } ?: ServiceType.values()[0]
        if (!PedometerPermissionUtils.hasActivityRecognitionPermission(this)) {
            // Without the activity recognition permission nothing is started and the service stops
            // itself.
            stopForeground(STOP_FOREGROUND_REMOVE)
            stopSelf()
        } else {
            val isForegroundStarted = try {
                startForeground()
                true
            } catch (ex: Exception) {
                GlobalExceptionLogger.log(
                    StartForegroundServiceException(
                        message = "Failed to start foreground service",
                        cause = ex,
                    )
                )
                stopForeground(STOP_FOREGROUND_REMOVE)
                stopSelf()
                false
            }

            // refresh runs on every start command, while start runs only when no components job is
            // active.
            if (isForegroundStarted) {
                lifecycleScope.launch {
                    controllers?.forEach { controller -> controller.refresh() }
                }

                if (componentsJob?.isActive != true) {
                    controllers?.forEach { controller -> controller.start() }

                    stepsCounterManagerLazy.get().start()
                    componentsJob = lifecycleScope.launch {
                        // Emits again whenever any of the three flows emits, so the notification
                        // type is worked out afresh on each change.
                        combine(
                            isUserAllowedToUseAppInteractor.get().invoke(),
                            controllers
                                ?.filterIsInstance<WorkoutController>()
                                ?.firstOrNull()
                                ?.createMetricsFlow()
                                .orEmpty(),

                            controllers
                                ?.filterIsInstance<FreeWalkController>()
                                ?.firstOrNull()
                                ?.isFreeWalkCreatedFlow
                                .orEmpty(),
                        ) { isAllowedToUseApp: Boolean, isWorkoutCreated: Boolean?, isFreeWalkCreated: Boolean? ->
                            val type = when {
                                // Order sets priority: lost access beats a workout, which beats a
                                // free walk; for example allowed, workout null and free walk true
                                // gives FREE_WALK.
                                !isAllowedToUseApp -> PedometerNotificationType.NOT_PAID
                                isWorkoutCreated == true -> PedometerNotificationType.WORKOUT
                                isFreeWalkCreated == true -> PedometerNotificationType.FREE_WALK
                                else -> PedometerNotificationType.DAILY_GOAL
                            }

                            // Cancels the notification of the chosen type, then rebuilds the
                            // notification through updateNotification.
                            notificationHelper.get().cancelNotification(type)
                            updateNotification()
                        }.collect()
                    }
                }
            }
        }

        // Runs after the branches above, even when the service has just asked to stop, and hands
        // the intent action to every controller as its source.
        intent?.action?.let { action ->
            controllers?.forEach { controller ->
                controller.setSource(action)
            }
        }

        // Asks the system to recreate the service after it is killed; the new onStartCommand then
        // gets a null intent.
        return START_STICKY
    }

    /**
     * Suspends while the controllers refresh, then posts the NOT_PAID notification, which opens
     * MainActivity with the open_pay_wall action when tapped.
     */
    internal suspend fun updateNotification() {
        controllers?.forEach { controller -> controller.refresh() }
        notificationHelper.get().sendNotificationAsync(PedometerNotificationType.NOT_PAID) {
            setContentTitle(getString(localizationR.string.pedometer_notification_failed_title))
            val description = getString(localizationR.string.pedometer_notification_failed_description)
            setStyle(NotificationCompat.BigTextStyle().bigText(description))
            setContentText(description)
            val showPayWallIntent = Intent(this@PedometerService, MainActivity::class.java).apply {
                action = "open_pay_wall"
            }
            // FLAG_UPDATE_CURRENT replaces the extras of an existing pending intent with the same
            // request code, and FLAG_IMMUTABLE is required on API 31 and up.
            val showPayWallPendingIntent = PendingIntent.getActivity(
                /* context = */ this@PedometerService,
                /* requestCode = */ 2,
                /* intent = */ showPayWallIntent,
                /* flags = */ PendingIntent.FLAG_UPDATE_CURRENT
                        or PendingIntent.FLAG_IMMUTABLE,
            )
            setContentIntent(showPayWallPendingIntent)
        }
    }

    companion object {
        private const val KEY_SERVICE_TYPE = "KEY_SERVICE_TYPE"

        /**
         * Logs instead of starting when the permission is missing, and logs any exception
         * startForegroundService throws rather than passing it on.
         */
        fun start(context: Context, serviceType: ServiceType) {
            try {
                if (PedometerPermissionUtils.hasActivityRecognitionPermission(context)) {
                    context.startForegroundService(
                        Intent(context, PedometerService::class.java)
                            .putExtra(KEY_SERVICE_TYPE, serviceType.key)
                    )
                } else {
                    GlobalExceptionLogger.log(NoRequiredServicePermissionException())
                }
            } catch (ex: Exception) {
                GlobalExceptionLogger.log(FailedToStartPedometerService(message = "Failed to start PedometerService", cause = ex))
            }
        }

        /**
         * stopService leads to onDestroy, which stops the counter and controllers; a failure is
         * only logged.
         */
        fun stop(context: Context) {
            try {
                context.stopService(Intent(context, PedometerService::class.java))
            } catch (ex: Exception) {
                GlobalExceptionLogger.log(ex)
            }
        }
    }
}
