/*
 * Builds the text and buttons of the ongoing free walk notification, and the notice shown when a
 * walk finishes. For each goal type, three suspend getters build the title, content text and sub
 * text. They read the controller's flows and current values, then format them with the shared
 * distance, steps, speed and duration formatters and the unit-label helpers at the end of the
 * class. updateNotification combines these with a progress bar and with buttons that depend on the
 * walk state, built by createAction, whose intents carry the NotificationAction keys to a service
 * in this app. The getters must run in a coroutine, since each one suspends until its flows emit.
 */
package tech.torravel.walkfit.features.free_walk.controller

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import androidx.annotation.StringRes
import androidx.core.app.NotificationCompat
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.flow.first
import tech.torravel.fitapps_core.data.units.distance.Meter
import tech.torravel.fitapps_notification.utils.DataNotificationBuilder
import tech.torravel.fitapps_notification.utils.NotificationChannelUtils
import tech.torravel.walkfit.R
import tech.torravel.walkfit.common.models.free_walk.FreeWalkState
import tech.torravel.walkfit.common.models.free_walk.FreeWalkStrategyType
import tech.torravel.walkfit.common.models.tools.Units
import tech.torravel.walkfit.core.extensions.firstNotNull
import tech.torravel.walkfit.core.property.DistanceProperty
import tech.torravel.walkfit.core.property.SpeedProperty
import tech.torravel.walkfit.core.property.StepsProperty
import tech.torravel.walkfit.core.utils.DurationUtils
import tech.torravel.walkfit.domain.notifications.NotificationChannels
import tech.torravel.walkfit.domain.notifications.helper.PedometerNotificationHelper
import tech.torravel.walkfit.domain.notifications.helper.PedometerNotificationType
import tech.torravel.walkfit.ui.main.MainActivity
import kotlin.math.roundToInt
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration

/**
 * The application context is injected, so string lookups and pending intents here are not tied to
 * any Activity.
 */
class FreeWalkNotificationHelper @Inject constructor(
    @ApplicationContext private val context: Context,
    private val notificationHelper: PedometerNotificationHelper
) {
    /**
     * Each key becomes the Intent action of a notification button in createAction, so the
     * component that handles the button must match these exact strings.
     */
    enum class NotificationAction(val key: String) {
        PLAY("free_walk.play_free_walk"),
        PAUSE("free_walk.pause_free_walk"),
        STOP("free_walk.stop_free_walk");

        companion object
    }

    /**
     * Suspends until units, distance, steps and calories have each emitted once; elapsed time and
     * speed are read as their current values without waiting. Goal walks get a fixed localized
     * title and leave the numbers to the content text and sub text.
     */
    suspend fun getNotificationContentTitle(
        strategyType: FreeWalkStrategyType,
        controller: FreeWalkController
    ): String? {
        return when (strategyType) {
            // Without a goal the title carries all the walk stats
            FreeWalkStrategyType.NoGoal -> {
                val units = controller.userStateFlow.firstNotNull()
                // The same Meter value feeds both formatDistance and getDistanceUnitLabel, so the
                // number and its label are derived from one reading.
                val totalDistance = Meter(controller.distanceFlow().first())
                val distanceString = DistanceProperty.formatDistance(totalDistance, units)

                val durationString = DurationUtils.formatDuration(controller.elapsedTime.value, false)

                val steps = controller.stepsFlow().first()
                val stepsString = StepsProperty.formatSteps(steps)

                val calories = controller.caloriesFlow().first()
                val caloriesString = calories.toString()

                // Speed is converted to Double for formatting and uses the same unit system as
                // getSpeedUnitLabel below.
                val speedString = SpeedProperty.formatSpeed(controller.speed.value.toDouble(), units)

                "$durationString • $stepsString ${getStepsLabel()}" +
                        " • $caloriesString ${getCaloriesLabel()}" +
                        " • $distanceString ${getDistanceUnitLabel(totalDistance, units)}" +
                        " • $speedString ${getSpeedUnitLabel(units)}"
            }

            FreeWalkStrategyType.Distance -> context.getString(R.string.free_walk_distance_title)
            FreeWalkStrategyType.Calories -> context.getString(R.string.free_walk_calories_title)
            FreeWalkStrategyType.Steps -> context.getString(R.string.free_walk_steps_title)
            FreeWalkStrategyType.Time -> context.getString(R.string.free_walk_time_title)
        }
    }

    /**
     * Shows progress as current / goal for goal walks. NoGoal returns null, so that notification
     * has no content text. A null goalBy counts as a goal of zero, so the text still renders, for
     * example as current / 0.
     */
    suspend fun getNotificationContentText(
        strategyType: FreeWalkStrategyType,
        controller: FreeWalkController,
        goalBy: Int?
    ): String? {
        return when (strategyType) {
            FreeWalkStrategyType.NoGoal -> null

            FreeWalkStrategyType.Distance -> {
                val units = controller.userStateFlow.firstNotNull()
                val totalDistance = Meter(controller.distanceFlow().first())
                val totalDistanceString = DistanceProperty.formatDistance(totalDistance, units)
                // goalBy is taken as meters here. Each side gets its unit label from its own
                // value, so the current distance and the goal may be shown in different units.
                val goalByDistance = Meter(goalBy?.toDouble() ?: 0.0)
                val goalByDistanceString = DistanceProperty.formatDistance(goalByDistance, units)

                "$totalDistanceString ${
                    getDistanceUnitLabel(
                        totalDistance,
                        units
                    )
                } / $goalByDistanceString ${
                    getDistanceUnitLabel(
                        goalByDistance,
                        units
                    )
                }"
            }

            FreeWalkStrategyType.Time -> {
                val durationString = DurationUtils.formatDuration(controller.elapsedTime.value, false)
                // goalBy counts seconds in this branch. For 5400 s, hours is 1, and 5400 s minus 1
                // h leaves 30 whole minutes, so the text ends with 1, the short hours label, 30
                // and the short minutes label. Leftover seconds are dropped.
                val goalByDuration = goalBy?.toDuration(DurationUnit.SECONDS) ?: Duration.ZERO
                val hours = goalByDuration.inWholeHours
                val minutes = (goalByDuration - hours.toDuration(DurationUnit.HOURS))
                    .inWholeMinutes
                "$durationString / $hours ${context.getString(R.string.common_hours_short)} $minutes ${
                    context.getString(
                        R.string.common_mins_short
                    )
                }"
            }

            FreeWalkStrategyType.Calories -> {
                val calories = controller.caloriesFlow().first()
                // Both sides are cut to whole numbers with toInt, which truncates rather than
                // rounds, so a value of 87.9 shows as 87.
                val goalByCalories = goalBy?.toDouble() ?: 0.0
                "${calories.toDouble().toInt()} / ${goalByCalories.toInt()} ${getCaloriesLabel()}"
            }

            FreeWalkStrategyType.Steps -> {
                val steps = controller.stepsFlow().first()
                val stepsString = StepsProperty.formatSteps(steps)
                // A missing goal defaults to 0 steps, and both numbers go through formatSteps so
                // they render alike.
                val goalBySteps = goalBy ?: 0
                val goalByStepsString = StepsProperty.formatSteps(goalBySteps)
                "$stepsString / $goalByStepsString"
            }
        }
    }

    /**
     * Lists every stat except the one the goal's content text tracks. A Distance walk shows steps,
     * duration, calories and speed; a Time walk shows steps, calories, distance and speed; Steps
     * and Calories likewise leave out their own stat. NoGoal returns null because its title
     * already carries everything.
     */
    suspend fun getNotificationSubText(
        strategyType: FreeWalkStrategyType,
        controller: FreeWalkController
    ): String? {
        return when (strategyType) {
            FreeWalkStrategyType.NoGoal -> null

            FreeWalkStrategyType.Distance -> {
                val units = controller.userStateFlow.firstNotNull()
                val steps = controller.stepsFlow().first()
                val stepsString = StepsProperty.formatSteps(steps)

                val durationString = DurationUtils.formatDuration(controller.elapsedTime.value, false)
                val calories = controller.caloriesFlow().first()
                val caloriesString = calories.toString()
                val speedString = SpeedProperty.formatSpeed(controller.speed.value.toDouble(), units)

                "$stepsString ${getStepsLabel()} • $durationString" +
                        " • $caloriesString ${getCaloriesLabel()}" +
                        " • $speedString ${getSpeedUnitLabel(units)}"
            }

            FreeWalkStrategyType.Time -> {
                val units = controller.userStateFlow.firstNotNull()
                val steps = controller.stepsFlow().first()
                val stepsString = StepsProperty.formatSteps(steps)
                val caloriesString = controller.caloriesFlow().first().toString()
                val distance = Meter(controller.distanceFlow().first())
                val distanceString = DistanceProperty.formatDistance(distance, units)
                val speedString = SpeedProperty.formatSpeed(controller.speed.value.toDouble(), units)

                "$stepsString ${getStepsLabel()} • $caloriesString ${getCaloriesLabel()}" +
                        " • $distanceString ${getDistanceUnitLabel(distance, units)}" +
                        " • $speedString ${getSpeedUnitLabel(units)}"
            }

            FreeWalkStrategyType.Steps -> {
                val units = controller.userStateFlow.firstNotNull()
                val durationString = DurationUtils.formatDuration(controller.elapsedTime.value, false)
                val calories = controller.caloriesFlow().first()
                val caloriesString = calories.toString()
                val distance = Meter(controller.distanceFlow().first())
                val distanceString = DistanceProperty.formatDistance(distance, units)
                val speedString = SpeedProperty.formatSpeed(controller.speed.value.toDouble(), units)

                "$durationString • $caloriesString ${getCaloriesLabel()}" +
                        " • $distanceString ${getDistanceUnitLabel(distance, units)}" +
                        " • $speedString ${getSpeedUnitLabel(units)}"
            }

            FreeWalkStrategyType.Calories -> {
                val units = controller.userStateFlow.firstNotNull()
                val steps = controller.stepsFlow().first()
                val stepsString = StepsProperty.formatSteps(steps)
                val durationString = DurationUtils.formatDuration(controller.elapsedTime.value, false)
                val distance = Meter(controller.distanceFlow().first())
                val distanceString = DistanceProperty.formatDistance(distance, units)
                val speedString = SpeedProperty.formatSpeed(controller.speed.value.toDouble(), units)

                "$stepsString ${getStepsLabel()} • $durationString" +
                        " • $distanceString ${getDistanceUnitLabel(distance, units)}" +
                        " • $speedString ${getSpeedUnitLabel(units)}"
            }
        }
    }

    /**
     * Fills the ongoing free walk notification for the walk's goal type, with a progress bar toward
     * the goal; a running walk offers pause, a paused one resume and stop. Nothing is sent before the
     * walk has params.
     */
    suspend fun updateNotification(controller: FreeWalkController) {
        val params = controller.paramsFlow.value ?: return
        // The block configures the builder that sendNotificationAsync supplies for the FREE_WALK
        // type; the calls below are made on that builder.
        notificationHelper.sendNotificationAsync(PedometerNotificationType.FREE_WALK) {
            // Only goal walks get a progress bar; a maximum of 1000 gives it a resolution of 0.1%.
            if (params.goalType != FreeWalkStrategyType.NoGoal) {
                // The current distanceFlow value is scaled by 1000 and rounded, so 0.4237 gives
                // 423.7 and the bar sits at 424 of 1000.
                setProgress(1000, (1000 * controller.distanceFlow.value).roundToInt(), false)
            }
            // The three getters suspend on the controller's flows, so this block completes only
            // after each flow has emitted.
            setContentTitle(getNotificationContentTitle(params.goalType, controller))
            setContentText(getNotificationContentText(params.goalType, controller, params.goalValue))
            setSubText(getNotificationSubText(params.goalType, controller))
            // Any state other than RUNNING or PAUSED adds no buttons.
            when (controller.getState()) {
                FreeWalkState.RUNNING -> addAction(createAction(NotificationAction.PAUSE, R.string.common_pause))
                FreeWalkState.PAUSED -> {
                    addAction(createAction(NotificationAction.PLAY, R.string.common_resume))
                    addAction(createAction(NotificationAction.STOP, R.string.common_stop))
                }
                else -> Unit
            }
        }
    }

    /**
     * Tells the user the finished walk was saved; a tap opens the app. The fixed id makes a later
     * walk's notice replace the earlier one.
     */
    fun sendCompleteNotification() {
        // The request code is the notification id. With FLAG_UPDATE_CURRENT, an existing
        // PendingIntent with that code is refreshed instead of a second one being created.
        // FLAG_IMMUTABLE is the mutability flag that Android 12 and later require.
        val pendingIntent = PendingIntent.getActivity(
            context,
            COMPLETE_NOTIFICATION_ID,
            Intent(context, MainActivity::class.java),
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT,
        )
        val channel = NotificationChannels.pedometerChannel
        // The channel is created before the notification is built, because on Android 8 and later
        // a notification posted to a channel that does not exist is not shown.
        NotificationChannelUtils.createChannel(context, channel, null)
        // No actions are attached, so tapping the notification body is the only interaction.
        val notification = DataNotificationBuilder.buildDataNotification(
            context = context,
            channelId = channel.id,
            title = context.getString(R.string.free_walk_completed_title),
            contentText = context.getString(R.string.free_walk_complete_toast),
            mainPendingIntent = pendingIntent,
            actions = emptyList(),
        )
        notificationHelper.showNotification(COMPLETE_NOTIFICATION_ID, notification)
    }

    /**
     * Every button uses request code 0, but PendingIntents are matched with Intent.filterEquals,
     * which compares the action, so each NotificationAction key still gets its own PendingIntent.
     * The Intent names no component, only the action and this app's package, so the service that
     * receives it is resolved by action within the app.
     */
    fun createAction(action: NotificationAction, @StringRes title: Int) =
        NotificationCompat.Action(
            null,
            context.getString(title),
            PendingIntent.getService(
                context,
                0,
                Intent().apply {
                    this.action = action.key
                    `package` = context.packageName
                },
                PendingIntent.FLAG_IMMUTABLE
            )
        )

    /**
     * distanceUnitFor picks the unit from the value and the unit system. The when covers all four
     * units, so adding a unit needs a new label here.
     */
    fun getDistanceUnitLabel(distance: Meter, units: Units): String {
        val id = when (DistanceProperty.distanceUnitFor(distance, units, false)) {
            DistanceProperty.DistanceUnit.METERS -> R.string.common_meters_short
            DistanceProperty.DistanceUnit.KILOMETERS -> R.string.common_kilometers_short
            DistanceProperty.DistanceUnit.MILES -> R.string.common_miles_short
            DistanceProperty.DistanceUnit.FEET -> R.string.common_feets_short
        }
        return context.getString(id)
    }

    /**
     * The label follows only the unit system: METRIC maps to the km/h label and IMPERIAL to the
     * mph label.
     */
    fun getSpeedUnitLabel(units: Units): String {
        val id = when (units) {
            Units.METRIC -> R.string.common_kmh_short
            Units.IMPERIAL -> R.string.common_mph_short
        }
        return context.getString(id)
    }

    fun getStepsLabel(): String {
        return context.getString(R.string.common_steps_short)
    }

    fun getCaloriesLabel(): String {
        return context.getString(R.string.common_kilocalories_short)
    }

    private companion object {
        /**
         * Serves as both the notification id and the PendingIntent request code for the completion
         * notice. Any other notification posted with this id would replace it.
         */
        const val COMPLETE_NOTIFICATION_ID = 202
    }
}
