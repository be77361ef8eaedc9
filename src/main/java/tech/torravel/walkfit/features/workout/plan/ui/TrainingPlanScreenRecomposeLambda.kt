/*
 * Calls TrainingPlanScreen again with the plan, modifier and view model it captured, plus its two
 * flag values. The Int passed as p2 is read and ignored. Only changedFlags goes through
 * RecomposeScopeImplKt.a, and only after its lowest bit is set.
 */
package tech.torravel.walkfit.features.workout.plan.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.RecomposeScopeImplKt
import androidx.compose.ui.Modifier
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda
import tech.torravel.walkfit.models.workout.TrainingPlan

internal class TrainingPlanScreenRecomposeLambda(
    private val plan: TrainingPlan,
    private val modifier: Modifier,
    private val viewModel: TrainingPlanViewModel,
    private val changedFlags: Int,
    private val defaultFlags: Int,
) : Lambda(2), Function2<Any?, Any?, Any?> {

    override fun invoke(p1: Any?, p2: Any?): Any? {
        val composer = p1 as Composer
        (p2 as Number).toInt()
        // changedFlags or 1 forces bit 0 on: 4 becomes 5, while 5 stays 5. defaultFlags is passed
        // unchanged.
        TrainingPlanScreen(
            plan,
            modifier,
            viewModel,
            composer,
            RecomposeScopeImplKt.a(changedFlags or 1),
            defaultFlags
        )
        return Unit
    }
}
