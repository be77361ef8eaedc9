/*
 * Drives a free walk whose goal is a step count. The goal is read once from preferences when the
 * strategy is built, and live values come from the controller's flows. The progress view,
 * notification sub-text, value text and progress fraction all compare the controller's current
 * steps with that fixed goal, so they stay consistent. The property views are bound to the given
 * lifecycle owner.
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
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import tech.torravel.walkfit.core.extensions.toValue
import tech.torravel.walkfit.core.property.StepsProperty
import tech.torravel.walkfit.domain.interactor.free_walk.ActivityGoalStepsInteractor
import tech.torravel.walkfit.ui.free_walk.tracker.FreeWalkTrackerProgressView
import tech.torravel.walkfit.ui.pedometer.controllers.free_walk.FreeWalkController
import tech.torravel.walkfit.ui.widgets.property.PropertyType
import javax.inject.Inject

class StepsFreeWalkGoalStrategy @Inject constructor(
    override val controller: FreeWalkController,
    interactor: ActivityGoalStepsInteractor,
) : BaseFreeWalkGoalStrategy() {
    override val titleResId: Int = R.string.property_steps_title
    override val isEnabled: Boolean = true
    /**
     * Evaluated once at construction and stored, so a later change to the preference does not
     * reach this instance.
     */
    override val goal: Int = interactor.prefsManager.stepsGoal().currentValue
    override fun getPropertyInitializers(owner: LifecycleOwner) = listOf(
        createViewInitializer(PropertyType.TIME, controller.timeFlow.map { it.value }, owner, true),
        createViewInitializer(PropertyType.CALORIES, controller.caloriesFlow, owner, false),
        createViewInitializer(PropertyType.DISTANCE, controller.distanceFlow, owner, true),
        createViewInitializer(PropertyType.SPEED, controller.speedFlow, owner, true),
        createViewInitializer(PropertyType.PACE, controller.averageSpeedFlow, owner, true),
    )

    /**
     * Takes each flow's current value instead of collecting it, so the text reflects the moment of
     * the call; the four formatted parts are joined with a bullet separator.
     */
    override suspend fun getNotificationSubText(context: Context): String {
        val user = controller.userFlow.toValue()

        return listOf(
            PropertyType.DURATION.format(context, controller.timeFlow.value.value, user),
            PropertyType.CALORIES.format(context, controller.caloriesFlow.value, user),
            PropertyType.DISTANCE.format(context, controller.distanceFlow.value, user),
            PropertyType.SPEED.format(context, controller.speedFlow.value, user),
        ).joinToString(" • ")
    }

    override suspend fun getTargetText(context: Context): String {
        return context.getString(R.string.property_steps_title)
    }

    /**
     * Step emissions are collected only while the owner is at least STARTED, pausing below that
     * and resuming on return, and the job lives in the owner's lifecycle scope.
     */
    override fun getProgressInitializer(owner: LifecycleOwner): (FreeWalkTrackerProgressView) -> Unit = { view ->
        controller.stepsFlow
            .flowWithLifecycle(owner.lifecycle, Lifecycle.State.STARTED)
            .onEach {
                // Checks for cancellation before touching the view, so no update runs once the
                // collecting scope has been cancelled.
                currentCoroutineContext().ensureActive()
                // Reads stepsFlow.value again rather than using the emitted item, so the text
                // always shows the latest count.
                view.updateProgress(
                    progress = getProgress(),
                    text = StepsProperty.format(controller.stepsFlow.value),
                )
            }
            .launchIn(owner.lifecycleScope)
    }

    override suspend fun getDescription(context: Context): String {
        return StepsProperty.format(goal)
    }

    override suspend fun getValueText(context: Context): String {
        // For example, 4200 steps with a goal of 10000 yields both counts formatted by
        // StepsProperty and joined as current / goal.
        return StepsProperty.format(controller.stepsFlow.value) + " / " + StepsProperty.format(goal)
    }

    /**
     * Float division: 2500 steps over a 10000 goal gives 0.25. The result is not capped, so 12000
     * steps gives 1.2. A goal of 0 gives Infinity, or NaN at 0 steps.
     */
    override suspend fun getProgress(): Float {
        return controller.stepsFlow.value.toFloat() / goal
    }
}
