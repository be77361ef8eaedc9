/*
 * Gives a free-walk tracker a calories goal, read once from the interactor's repository, and turns
 * the controller's live flows into goal text, a progress fraction and a summary line. The suspend
 * text getters read each flow's current value when called, so they return a snapshot, not a
 * stream. getViewInitializer and getFlows return callbacks that start collecting only when given a
 * view and a lifecycle owner. Updates pause when the owner drops below STARTED and end with its
 * lifecycleScope.
 */
package tech.torravel.walkfit.ui.pedometer.controllers.free_walk.strategy.implementation

import android.content.Context

import androidx.annotation.StringRes
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope

import com.walkfit.weightloss.steptracker.pedometer.R

import kotlin.coroutines.EmptyCoroutineContext

import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

import tech.torravel.walkfit.core.extensions.getValue
import tech.torravel.walkfit.domain.interactor.free_walk.ActivityGoalCaloriesInteractor
import tech.torravel.walkfit.ui.free_walk.tracker.FreeWalkTrackerProgressView
import tech.torravel.walkfit.ui.pedometer.controllers.free_walk.FreeWalkController
import tech.torravel.walkfit.ui.widgets.property.PropertyType
import javax.inject.Inject

internal class CaloriesFreeWalkGoalStrategy @Inject constructor(
    private val controller: FreeWalkController,
    interactor: ActivityGoalCaloriesInteractor,
) : BaseFreeWalkGoalStrategy() {

    /**
     * This is read once at construction, so later changes to the stored goal are not seen by this
     * instance.
     */
    private val goal: Int = interactor.repository.caloriesGoal().get()

    override val goalEnabled: Boolean = true

    @get:StringRes
    override val titleResId: Int = R.string.property_calories_title

    override suspend fun getGoalValueText(context: Context): String {
        return PropertyType.CALORIES.formatValue(goal)
    }

    override suspend fun getProgress(): Float {
        val distance = controller.caloriesFlow.value.toDouble()
        // The division is done in Double so an integer goal does not truncate the fraction, and a
        // goal of 0 gives infinity or NaN instead of throwing. For example, 150 over a goal of 300
        // gives 0.5.
        return (distance / goal).toFloat()
    }

    override suspend fun getValueText(context: Context): String {
        val stepsPercent = PropertyType.CALORIES
            .formatValue(controller.caloriesFlow.value)
        val stepsTotal = PropertyType.CALORIES
            .formatValue(goal)
        val unitsName = context.getString(R.string.units_cal)
        // The result is the current value, a slash, the goal, and then the localized unit name.
        return "$stepsPercent / $stepsTotal $unitsName"
    }

    override fun getViewInitializer(owner: LifecycleOwner): (FreeWalkTrackerProgressView) -> Unit = { view ->
        val flow = controller.caloriesFlow.flowWithLifecycle(owner.lifecycle, Lifecycle.State.STARTED)
        owner.lifecycleScope.launch(EmptyCoroutineContext) {
            flow.collect {
                // This stops work right away if the lifecycle scope was cancelled between
                // emissions.
                currentCoroutineContext().ensureActive()
                // Each emission triggers a fresh read of current values, so the bar shows the
                // state at that moment, not only the emitted item.
                val progress = getProgress()
                val percent = controller.caloriesFlow.value.toString()
                view.updateProgress(progress, percent)
            }
        }
    }

    override suspend fun getProgressText(context: Context): String {
        // The user is fetched once, and every format call below shares it, so all parts use the
        // same units.
        val units = controller.userFlow.getValue()
        val stepsPercent = formatStepsValue(context)
        val timePercent = PropertyType.DURATION.format(
            context = context,
            rawValue = controller.timeFlow.value.millis,
            units = units,
        )
        val caloriesPercent = PropertyType.DISTANCE.format(
            context = context,
            rawValue = controller.distanceFlow.value,
            units = units,
        )
        val speedPercent = PropertyType.SPEED.format(
            context = context,
            rawValue = controller.speedFlow.value,
            units = units,
        )
        // The parts are joined with bullet separators in a fixed order, starting with steps and
        // time.
        return "$stepsPercent • $timePercent • $caloriesPercent • $speedPercent"
    }

    override suspend fun getTargetText(context: Context): String {
        return context.getString(titleResId)
    }

    override fun getGoal(): Number {
        return goal
    }

    /**
     * Each entry binds one property widget to a flow. TIME is mapped to milliseconds first so its
     * formatter gets a plain number.
     */
    override fun getFlows(owner: LifecycleOwner) = listOf(
        createViewInitializer(PropertyType.STEPS, controller.stepsFlow, owner, true),
        createViewInitializer(PropertyType.TIME, controller.timeFlow.map { it.millis }, owner, true),
        createViewInitializer(PropertyType.DISTANCE, controller.distanceFlow, owner, true),
        createViewInitializer(PropertyType.SPEED, controller.speedFlow, owner, true),
        createViewInitializer(PropertyType.PACE, controller.averageSpeedFlow, owner, true),
    )

    override fun getController(): FreeWalkController {
        return controller
    }
}
