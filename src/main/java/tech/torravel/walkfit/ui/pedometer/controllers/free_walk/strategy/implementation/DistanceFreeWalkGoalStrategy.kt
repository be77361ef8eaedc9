/*
 * Supplies a distance-goal strategy for a free walk: the goal is read once from preferences and
 * compared with the controller's live values. Each progress recomputation suspends on the user's
 * unit setting and scales the goal by 1000 (metric) or 5280 (imperial). Meter readings are first
 * converted to feet in the imperial case. The view initializers bind the controller's flows to
 * tracker views under the owner's lifecycle, and the notification texts read the flows' current
 * values.
 */
package tech.torravel.walkfit.ui.pedometer.controllers.free_walk.strategy.implementation

import android.content.Context

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope

import com.walkfit.weightloss.steptracker.pedometer.R

import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.map

import tech.torravel.fitapps_core.extention.round
import tech.torravel.walkfit.core.extensions.awaitFirst
import tech.torravel.walkfit.core.model.Units
import tech.torravel.walkfit.domain.interactor.free_walk.ActivityGoalDistanceInteractor
import tech.torravel.walkfit.ui.free_walk.tracker.FreeWalkTrackerProgressView
import tech.torravel.walkfit.ui.pedometer.controllers.free_walk.FreeWalkController
import tech.torravel.walkfit.ui.widgets.property.PropertyType
import javax.inject.Inject

internal class DistanceFreeWalkGoalStrategy @Inject constructor(
    override val controller: FreeWalkController,
    activityGoalInteractor: ActivityGoalDistanceInteractor,
) : BaseFreeWalkGoalStrategy() {

    /**
     * Read once at construction, so a later change to the stored goal is not picked up by this
     * instance; it is in kilometers or miles depending on units.
     */
    override val goal: Double = activityGoalInteractor.prefsManager.distanceGoal.get().toDouble()

    override val available: Boolean = true

    override val titleRes: Int = R.string.property_distance_title

    /**
     * Each returned lambda binds one property view to its flow when applied to a tracker view,
     * collecting under the given owner's lifecycle.
     */
    override fun getPropertyInitializers(owner: LifecycleOwner): List<(FreeWalkTrackerProgressView) -> Unit> = listOf(
        createViewInitializer(PropertyType.STEPS, controller.stepsFlow, owner, true),
        createViewInitializer(PropertyType.TIME, controller.timeFlow.map { it.seconds }, owner, true),
        createViewInitializer(PropertyType.CALORIES, controller.caloriesFlow, owner, false),
        createViewInitializer(PropertyType.SPEED, controller.speedFlow, owner, true),
        createViewInitializer(PropertyType.PACE, controller.averageSpeedFlow, owner, true),
    )

    /**
     * Each emission only triggers a recomputation: progress and its label are re-read from the
     * current flow values rather than taken from the emitted item.
     */
    override fun getProgressInitializer(owner: LifecycleOwner): (FreeWalkTrackerProgressView) -> Unit = { view ->
        val flow = controller.distanceFlow.flowWithLifecycle(owner.lifecycle, Lifecycle.State.STARTED)
        owner.lifecycleScope.launch {
            flow.collect {
                // Stops before touching the view if the lifecycle scope was cancelled between
                // emission and collection.
                currentCoroutineContext().ensureActive()
                view.updateProgress(progress = getProgress(), progressValue = getFormattedProgress())
            }
        }
    }

    override suspend fun getDescription(context: Context): String {
        return formatGoal(context)
    }

    override suspend fun getNotificationContentText(context: Context): String {
        val value = PropertyType.DISTANCE.format(
            context = context,
            value = controller.distanceFlow.value,
            units = controller.userFlow.awaitFirst(),
        )
        // Produces "value / goal", with the goal part built by formatGoal in the same units.
        return "$value / ${formatGoal(context)}"
    }

    override suspend fun getNotificationSubText(context: Context): String {
        val units = controller.userFlow.awaitFirst()

        val steps = formatStepsValue(context)
        val time = PropertyType.DURATION.format(context, controller.timeFlow.value.seconds, units)
        val calories = PropertyType.CALORIES.format(context, controller.caloriesFlow.value, units)
        val speed = PropertyType.SPEED.format(context, controller.speedFlow.value, units)
        return "$steps • $time • $calories • $speed"
    }


    override suspend fun getTargetText(context: Context): String {
        return context.getString(R.string.property_distance_title)
    }

    /**
     * Metric example: a value of 2500 with goal 5 gives 2500 / 5000 = 0.5. Imperial example: 1609
     * × 3.28084 ≈ 5279 feet, and with goal 2 that is 5279 / 10560 ≈ 0.5. The result is not
     * clamped, so it can exceed 1.
     */
    override suspend fun getProgress(): Float {
        var distance = controller.distanceFlow.value.toDouble()
        val meters = when (controller.userFlow.awaitFirst()) {
            Units.METRIC -> 1000
            Units.IMPERIAL -> {
                // meters to feet
                distance *= 3.28084f
                5280
            }
        }
        return (distance / (goal * meters)).toFloat()
    }


    suspend fun formatGoal(context: Context): String {
        val units = when (controller.userFlow.awaitFirst()) {
            Units.METRIC -> context.getString(R.string.units_metric_km)
            Units.IMPERIAL -> context.getString(R.string.units_imperial_miles)

        }
        // The goal is a Double, so 5 prints as "5.0" before the unit string.
        return "$goal $units"
    }

    /**
     * Mirrors getProgress without the goal. Metric example: 2500 / 1000 gives 2.5. Imperial
     * example: 1609 × 3.28084 / 5280 ≈ 1.0. The result is rounded to one decimal.
     */
    suspend fun getFormattedProgress(): String {
        val units = controller.userFlow.awaitFirst()
        val meters = when (units) {
            Units.METRIC -> 1000f
            Units.IMPERIAL -> 5280f

        }
        val feet = when (units) {
            Units.METRIC -> 1f
            Units.IMPERIAL -> 3.28084f
        }
        val metersRun = feet * controller.distanceFlow.value
        val km = (metersRun / meters).round(1)
        return km.toString()
    }
}
