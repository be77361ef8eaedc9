/*
 * Captures a ConstraintLayoutScope and every argument of the WeightText extension so the call can
 * be kept as an object and repeated later. invoke() replays it in that scope with the fields in
 * constructor order.
 */
package tech.torravel.walkfit.ui.onboarding.occasion.result

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.constraintlayout.compose.ConstraintLayoutScope
import tech.torravel.walkfit.common.models.tools.Units

/**
 * constraintScope must come from an enclosing ConstraintLayout, because WeightText is an extension
 * on that scope.
 */
class WeightTextLambda(
    val constraintScope: ConstraintLayoutScope,
    val weight: Double,
    val units: Units,
    val pointName: String,
    val startBias: Float,
    val endBias: Float,
    val highlighted: Boolean,
    val bold: Boolean,
    val modifier: Modifier,
) {
    @Composable
    operator fun invoke() =
        constraintScope.WeightText(
            weight,
            units,
            pointName,
            startBias,
            endBias,
            highlighted,
            bold,
            modifier,
        )
}
