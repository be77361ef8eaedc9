/*
 * Drives the free-walk tracker when no goal is set: there is no goal, description, progress text
 * or value text, progress stays at zero and the goal is never achieved. The progress initializer
 * subscribes to the controller's time flow for as long as the owner is started and writes the
 * formatted elapsed time into the view. The notification title joins the controller's current
 * time, steps, calories, distance and speed, all formatted in the user's units. getFlows builds
 * one inherited view initializer per tracked metric for the same owner.
 */
package tech.torravel.walkfit.ui.pedometer.controllers.free_walk.strategy.implementation

import android.content.Context
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.walkfit.weightloss.steptracker.pedometer.R
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import tech.torravel.walkfit.core.extensions.awaitUnits
import tech.torravel.walkfit.core.model.Units
import tech.torravel.walkfit.core.utils.DurationUtils
import tech.torravel.walkfit.ui.free_walk.tracker.FreeWalkTrackerProgressView
import tech.torravel.walkfit.ui.pedometer.controllers.free_walk.FreeWalkController
import tech.torravel.walkfit.ui.widgets.property.PropertyType
import javax.inject.Inject

internal class NoGoalFreeWalkGoalStrategy @Inject constructor(
    override val controller: FreeWalkController,
) : BaseFreeWalkGoalStrategy() {

    /**
     * The header shows the time title, because elapsed time is the only figure this strategy puts
     * in the progress view.
     */
    override val titleRes = R.string.property_time_title

    override suspend fun getDescription(context: Context): String? = null

    override val isEnabled: Boolean
        get() = false

    override fun getGoal(): Number? = null

    override fun getProgressInitializer(owner: LifecycleOwner): (FreeWalkTrackerProgressView) -> Unit {
        return { view ->
            val flow = controller.timeFlow.flowWithLifecycle(owner.lifecycle, Lifecycle.State.STARTED)
            owner.lifecycleScope.launch(EmptyCoroutineContext) {
                // Refresh the tracker view on every elapsed time update while the owner is started
                flow.collect {
                    // Throws if the collecting job has been cancelled, so a cancelled job never
                    // updates the view.
                    currentCoroutineContext().ensureActive()
                    // Always 0f here, so the progress bar stays empty and only the text changes.
                    val progress = getProgress()
                    // Reads the flow's current value rather than the emitted element and formats
                    // its seconds as a duration.
                    val text = DurationUtils.formatDuration(controller.timeFlow.value.seconds)

                    view.updateProgress(progress, text)
                }
            }
        }
    }

    override suspend fun getProgress(): Float = 0f

    override suspend fun getNotificationContentTitle(context: Context): String {
        // Units are read once, so every value below is formatted in the same unit system.
        val units: Units = controller.userFlow.awaitUnits()

        val timeText = PropertyType.DURATION.format(context, controller.timeFlow.value.seconds, units)
        val stepsText = formatStepsValue(context)
        val caloriesText = PropertyType.CALORIES.format(context, controller.caloriesFlow.value, units)
        val distanceText = PropertyType.DISTANCE.format(context, controller.distanceFlow.value, units)
        val speedText = PropertyType.SPEED.format(context, controller.speedFlow.value, units)

        // Gives five parts in a fixed order, as in "time • steps • calories • distance • speed".
        // Pace is not part of it.
        return "$timeText • $stepsText • $caloriesText • $distanceText • $speedText"
    }

    override suspend fun getProgressText(context: Context): String? = null

    override suspend fun getValueText(context: Context): String? = null

    override suspend fun isGoalAchieved(): Boolean = false

    override fun getFlows(owner: LifecycleOwner): List<(FreeWalkTrackerProgressView) -> Unit> {
        return listOf(
            createViewInitializer(PropertyType.STEPS, controller.stepsFlow, owner, isMetric = true),
            createViewInitializer(PropertyType.CALORIES, controller.caloriesFlow, owner, isMetric = false),
            createViewInitializer(PropertyType.DISTANCE, controller.distanceFlow, owner, isMetric = true),
            createViewInitializer(PropertyType.SPEED, controller.speedFlow, owner, isMetric = true),
            createViewInitializer(PropertyType.PACE, controller.averageSpeedFlow, owner, isMetric = true),
        )
    }
}
