/*
 * Draws the training-plan header inside a BoxScope. The float argument is forwarded as the
 * header's third value, alongside the plan name and showInfo flag from Data and the captured
 * collapsed and expanded heights. The info-click handler comes from a composer slot. A new
 * TrainingPlanInfoClickLambda is created over onEvent only when needed, so Header gets a stable
 * function.
 */
package tech.torravel.walkfit.features.workout.plan.ui

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function4
import kotlin.jvm.internal.Lambda
import tech.torravel.walkfit.features.workout.plan.ui.components.Header
import tech.torravel.walkfit.features.workout.plan.ui.model.TrainingPlanUiState

internal class TrainingPlanHeaderLambda(
    private val data: TrainingPlanUiState.Data,
    private val onEvent: Function1<Any?, Unit>,
    private val collapsedHeight: Float,
    private val expandedHeight: Float,
) : Lambda(4), Function4<Any?, Any?, Any?, Any?, Any?> {

    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
        val scope = p1 as BoxScope
        val floatValue = (p2 as Number).toFloat()
        val composer = p3 as Composer
        var intValue = (p4 as Number).toInt()
        // If bits 0x70 are empty, that group is filled from composer.g(floatValue): 32 when it
        // returns true, else 16. For example, an input of 0 becomes 16 or 32.
        if ((intValue and 0x70) == 0) {
            intValue = intValue or if (composer.g(floatValue)) 32 else 16
        }
        // 0x2d1 keeps bits 0x200, 0x80, 0x40, 0x10 and 0x1. The result 144 means exactly 0x80 and
        // 0x10 are set, so with 16 from the step above plus bit 128 the drawing is replaced by
        // composer.y() when composer.t() is true.
        if ((intValue and 0x2d1) == 144 && composer.t()) {
            composer.y()
        } else {
            val modifier = SizeKt.d(Modifier.Companion.s, 1.0f)
            val planData = data
            val planName = planData.planName
            val showInfo = planData.showInfo
            composer.e(1637411537)
            val eventHandler = onEvent
            val changed = composer.l(eventHandler)
            var remembered = composer.f()
            // A new TrainingPlanInfoClickLambda is made only when composer.l(onEvent) is true or
            // the slot held Composer.Companion.a. Otherwise the earlier instance is reused.
            if (changed || remembered == Composer.Companion.a) {
                remembered = TrainingPlanInfoClickLambda(eventHandler)
                composer.E(remembered)
            }
            val function = remembered as Function0<Any>
            composer.I()
            // Shifting left by 3 moves the float's 0x70 group into 0x380: 32 becomes 256, giving
            // 0x180100 after or-ing 0x180000.
            Header(
                planName, showInfo, floatValue, function, collapsedHeight, expandedHeight, modifier, composer,
                ((intValue shl 3) and 0x380) or 0x180000, 0
            )
        }
        return Unit
    }
}
