/*
 * Shared base for goal strategies: it binds a numeric flow to a PropertyView, formats the current
 * step count and judges completion from getProgress. All of these work through the subclass's
 * controller.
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
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

import tech.torravel.walkfit.core.extensions.awaitUnits
import tech.torravel.walkfit.core.property.StepsProperty
import tech.torravel.walkfit.ui.pedometer.controllers.free_walk.FreeWalkController
import tech.torravel.walkfit.ui.pedometer.controllers.free_walk.strategy.FreeWalkGoalStrategy
import tech.torravel.walkfit.ui.widgets.property.PropertyType
import tech.torravel.walkfit.ui.widgets.property.PropertyView

import kotlin.coroutines.EmptyCoroutineContext

abstract class BaseFreeWalkGoalStrategy : FreeWalkGoalStrategy {

    abstract val controller: FreeWalkController

    /**
     * The returned initializer sets the unit display and type, then launches a coroutine in the
     * owner's lifecycleScope that collects the flow only while the lifecycle is at least STARTED.
     * Each call of the returned lambda starts another collector.
     */
    fun createViewInitializer(
        type: PropertyType,
        flow: Flow<Number>,
        lifecycleOwner: LifecycleOwner,
        withUnits: Boolean
    ): PropertyView.() -> Unit = {
        val view = this
        view.withUnits = withUnits
        view.type = type

        val lifecycle = lifecycleOwner.lifecycle
        val lifecycleFlow = flow.flowWithLifecycle(lifecycle, Lifecycle.State.STARTED)
        lifecycleOwner.lifecycleScope.launch(EmptyCoroutineContext) {
            lifecycleFlow.collect { value ->
                currentCoroutineContext().ensureActive()
                // The user's units are awaited before every update, so each value is shown in the
                // user's unit system.
                val units = controller.userFlow.awaitUnits()
                view.setValue(value, units)
            }
        }
    }

    /**
     * Reads the current stepsFlow value without suspending, then appends a space and the localized
     * steps label to the formatted count.
     */
    fun formatStepsValue(context: Context): String {
        return StringBuilder()
            .append(StepsProperty.formatValue(controller.stepsFlow.value.toInt()))
            .append(" ")
            .append(context.getString(R.string.units_steps))
            .toString()
    }

    /**
     * Progress is treated as a ratio of the goal: 0.75 gives false, while 1.0 or 1.3 gives true.
     */
    override suspend fun isGoalAchieved(): Boolean = getProgress().toFloat() >= 1f
}
